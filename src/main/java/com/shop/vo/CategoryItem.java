package com.shop.vo;

import java.io.Serializable;

public class CategoryItem implements Serializable {
	private int sortOrder;
	public int getSortOrder() { return sortOrder; }
	public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
	public int getGoodsCount() { return sortOrder; }
	private int count;
	public int getCount() { return count; }
	public void setCount(int count) { this.count = count; }
	public int getSortId() { return count; }
	private String label;
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
}
