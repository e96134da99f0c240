/*
 * Turns the account SDK's login result into a LOGIN union callback. Both error hooks report FAIL
 * with no data. On success the account fields go into the shared ChannelUserInfo, and an AsyncTask
 * reports them in the background. Back on the UI thread, onPostExecute checks the reply with
 * SDKHelper.loginAuth and then answers SUCCESS with user JSON, or FAIL.
 */
package com.dorrelor.plugin.yyh.backInterface;

import android.app.Activity;
import android.os.AsyncTask;

import com.appchina.model.ErrorMsg;
import com.appchina.model.LoginErrorMsg;
import com.appchina.usersdk.Account;
import com.appchina.usersdk.CallBackListener;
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

public class LoginCallBack extends CallBackListener {

	UnionCallBack unionCallBack;
	ChannelPlatformInfo channelPlatformInfo;
	PLPlatformInfo plPlatformInfo;
	ChannelUserInfo channelUserInfo;
	Activity activity;

	/**
	 * Stores references to the objects doLogin passes in. The writes in onLoginSuccess therefore
	 * land in the caller's own ChannelUserInfo.
	 */
	public LoginCallBack(UnionCallBack unionCallBack,ChannelPlatformInfo channelPlatformInfo,PLPlatformInfo plPlatformInfo,ChannelUserInfo channelUserInfo,Activity activity) {
		this.unionCallBack = unionCallBack;
		this.channelPlatformInfo = channelPlatformInfo;
		this.plPlatformInfo = plPlatformInfo;
		this.channelUserInfo = channelUserInfo;
		this.activity = activity;
	}
	
	@Override
	public void onError(Activity activity, ErrorMsg errorMsg) {
		//登录失败的回调
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN,DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
	}

	@Override
	public void onLoginError(Activity activity, LoginErrorMsg loginErrorMsg) {
		//登录异常的回调
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
	}

	@Override
	public void onLoginSuccess(final Activity act, Account data) {
		
		LogUtil.logDebug("uid:"+ data.userId + "\n uname:" + data.userName + "\n nickname:"+ data.nickName);
		
		// The numeric userId becomes a String by concatenation. The ticket is stored as the token
		// that is both reported and returned to the caller.
		channelUserInfo.setUserId(data.userId+"");
		channelUserInfo.setUsername(data.userName);
		channelUserInfo.setNickName(data.nickName);
		channelUserInfo.setToken(data.ticket);
		
		AsyncTask<String,String,String> asy = new AsyncTask<String, String, String>() {
			
			@Override
			protected String doInBackground(String... params) {
				
				// Runs off the UI thread and passes the stored activity field, not the act handed
				// to this hook.
				return PluginHelper.reportLoginInfo(plPlatformInfo, channelPlatformInfo, channelUserInfo, activity);
				
			}
			
			protected void onPostExecute(String result) {
				// A rejected auth result ends in FAIL without finishing act, so the login screen
				// stays open.
				if(SDKHelper.loginAuth(result)){
					
					//登录成功的回调
			        BackCPUserInfo backCpUserInfo = new BackCPUserInfo();
			        
			        // Uses the fixed channel id 1015, the same value the payment and switch
			        // callbacks use.
			        backCpUserInfo.setChannelId(1015);
			        backCpUserInfo.setPlAppId(plPlatformInfo.getAppId());
			        backCpUserInfo.setToken(channelUserInfo.getToken());
			        backCpUserInfo.setUid(channelUserInfo.getUserId());
			        
			        try {
			        	// The login flag is set and the login activity is finished before the
			        	// callback. If the JSON has no "data" string, getString throws and
			        	// SYSTEM_ERROR is sent instead.
			        	DorreLor.setDorreLorLogin(true);
			        	act.finish();
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCpUserInfo).getString("data"));
					} catch (JSONException e) {
						//返回的数据格式错误
						unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
						LogUtil.logError("LoginCallBack e:"+e.toString());
					}
				}else{
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
				}
				
			}
		};
		
		// Returns at once. The union callback arrives later from onPostExecute.
		asy.execute();
	}
	

}
