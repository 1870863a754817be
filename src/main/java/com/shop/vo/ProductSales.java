/*
 * Holds only sales figures for a product: two sales limits, the remaining quantity, views and the
 * sold quantity. Only totalSalesLimit and remains can be read back.
 */
package com.shop.vo;

import java.io.Serializable;

public class ProductSales implements Serializable {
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
	/**
	 * sells is a double, like Goods.sells, so it can hold fractional quantities.
	 */
	private double sells;
	public void setSells(double sells) { this.sells = sells; }
}
