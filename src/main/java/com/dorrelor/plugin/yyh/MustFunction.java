/*
 * Adapts one channel's account and payment SDKs to the union callback. doInit must run first: it
 * stores the orientation that doLogin and showUserCenter later read, initializes both SDKs, builds
 * the floating toolbar once and reports INIT success. Before doInit the orientation field keeps
 * its default 0. Payment results come back through PaymentCallBack. Login and account-center
 * events come back through LoginCallBack and SwitchAccountCallBack, which write into the caller's
 * ChannelUserInfo.
 */
package com.dorrelor.plugin.yyh;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.appchina.usersdk.AccountManager;
import com.appchina.usersdk.YYHToolBar;
import com.fentenix.mpay.ifmgr.SDKApi;
import com.fentenix.mpay.tools.PayRequest;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dorrelor.plugin.yyh.backInterface.LoginCallBack;
import com.dorrelor.plugin.yyh.backInterface.PaymentCallBack;
import com.dorrelor.plugin.yyh.backInterface.SwitchAccountCallBack;
import com.dorrelor.plugin.yyh.info.YYHPayInfo;
import com.dorrelor.plugin.yyh.info.YYHPlatInfo;

public class MustFunction {
	/**
	 * Null until the first doInit and never replaced after that. The float-button methods check
	 * for null before using it.
	 */
	YYHToolBar yyhToolBar;
	/**
	 * Set to 0 when the platform orientation is "0" and to 1 for any other value.
	 */
	private int orientation;
	/**
	 * 初始化
	 * @param activity
	 * @param yyhPlatInfo 方向 "0":横屏 其他：竖屏
	 */
	public void doInit(Activity activity,YYHPlatInfo yyhPlatInfo,UnionCallBack unionCallBack,ChannelPlatformInfo channelPlatformInfo,PLPlatformInfo plPlatformInfo,ChannelUserInfo channelUserInfo) {
		//横屏
		if(yyhPlatInfo.getOrientation().equals("0")){
			orientation = 0;
			// The two branches differ only in the stored orientation and the number given to
			// SDKApi.init: 2 here, 1 below. A null orientation string throws at the equals check
			// before anything is initialized.
			SDKApi.init(activity, 2, yyhPlatInfo.getAppid());
			AccountManager.initSetting(activity);
			DorreLor.setDorreLorInit(true);
			// A repeated doInit keeps the existing toolbar but still sends the INIT callback
			// again.
			if(yyhToolBar==null){
				yyhToolBar = new YYHToolBar(activity, 3, 0, orientation,false,new SwitchAccountCallBack(unionCallBack,channelPlatformInfo,plPlatformInfo,channelUserInfo,activity,yyhToolBar),true,null,true);
			}
			//初始化回调
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
		}
		//竖屏
		else{
			orientation = 1;
			SDKApi.init(activity, 1, yyhPlatInfo.getAppid());
			AccountManager.initSetting(activity);
			DorreLor.setDorreLorInit(true);
			if(yyhToolBar==null){
				yyhToolBar = new YYHToolBar(activity, 3, 0, orientation,false,new SwitchAccountCallBack(unionCallBack,channelPlatformInfo,plPlatformInfo,channelUserInfo,activity,yyhToolBar),true,null,true);
			}
			//初始化回调
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), null);
		}
		
	}
	
	/**支付
	 * 
	 * @param activity
	 * @param unionCallBack
	 * @param yyhPlatInfo
	 * @param yyhPayInfo
	 * @param channelPayInfo
	 */
	public void doPayment(Activity activity,UnionCallBack unionCallBack,YYHPlatInfo yyhPlatInfo,YYHPayInfo yyhPayInfo,ChannelPayInfo channelPayInfo){
		
		// Each value becomes a named parameter, and the whole set is signed with the app key.
		// PaymentCallBack later verifies the returned sign with that same key.
		PayRequest payRequest = new PayRequest();
		payRequest.addParam("notifyurl", yyhPlatInfo.getCallBackURL());  		//接收支付结果的地址
		payRequest.addParam("quantity", yyhPayInfo.getCount()); 	 			//购买数量
		payRequest.addParam("appid", yyhPlatInfo.getAppid());
		payRequest.addParam("waresid", yyhPayInfo.getWaresid());    		  	//商品编号
		payRequest.addParam("exorderno", yyhPayInfo.getSDKOrderId());  			//订单号
		payRequest.addParam("price", yyhPayInfo.getPrice());       				//价格
		// The SDK order id is sent twice: as the order number and as the private field.
		payRequest.addParam("cpprivateinfo", yyhPayInfo.getSDKOrderId()); 		//开发商私有信息
		
		//用应用密钥签名参数
		String paramUrl = payRequest.genSignedUrlParamString(yyhPlatInfo.getAppkey());
		// Returns right after starting the pay flow. The result arrives only through onPayResult.
		SDKApi.startPay(activity, paramUrl, new PaymentCallBack(unionCallBack,yyhPlatInfo,channelPayInfo));
		
	}
	
	/**登录
	 * 
	 * @param activity
	 * @param unionCallBack
	 * @param channelPlatformInfo
	 * @param plPlatformInfo
	 * @param channelUserInfo
	 */
	public void doLogin(Activity activity,UnionCallBack unionCallBack,ChannelPlatformInfo channelPlatformInfo,PLPlatformInfo plPlatformInfo,ChannelUserInfo channelUserInfo){
		
		// Uses the orientation saved by doInit.
		AccountManager.openYYHLoginActivity(activity, orientation, new LoginCallBack(unionCallBack,channelPlatformInfo,plPlatformInfo,channelUserInfo,activity), true);
	
	}
	
	/**显示用户中心
	 * 
	 * @param activity
	 * @param unionCallBack
	 * @param channelPlatformInfo
	 * @param plPlatformInfo
	 * @param channelUserInfo
	 */
	public void showUserCenter(UnionCallBack unionCallBack,ChannelPlatformInfo channelPlatformInfo,PLPlatformInfo plPlatformInfo,ChannelUserInfo channelUserInfo,Activity activity){
		
		// Each call builds a new SwitchAccountCallBack, so its switch counter starts again at 1
		// for every opening of the account center.
		AccountManager.openYYHAccountCenter(activity, orientation, true,new SwitchAccountCallBack(unionCallBack,channelPlatformInfo,plPlatformInfo,channelUserInfo,activity,yyhToolBar),null);
	
	}
	
	/**显示悬浮按钮
	 * 
	 */
	public void showFloatButton(){
		
		// The toggle runs later on the UI thread, even when this method is called from another
		// thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				if(yyhToolBar!=null){
					yyhToolBar.show();
				}
			}
		});
	}
	
	/**关闭悬浮按钮
	 * 
	 */
	public void closeFloatButton(){
	
		// Uses the same posting as showFloatButton. Hiding before doInit does nothing.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			
			@Override
			public void run() {
				if(yyhToolBar!=null){
					yyhToolBar.hide();
				}
			}
		});
	}
	
}
