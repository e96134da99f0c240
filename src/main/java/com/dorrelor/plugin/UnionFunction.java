/*
 * Binds the host SDK to one channel by overriding init, login, payment, user center, float buttons
 * and exit. Loading the class sets channel id 1015 and marks those operations as implemented.
 * doInit builds the shared info objects and the MustFunction helper, reports init in the
 * background, then hands the result to MustFunction. Later calls reuse those fields, so doInit
 * must finish first; login and payment check DorreLor state and answer NO_INIT or NO_LOGIN
 * instead. Payment reports an order in the background and passes the returned order id on to
 * MustFunction.
 */
package com.dorrelor.plugin;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;

import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.Util;
import com.dorrelor.plugin.yyh.MustFunction;
import com.dorrelor.plugin.yyh.info.YYHPayInfo;
import com.dorrelor.plugin.yyh.info.YYHPlatInfo;

import org.json.JSONObject;

public class UnionFunction extends DorreLorInterface {
	private YYHPlatInfo yyhPlatInfo;
	private ChannelUserInfo channelUserInfo;
	private ChannelPlatformInfo channelPlatformInfo;
	private PLPlatformInfo plPlatformInfo;
	private MustFunction mf;

	public UnionFunction() {
		super();
	}
	static {
		// Runs once when the class loads, before any instance exists, so DorreLor knows the
		// channel and the implemented operations as soon as the plugin class is loaded.
		DorreLor.setCurrentChannelId(1015);
		hasInterface();
	}

	
	public void doInit(final Activity activity) {
		// Posting to the main looper means the AsyncTask below is created and executed on the main
		// thread, where its onPostExecute then runs; doInit itself returns before any of this
		// happens.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				// mf survives repeated doInit calls, but the info objects below are replaced each
				// time, so a second init drops any user info gathered before.
				if (null == mf) {
					mf = new MustFunction();
				}
				// 设置初始化所需平台参数
				yyhPlatInfo = new YYHPlatInfo();
				channelPlatformInfo = new ChannelPlatformInfo();
				channelUserInfo = new ChannelUserInfo();
				plPlatformInfo = new PLPlatformInfo();
				plPlatformInfo.setAppId(Util.getAppid(activity));
				plPlatformInfo.setAppKey(Util.getAppkey(activity));
				plPlatformInfo
						.setChannelId(1015);
				channelPlatformInfo.setVersion("V4.0.3");
				AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
					@Override
					protected String doInBackground(String... params) {

						// 进行初始化网络请求
						return PluginHelper.reportInitInfo(plPlatformInfo,
								channelPlatformInfo, activity);
					}

					@Override
					protected void onPostExecute(String result) {

						// Only a true result lets mf.doInit run with these same info objects;
						// otherwise init ends with PARAMS_ERROR.
						if (SDKHelper.initAuth(result, plPlatformInfo,
								yyhPlatInfo)) {// 参数解析成功进行初始化
							mf.doInit(activity, yyhPlatInfo, unionCallBack,
									channelPlatformInfo, plPlatformInfo,
									channelUserInfo);
						} else {// 网络请求失败、解析失败
							unionCallBack.callBack(
									DorreLorConstant.CALL_BACK_TYPE.INIT,
									DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
									DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(),
									null);
						}

					}

				};
				asy.execute();

			}
		});

	}

	public void doLogin(final Activity activity) {
		if (!DorreLor.isDorreLorInit()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN,
					DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.NO_INIT.getMessage(), null);
		} else {
			// mf is created in doInit, so login is refused until DorreLor reports init.
			mf.doLogin(activity, unionCallBack, channelPlatformInfo,
					plPlatformInfo, channelUserInfo);
		}
	}

	public void doPayment(final Activity activity,
			final ChannelPayInfo channelPayInfo) {
		if (!DorreLor.isDorreLorLogin()) {
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT,
					DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getCode(),
					DorreLorStatusCode.COMMON_CODE_MSG.NO_LOGIN.getMessage(), null);
		} else {
			// 收集用户信息
			// The stored channelUserInfo itself takes this payment's role, so the role stays
			// attached to it for later calls.
			channelUserInfo.setGameRoleInfo(channelPayInfo.getChannelUserInfo().getGameRoleInfo());
			// From here the order report and mf.doPayment see the stored user info, not the object
			// the caller supplied.
			channelPayInfo.setChannelUserInfo(channelUserInfo);
			// Passed to SDKHelper.getPoint in the background and read again in onPostExecute
			// through getYyhPayInfo, so both steps share one object.
			final YYHPayInfo yyhPayInfo = new YYHPayInfo();
			// The item price is divided by 10 and turned into a string for the point lookup, and
			// that point goes with the order report.
			AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
				@Override
				protected String doInBackground(String... params) {
					// 获取计价点信息
					JSONObject point = SDKHelper.getPoint(yyhPayInfo, ""+channelPayInfo.getItemPrice()/10);
					// 订单请求
					return PluginHelper.reportOrderInfo(channelPayInfo,
							channelPlatformInfo, plPlatformInfo, activity, point);
				}

				@Override
				protected void onPostExecute(String result) {

					// 解析返回值
					String orderid = SDKHelper.getDorreLorOrderId(result);
					// A null or empty order id ends payment with PARAMS_ERROR; only a real id is
					// stored as the SDK order id before paying.
					if (orderid != null && !orderid.equals("")) {
						channelPayInfo.setSdkOrderId(orderid);
						// 参数正常 进行支付环节
						mf.doPayment(activity, unionCallBack, yyhPlatInfo,
								yyhPayInfo.getYyhPayInfo(channelPayInfo),
								channelPayInfo);
					} else {
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT,
								DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getCode(),
								DorreLorStatusCode.COMMON_CODE_MSG.PARAMS_ERROR.getMessage(), null);
					}
				}

			};
			asy.execute();
		}
	}

	/**
	 * Unlike login and payment, this and the two float button calls check no DorreLor state and
	 * call mf directly, so they need doInit to have created mf.
	 */
	public void doShowUserCenter(Activity activity) {
		mf.showUserCenter(unionCallBack, channelPlatformInfo, plPlatformInfo,
				channelUserInfo, activity);
	}

	public void doShowFloatButton(Activity activity, String site) {
		mf.showFloatButton();
	}

	public void doCloseFloatButton(Activity activity) {
		mf.closeFloatButton();
	}

	public void doExit(final Activity activity) {
		AsyncTask<String, String, String> asy = new AsyncTask<String, String, String>() {
			@Override
			protected String doInBackground(String... params) {
				// Reports with the fields set by doInit and exit type EXIT.
				return PluginHelper.reportExitInfo(plPlatformInfo,
						channelPlatformInfo, channelUserInfo, activity,
						DorreLorConstant.EXIT_TYPE.EXIT);
			}

			@Override
			protected void onPostExecute(String result) {
				// Sent after the report finishes, whatever result it returned.
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT,
						DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),
						DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
			}

		};
		asy.execute();
	}

	/**
	 * Called from the static initializer. Each flag tells DorreLor that this plugin overrides the
	 * matching call.
	 */
	public static void hasInterface() {

		// 设置是否已经实现了初始化接口
		DorreLor.setHasInit(true);
		// 设置是否实现了登录接口
		DorreLor.setHasLogin(true);
		// 设置是否实现了计费接口
		DorreLor.setHasPayment(true);
		// 设置是否实现了退出接口
		DorreLor.setHasExit(true);
		// 设置是否实现了显示浮点按钮接口
		DorreLor.setHasShowFloatButton(true);
		// 设置是否实现了隐藏浮点按钮接口
		DorreLor.setHasCloseFloatButton(true);
		// 设置是否实现了打开个人中心接口
		DorreLor.setHasUserCenter(true);
	}

}
