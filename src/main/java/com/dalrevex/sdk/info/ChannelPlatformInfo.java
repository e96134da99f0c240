/*
 * Carries only the version string that PluginHelper.reportInitInfo sends as version.
 */
package com.dalrevex.sdk.info;

/**
 * 渠道平台参数
 */
public class ChannelPlatformInfo {
	private String version;

	public String getVersion() {
		return version;
	}

	public void setVersion(String version) {
		this.version = version;
	}
}
