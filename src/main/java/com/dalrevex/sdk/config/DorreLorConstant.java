/*
 * Names each kind of reply passed to UnionCallBack, plus the exit kinds; PluginHelper sends an
 * EXIT_TYPE to the server by its name() as exittype.
 */
package com.dalrevex.sdk.config;

/**
 * 常量
 */
public class DorreLorConstant {

	/**
	 * 回调类型
	 */
	public enum CALL_BACK_TYPE {
		INIT, LOGIN, REGISTER, PAUSE, RESUME, STOP, PAYMENT, LOGOUT, DESTORY, EXIT, CHARGE,
		SHOW_FLOAT_BUTTON, CLOSE_FLOAT_BUTTON, SWITCH_ACCOUNT, SHOW_USER_CENTER, CHANGE_USER_INFO,
		SHOW_APP_BBS, REAL_NAME_REGISTER, ANTI_ADDICTION, REPORT_ROLE_INFO, Flow
	}

	/**
	 * 退出类型
	 */
	public enum EXIT_TYPE {
		EXIT
	}
}
