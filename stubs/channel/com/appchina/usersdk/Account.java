/*
 * Stand-in for the channel's account SDK (see README): a signed-in account.
 */
package com.appchina.usersdk;

public class Account {
	public long userId;
	public String userName;
	public String nickName;
	public String ticket;

	public Account(long userId, String userName, String nickName, String ticket) {
		this.userId = userId;
		this.userName = userName;
		this.nickName = nickName;
		this.ticket = ticket;
	}
}
