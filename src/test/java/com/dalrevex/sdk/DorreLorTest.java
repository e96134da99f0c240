/*
 * Checks the SDK through DorreLor and the channel plugin it loads: the loaded class and its
 * feature flags, the singleton, and the replies to init, exit and unsupported operations. Replies
 * arrive at a GameHost and are read with await. Requests are checked through
 * UnionServer.lastRequest.
 */
package com.dalrevex.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;

import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dorrelor.plugin.UnionFunction;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unionserver.UnionServer;

@RunWith(RobolectricTestRunner.class)
public class DorreLorTest {
	private GameHost host;
	private DorreLorInterface sdk;

	/**
	 * A new GameHost before each test releases the DorreLor instance and clears its flags, so
	 * getInstance here returns a fresh plugin.
	 */
	@Before
	public void setUp() throws Exception {
		host = new GameHost(false);
		sdk = DorreLor.getInstance();
		sdk.setDorreLorListener(host);
	}

	@Test
	public void loadsTheChannelPluginAndItsFlags() {
		assertTrue(sdk instanceof UnionFunction);
		assertEquals(1015, DorreLor.getCurrentChannelId());
		assertTrue(DorreLor.hasInit() && DorreLor.hasLogin() && DorreLor.hasPayment() && DorreLor.hasExit()
				&& DorreLor.hasShowFloatButton() && DorreLor.hasCloseFloatButton() && DorreLor.hasUserCenter());
		assertFalse(DorreLor.hasRegister() || DorreLor.hasPause() || DorreLor.hasResume() || DorreLor.hasStop()
				|| DorreLor.hasLogout() || DorreLor.hasDestory() || DorreLor.hasCharge() || DorreLor.hasSwitchAccount()
				|| DorreLor.hasChangeUserInfo() || DorreLor.hasAppBBS() || DorreLor.hasRealNameRegister()
				|| DorreLor.hasAntiAddiction() || DorreLor.hasReportRoleInfo() || DorreLor.hasShowFlow());
		assertTrue(sdk == DorreLor.getInstance());
		// After releaseInstance, getInstance must build a new object instead of returning the old
		// one.
		DorreLor.releaseInstance();
		assertNotSame(sdk, DorreLor.getInstance());
	}

	@Test
	public void initReadsTheServersReply() throws Exception {
		sdk.doInit(host.activity);
		assertEquals(COMMON_CODE_MSG.SUCCESS.getCode(), host.await(CALL_BACK_TYPE.INIT).code);
		assertTrue(DorreLor.isDorreLorInit());
		// Shows that init sends the manifest's appid in its request.
		assertEquals("1001", UnionServer.lastRequest("init").getString("appid"));
	}

	@Test
	public void initRefusedByTheServerIsAParamsError() throws Exception {
		// Changes DORRELOR_APP_KEY in the meta-data Robolectric keeps for this package, then
		// expects init to fail with PARAMS_ERROR.
		Bundle metaData = shadowOf(host.activity.getPackageManager())
				.getInternalMutablePackageInfo(host.activity.getPackageName()).applicationInfo.metaData;
		String key = metaData.getString("DORRELOR_APP_KEY");
		metaData.putString("DORRELOR_APP_KEY", "not-the-game-key");
		try {
			sdk.doInit(host.activity);
			assertEquals(COMMON_CODE_MSG.PARAMS_ERROR.getCode(), host.await(CALL_BACK_TYPE.INIT).code);
			assertFalse(DorreLor.isDorreLorInit());
		} finally {
			// Restored in finally, so a failed assertion cannot leave the wrong key for later
			// tests.
			metaData.putString("DORRELOR_APP_KEY", key);
		}
	}

	@Test
	public void exitIsReportedToTheServer() throws Exception {
		sdk.doInit(host.activity);
		// Exit runs after init has finished, and its request must carry exittype "EXIT", taken
		// from EXIT_TYPE.name().
		host.await(CALL_BACK_TYPE.INIT);
		sdk.doExit(host.activity);
		assertEquals(COMMON_CODE_MSG.SUCCESS.getCode(), host.await(CALL_BACK_TYPE.EXIT).code);
		JSONObject exit = UnionServer.lastRequest("exit");
		assertNotNull(exit);
		assertEquals("EXIT", exit.getString("exittype"));
	}

	@Test
	public void operationsTheChannelLacksAreNonsupport() throws Exception {
		sdk.doCharge(host.activity, null);
		GameHost.Reply reply = host.await(CALL_BACK_TYPE.CHARGE);
		// hasCharge is false for this channel, so the reply is NONSUPPORT (7) with null data.
		assertEquals(COMMON_CODE_MSG.NONSUPPORT.getCode(), reply.code);
		assertNull(reply.data);
	}
}
