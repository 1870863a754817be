/*
 * Holds unread order and message counts plus a total item size, all of which start at 0.
 * PagedList.getPageInfo fills in only the total item size.
 */
package com.shop.vo;

import java.io.Serializable;

public class UnreadCount implements Serializable {
	private int unreadOrderCount;
	public int getUnreadOrderCount() { return unreadOrderCount; }
	public void setUnreadOrderCount(int unreadOrderCount) { this.unreadOrderCount = unreadOrderCount; }
	private int unreadMessageCount;
	public int getUnreadMessageCount() { return unreadMessageCount; }
	public void setUnreadMessageCount(int unreadMessageCount) { this.unreadMessageCount = unreadMessageCount; }
	/**
	 * totalItemSize is independent of the two unread counts, and nothing here sums them.
	 */
	private int totalItemSize;
	public int getTotalItemSize() { return totalItemSize; }
	public void setTotalItemSize(int totalItemSize) { this.totalItemSize = totalItemSize; }
}
