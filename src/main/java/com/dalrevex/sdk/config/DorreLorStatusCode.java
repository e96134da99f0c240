/*
 * Pairs each numeric status with a short English message. Common results use 0 to 7 and the
 * switch-account results use 10 and 11, so a code alone tells which enum it came from.
 * DorreLorTest compares the code of each reply with getCode().
 */
package com.dalrevex.sdk.config;

/**
 * 状态码及信息
 */
public class DorreLorStatusCode {

	/**
	 * 通用状态码
	 */
	public enum COMMON_CODE_MSG {
		SUCCESS(0, "success"),
		FAIL(1, "fail"),
		CANCEL(2, "cancel"),
		NO_INIT(3, "not initialised"),
		NO_LOGIN(4, "not logged in"),
		PARAMS_ERROR(5, "params error"),
		SYSTEM_ERROR(6, "system error"),
		NONSUPPORT(7, "nonsupport");

		private final int code;
		private final String message;

		COMMON_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}

	/**
	 * 切换账号状态码
	 */
	public enum SWITCH_ACCOUNT_CODE_MSG {
		/**
		 * These start at 10 so they never collide with a COMMON_CODE_MSG value.
		 */
		SUCCESS_AND_LOGIN(10, "switched, logging in"),
		SUCCESS_TO_LOGIN(11, "logged out, login again");

		private final int code;
		private final String message;

		SWITCH_ACCOUNT_CODE_MSG(int code, String message) {
			this.code = code;
			this.message = message;
		}

		public int getCode() {
			return code;
		}

		public String getMessage() {
			return message;
		}
	}
}
