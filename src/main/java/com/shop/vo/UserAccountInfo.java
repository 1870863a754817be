/*
 * Holds a user's account profile: id, real name, store name, login account, points, register,
 * expire and current service times, a register code, and a cost and a saved amount. loginAccount
 * can be set but not read back through this class.
 */
package com.shop.vo;

import java.io.Serializable;

public class UserAccountInfo implements Serializable {
	private String userId;
	public String getUserId() { return userId; }
	public void setUserId(String userId) { this.userId = userId; }
	private String realName;
	public String getRealName() { return realName; }
	public void setRealName(String realName) { this.realName = realName; }
	private String storeName;
	public String getStoreName() { return storeName; }
	public void setStoreName(String storeName) { this.storeName = storeName; }
	private String loginAccount;
	public void setLoginAccount(String loginAccount) { this.loginAccount = loginAccount; }
	/**
	 * point is an int, so it holds only whole points.
	 */
	private int point;
	public int getPoint() { return point; }
	public void setPoint(int point) { this.point = point; }
	/**
	 * The time fields are plain strings, and no format is enforced or parsed here. Comparing
	 * expireTime with currentServiceTime therefore needs parsing first.
	 */
	private String registerTime;
	public String getRegisterTime() { return registerTime; }
	public void setRegisterTime(String registerTime) { this.registerTime = registerTime; }
	private String expireTime;
	public String getExpireTime() { return expireTime; }
	public void setExpireTime(String expireTime) { this.expireTime = expireTime; }
	private String currentServiceTime;
	public String getCurrentServiceTime() { return currentServiceTime; }
	public void setCurrentServiceTime(String currentServiceTime) { this.currentServiceTime = currentServiceTime; }
	private String vipRegisterCode;
	public String getVipRegisterCode() { return vipRegisterCode; }
	public void setVipRegisterCode(String vipRegisterCode) { this.vipRegisterCode = vipRegisterCode; }
	/**
	 * cost and saveAmount are independent doubles, and neither is computed from the other here.
	 */
	private double cost;
	public double getCost() { return cost; }
	public void setCost(double cost) { this.cost = cost; }
	private double saveAmount;
	public double getSaveAmount() { return saveAmount; }
	public void setSaveAmount(double saveAmount) { this.saveAmount = saveAmount; }
}
