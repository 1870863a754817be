package com.shop.vo;

import java.io.Serializable;

public class ProductInfo implements Serializable {
	private String title;
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	private String unit;
	public String getUnit() { return unit; }
	public void setUnit(String unit) { this.unit = unit; }
	public String getBeginTime() { return unit; }
	private String description;
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getEndTime() { return description; }
	private int sales;
	public void setSales(int sales) { this.sales = sales; }
	private String category;
	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
	private String imageUrl;
	public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
	private int stock;
	public int getStock() { return stock; }
	public void setStock(int stock) { this.stock = stock; }
	private int minQty;
	public int getMinQty() { return minQty; }
	public void setMinQty(int minQty) { this.minQty = minQty; }
	public int getType() { return minQty; }
	private String specification;
	public void setSpecification(String specification) { this.specification = specification; }
	private double rating;
	public double getRating() { return rating; }
	public void setRating(double rating) { this.rating = rating; }
	public double getValue() { return rating; }
	public double getFaceValue() { return rating; }
}
