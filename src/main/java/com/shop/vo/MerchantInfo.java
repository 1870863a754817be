package com.shop.vo;

public class MerchantInfo extends Goods {
	private String merchantName;
	public String getMerchantName() { return merchantName; }
	public void setMerchantName(String merchantName) { this.merchantName = merchantName; }
	private String merchantTel;
	public String getMerchantTel() { return merchantTel; }
	public void setMerchantTel(String merchantTel) { this.merchantTel = merchantTel; }
	private String openHours;
	public void setOpenHours(String openHours) { this.openHours = openHours; }
	private boolean delivery;
	public void setDelivery(boolean delivery) { this.delivery = delivery; }
	private boolean open;
	public void setOpen(boolean open) { this.open = open; }
	private boolean selfPickup;
	public void setSelfPickup(boolean selfPickup) { this.selfPickup = selfPickup; }
	private double minOrder;
	public void setMinOrder(double minOrder) { this.minOrder = minOrder; }
	private double rating;
	public double getRating() { return rating; }
	public void setRating(double rating) { this.rating = rating; }
	private double deliveryFee;
	public double getDeliveryFee() { return deliveryFee; }
	public void setDeliveryFee(double deliveryFee) { this.deliveryFee = deliveryFee; }
	private int monthlySales;
	public void setMonthlySales(int monthlySales) { this.monthlySales = monthlySales; }
}
