package com.shop.vo;

import java.io.Serializable;

public class ProductCard implements Serializable {
	private String title;
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getAddress() { return title; }
	private String subtitle;
	public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
	private String summary;
	public String getSummary() { return summary; }
	public void setSummary(String summary) { this.summary = summary; }
	public String getName() { return summary; }
	private double price;
	public double getPrice() { return price; }
	public void setPrice(double price) { this.price = price; }
	public double getLat() { return price; }
	private double discountPrice;
	public double getDiscountPrice() { return discountPrice; }
	public void setDiscountPrice(double discountPrice) { this.discountPrice = discountPrice; }
	public double getLng() { return discountPrice; }
	private boolean enabled;
	public void setEnabled(boolean enabled) { this.enabled = enabled; }
	private String detailUrl;
	public void setDetailUrl(String detailUrl) { this.detailUrl = detailUrl; }
	private String iconUrl;
	public String getIconUrl() { return iconUrl; }
	public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
	public String getPhone() { return iconUrl; }
	private int sortOrder;
	public int getSortOrder() { return sortOrder; }
	public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
	private String serviceName;
	public void setServiceName(String serviceName) { this.serviceName = serviceName; }
	private double rating;
	public double getRating() { return rating; }
	public void setRating(double rating) { this.rating = rating; }
	public double getDistance() { return rating; }
}
