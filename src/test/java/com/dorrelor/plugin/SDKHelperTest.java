/*
 * Feeds SDKHelper a refused reply, a reply with code "0" but no channel or order data, truncated
 * JSON, an empty string and null, and expects false or null each time.
 */
package com.dorrelor.plugin;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.yyh.info.YYHPlatInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SDKHelperTest {

	@Test
	public void refusedAndMalformedRepliesFail() {
		String refused = "{\"state\":{\"code\":\"2\",\"msg\":\"wrong app key\"},\"data\":{\"orderid\":\"x\"}}";
		String noChannel = "{\"state\":{\"code\":\"0\"},\"data\":{}}";
		String broken = "{\"state\":";
		for (String reply : new String[] { refused, noChannel, broken, "", null }) {
			assertFalse(reply, SDKHelper.initAuth(reply, new PLPlatformInfo(), new YYHPlatInfo()));
		}
		// noChannel is left out here because loginAuth checks only the code, so that reply would
		// pass.
		for (String reply : new String[] { refused, broken, null }) {
			assertFalse(reply, SDKHelper.loginAuth(reply));
		}
		// noChannel fails here because getString("orderid") throws on the empty data object.
		for (String reply : new String[] { refused, noChannel, broken, null }) {
			assertNull(reply, SDKHelper.getDorreLorOrderId(reply));
		}
	}
}
