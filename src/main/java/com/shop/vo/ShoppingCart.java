/*
 * Holds a cart's selected items as a raw list, with an int array of quantities, an int array of
 * coupon ids and a coupon list. Several getters return the same list or array under other names.
 */
package com.shop.vo;

import java.io.Serializable;
import java.util.List;

public class ShoppingCart implements Serializable {
	private List selectedItems;
	public List getSelectedItems() { return selectedItems; }
	public void setSelectedItems(List selectedItems) { this.selectedItems = selectedItems; }
	public List getItems() { return selectedItems; }
	/**
	 * getGoodsList and getGoods return the raw list typed as List<Product>, with no check on its
	 * elements.
	 */
	public List<Product> getGoodsList() { return selectedItems; }
	public List<Product> getGoods() { return selectedItems; }
	private int[] quantities;
	public int[] getQuantities() { return quantities; }
	public void setQuantities(int[] quantities) { this.quantities = quantities; }
	public int[] getCounts() { return quantities; }
	private int[] couponIds;
	public int[] getCouponIds() { return couponIds; }
	public void setCouponIds(int[] couponIds) { this.couponIds = couponIds; }
	private List coupons;
	public List getCoupons() { return coupons; }
	public void setCoupons(List coupons) { this.coupons = coupons; }
}
