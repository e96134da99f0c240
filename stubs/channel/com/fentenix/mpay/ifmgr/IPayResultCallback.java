/*
 * Stand-in for the channel's payment SDK (see README): what a payment reports to.
 */
package com.fentenix.mpay.ifmgr;

public interface IPayResultCallback {

	void onPayResult(int resultCode, String signvalue, String resultInfo);
}
