/*
 * Stand-in for the channel's account SDK (see README): a sign-in that did not succeed.
 */
package com.appchina.model;

public class LoginErrorMsg {
	public final String message;

	public LoginErrorMsg(String message) {
		this.message = message;
	}
}
