/*
 * Runs one game session against the SDK and prints each reply: init, login, a payment, showing and
 * closing the float button, switching account through the user centre, pause and exit. Each
 * request is followed by host.await for its reply type, or by host.idle when no reply is expected,
 * so each step finishes before the next one starts.
 */
package com.dalrevex.sdk;

import android.app.Activity;

import com.appchina.usersdk.Account;
import com.appchina.usersdk.AccountManager;
import com.appchina.usersdk.YYHToolBar;
import com.dalrevex.sdk.config.DorreLorConstant.CALL_BACK_TYPE;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.GameRoleInfo;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A game using the SDK, start to end: mvn -q test -Dtest=ExampleGame
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

	@Test
	public void run() throws Exception {
		// the union server stand-in, the game's screen, and a callback that prints every reply
		GameHost host = new GameHost(true);
		Activity activity = host.activity;

		DorreLorInterface sdk = DorreLor.getInstance();
		System.out.println("plugin " + sdk.getClass().getName() + ", channel " + DorreLor.getCurrentChannelId());
		System.out.println("has init " + DorreLor.hasInit() + ", login " + DorreLor.hasLogin() + ", payment "
				+ DorreLor.hasPayment() + ", exit " + DorreLor.hasExit() + ", show float button "
				+ DorreLor.hasShowFloatButton() + ", close float button " + DorreLor.hasCloseFloatButton()
				+ ", user center " + DorreLor.hasUserCenter() + ", pause " + DorreLor.hasPause() + ", logout "
				+ DorreLor.hasLogout() + ", switch account " + DorreLor.hasSwitchAccount());
		// The listener is set before doInit, so the INIT reply has a receiver.
		sdk.setDorreLorListener(host);

		sdk.doInit(activity);
		host.await(CALL_BACK_TYPE.INIT);

		// the player signs in with this account
		AccountManager.setPlayerAccount(new Account(20150001, "player1", "Player One", "ticket-20150001"));
		sdk.doLogin(activity);
		host.await(CALL_BACK_TYPE.LOGIN);

		ChannelUserInfo user = new ChannelUserInfo();
		user.setGameRoleInfo(new GameRoleInfo());
		ChannelPayInfo payInfo = new ChannelPayInfo();
		payInfo.setChannelUserInfo(user);
		// Asks for 2 items at price 600 each; the user object has a role but no userId.
		payInfo.setItemPrice(600);
		payInfo.setItemCount(2);
		sdk.doPayment(activity, payInfo);
		host.await(CALL_BACK_TYPE.PAYMENT);

		sdk.doShowFloatButton(activity, "left");
		// idle runs the main-looper work that the float-button calls posted, so isShowing reflects
		// them.
		host.idle();
		System.out.println("toolbar shows: " + YYHToolBar.isShowing());
		sdk.doCloseFloatButton(activity);
		host.idle();
		System.out.println("toolbar shows: " + YYHToolBar.isShowing());

		// in the account centre the player picks another account
		AccountManager.setPlayerAccount(new Account(20150002, "player2", "Player Two", "ticket-20150002"));
		sdk.doShowUserCenter(activity);
		// The user centre is expected to give a SWITCH_ACCOUNT reply and then a LOGIN reply for
		// the new account.
		host.await(CALL_BACK_TYPE.SWITCH_ACCOUNT);
		host.await(CALL_BACK_TYPE.LOGIN);

		sdk.doPause(activity);
		// host.await throws if no PAUSE reply arrives within 15 s.
		host.await(CALL_BACK_TYPE.PAUSE);

		sdk.doExit(activity);
		host.await(CALL_BACK_TYPE.EXIT);
	}
}
