/*
 * Stand-in for the channel's account SDK (see README): what sign-in reports to.
 */
package com.appchina.usersdk;

import android.app.Activity;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;

public abstract class CallBackListener {

	public abstract void onError(Activity activity, ErrorMsg errorMsg);

	public abstract void onLoginError(Activity activity, LoginErrorMsg loginErrorMsg);

	public abstract void onLoginSuccess(Activity activity, Account account);
}
