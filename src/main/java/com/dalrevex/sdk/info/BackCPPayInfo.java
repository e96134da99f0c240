/*
 * Holds a payment result as amount, channelId and channelOrderId; it has setters only, so its
 * fields can be read back just through reflection, such as StringUtil.bean2Json.
 */
package com.dalrevex.sdk.info;

/**
 * 支付成功后返回给游戏的支付信息
 */
public class BackCPPayInfo {
	private String amount;
	private int channelId;
	private String channelOrderId;

	public void setAmount(String amount) {
		this.amount = amount;
	}

	public void setChannelId(int channelId) {
		this.channelId = channelId;
	}

	public void setChannelOrderId(String channelOrderId) {
		this.channelOrderId = channelOrderId;
	}
}
