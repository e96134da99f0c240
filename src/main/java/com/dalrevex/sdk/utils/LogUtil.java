/*
 * Writes debug and error lines to Android's Log, all under the one tag "DorreLor".
 */
package com.dalrevex.sdk.utils;

import android.util.Log;

/**
 * 日志
 */
public class LogUtil {
	private static final String TAG = "DorreLor";

	public static void logDebug(String msg) {
		Log.d(TAG, msg);
	}

	public static void logError(String msg) {
		Log.e(TAG, msg);
	}
}
