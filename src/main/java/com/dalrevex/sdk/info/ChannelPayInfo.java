/*
 * Carries one purchase request: the buyer's ChannelUserInfo, unit price, count and an SDK order
 * id, which PluginHelper.reportOrderInfo and YYHPayInfo.getYyhPayInfo read.
 */
package com.dalrevex.sdk.info;

/**
 * 支付信息
 */
public class ChannelPayInfo {
	/**
	 * Must be set before reportOrderInfo, which reads its userId without a null check.
	 */
	private ChannelUserInfo channelUserInfo;
	private int itemPrice;
	private int itemCount;
	private String sdkOrderId;

	public ChannelUserInfo getChannelUserInfo() {
		return channelUserInfo;
	}

	public void setChannelUserInfo(ChannelUserInfo channelUserInfo) {
		this.channelUserInfo = channelUserInfo;
	}

	public int getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(int itemPrice) {
		this.itemPrice = itemPrice;
	}

	public int getItemCount() {
		return itemCount;
	}

	public void setItemCount(int itemCount) {
		this.itemCount = itemCount;
	}

	public String getSdkOrderId() {
		return sdkOrderId;
	}

	public void setSdkOrderId(String sdkOrderId) {
		this.sdkOrderId = sdkOrderId;
	}
}
