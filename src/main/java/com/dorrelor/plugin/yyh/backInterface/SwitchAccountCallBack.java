/*
 * Handles account-center events: account switches and logout. Every onChangeAccount call first
 * copies the new account into the shared ChannelUserInfo. It then alternates by call count. Odd
 * calls only send SWITCH_ACCOUNT with SUCCESS_AND_LOGIN. Even calls report the account in the
 * background and send LOGIN with SUCCESS or FAIL, as LoginCallBack does. onLogout sends
 * SWITCH_ACCOUNT with SUCCESS_TO_LOGIN.
 */
package com.dorrelor.plugin.yyh.backInterface;

import android.app.Activity;
import android.os.AsyncTask;

import com.appchina.usersdk.Account;
import com.appchina.usersdk.AccountCenterListener;
import com.appchina.usersdk.YYHToolBar;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.DorreLor;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPUserInfo;
import com.dalrevex.sdk.info.ChannelPlatformInfo;
import com.dalrevex.sdk.info.ChannelUserInfo;
import com.dalrevex.sdk.info.PLPlatformInfo;
import com.dalrevex.sdk.plugin.PluginHelper;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.SDKHelper;

import org.json.JSONException;

public class SwitchAccountCallBack implements AccountCenterListener {

	/**
	 * Starts at 1 and grows by one per onChangeAccount call. The first call sees 1 and only
	 * notifies, the second sees 2 and reports, the third sees 3 and notifies again. Each instance
	 * counts separately, so the toolbar's listener and each account-center listener keep their own
	 * parity.
	 */
	int switchCount = 1;
	UnionCallBack unionCallBack;
	ChannelPlatformInfo channelPlatformInfo;
	PLPlatformInfo plPlatformInfo;
	ChannelUserInfo channelUserInfo;
	Activity activity;
	YYHToolBar bar;

	public SwitchAccountCallBack(UnionCallBack unionCallBack,ChannelPlatformInfo channelPlatformInfo,PLPlatformInfo plPlatformInfo,ChannelUserInfo channelUserInfo,Activity activity,YYHToolBar toolBar) {
		this.unionCallBack = unionCallBack;
		this.channelPlatformInfo = channelPlatformInfo;
		this.plPlatformInfo = plPlatformInfo;
		this.channelUserInfo = channelUserInfo;
		this.activity = activity;
		bar = toolBar;
	}
	
	@Override
	public void onChangeAccount(Account data,Account otherAccount) {

		channelUserInfo.setUserId(data.userId+"");
		channelUserInfo.setUsername(data.userName);
		channelUserInfo.setNickName(data.nickName);
		channelUserInfo.setToken(data.ticket);
		
		//奇数次回调通知切换账号，偶数次回调上报登录信息完成登录
		if(switchCount%2 != 0){
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_AND_LOGIN.getCode(),DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_AND_LOGIN.getMessage(), null);
		}else {
			

			channelUserInfo.setUserId(data.userId+"");
			channelUserInfo.setUsername(data.userName);
			channelUserInfo.setNickName(data.nickName);
			channelUserInfo.setToken(data.ticket);
			
			AsyncTask<String,String,String> asy = new AsyncTask<String, String, String>() {
				
				@Override
				protected String doInBackground(String... params) {
					
					// Passes the stored activity and whatever channelUserInfo holds when the task
					// runs.
					return PluginHelper.reportLoginInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, activity);
					
				}
				
				protected void onPostExecute(String result) {
					// Unlike LoginCallBack, this path finishes no activity. The login flag is
					// still set before the SUCCESS callback.
					if(SDKHelper.loginAuth(result)){
						
						//登录成功的回调
				        BackCPUserInfo backCpUserInfo = new BackCPUserInfo();
				        
				        backCpUserInfo.setChannelId(1015);
				        backCpUserInfo.setPlAppId(plPlatformInfo.getAppId());
				        backCpUserInfo.setToken(channelUserInfo.getToken());
				        backCpUserInfo.setUid(channelUserInfo.getUserId());
				        
				        try {
				        	DorreLor.setDorreLorLogin(true);
							unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCpUserInfo).getString("data"));
						} catch (JSONException e) {
							//返回的数据格式错误
							unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
							LogUtil.logError("SwitchAccountCallBack e:"+e.toString());
						}
					}else{
						// A rejected auth result is reported as LOGIN FAIL, not as a
						// SWITCH_ACCOUNT code.
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
					}
					
				}
			};
			
			asy.execute();
		
			
		}
		// Incremented right after the branch, while the report task may still be running. The
		// parity therefore depends only on how many calls have arrived, not on report results.
		switchCount++;
	}

	@Override
	public void onLogout() {
		// Sends no data and leaves channelUserInfo and the switch counter unchanged.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getCode(),DorreLorStatusCode.SWITCH_ACCOUNT_CODE_MSG.SUCCESS_TO_LOGIN.getMessage(), null);
	}
}
