/*
 * Sets up the base type every channel plugin extends. Each operation, from init and login through
 * payment, lifecycle, float button, account, role report and flow, has a default body that answers
 * at once through unionCallBack. That answer carries the operation's own CALL_BACK_TYPE, the
 * NONSUPPORT code and message, and null data. A subclass overrides only the operations its channel
 * supports, and the rest keep reporting unsupported. Every method returns void, so callers learn
 * each outcome only from the callback, whose single field is the one piece of shared state.
 */
package com.dalrevex.sdk.unionInterface;

import android.app.Activity;

import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.info.GameRoleInfo;

/**
 * Declares no abstract method, so an empty subclass compiles and answers every operation with
 * NONSUPPORT.
 */
public abstract class DorreLorInterface {
	
	/**
	 * 回调对象
	 */
	public UnionCallBack unionCallBack;
	
	/**
	 * 初始化
	 * @param activity
	 */
	public void doInit(Activity activity){
		// Reports synchronously on the calling thread. unionCallBack must already be set through
		// setDorreLorListener, since every default uses it.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.INIT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 登录
	 * @param activity
	 */
	public void doLogin(Activity activity){
		// No user info is made here; the data argument is always null in these defaults.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGIN, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 注册
	 * @param activity
	 */
	public void doRegister(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REGISTER, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 暂停
	 * @param activity
	 */
	public void doPause(Activity activity){
		// Pause, resume and stop also report NONSUPPORT, so a host that forwards each lifecycle
		// event gets one callback per event.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAUSE, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 继续
	 * @param activity
	 */
	public void doResume(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.RESUME, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}

	/**
	 * 停止
	 * @param activity
	 */
	public void doStop(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.STOP, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 支付
	 * @param activity
	 * @param channelPayInfo
	 */
	public void doPayment(Activity activity, ChannelPayInfo channelPayInfo){
		// channelPayInfo is never read, so no order is created and nothing is charged before
		// NONSUPPORT is reported.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 注销
	 * @param activity
	 */
	public void doLogout(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.LOGOUT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 销毁
	 * @param activity
	 */
	public void doDestory(Activity activity){
		// The constant is spelled DESTORY, matching the method name doDestory; an override must
		// use that same spelling to replace this default.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.DESTORY, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 退出
	 * @param activity
	 */
	public void doExit(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.EXIT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 充值
	 * @param activity
	 */
	public void doCharge(Activity activity, ChannelPayInfo channelPayInfo){
		// The pay info is ignored as in doPayment, but the type sent is CHARGE, so a listener can
		// tell the two apart.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.CHARGE, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 显示浮标
	 * @param activity
	 * @param site
	 */
	public void doShowFloatButton(Activity activity, String site){
		// site is not used by the default.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 隐藏浮标
	 * @param activity
	 */
	public void doCloseFloatButton(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.CLOSE_FLOAT_BUTTON, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 切换账号
	 * @param activity
	 */
	public void doSwitchAccount(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SWITCH_ACCOUNT, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 打开个人中心
	 * @param activity
	 */
	public void doShowUserCenter(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_USER_CENTER, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 修改用户信息
	 * @param activity
	 */
	public void doChangeUserInfo(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.CHANGE_USER_INFO, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 打开论坛
	 * @param activity
	 */
	public void doShowAppBBS(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.SHOW_APP_BBS, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 实名注册
	 * @param activity
	 */
	public void doRealNameRegister(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REAL_NAME_REGISTER, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 防沉迷
	 * @param activity
	 */
	public void doAntiAddiction(Activity activity){
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.ANTI_ADDICTION, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 上报角色信息
	 * @param activity
	 * @param gameRoleInfo
	 */
	public void doReportRoleInfo(Activity activity, GameRoleInfo gameRoleInfo){
		// gameRoleInfo is dropped, so nothing about the role is kept or sent.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.REPORT_ROLE_INFO, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 流量相关，判断是否流量充值、流量充值页面、流量退订、流量后台
	 * @param activity
	 */
	public void doShowFlow(Activity activity){
		// The type constant is named Flow, unlike the upper-case names the other operations use.
		unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.Flow, DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getCode(), DorreLorStatusCode.COMMON_CODE_MSG.NONSUPPORT.getMessage(), null);
	}
	
	/**
	 * 设置回调监听器
	 * @param unionCallBack
	 */
	public void setDorreLorListener(UnionCallBack unionCallBack){
		// Replaces any earlier listener, and every later default, along with any subclass that
		// reads unionCallBack, then reports to the new one. An operation called while the field is
		// still null throws NullPointerException at its callBack call.
		this.unionCallBack = unionCallBack;
	}
	
}
