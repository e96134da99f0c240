/*
 * Channel settings filled in by SDKHelper.initAuth, in the order appid, appkey, callBackURL,
 * orientation.
 */
package com.dorrelor.plugin.yyh.info;

/**
 * 渠道参数，由联合服务器初始化应答中的mainChannel填入
 */
public class YYHPlatInfo {
	private String appid;
	private String appkey;
	/**
	 * If the reply lacks callbackurl, initAuth throws at that setter, so on a fresh object
	 * callBackURL and orientation stay null while appid and appkey are set.
	 */
	private String callBackURL;
	/**
	 * 方向 "0":横屏 其他：竖屏
	 */
	private String orientation;

	public String getAppid() {
		return appid;
	}

	public void setAppid(String appid) {
		this.appid = appid;
	}

	public String getAppkey() {
		return appkey;
	}

	public void setAppkey(String appkey) {
		this.appkey = appkey;
	}

	public String getCallBackURL() {
		return callBackURL;
	}

	public void setCallBackURL(String callBackURL) {
		this.callBackURL = callBackURL;
	}

	public String getOrientation() {
		return orientation;
	}

	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
}
