/*
 * Carries a compact goods entry, as held by OrderRecord: id, barcode, image URL, name, price and
 * trade price, quantity and unit. Every field has a setter but no getter in this class.
 */
package com.shop.vo;

import java.io.Serializable;

public class TopGoodsSimple implements Serializable {
	private String goodsID;
	public void setGoodsID(String goodsID) { this.goodsID = goodsID; }
	private String barCode;
	public void setBarCode(String barCode) { this.barCode = barCode; }
	private String goodsImgUrl;
	public void setGoodsImgUrl(String goodsImgUrl) { this.goodsImgUrl = goodsImgUrl; }
	private String goodsName;
	public void setGoodsName(String goodsName) { this.goodsName = goodsName; }
	private double goodsPrice;
	public void setGoodsPrice(double goodsPrice) { this.goodsPrice = goodsPrice; }
	private double goodsTradePrice;
	public void setGoodsTradePrice(double goodsTradePrice) { this.goodsTradePrice = goodsTradePrice; }
	/**
	 * goodsNum is an int, unlike the double sold quantities in Goods and ProductSales.
	 */
	private int goodsNum;
	public void setGoodsNum(int goodsNum) { this.goodsNum = goodsNum; }
	private String goodsUnit;
	public void setGoodsUnit(String goodsUnit) { this.goodsUnit = goodsUnit; }
}
