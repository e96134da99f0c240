/*
 * Stand-in for the channel's payment SDK (see README): a pay request signed with the app key, as
 * name=value&...&sign=<MD5 of the params and the key>.
 */
package com.fentenix.mpay.tools;

import java.io.UnsupportedEncodingException;
import java.math.BigInteger;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PayRequest {
	private static final String SIGN = "&sign=";
	private final StringBuilder params = new StringBuilder();

	public void addParam(String name, Object value) {
		if (params.length() > 0) {
			params.append('&');
		}
		try {
			params.append(name).append('=').append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public String genSignedUrlParamString(String key) {
		return params + SIGN + sign(params.toString(), key);
	}

	public static boolean isLegalSign(String signvalue, String key) {
		int at = signvalue.lastIndexOf(SIGN);
		return at >= 0 && signvalue.substring(at + SIGN.length()).equals(sign(signvalue.substring(0, at), key));
	}

	private static String sign(String params, String key) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest((params + "&key=" + key).getBytes("UTF-8"));
			return String.format("%032x", new BigInteger(1, digest));
		} catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
