package com.shop.vo;

import java.io.Serializable;
import java.util.List;

public class OrderRecord implements Serializable {
	private double refund;
	public double getRefund() { return refund; }
	public void setRefund(double refund) { this.refund = refund; }
	public double getFreight() { return refund; }
	private String orderSn;
	public String getOrderSn() { return orderSn; }
	public void setOrderSn(String orderSn) { this.orderSn = orderSn; }
	public String getOrderId() { return orderSn; }
	private int status;
	public int getStatus() { return status; }
	public void setStatus(int status) { this.status = status; }
	public int getOrderState() { return status; }
	private String createTime;
	public String getCreateTime() { return createTime; }
	public void setCreateTime(String createTime) { this.createTime = createTime; }
	public String getOrderTime() { return createTime; }
	private double totalPrice;
	public double getTotalPrice() { return totalPrice; }
	public void setTotalPrice(double totalPrice) { this.totalPrice = totalPrice; }
	public double getPayAmount() { return totalPrice; }
	private String consignee;
	public String getConsignee() { return consignee; }
	public void setConsignee(String consignee) { this.consignee = consignee; }
	private String contactPhone;
	public String getContactPhone() { return contactPhone; }
	public void setContactPhone(String contactPhone) { this.contactPhone = contactPhone; }
	private String trackingNo;
	public String getTrackingNo() { return trackingNo; }
	public void setTrackingNo(String trackingNo) { this.trackingNo = trackingNo; }
	private TopGoodsSimple goods;
	public TopGoodsSimple getGoods() { return goods; }
	public void setGoods(TopGoodsSimple goods) { this.goods = goods; }
	private List couponList;
	public List getCouponList() { return couponList; }
	public void setGoodsList(List couponList) { this.couponList = couponList; }
	private String paymentMethod;
	public String getPaymentMethod() { return paymentMethod; }
	public void setPaymentMethod(String paymentMethod) { this.paymentMethod = paymentMethod; }
	public String getDeliveryType() { return paymentMethod; }
	private String shipTime;
	public String getShipTime() { return shipTime; }
	public void setShipTime(String shipTime) { this.shipTime = shipTime; }
	private String finishTime;
	public String getFinishTime() { return finishTime; }
	public void setFinishTime(String finishTime) { this.finishTime = finishTime; }
	private String remark;
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	private String cancelReason;
	public String getCancelReason() { return cancelReason; }
	public void setCancelReason(String cancelReason) { this.cancelReason = cancelReason; }
	private double shippingFee;
	public double getShippingFee() { return shippingFee; }
	public void setShippingFee(double shippingFee) { this.shippingFee = shippingFee; }
	private double couponAmount;
	public double getCouponAmount() { return couponAmount; }
	public void setCouponAmount(double couponAmount) { this.couponAmount = couponAmount; }
	private double actualPaid;
	public double getActualPaid() { return actualPaid; }
	public void setActualPaid(double actualPaid) { this.actualPaid = actualPaid; }
}
