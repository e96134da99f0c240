/*
 * Channel-side payment data: getYyhPayInfo copies count, price and the SDK order id from a
 * ChannelPayInfo and returns this, while waresid stays 0 until it is set.
 */
package com.dorrelor.plugin.yyh.info;

import com.dalrevex.sdk.info.ChannelPayInfo;

/**
 * 渠道支付参数，waresid由SDKHelper.getPoint按计价点填入
 */
public class YYHPayInfo {
	private int waresid;
	private int count;
	private int price;
	private String SDKOrderId;

	public int getWaresid() {
		return waresid;
	}

	public void setWaresid(int waresid) {
		this.waresid = waresid;
	}

	public int getCount() {
		return count;
	}

	public int getPrice() {
		return price;
	}

	public String getSDKOrderId() {
		return SDKOrderId;
	}

	/**
	 * 从支付信息取数量、价格和订单号，返回本对象
	 */
	public YYHPayInfo getYyhPayInfo(ChannelPayInfo channelPayInfo) {
		// Overwrites any earlier values, so one instance can be refilled for each purchase.
		count = channelPayInfo.getItemCount();
		price = channelPayInfo.getItemPrice();
		SDKOrderId = channelPayInfo.getSdkOrderId();
		return this;
	}
}
