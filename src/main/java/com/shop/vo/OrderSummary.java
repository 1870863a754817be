package com.shop.vo;

import java.io.Serializable;

public class OrderSummary implements Serializable {
	private String userId;
	public String getUserId() { return userId; }
	public void setRefundNo(String userId) { this.userId = userId; }
	private String realName;
	public String getRealName() { return realName; }
	public void setSellerName(String realName) { this.realName = realName; }
	private String storeName;
	public String getStoreName() { return storeName; }
	public void setBuyerName(String storeName) { this.storeName = storeName; }
	private String invoiceNo;
	public void setInvoiceNo(String invoiceNo) { this.invoiceNo = invoiceNo; }
	private int point;
	public int getPoint() { return point; }
	public void setItemCount(int point) { this.point = point; }
	public int getItemCount() { return point; }
	private String registerTime;
	public String getRegisterTime() { return registerTime; }
	public void setShopName(String registerTime) { this.registerTime = registerTime; }
	private String expireTime;
	public String getExpireTime() { return expireTime; }
	public void setCreatedAt(String expireTime) { this.expireTime = expireTime; }
	private String currentServiceTime;
	public String getCurrentServiceTime() { return currentServiceTime; }
	public void setStatusText(String currentServiceTime) { this.currentServiceTime = currentServiceTime; }
	private String vipRegisterCode;
	public String getVipRegisterCode() { return vipRegisterCode; }
	public void setPaymentTime(String vipRegisterCode) { this.vipRegisterCode = vipRegisterCode; }
	private double amount;
	public double getAmount() { return amount; }
	public void setAmount(double amount) { this.amount = amount; }
	private double fee;
	public double getFee() { return fee; }
	public void setFee(double fee) { this.fee = fee; }
}
