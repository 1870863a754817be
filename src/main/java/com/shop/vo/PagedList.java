/*
 * Holds one page of results whose items arrive as a raw JSON string, along with page count, index,
 * length, size and total count. getItemList turns that string into a List through
 * JsonMapper.parseOrderList, and getPageInfo wraps totalCount in an UnreadCount.
 */
package com.shop.vo;

import java.io.Serializable;
import com.telneza.utils.JsonMapper;
import java.util.List;

public class PagedList implements Serializable {
	private String list;
	public String getList() { return list; }
	public void setList(String list) { this.list = list; }
	public String getItems() { return list; }
	private int pageCount;
	public int getPageCount() { return pageCount; }
	public void setPageCount(int pageCount) { this.pageCount = pageCount; }
	public int getTotalPages() { return pageCount; }
	private int pageIndex;
	public void setPageIndex(int pageIndex) { this.pageIndex = pageIndex; }
	private int pageLength;
	public void setPageLength(int pageLength) { this.pageLength = pageLength; }
	private int pageSize;
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	private int totalCount;
	public int getTotalCount() { return totalCount; }
	public void setTotalCount(int totalCount) { this.totalCount = totalCount; }
	/**
	 * The parse runs on every call, and no parsed list is kept on this object.
	 */
	public List getItemList() { return JsonMapper.parseOrderList(list); }
	/**
	 * Only totalItemSize is filled in, so the returned object's unread order and message counts
	 * stay 0.
	 */
	public UnreadCount getPageInfo() { UnreadCount p = new UnreadCount(); p.setTotalItemSize(totalCount); return p; }
}
