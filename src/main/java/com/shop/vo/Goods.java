/*
 * Describes a sellable item: its name, unit, thumbnail path, a retail price and a trade price, and
 * a sold quantity. Product extends it with identity, flag and stock fields.
 */
package com.shop.vo;

import java.io.Serializable;

public class Goods implements Serializable {
	private String productName;
	public String getProductName() { return productName; }
	public void setProductName(String productName) { this.productName = productName; }
	private double retailPrice;
	public double getRetailPrice() { return retailPrice; }
	public void setRetailPrice(double retailPrice) { this.retailPrice = retailPrice; }
	private double tradePrice;
	public double getTradePrice() { return tradePrice; }
	public void setTradePrice(double tradePrice) { this.tradePrice = tradePrice; }
	private String unit;
	public String getUnit() { return unit; }
	public void setUnit(String unit) { this.unit = unit; }
	private String thumbImgPath;
	public String getThumbImgPath() { return thumbImgPath; }
	public void setThumbImgPath(String thumbImgPath) { this.thumbImgPath = thumbImgPath; }
	/**
	 * The sold quantity is a double, so it can hold fractional amounts such as 2.5. Neither price
	 * is derived from the other or from this value.
	 */
	private double sells;
	public double getSells() { return sells; }
	public void setSells(double sells) { this.sells = sells; }
}
