/*
 * Stand-in for the channel's account SDK (see README): an error of the SDK.
 */
package com.appchina.model;

public class ErrorMsg {
	public final String message;

	public ErrorMsg(String message) {
		this.message = message;
	}
}
