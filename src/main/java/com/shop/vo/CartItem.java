/*
 * Serializable holder for one cart line: product id, name, thumbnail path, unit, retail and trade
 * prices, and quantities. Unset numbers read as 0 and unset strings as null.
 */
package com.shop.vo;

import java.io.Serializable;

public class CartItem implements Serializable {
	private String productId;
	public String getProductId() { return productId; }
	public void setProductId(String productId) { this.productId = productId; }
	private String barCode;
	/**
	 * barCode and ownCode have setters only, so nothing in this class reads them back.
	 */
	public void setBarCode(String barCode) { this.barCode = barCode; }
	private String ownCode;
	public void setOwnCode(String ownCode) { this.ownCode = ownCode; }
	private String thumbImgPath;
	public String getThumbImgPath() { return thumbImgPath; }
	public void setThumbImgPath(String thumbImgPath) { this.thumbImgPath = thumbImgPath; }
	private String productName;
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	private double retailPrice;
	public double getRetailPrice() { return retailPrice; }
	public void setRetailPrice(double retailPrice) { this.retailPrice = retailPrice; }
	private String unit;
	public String getUnit() { return unit; }
	public void setUnit(String unit) { this.unit = unit; }
	private double tradePrice;
	public double getTradePrice() { return tradePrice; }
	public void setTradePrice(double tradePrice) { this.tradePrice = tradePrice; }
	private int quantity;
	public int getQuantity() { return quantity; }
	public void setQuantity(int quantity) { this.quantity = quantity; }
	/**
	 * Write-only here and separate from quantity. Setting one never changes the other.
	 */
	private int appendQuantity;
	public void setAppendQuantity(int appendQuantity) { this.appendQuantity = appendQuantity; }
}
