/*
 * Drives the channel plugin under Robolectric through the DorreLor singleton and checks the code
 * and JSON data of each reply that its GameHost listener receives. Each helper makes one SDK call
 * and then blocks on host.await for the reply of the matching CALL_BACK_TYPE. Channel behaviour is
 * chosen beforehand through static setters: AccountManager.setPlayerAccount picks who signs in,
 * and SDKApi.setAnswersPaid decides how a payment ends. Calls must run init, then login, then
 * payment, or they answer NO_INIT or NO_LOGIN.
 */
package com.dorrelor.plugin.yyh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;

import com.appchina.usersdk.Account;
import com.appchina.usersdk.AccountManager;
import com.appchina.usersdk.YYHToolBar;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.GameHost;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.config.DorreLorStatusCode.COMMON_CODE_MSG;
import com.dalrevex.sdk.config.DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dorrelor.plugin.WXPayEntryActivity;
import com.dorrelor.plugin.yyh.backInterface.PaymentCallBack;
import com.dorrelor.plugin.yyh.info.YYHPlatInfo;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.mpay.tools.PayRequest;
import com.fentenix.pay.mobile.iapppaysecservice.payplugin.weixin.WXPayCallbackActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {
	private GameHost host;
	private DorreLorInterface sdk;

	@Before
	public void setUp() throws Exception {
		// Each test gets a new host and registers it as the listener on the shared DorreLor
		// instance, so the replies awaited below reach this test's host.
		host = new GameHost(false);
		sdk = DorreLor.getInstance();
		sdk.setDorreLorListener(host);
	}

	private void init() throws InterruptedException {
		sdk.doInit(host.activity);
		assertEquals(COMMON_CODE_MSG.SUCCESS.getCode(), host.await(CALL_BACK_TYPE.INIT).code);
	}

	private GameHost.Reply login(Account account) throws InterruptedException {
		// AccountManager signs in whichever account was set here and reports a login error when it
		// is null, so the account must be set before doLogin.
		AccountManager.setPlayerAccount(account);
		sdk.doLogin(host.activity);
		return host.await(CALL_BACK_TYPE.LOGIN);
	}

	private GameHost.Reply pay(int price) throws InterruptedException {
		startPay(price);
		return host.await(CALL_BACK_TYPE.PAYMENT);
	}

	/**
	 * This does not wait for the reply: pay adds the await, and the interleaving check in payment
	 * calls this twice before awaiting either reply.
	 */
	private void startPay(int price) {
		ChannelUserInfo user = new ChannelUserInfo();
		user.setGameRoleInfo(new GameRoleInfo());
		ChannelPayInfo payInfo = new ChannelPayInfo();
		payInfo.setChannelUserInfo(user);
		payInfo.setItemPrice(price);
		// The count is fixed at 2, so the amount reported for a paid order is twice the price: 600
		// gives 1200.
		payInfo.setItemCount(2);
		sdk.doPayment(host.activity, payInfo);
	}

	@Test
	public void login() throws Exception {
		assertEquals(COMMON_CODE_MSG.NO_INIT.getCode(), login(new Account(7, "ann", "Ann", "t-7")).code);
		init();
		// With no player account, sign-in fails and the SDK stays logged out.
		assertEquals(COMMON_CODE_MSG.FAIL.getCode(), login(null).code);
		assertFalse(DorreLor.isDorreLorLogin());
		GameHost.Reply reply = login(new Account(7, "ann", "Ann", "t-7"));
		assertEquals(COMMON_CODE_MSG.SUCCESS.getCode(), reply.code);
		assertTrue(DorreLor.isDorreLorLogin());
		// The reply data maps the account: userId 7 becomes uid "7" and ticket "t-7" becomes
		// token, next to channelId 1015 and plAppId "1001".
		JSONObject data = new JSONObject(reply.data);
		assertEquals("7", data.getString("uid"));
		assertEquals("t-7", data.getString("token"));
		assertEquals(1015, data.getInt("channelId"));
		assertEquals("1001", data.getString("plAppId"));
	}

	@Test
	public void payment() throws Exception {
		assertEquals(COMMON_CODE_MSG.NO_LOGIN.getCode(), pay(100).code);
		init();
		login(new Account(7, "ann", "Ann", "t-7"));
		// SDKApi as defined here answers unpaid (1002) until setAnswersPaid(true), so a price of
		// 100, which the plugin accepts, still ends in FAIL.
		assertEquals(COMMON_CODE_MSG.FAIL.getCode(), pay(100).code);
		// A price of 110 is refused with PARAMS_ERROR, while 100 and 600 go on to SDKApi as
		// waresid 1 and 2, as the end of this test checks.
		assertEquals(COMMON_CODE_MSG.PARAMS_ERROR.getCode(), pay(110).code);
		SDKApi.setAnswersPaid(true);
		GameHost.Reply paid = pay(600);
		assertEquals(COMMON_CODE_MSG.SUCCESS.getCode(), paid.code);
		JSONObject data = new JSONObject(paid.data);
		assertEquals("1200", data.getString("amount"));
		assertTrue(data.getString("channelOrderId").startsWith("1001-"));
		// A second payment started before the first one's order comes back.
		SDKApi.startedPays().clear();
		startPay(100);
		startPay(600);
		// Both replies are drained so that both requests have reached SDKApi before the list is
		// read; their codes are not checked.
		host.await(CALL_BACK_TYPE.PAYMENT);
		host.await(CALL_BACK_TYPE.PAYMENT);
		// Each request keeps its own ware, so the second payment did not overwrite the first.
		assertTrue(SDKApi.startedPays().get(0).contains("&waresid=1&"));
		assertTrue(SDKApi.startedPays().get(1).contains("&waresid=2&"));
	}

	@Test
	public void paymentResultsAreChecked() throws Exception {
		YYHPlatInfo platInfo = new YYHPlatInfo();
		platInfo.setAppkey("pay-key");
		PaymentCallBack callBack = new PaymentCallBack(host, platInfo, new ChannelPayInfo());
		PayRequest request = new PayRequest();
		request.addParam("price", 600);
		// The request is signed with the same key that platInfo holds, then price=600 is edited to
		// price=6 after signing, so the sign no longer matches its parameters even though 1001 is
		// the paid code.
		String tampered = request.genSignedUrlParamString("pay-key").replace("price=600", "price=6");
		callBack.onPayResult(1001, tampered, null);
		assertEquals(COMMON_CODE_MSG.FAIL.getCode(), host.await(CALL_BACK_TYPE.PAYMENT).code);
		callBack.onPayResult(1001, null, null);
		assertEquals(COMMON_CODE_MSG.FAIL.getCode(), host.await(CALL_BACK_TYPE.PAYMENT).code);
		callBack.onPayResult(1003, null, null);
		assertEquals(COMMON_CODE_MSG.CANCEL.getCode(), host.await(CALL_BACK_TYPE.PAYMENT).code);
	}

	@Test
	public void userCenterSwitchesAndLogsOut() throws Exception {
		init();
		login(new Account(7, "ann", "Ann", "t-7"));
		// The player now picks another account (userId 8). The test expects a SWITCH_ACCOUNT reply
		// and then a fresh LOGIN reply for uid 8.
		AccountManager.setPlayerAccount(new Account(8, "bob", "Bob", "t-8"));
		sdk.doShowUserCenter(host.activity);
		assertEquals(SWITCH_ACCOUNT_CODE_MSG.SUCCESS_AND_LOGIN.getCode(), host.await(CALL_BACK_TYPE.SWITCH_ACCOUNT).code);
		GameHost.Reply relogin = host.await(CALL_BACK_TYPE.LOGIN);
		assertEquals(COMMON_CODE_MSG.SUCCESS.getCode(), relogin.code);
		assertEquals("8", new JSONObject(relogin.data).getString("uid"));
		AccountManager.setPlayerAccount(null);
		sdk.doShowUserCenter(host.activity);
		assertEquals(SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode(), host.await(CALL_BACK_TYPE.SWITCH_ACCOUNT).code);
	}

	@Test
	public void floatButtonShowsAndHides() throws Exception {
		init();
		sdk.doShowFloatButton(host.activity, "left");
		host.idle();
		assertTrue(YYHToolBar.isShowing());
		sdk.doCloseFloatButton(host.activity);
		host.idle();
		assertFalse(YYHToolBar.isShowing());
	}

	@Test
	public void weChatPayEntryOpens() throws Exception {
		// PackageManager.getActivityInfo throws NameNotFoundException when the activity is not
		// declared in the manifest, so this line fails the test in that case.
		host.activity.getPackageManager().getActivityInfo(new ComponentName(host.activity, WXPayEntryActivity.class), 0);
		WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
		assertTrue(entry instanceof WXPayCallbackActivity);
	}
}
