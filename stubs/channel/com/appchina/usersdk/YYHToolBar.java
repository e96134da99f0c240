/*
 * Stand-in for the channel's account SDK (see README): the floating toolbar, with no window of its
 * own. isShowing tells the example and tests whether it is shown.
 */
package com.appchina.usersdk;

import android.app.Activity;

public class YYHToolBar {
	private static boolean showing;

	public YYHToolBar(Activity activity, int site, int offset, int orientation, boolean autoHide, AccountCenterListener listener, boolean showLogout, CallBackListener loginListener, boolean visible) {
	}

	public void show() {
		showing = true;
	}

	public void hide() {
		showing = false;
	}

	public static boolean isShowing() {
		return showing;
	}
}
