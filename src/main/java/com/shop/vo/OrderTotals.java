package com.shop.vo;

import java.io.Serializable;

public class OrderTotals implements Serializable {
	private String orderNo;
	public String getOrderNo() { return orderNo; }
	public void setOrderNo(String orderNo) { this.orderNo = orderNo; }
	private int count;
	public void setCount(int count) { this.count = count; }
	private double amount;
	public double getAmount() { return amount; }
	public void setAmount(double amount) { this.amount = amount; }
	private boolean paid;
	public void setPaid(boolean paid) { this.paid = paid; }
	private double discount;
	public double getDiscount() { return discount; }
	public void setDiscount(double discount) { this.discount = discount; }
	private double shippingFee;
	public double getShippingFee() { return shippingFee; }
	public void setShippingFee(double shippingFee) { this.shippingFee = shippingFee; }
	private double total;
	public double getTotal() { return total; }
	public void setTotal(double total) { this.total = total; }
}
