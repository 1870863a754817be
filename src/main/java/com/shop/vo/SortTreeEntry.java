/*
 * Keeps a sort's child sorts and parent sort as unparsed JSON strings. Callers parse them when
 * they need the contents.
 */
package com.shop.vo;

import java.io.Serializable;

public class SortTreeEntry implements Serializable {
	private String childSortsJson;
	public String getChildSortsJson() { return childSortsJson; }
	public void setChildSortsJson(String childSortsJson) { this.childSortsJson = childSortsJson; }
	private String parentSortJson;
	public String getParentSortJson() { return parentSortJson; }
	public void setParentSortJson(String parentSortJson) { this.parentSortJson = parentSortJson; }
}
