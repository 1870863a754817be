/*
 * Carries the full detail of one goods item: id, barcode, name, price and trade price, unit and
 * standard, instruction and detail HTML, sale status, sales and view counts, flags, sales limits,
 * stock, and two image URL arrays. It does not extend Goods, so its names differ from Goods and
 * Product (goodsName rather than productName, stock rather than remains). Some fields have only
 * setters here, including thumbImgPath, standard, ownCode, exchangeable and the three flags.
 */
package com.shop.vo;

import java.io.Serializable;

public class ProductDetail implements Serializable {
	private String goodsId;
	public String getGoodsId() { return goodsId; }
	public void setGoodsId(String goodsId) { this.goodsId = goodsId; }
	private String barcode;
	public String getBarcode() { return barcode; }
	public void setBarcode(String barcode) { this.barcode = barcode; }
	private String thumbImgPath;
	public void setThumbImgPath(String thumbImgPath) { this.thumbImgPath = thumbImgPath; }
	private String goodsName;
	public String getGoodsName() { return goodsName; }
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	private double goodsPrice;
	public double getGoodsPrice() { return goodsPrice; }
	public void setGoodsPrice(double goodsPrice) { this.goodsPrice = goodsPrice; }
	private String unit;
	public String getUnit() { return unit; }
	public void setUnit(String unit) { this.unit = unit; }
	private String standard;
	public void setStandard(String standard) { this.standard = standard; }
	private String instruction;
	public String getInstruction() { return instruction; }
	public void setInstruction(String instruction) { this.instruction = instruction; }
	private String ownCode;
	public void setOwnCode(String ownCode) { this.ownCode = ownCode; }
	private double tradePrice;
	public double getTradePrice() { return tradePrice; }
	public void setTradePrice(double tradePrice) { this.tradePrice = tradePrice; }
	private boolean exchangeable;
	public void setExchangeable(boolean exchangeable) { this.exchangeable = exchangeable; }
	/**
	 * saleStatus is an int whose values this class does not interpret or range-check.
	 */
	private int saleStatus;
	public int getSaleStatus() { return saleStatus; }
	public void setSaleStatus(int saleStatus) { this.saleStatus = saleStatus; }
	private String detailHtml;
	public String getDetailHtml() { return detailHtml; }
	public void setDetailHtml(String detailHtml) { this.detailHtml = detailHtml; }
	/**
	 * salesCount and views are strings here, while Product and ProductSales hold these figures as
	 * numbers. They must be parsed before any arithmetic.
	 */
	private String salesCount;
	public String getSalesCount() { return salesCount; }
	public void setSalesCount(String salesCount) { this.salesCount = salesCount; }
	private String views;
	public String getViews() { return views; }
	public void setViews(String views) { this.views = views; }
	private boolean newProduct;
	public void setNewProduct(boolean newProduct) { this.newProduct = newProduct; }
	private boolean promotion;
	public void setPromotion(boolean promotion) { this.promotion = promotion; }
	private boolean recommend;
	public void setRecommend(boolean recommend) { this.recommend = recommend; }
	private double limitSalesNumber;
	public void setLimitSalesNumber(double limitSalesNumber) { this.limitSalesNumber = limitSalesNumber; }
	private double totalSalesLimit;
	public double getTotalSalesLimit() { return totalSalesLimit; }
	public void setTotalSalesLimit(double totalSalesLimit) { this.totalSalesLimit = totalSalesLimit; }
	private double stock;
	public double getStock() { return stock; }
	public void setStock(double stock) { this.stock = stock; }
	/**
	 * getImageUrls returns the stored array itself, so writing into it changes this object's
	 * array. It is null until setImageUrls is called.
	 */
	private String[] imageUrls;
	public String[] getImageUrls() { return imageUrls; }
	public void setImageUrls(String[] imageUrls) { this.imageUrls = imageUrls; }
	/**
	 * thumbImageUrls is separate from imageUrls, and nothing keeps the two arrays the same length
	 * or in the same order.
	 */
	private String[] thumbImageUrls;
	public void setThumbImageUrls(String[] thumbImageUrls) { this.thumbImageUrls = thumbImageUrls; }
}
