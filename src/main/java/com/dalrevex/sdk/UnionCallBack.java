package com.dalrevex.sdk;

import com.dalrevex.sdk.config.DorreLorConstant;

/**
 * 游戏传入的回调接口，所有结果都通过它返回
 */
public interface UnionCallBack {

	/**
	 * @param type 回调类型
	 * @param code 状态码
	 * @param message 状态信息
	 * @param data 返回数据(JSON)，可为null
	 */
	void callBack(DorreLorConstant.CALL_BACK_TYPE type, int code, String message, String data);
}
