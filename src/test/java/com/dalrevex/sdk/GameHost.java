/*
 * The constructor must run first in each test, because it resets DorreLor's instance and flags,
 * the player account and SDKApi's paid flag before it builds the Activity. callBack only appends
 * to a list, and await takes matching entries from that list while it runs the main looper.
 */
package com.dalrevex.sdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.appchina.usersdk.AccountManager;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.fentenix.mpay.ifmgr.SDKApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import unionserver.UnionServer;

/**
 * The game's part, for tests and the examples: the union server stand-in, the game's screen, and a
 * UnionCallBack that keeps each reply until it is awaited. Each new host starts from a fresh SDK.
 */
public class GameHost implements UnionCallBack {

	public static final class Reply {
		public final DorreLorConstant.CALL_BACK_TYPE type;
		public final int code;
		public final String message;
		public final String data;

		Reply(DorreLorConstant.CALL_BACK_TYPE type, int code, String message, String data) {
			this.type = type;
			this.code = code;
			this.message = message;
			this.data = data;
		}

		@Override
		public String toString() {
			return type + " " + code + " " + message + " " + data;
		}
	}

	public final Activity activity;
	private final boolean print;
	/**
	 * Replies of other types stay queued, so awaiting LOGIN still finds that reply even if it came
	 * before a SWITCH_ACCOUNT reply that was awaited first.
	 */
	private final List<Reply> replies = new ArrayList<Reply>();

	public GameHost(boolean print) throws Exception {
		this.print = print;
		UnionServer.start(RuntimeEnvironment.getApplication());
		DorreLor.releaseInstance();
		DorreLor.setDorreLorInit(false);
		DorreLor.setDorreLorLogin(false);
		AccountManager.setPlayerAccount(null);
		SDKApi.setAnswersPaid(false);
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@Override
	public void callBack(DorreLorConstant.CALL_BACK_TYPE type, int code, String message, String data) {
		Reply reply = new Reply(type, code, message, data);
		if (print) {
			System.out.println("reply: " + reply);
		}
		replies.add(reply);
	}

	/**
	 * Runs the main looper until a reply of this type comes, and takes it.
	 */
	public Reply await(DorreLorConstant.CALL_BACK_TYPE type) throws InterruptedException {
		// Sets a 15000 ms deadline; when it passes, the AssertionError below fails the test.
		long end = System.currentTimeMillis() + 15000;
		while (System.currentTimeMillis() < end) {
			// Runs tasks posted to the main thread, so callbacks delivered by posting reach
			// callBack during this loop.
			shadowOf(Looper.getMainLooper()).idle();
			for (Reply reply : replies) {
				if (reply.type == type) {
					// The method returns right after the removal, so the iterator is never
					// advanced past the change.
					replies.remove(reply);
					return reply;
				}
			}
			Thread.sleep(10);
		}
		throw new AssertionError("no " + type + " reply");
	}

	public void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}
}
