/*
 * Describes one coupon: its code, name, creation, expiry and used times, an id, a user id, an int
 * state and type, and a value. couponId, userId and usedTime can be set but have no getters here.
 */
package com.shop.vo;

import java.io.Serializable;

public class UserCoupon implements Serializable {
	private String couponCode;
	public String getCouponCode() { return couponCode; }
	public void setCouponCode(String couponCode) { this.couponCode = couponCode; }
	private String createTime;
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	private String expiryDate;
	public String getExpiryDate() { return expiryDate; }
	public void setExpiryDate(String expiryDate) { this.expiryDate = expiryDate; }
	private int couponId;
	public void setCouponId(int couponId) { this.couponId = couponId; }
	private String couponName;
	public String getCouponName() { return couponName; }
	public void setCouponName(String couponName) { this.couponName = couponName; }
	private String userId;
	public void setUserId(String userId) { this.userId = userId; }
	/**
	 * state and type are raw ints. This class gives them no meaning and checks no range.
	 */
	private int state;
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
	private int type;
	public int getType() { return type; }
	public void setType(int type) { this.type = type; }
	private String usedTime;
	public void setUsedTime(String usedTime) { this.usedTime = usedTime; }
	/**
	 * couponValue is a double and is not compared with any order total here.
	 */
	private double couponValue;
	public double getCouponValue() { return couponValue; }
	public void setCouponValue(double couponValue) { this.couponValue = couponValue; }
}
