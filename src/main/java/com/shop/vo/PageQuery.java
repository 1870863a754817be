package com.shop.vo;

import java.io.Serializable;

public class PageQuery implements Serializable {
	private String keyword;
	public String getKeyword() { return keyword; }
	public void setKeyword(String keyword) { this.keyword = keyword; }
	private int page;
	public int getPage() { return page; }
	public void setPage(int page) { this.page = page; }
	private int sortOrder;
	public int getSortOrder() { return sortOrder; }
	public void setSortOrder(int sortOrder) { this.sortOrder = sortOrder; }
	private int pageSize;
	public void setPageSize(int pageSize) { this.pageSize = pageSize; }
	private boolean hasMore;
	public boolean isHasMore() { return hasMore; }
	public void setHasMore(boolean hasMore) { this.hasMore = hasMore; }
	private String sortBy;
	public String getSortBy() { return sortBy; }
	public void setSortBy(String sortBy) { this.sortBy = sortBy; }
}
