/*
 * Holds one category's freight settings: name, type code, state flag and four numbers (fixed,
 * lessLimitFixed, limit, rate).
 */
package com.shop.vo;

import java.io.Serializable;

public class FreightRule implements Serializable {
	private String categoryName;
	public String getCategoryName() { return categoryName; }
	public void setCategoryName(String categoryName) { this.categoryName = categoryName; }
	/**
	 * categoryType and freightState have setters only. Nothing in this class reads them back.
	 */
	private int categoryType;
	public void setCategoryType(int categoryType) { this.categoryType = categoryType; }
	/**
	 * The four doubles default to 0.0, so an unset rule reads as all zeros.
	 */
	private double fixed;
	public double getFixed() { return fixed; }
	public void setFixed(double fixed) { this.fixed = fixed; }
	private boolean freightState;
	public void setFreightState(boolean freightState) { this.freightState = freightState; }
	private double lessLimitFixed;
	public double getLessLimitFixed() { return lessLimitFixed; }
	public void setLessLimitFixed(double lessLimitFixed) { this.lessLimitFixed = lessLimitFixed; }
	private double limit;
	public double getLimit() { return limit; }
	public void setLimit(double limit) { this.limit = limit; }
	private double rate;
	public double getRate() { return rate; }
	public void setRate(double rate) { this.rate = rate; }
}
