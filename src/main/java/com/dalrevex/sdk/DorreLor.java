/*
 * Holds process-wide static state for a channel SDK: one lazily created DorreLorInterface
 * implementation, the current channel id, two status flags and twenty-one further boolean
 * switches. getInstance loads the implementation class by reflection on first use and caches it in
 * a static field until releaseInstance clears it. Every flag starts false and the channel id
 * starts at 0. Each of them changes only through its own static setter, so the code that
 * configures the channel must call those setters before other code reads the getters.
 */
package com.dalrevex.sdk;

import com.dalrevex.sdk.unionInterface.DorreLorInterface;
import com.dalrevex.sdk.utils.LogUtil;

/**
 * 主要接口
 *
 */
public class DorreLor {

    /**
     * Cached implementation. It is null until getChannelInstance succeeds, and it is null again
     * after releaseInstance.
     */
    static DorreLorInterface dorreLorInterface;
    /**
     * Only stored and returned here. It stays 0 until setCurrentChannelId runs.
     */
    static int currentChannelId = 0;
    /**
     * Status flags kept apart from the hasXxx switches below. Only their own setters change them,
     * so a successful getInstance does not mark anything as initialized or logged in.
     */
    static boolean isDorreLorInit = false;
    static boolean isDorreLorLogin = false;

    /**
     * Each switch below is a plain static boolean with a getter and setter pair and no other
     * logic. All default to false, so a getter reports false for any switch nobody has set.
     */
    static boolean hasInit = false;
    static boolean hasLogin = false;
    static boolean hasPayment = false;
    static boolean hasPause = false;
    static boolean hasResume = false;
    static boolean hasStop = false;
    static boolean hasLogout = false;
    static boolean hasRegister = false;
    static boolean hasCharge = false;
    static boolean hasChangeUserInfo = false;
    static boolean hasUserCenter = false;
    static boolean hasAppBBS = false;
    static boolean hasSwitchAccount = false;
    static boolean hasShowFloatButton = false;
    static boolean hasCloseFloatButton = false;
    static boolean hasRealNameRegister = false;
    static boolean hasAntiAddiction = false;
    static boolean hasReportRoleInfo = false;
    static boolean hasDestory = false;
    static boolean hasExit = false;
    static boolean hasShowFlow = false;

    /**
     * 获取UnionSDKInterface接口
     * @return DorreLorInterface
     */
    public static DorreLorInterface getInstance()
    {
        // A failed load leaves the field null, so each later call retries the reflective lookup
        // and may again return null. Callers must check the result before using it.
        if(dorreLorInterface == null)
        {
            getChannelInstance();
        }
        return dorreLorInterface;
    }

    /**
     * 释放UnionSDKInterface接口
     */
    public static void releaseInstance()
    {
        // Only drops the cached reference, and the next getInstance builds a fresh instance by
        // reflection. The status flags, switches and channel id keep their current values.
        dorreLorInterface = null;
    }

    /**
     * 是否已初始化
     * @return boolean
     */
    public static boolean isDorreLorInit() {
        // Reports only what the last setDorreLorInit call stored; nothing else in this class
        // writes the flag.
        return isDorreLorInit;
    }

    /**
     * 设置是否已初始化
     * @param isDorreLorInit boolean
     */
    public static void setDorreLorInit(boolean isDorreLorInit) {
        DorreLor.isDorreLorInit = isDorreLorInit;
    }

    public static boolean isDorreLorLogin() {
        return isDorreLorLogin;
    }

    public static void setDorreLorLogin(boolean isDorreLorLogin) {
        DorreLor.isDorreLorLogin = isDorreLorLogin;
    }

    /**
     * 通过反射创建渠道插件实例
     */
    private static void getChannelInstance() {
        Class<?> clz;
        try {
            // The class needs an accessible no-arg constructor. A ClassCastException, from a class
            // that does not implement DorreLorInterface, is not caught here. Neither is an
            // exception thrown by the constructor.
            clz = Class.forName("com.dorrelor.plugin.UnionFunction");
            // Class.newInstance runs the no-arg constructor. On success the new object becomes the
            // cached instance. On any of the caught failures the field keeps its previous value,
            // which is null when reached from getInstance.
            dorreLorInterface = (DorreLorInterface)clz.newInstance();
        } catch (ClassNotFoundException e) {
            // Each caught failure is only logged and nothing is rethrown, so the caller learns of
            // it only as a null instance.
            LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
        } catch (InstantiationException e) {
            LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
        } catch (IllegalAccessException e) {
            LogUtil.logError("DorreLor - getChannelInstance e: " + e.toString());
        }

    }

