/*
 * Describes the signed-in channel user; PluginHelper sends userId as uid and token as token in
 * login reports, and userId again in order and exit reports.
 */
package com.dalrevex.sdk.info;

/**
 * 渠道用户信息
 */
public class ChannelUserInfo {
	private String userId;
	private String username;
	private String nickName;
	private String token;
	private GameRoleInfo gameRoleInfo;

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	/**
	 * username and nickName have no getters, so only reflection can read them.
	 */
	public void setUsername(String username) {
		this.username = username;
	}

	public void setNickName(String nickName) {
		this.nickName = nickName;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public GameRoleInfo getGameRoleInfo() {
		return gameRoleInfo;
	}

	public void setGameRoleInfo(GameRoleInfo gameRoleInfo) {
		this.gameRoleInfo = gameRoleInfo;
	}
}
