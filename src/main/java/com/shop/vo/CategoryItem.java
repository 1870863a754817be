/*
 * Holds one category entry: its label, a sort id and its product count. Both numbers read as 0
 * until set.
 */
package com.shop.vo;

import java.io.Serializable;

public class CategoryItem implements Serializable {
	private int productCount;
	public int getProductCount() { return productCount; }
	public void setProductCount(int productCount) { this.productCount = productCount; }
	private int sortId;
	public int getSortId() { return sortId; }
	public void setSortId(int sortId) { this.sortId = sortId; }
	private String label;
	public String getLabel() { return label; }
	public void setLabel(String label) { this.label = label; }
}
