/*
 * Carries a notice as an HTML string plus a flag for whether to show it. The two fields are set
 * independently.
 */
package com.shop.vo;

import java.io.Serializable;

public class Notice implements Serializable {
	private String noticeHtml;
	public String getNoticeHtml() { return noticeHtml; }
	public void setNoticeHtml(String noticeHtml) { this.noticeHtml = noticeHtml; }
	private boolean showNotice;
	public boolean isShowNotice() { return showNotice; }
	public void setShowNotice(boolean showNotice) { this.showNotice = showNotice; }
}
