/*
 * Sends the union server one JSON POST per event. Each report method copies a few bean fields into
 * a map and passes it to post with a path name. post appends that path to the DORRELOR_SERVER_URL
 * meta-data, writes the map as a UTF-8 JSON body and returns the reply body as a string. A non-200
 * status or an IOException is logged and becomes null, which SDKHelper's methods also treat as a
 * failed reply. No state is kept between calls.
 */
package com.dalrevex.sdk.plugin;

import android.app.Activity;

import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.Util;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * 向联合服务器上报初始化、登录、订单、退出信息。网络请求，须在子线程调用。
 * 返回服务器的应答，请求失败时返回null
 */
public class PluginHelper {

	/**
	 * AndroidManifest.xml中联合服务器地址的meta-data名
	 */
	public static final String SERVER_URL = "DORRELOR_SERVER_URL";

	/**
	 * Both info objects must be non-null, because they are dereferenced here, before post's try
	 * block.
	 */
	public static String reportInitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, Activity activity) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", plPlatformInfo.getAppId());
		params.put("appkey", plPlatformInfo.getAppKey());
		params.put("channelid", plPlatformInfo.getChannelId());
		params.put("version", channelPlatformInfo.getVersion());
		return post(activity, "init", params);
	}

	public static String reportLoginInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Activity activity) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", plPlatformInfo.getAppId());
		params.put("channelid", plPlatformInfo.getChannelId());
		params.put("uid", channelUserInfo.getUserId());
		params.put("token", channelUserInfo.getToken());
		return post(activity, "login", params);
	}

	public static String reportOrderInfo(ChannelPayInfo channelPayInfo, ChannelPlatformInfo channelPlatformInfo, PLPlatformInfo plPlatformInfo, Activity activity, JSONObject point) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", plPlatformInfo.getAppId());
		params.put("channelid", plPlatformInfo.getChannelId());
		// channelPayInfo must already hold a ChannelUserInfo, or this line throws before any
		// request is made.
		params.put("uid", channelPayInfo.getChannelUserInfo().getUserId());
		params.put("price", channelPayInfo.getItemPrice());
		params.put("count", channelPayInfo.getItemCount());
		if (point != null) {
			params.put("waresid", point.opt("waresid"));
		}
		return post(activity, "order", params);
	}

	public static String reportExitInfo(PLPlatformInfo plPlatformInfo, ChannelPlatformInfo channelPlatformInfo, ChannelUserInfo channelUserInfo, Activity activity, DorreLorConstant.EXIT_TYPE exitType) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", plPlatformInfo.getAppId());
		params.put("channelid", plPlatformInfo.getChannelId());
		params.put("uid", channelUserInfo.getUserId());
		params.put("exittype", exitType.name());
		return post(activity, "exit", params);
	}

	/**
	 * 以JSON POST到服务器地址下的path
	 */
	private static String post(Activity activity, String path, Map<String, Object> params) {
		HttpURLConnection conn = null;
		try {
			// The path is appended with no separator, so the meta-data value must already end
			// where a path can follow. If the meta-data is missing, the string starts with "null"
			// and new URL throws MalformedURLException, an IOException, so the method returns
			// null.
			conn = (HttpURLConnection) new URL(Util.getMetaData(activity, SERVER_URL) + path).openConnection();
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			conn.setDoOutput(true);
			conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
			OutputStream out = conn.getOutputStream();
			out.write(new JSONObject(params).toString().getBytes("UTF-8"));
			out.close();
			// Only exactly 200 is accepted; any other status, other 2xx codes included, is logged
			// and yields null without the body being read.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				LogUtil.logError("PluginHelper - " + path + " http " + conn.getResponseCode());
				return null;
			}
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int n;
			// Collects the whole body in 4096-byte chunks and decodes it once at the end, so a
			// multi-byte UTF-8 character split across two chunks still decodes correctly.
			while ((n = in.read(buffer)) != -1) {
				body.write(buffer, 0, n);
			}
			in.close();
			return body.toString("UTF-8");
		} catch (IOException e) {
			LogUtil.logError("PluginHelper - " + path + " e: " + e.toString());
			return null;
		} finally {
			// Runs on every exit, the early null return included, so any opened connection is
			// released.
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
