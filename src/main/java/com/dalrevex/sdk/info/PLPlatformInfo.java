/*
 * Identifies the game to the union server: appId and channelId go into every PluginHelper report,
 * while appKey is sent only with the init report.
 */
package com.dalrevex.sdk.info;

/**
 * 联合平台参数
 */
public class PLPlatformInfo {
	private String appId;
	private String appKey;
	private int channelId;

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public int getChannelId() {
		return channelId;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}
}
