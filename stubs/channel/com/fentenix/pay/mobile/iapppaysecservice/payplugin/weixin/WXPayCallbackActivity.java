/*
 * Stand-in for the channel's payment SDK (see README): the activity that WeChat opens with a pay
 * result. There is no WeChat result to hand on here, so it closes itself.
 */
package com.fentenix.pay.mobile.iapppaysecservice.payplugin.weixin;

import android.app.Activity;
import android.os.Bundle;

public class WXPayCallbackActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		finish();
	}
}
