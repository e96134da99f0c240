/*
 * Maps the pay SDK's result code to a PAYMENT union callback. Code 1001 gives SUCCESS only when
 * the sign is non-null and PayRequest.isLegalSign accepts it under the app key; that SUCCESS
 * carries the amount, channel id and order id as JSON. A null or rejected sign, code 1002 and any
 * unknown code give FAIL, and code 1003 gives CANCEL. None of these non-success results carry
 * data.
 */
package com.dorrelor.plugin.yyh.backInterface;

import com.fentenix.mpay.ifmgr.IPayResultCallback;
import com.fentenix.mpay.tools.PayRequest;
import com.dalrevex.sdk.UnionCallBack;
import com.dalrevex.sdk.config.DorreLorConstant;
import com.dalrevex.sdk.config.DorreLorStatusCode;
import com.dalrevex.sdk.info.BackCPPayInfo;
import com.dalrevex.sdk.info.ChannelPayInfo;
import com.dalrevex.sdk.utils.LogUtil;
import com.dalrevex.sdk.utils.StringUtil;
import com.dorrelor.plugin.yyh.info.YYHPlatInfo;

import org.json.JSONException;

public class PaymentCallBack implements IPayResultCallback {
	UnionCallBack unionCallBack;
	YYHPlatInfo yyhPlatInfo;
	ChannelPayInfo channelPayInfo;
	
	/**
	 * Receives the same YYHPlatInfo whose app key signed the request in doPayment.
	 */
	public PaymentCallBack(UnionCallBack unionCallBack,YYHPlatInfo yyhPlatInfo,ChannelPayInfo channelPayInfo) {
		this.unionCallBack = unionCallBack;
		this.yyhPlatInfo = yyhPlatInfo;
		this.channelPayInfo = channelPayInfo;
	}
	
	@Override
	public void onPayResult(int resultCode, String signvalue, String resultInfo) {
		
		switch (resultCode) {
		case 1001:				//支付成功
			
			//进行签名校验（验签），防止数据在传输过程中被篡改
			if(signvalue == null)
			{
				// Checked first, so isLegalSign is never reached with a null sign.
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
				break;
			}
			
			if(PayRequest.isLegalSign(signvalue, yyhPlatInfo.getAppkey())){
				//支付成功的回调
				BackCPPayInfo backCPPayInfo = new BackCPPayInfo();
				//金额 = 单价 * 数量
				backCPPayInfo.setAmount((channelPayInfo.getItemPrice()*channelPayInfo.getItemCount()) +"");
				
				backCPPayInfo.setChannelId(1015);
				// The reported order id is read from channelPayInfo, not from the parameters sent
				// to the SDK.
				backCPPayInfo.setChannelOrderId(channelPayInfo.getSdkOrderId());
				
				try {
					// If the converted JSON lacks a "data" string, getString throws and
					// SYSTEM_ERROR is reported instead.
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.SUCCESS.getMessage(), StringUtil.bean2Json(backCPPayInfo).getString("data"));
				} catch (JSONException e) {
					unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.SYSTEM_ERROR.getMessage(), null);
					LogUtil.logError("PaymentCallBack e:"+e.toString());
				}
			}
			else
			{
				unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
			}
			break;
		case 1002:				//支付失败 
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
			break;
		case 1003:				//用户中途取消
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.CANCEL.getMessage(), null);
			break;
		// Any code other than 1001 to 1003 is treated as a failure.
		default:
			unionCallBack.callBack(DorreLorConstant.CALL_BACK_TYPE.PAYMENT, DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getCode(),DorreLorStatusCode.COMMON_CODE_MSG.FAIL.getMessage(), null);
			break;
		}
		
	}

}
