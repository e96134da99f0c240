/*
 * Stand-in for the channel's account SDK (see README), a sign-in service that is not rebuilt here.
 * There are no screens: the account that the player signs in with is put in by the game's example
 * or a test through setPlayerAccount, and the stand-in plays the player's choice with it.
 */
package com.appchina.usersdk;

import android.app.Activity;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;

public class AccountManager {
	private static boolean initialised;
	private static Account playerAccount;
	private static Account signedIn;

	/**
	 * The account that the player signs in with or picks in the account centre; null: none.
	 */
	public static void setPlayerAccount(Account account) {
		playerAccount = account;
	}

	public static void initSetting(Activity activity) {
		initialised = true;
	}

	/**
	 * Signs the player's account in, or reports that the player did not sign in.
	 */
	public static void openYYHLoginActivity(Activity activity, int orientation, CallBackListener listener, boolean autoLogin) {
		if (!initialised) {
			listener.onError(activity, new ErrorMsg("initSetting not called"));
		} else if (playerAccount == null) {
			listener.onLoginError(activity, new LoginErrorMsg("no account signed in"));
		} else {
			signedIn = playerAccount;
			listener.onLoginSuccess(activity, signedIn);
		}
	}

	/**
	 * Another account: the switch starts, then its sign-in completes, each with onChangeAccount.
	 * No account: the player logged out. The same account: the centre was closed.
	 */
	public static void openYYHAccountCenter(Activity activity, int orientation, boolean showLogout, AccountCenterListener listener, CallBackListener loginListener) {
		if (playerAccount == null) {
			signedIn = null;
			listener.onLogout();
		} else if (signedIn == null || signedIn.userId != playerAccount.userId) {
			Account old = signedIn;
			signedIn = playerAccount;
			listener.onChangeAccount(signedIn, old);
			listener.onChangeAccount(signedIn, old);
		}
	}
}
