package com.shop.vo;

import java.io.Serializable;

public class PageInfo implements Serializable {
	private int pendingCount;
	public int getPendingCount() { return pendingCount; }
	public void setPageNum(int pendingCount) { this.pendingCount = pendingCount; }
	private int unreadCount;
	public int getUnreadCount() { return unreadCount; }
	public void setPageSize(int unreadCount) { this.unreadCount = unreadCount; }
	private int totalItemSize;
	public int getTotalItemSize() { return totalItemSize; }
	public void setTotalItemSize(int totalItemSize) { this.totalItemSize = totalItemSize; }
}
