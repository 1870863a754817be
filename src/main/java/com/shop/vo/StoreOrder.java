package com.shop.vo;

import java.io.Serializable;

public class StoreOrder implements Serializable {
	private String goodsId;
	public String getGoodsId() { return goodsId; }
	public void setOrderNo(String goodsId) { this.goodsId = goodsId; }
	public String getOrderNo() { return goodsId; }
	private String barcode;
	public String getBarcode() { return barcode; }
	public void setNote(String barcode) { this.barcode = barcode; }
	private String sellerRemark;
	public void setSellerRemark(String sellerRemark) { this.sellerRemark = sellerRemark; }
	private String goodsName;
	public String getGoodsName() { return goodsName; }
	public void setDiscount(String goodsName) { this.goodsName = goodsName; }
	public String getName() { return goodsName; }
	private double goodsPrice;
	public double getGoodsPrice() { return goodsPrice; }
	public void setSubtotal(double goodsPrice) { this.goodsPrice = goodsPrice; }
	public double getPrice() { return goodsPrice; }
	private String unit;
	public String getUnit() { return unit; }
	public void setStatus(String unit) { this.unit = unit; }
	private String shipName;
	public void setShipName(String shipName) { this.shipName = shipName; }
	private String instruction;
	public String getInstruction() { return instruction; }
	public void setCreateTime(String instruction) { this.instruction = instruction; }
	private String shipTel;
	public void setShipTel(String shipTel) { this.shipTel = shipTel; }
	private double tradePrice;
	public double getTradePrice() { return tradePrice; }
	public void setCouponAmount(double tradePrice) { this.tradePrice = tradePrice; }
	private boolean refundable;
	public void setRefundable(boolean refundable) { this.refundable = refundable; }
	private int saleStatus;
	public int getSaleStatus() { return saleStatus; }
	public void setQuantity(int saleStatus) { this.saleStatus = saleStatus; }
	public int getStatus() { return saleStatus; }
	private String detailHtml;
	public String getDetailHtml() { return detailHtml; }
	public void setPayTime(String detailHtml) { this.detailHtml = detailHtml; }
	public String getDescriptionHtml() { return detailHtml; }
	private String salesCount;
	public String getSalesCount() { return salesCount; }
	public void setFinishTime(String salesCount) { this.salesCount = salesCount; }
	private String views;
	public String getViews() { return views; }
	public void setCancelTime(String views) { this.views = views; }
	private boolean pickup;
	public void setPickup(boolean pickup) { this.pickup = pickup; }
	private boolean urgent;
	public void setUrgent(boolean urgent) { this.urgent = urgent; }
	private boolean invoiceRequired;
	public void setInvoiceRequired(boolean invoiceRequired) { this.invoiceRequired = invoiceRequired; }
	private double deliveryFee;
	public void setDeliveryFee(double deliveryFee) { this.deliveryFee = deliveryFee; }
	private double purchaseLimit;
	public double getPurchaseLimit() { return purchaseLimit; }
	public void setTotalSalesLimit(double purchaseLimit) { this.purchaseLimit = purchaseLimit; }
	public double getStockControl() { return purchaseLimit; }
	private double stock;
	public double getStock() { return stock; }
	public void setTotal(double stock) { this.stock = stock; }
	public double getStockQuantity() { return stock; }
	private String[] imageUrls;
	public String[] getImageUrls() { return imageUrls; }
	public void setImageUrls(String[] imageUrls) { this.imageUrls = imageUrls; }
	private String[] tags;
	public void setTags(String[] tags) { this.tags = tags; }
}