    /**
     * The channel id is a bare int with no range check; any value passed to the setter is returned
     * unchanged.
     */
    public static int getCurrentChannelId() {
        return currentChannelId;
    }

    public static void setCurrentChannelId(int currentChannelId) {
        DorreLor.currentChannelId = currentChannelId;
    }

    public static boolean hasShowFlow() {
        return hasShowFlow;
    }

    public static void setHasShowFlow(boolean hasShowFlow) {
        DorreLor.hasShowFlow = hasShowFlow;
    }

    public static boolean hasInit() {
        return hasInit;
    }

    public static void setHasInit(boolean hasInit) {
        DorreLor.hasInit = hasInit;
    }

    public static boolean hasLogin() {
        return hasLogin;
    }

    public static void setHasLogin(boolean hasLogin) {
        DorreLor.hasLogin = hasLogin;
    }

    public static boolean hasPayment() {
        return hasPayment;
    }

    public static void setHasPayment(boolean hasPayment) {
        DorreLor.hasPayment = hasPayment;
    }

    public static boolean hasPause() {
        return hasPause;
    }

    public static void setHasPause(boolean hasPause) {
        DorreLor.hasPause = hasPause;
    }

    public static boolean hasResume() {
        return hasResume;
    }

    public static void setHasResume(boolean hasResume) {
        DorreLor.hasResume = hasResume;
    }

    public static boolean hasStop() {
        return hasStop;
    }

    public static void setHasStop(boolean hasStop) {
        DorreLor.hasStop = hasStop;
    }

    public static boolean hasLogout() {
        return hasLogout;
    }

    public static void setHasLogout(boolean hasLogout) {
        DorreLor.hasLogout = hasLogout;
    }

    public static boolean hasRegister() {
        return hasRegister;
    }

    public static void setHasRegister(boolean hasRegister) {
        DorreLor.hasRegister = hasRegister;
    }

    public static boolean hasCharge() {
        return hasCharge;
    }

    public static void setHasCharge(boolean hasCharge) {
        DorreLor.hasCharge = hasCharge;
    }

    public static boolean hasChangeUserInfo() {
        return hasChangeUserInfo;
    }

    public static void setHasChangeUserInfo(boolean hasChangeUserInfo) {
        DorreLor.hasChangeUserInfo = hasChangeUserInfo;
    }

    public static boolean hasUserCenter() {
        return hasUserCenter;
    }

    public static void setHasUserCenter(boolean hasUserCenter) {
        DorreLor.hasUserCenter = hasUserCenter;
    }

    public static boolean hasAppBBS() {
        return hasAppBBS;
    }

    public static void setHasAppBBS(boolean hasAppBBS) {
        DorreLor.hasAppBBS = hasAppBBS;
    }

    public static boolean hasSwitchAccount() {
        return hasSwitchAccount;
    }

    public static void setHasSwitchAccount(boolean hasSwitchAccount) {
        DorreLor.hasSwitchAccount = hasSwitchAccount;
    }

    public static boolean hasShowFloatButton() {
        return hasShowFloatButton;
    }

    public static void setHasShowFloatButton(boolean hasShowFloatButton) {
        DorreLor.hasShowFloatButton = hasShowFloatButton;
    }

    public static boolean hasCloseFloatButton() {
        return hasCloseFloatButton;
    }

    public static void setHasCloseFloatButton(boolean hasCloseFloatButton) {
        DorreLor.hasCloseFloatButton = hasCloseFloatButton;
    }

    public static boolean hasRealNameRegister() {
        return hasRealNameRegister;
    }

    public static void setHasRealNameRegister(boolean hasRealNameRegister) {
        DorreLor.hasRealNameRegister = hasRealNameRegister;
    }

    public static boolean hasAntiAddiction() {
        return hasAntiAddiction;
    }

    public static void setHasAntiAddiction(boolean hasAntiAddiction) {
        DorreLor.hasAntiAddiction = hasAntiAddiction;
    }

    public static boolean hasReportRoleInfo() {
        return hasReportRoleInfo;
    }

    public static void setHasReportRoleInfo(boolean hasReportRoleInfo) {
        DorreLor.hasReportRoleInfo = hasReportRoleInfo;
    }

    public static boolean hasDestory() {
        return hasDestory;
    }

    public static void setHasDestory(boolean hasDestory) {
        DorreLor.hasDestory = hasDestory;
    }

    public static boolean hasExit() {
        return hasExit;
    }

    public static void setHasExit(boolean hasExit) {
        DorreLor.hasExit = hasExit;
    }

}
