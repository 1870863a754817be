package com.shop.vo;

import java.io.Serializable;

public class ShipmentInfo implements Serializable {
	private String carrier;
	public String getCarrier() { return carrier; }
	public void setCarrier(String carrier) { this.carrier = carrier; }
	private String waybillNo;
	public void setWaybillNo(String waybillNo) { this.waybillNo = waybillNo; }
	private String remark;
	public void setRemark(String remark) { this.remark = remark; }
	private String recipientPhone;
	public String getRecipientPhone() { return recipientPhone; }
	public void setRecipientPhone(String recipientPhone) { this.recipientPhone = recipientPhone; }
	private String trackingNo;
	public String getTrackingNo() { return trackingNo; }
	public void setTrackingNo(String trackingNo) { this.trackingNo = trackingNo; }
	private double weight;
	public double getWeight() { return weight; }
	public void setWeight(double weight) { this.weight = weight; }
	private String recipientName;
	public String getRecipientName() { return recipientName; }
	public void setRecipientName(String recipientName) { this.recipientName = recipientName; }
	private double insuranceFee;
	public double getInsuranceFee() { return insuranceFee; }
	public void setInsuranceFee(double insuranceFee) { this.insuranceFee = insuranceFee; }
	private int deliveryDays;
	public int getDeliveryDays() { return deliveryDays; }
	public void setDeliveryDays(int deliveryDays) { this.deliveryDays = deliveryDays; }
	private int packageCount;
	public void setPackageCount(int packageCount) { this.packageCount = packageCount; }
}
