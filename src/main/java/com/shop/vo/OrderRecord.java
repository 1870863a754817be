/*
 * Carries one order: its serial, status code, creation time, total and freight amounts, consignee
 * contact details, one goods entry, a coupon list, a freight type and its text, a predicted send
 * time, the linked service point, and receiver coordinates with a distance. Four getters
 * (getOrderId, getOrderState, getOrderTime, getPayAmount) read the same field as another getter,
 * so one setter feeds two names.
 */
package com.shop.vo;

import java.io.Serializable;
import java.util.List;

public class OrderRecord implements Serializable {
	private double freight;
	public double getFreight() { return freight; }
	public void setFreight(double freight) { this.freight = freight; }
	private String orderSn;
	public String getOrderSn() { return orderSn; }
	public void setOrderSn(String orderSn) { this.orderSn = orderSn; }
	/**
	 * getOrderId returns orderSn itself, because there is no separate order id field.
	 */
	public String getOrderId() { return orderSn; }
	private int status;
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	/**
	 * getOrderState reads the same status int. This class gives its values no meaning and checks
	 * no range.
	 */
	public int getOrderState() { return status; }
	private String createTime;
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public String getOrderTime() { return createTime; }
	private double totalPrice;
	public double getTotalPrice() { return totalPrice; }
	public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }
	/**
	 * getPayAmount returns totalPrice unchanged, without adding freight or subtracting coupons.
	 * With a totalPrice of 50 and freight of 5, it still returns 50.
	 */
	public double getPayAmount() { return totalPrice; }
	private String consignee;
	public String getConsignee() { return consignee; }
	public void setConsignee(String consignee) { this.consignee = consignee; }
	private String contactAddress;
	public String getContactAddress() { return contactAddress; }
	public void setContactAddress(String contactAddress) { this.contactAddress = contactAddress; }
	private String contactPhone;
	public String getContactPhone() { return contactPhone; }
	public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }
	/**
	 * Each record holds exactly one goods entry, as a TopGoodsSimple.
	 */
	private TopGoodsSimple goods;
	public TopGoodsSimple getGoods() { return goods; }
	public void setGoods(TopGoodsSimple goods) { this.goods = goods; }
	/**
	 * A raw List whose element type is not checked. It is null until setCouponList is called.
	 */
	private List couponList;
	public List getCouponList() { return couponList; }
	public void setCouponList(List couponList) { this.couponList = couponList; }
	/**
	 * freightType and freightTypeText are set separately, and neither is derived from the other.
	 */
	private String freightType;
	public String getFreightType() { return freightType; }
	public void setFreightType(String freightType) { this.freightType = freightType; }
	private String freightTypeText;
	public String getFreightTypeText() { return freightTypeText; }
	public void setFreightTypeText(String freightTypeText) { this.freightTypeText = freightTypeText; }
	private String predictSendTime;
	public String getPredictSendTime() { return predictSendTime; }
	public void setPredictSendTime(String predictSendTime) { this.predictSendTime = predictSendTime; }
	private String connectedServicePoint;
	public String getConnectedServicePoint() { return connectedServicePoint; }
	public void setConnectedServicePoint(String connectedServicePoint) { this.connectedServicePoint = connectedServicePoint; }
	private String servicePointId;
	public String getServicePointId() { return servicePointId; }
	public void setServicePointId(String servicePointId) { this.servicePointId = servicePointId; }
	/**
	 * The receiver coordinates and the distance are stored as given. The class does not compute
	 * the distance from them.
	 */
	private double receiverLat;
	public double getReceiverLat() { return receiverLat; }
	public void setReceiverLat(double receiverLat) { this.receiverLat = receiverLat; }
	private double receiverLng;
	public double getReceiverLng() { return receiverLng; }
	public void setReceiverLng(double receiverLng) { this.receiverLng = receiverLng; }
	private double distance;
	public double getDistance() { return distance; }
	public void setDistance(double distance) { this.distance = distance; }
}
