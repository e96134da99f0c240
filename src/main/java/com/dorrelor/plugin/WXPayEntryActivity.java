/*
 * Subclasses WXPayCallbackActivity unchanged, giving it a class name in this package.
 */
package com.dorrelor.plugin;

import com.fentenix.pay.mobile.iapppaysecservice.payplugin.weixin.WXPayCallbackActivity;

public class WXPayEntryActivity extends WXPayCallbackActivity {
}
