/*
 * Extends Goods with an id, a barcode and an own code, new, promotion and recommend flags, two
 * sales limits, a remaining quantity and a view count. The own code, the three flags,
 * limitSalesNumber and views can be set but not read back through this class.
 */
package com.shop.vo;

public class Product extends Goods {
	private String productId;
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	private String barCode;
	public String getBarCode() { return barCode; }
	public void setBarCode(String barCode) { this.barCode = barCode; }
	private String ownCode;
	public void setOwnCode(String ownCode) { this.ownCode = ownCode; }
	private boolean newProduct;
	public void setNewProduct(boolean newProduct) { this.newProduct = newProduct; }
	private boolean promotion;
	public void setPromotion(boolean promotion) { this.promotion = promotion; }
	private boolean recommend;
	public void setRecommend(boolean recommend) { this.recommend = recommend; }
	/**
	 * limitSalesNumber and totalSalesLimit are separate doubles. Nothing here checks remains
	 * against either limit.
	 */
	private double limitSalesNumber;
	public void setLimitSalesNumber(double limitSalesNumber) { this.limitSalesNumber = limitSalesNumber; }
	private double totalSalesLimit;
	public double getTotalSalesLimit() { return totalSalesLimit; }
	public void setTotalSalesLimit(double totalSalesLimit) { this.totalSalesLimit = totalSalesLimit; }
	private double remains;
	public double getRemains() { return remains; }
	public void setRemains(double remains) { this.remains = remains; }
	private int views;
	public void setViews(int views) { this.views = views; }
}
