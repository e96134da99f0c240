/*
 * Holds a login result (channelId, plAppId, token, uid); it has no getters, so only reflection
 * such as StringUtil.bean2Json can read the fields back.
 */
package com.dalrevex.sdk.info;

/**
 * 登录成功后返回给游戏的用户信息
 */
public class BackCPUserInfo {
	private int channelId;
	private String plAppId;
	private String token;
	private String uid;

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setPlAppId(String plAppId) {
		this.plAppId = plAppId;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
