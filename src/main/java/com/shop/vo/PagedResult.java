package com.shop.vo;

import java.io.Serializable;
import java.util.List;

public class PagedResult implements Serializable {
	private int pageSize;
	public int getPageSize() { return pageSize; }
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	public int getId() { return pageSize; }
	private int total;
	public int getTotal() { return total; }
	public void setTotal(int total) { this.total = total; }
	private String message;
	public String getMessage() { return message; }
	public void setMessage(String message) { this.message = message; }
	public String getName() { return message; }
	private List items;
	public List getItems() { return items; }
	public void setItems(List items) { this.items = items; }
}
