/*
 * Stand-in for the channel's payment SDK (see README), a billing service that is not rebuilt here.
 * It answers unpaid (1002). Only a test's own call to setAnswersPaid makes it answer paid (1001),
 * handing back the signed request it was given, so that its signature is checked for real. It keeps
 * each request it was given, for tests to read.
 */
package com.fentenix.mpay.ifmgr;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class SDKApi {
	private static boolean answersPaid;
	private static final List<String> startedPays = new ArrayList<String>();

	public static void init(Activity activity, int orientation, String appid) {
	}

	public static void startPay(Activity activity, String signedParams, IPayResultCallback callback) {
		startedPays.add(signedParams);
		if (answersPaid) {
			callback.onPayResult(1001, signedParams, "paid");
		} else {
			callback.onPayResult(1002, null, "unpaid");
		}
	}

	/**
	 * For tests only.
	 */
	public static void setAnswersPaid(boolean paid) {
		answersPaid = paid;
	}

	/**
	 * For tests only: the signed requests handed to startPay, oldest first.
	 */
	public static List<String> startedPays() {
		return startedPays;
	}
}
