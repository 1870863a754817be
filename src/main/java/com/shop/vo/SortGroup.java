/*
 * Groups items under one sort, with its id, name, a product count and a raw item list.
 * productCount is set on its own rather than taken from items.size(), so the two can differ.
 */
package com.shop.vo;

import java.io.Serializable;
import java.util.List;

public class SortGroup implements Serializable {
	private int sortId;
	public int getSortId() { return sortId; }
	public void setSortId(int sortId) { this.sortId = sortId; }
	private int productCount;
	public int getProductCount() { return productCount; }
	public void setProductCount(int productCount) { this.productCount = productCount; }
	private String sortName;
	public String getSortName() { return sortName; }
	public void setSortName(String sortName) { this.sortName = sortName; }
	private List items;
	public List getItems() { return items; }
	public void setItems(List items) { this.items = items; }
}
