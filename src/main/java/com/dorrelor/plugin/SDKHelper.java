/*
 * Checks union server replies and pulls values out of them for the YYH classes. initAuth copies
 * the mainChannel appid, appkey, callbackurl and orientation into a YYHPlatInfo and caches its
 * price object in a static field. getPoint later looks up pricing points in that cache and writes
 * the waresid into a YYHPayInfo. Each method returns false or null on a null or empty reply, a
 * JSONException or a code other than "0", and logs the exception.
 */
package com.dorrelor.plugin;

import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dorrelor.plugin.yyh.info.YYHPayInfo;
import com.dorrelor.plugin.yyh.info.YYHPlatInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the JSON replies from the union server. A reply counts as successful only when state.code
 * is the string "0".
 */
public class SDKHelper {
	/**
	 * Shared by all callers and replaced by each initAuth that reaches it, so getPoint reads the
	 * table from the latest initAuth that got that far.
	 */
	private static JSONObject price;

	public static boolean initAuth(String result, PLPlatformInfo info,YYHPlatInfo yyhinfo) {

		if (result == null || result.equals("")) {
			return false;
		}
		try {
			JSONObject json = new JSONObject(result);
			// Android's getString coerces values, so a numeric code 0 matches too; a missing state
			// or code throws and ends in false.
			if (json.getJSONObject("state").getString("code").equals("0")) {
				// 正常初始化请求到的参数
				JSONObject jo = json.getJSONObject("data").getJSONObject(
						"channelData").getJSONObject("mainChannel");
				// Kept statically for getPoint. It stays null until an initAuth call gets this
				// far.
				price = jo.getJSONObject("price");
				yyhinfo.setAppid(jo.getString("appid"));
				yyhinfo.setAppkey(jo.getString("appkey"));
				yyhinfo.setCallBackURL(jo.getString("callbackurl"));
				yyhinfo.setOrientation(jo.getString("orientation"));
				// A missing key throws before true is returned, so yyhinfo may be left partly
				// filled.
				return true;
			}
		} catch (JSONException e) {// 解析异常，初始化失败
			LogUtil.logDebug("UnionFunction - doInit, e: " + e.toString());
		}
		return false;
	}

	public static boolean loginAuth(String result) {
		if (result == null || result.equals("")) {
			return false;
		}

		// 判断返回的具体code
		try {
			// 解析result
			JSONObject json = new JSONObject(result);
			if (json.getJSONObject("state").getString("code").equals("0")) {
				// 用户验证成功
				return true;
			} else {
				// 用户验证失败，返回失败信息
				return false;
			}
		} catch (JSONException e) {
			// 用户验证失败
			LogUtil.logError("SDKHelper - LoginAuth, e: " + e.toString());
		}
		return false;
	}

	public static String getDorreLorOrderId(String result) {
		if (result == null || result.equals("")) {
			return null;
		}
		try {
			JSONObject jo = new JSONObject(result);
			if (jo.getJSONObject("state").getString("code").equals("0")) {
				// Returns null for an empty reply, a code other than "0", or a missing orderid.
				return jo.getJSONObject("data").getString("orderid");
			}

		} catch (JSONException e) {
			// 解析异常
			LogUtil.logDebug("SDKHelper - getDorreLorOrderId, e: "
					+ e.toString());
		}
		return null;
	}

	/**
	 * Example: with price {"point_6":{"waresid":3}}, key "6" sets info.waresid to 3 and returns
	 * that object, while key "7" logs noPoint and returns null.
	 */
	public static JSONObject getPoint(YYHPayInfo info, String key) {
		// Looks up "point_" + key and also sets waresid on info. Returns null when the point is
		// missing or malformed.
		if (price.has("point_" + key)) {
			try {
				JSONObject point = price.getJSONObject("point_" + key);
				info.setWaresid(point.getInt("waresid"));
				return point;
			} catch (JSONException e) {

				e.printStackTrace();
			}
		} else {
			LogUtil.logError("SDKHelper   noPoint");
		}
		return null;
	}
	
}
