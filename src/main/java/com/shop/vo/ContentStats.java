package com.shop.vo;

import java.io.Serializable;
import com.telneza.utils.JsonMapper;
import java.util.List;

public class ContentStats implements Serializable {
	private String list;
	public String getList() { return list; }
	public void setTitle(String list) { this.list = list; }
	public String getTitle() { return list; }
	public String getItems() { return list; }
	private int pageCount;
	public int getPageCount() { return pageCount; }
	public void setViewCount(int pageCount) { this.pageCount = pageCount; }
	public int getViewCount() { return pageCount; }
	public int getTotalPages() { return pageCount; }
	private int likeCount;
	public void setLikeCount(int likeCount) { this.likeCount = likeCount; }
	private int commentCount;
	public void setCommentCount(int commentCount) { this.commentCount = commentCount; }
	private int shareCount;
	public void setShareCount(int shareCount) { this.shareCount = shareCount; }
	private int totalCount;
	public int getTotalCount() { return totalCount; }
	public void setRank(int totalCount) { this.totalCount = totalCount; }
	public int getRank() { return totalCount; }
	public int getMessage() { return totalCount; }
	public List getItemList() { return JsonMapper.parseOrderList(list); }
	public UnreadCount getPageInfo() { UnreadCount p = new UnreadCount(); p.setTotalItemSize(totalCount); return p; }
}
