package com.shop.vo;

import java.io.Serializable;

public class Session implements Serializable {
	private String noticeHtml;
	public String getNoticeHtml() { return noticeHtml; }
	public void setToken(String noticeHtml) { this.noticeHtml = noticeHtml; }
	private boolean showNotice;
	public boolean isShowNotice() { return showNotice; }
	public void setLoggedIn(boolean showNotice) { this.showNotice = showNotice; }
}
