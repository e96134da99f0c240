/*
 * Reads settings from the application's manifest meta-data; getAppid and getAppkey are fixed-name
 * shortcuts over getMetaData.
 */
package com.dalrevex.sdk.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * 读取游戏在AndroidManifest.xml中配置的参数
 */
public class Util {

	/**
	 * 联合appid
	 */
	public static String getAppid(Context context) {
		return getMetaData(context, "DORRELOR_APP_ID");
	}

	/**
	 * 联合appkey
	 */
	public static String getAppkey(Context context) {
		return getMetaData(context, "DORRELOR_APP_KEY");
	}

	/**
	 * application下的meta-data，像数字的值读出来是Integer，统一转成字符串
	 */
	public static String getMetaData(Context context, String name) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			// Returns null when there is no meta-data bundle, the name is missing or the package
			// lookup fails. For example, a numeric value 1015 comes back as the string "1015".
			if (metaData != null && metaData.get(name) != null) {
				return String.valueOf(metaData.get(name));
			}
		} catch (PackageManager.NameNotFoundException e) {
			LogUtil.logError("Util - getMetaData e: " + e.toString());
		}
		return null;
	}
}
