package com.shop.vo;

import java.io.Serializable;

public class OrderNotes implements Serializable {
	private String remark;
	public String getRemark() { return remark; }
	public void setRemark(String remark) { this.remark = remark; }
	private String invoiceTitle;
	public String getInvoiceTitle() { return invoiceTitle; }
	public void setInvoiceTitle(String invoiceTitle) { this.invoiceTitle = invoiceTitle; }
	private String invoiceTaxNo;
	public String getInvoiceTaxNo() { return invoiceTaxNo; }
	public void setInvoiceTaxNo(String invoiceTaxNo) { this.invoiceTaxNo = invoiceTaxNo; }
	private String couponCode;
	public String getCouponCode() { return couponCode; }
	public void setCouponCode(String couponCode) { this.couponCode = couponCode; }
	private String sourceChannel;
	public void setSourceChannel(String sourceChannel) { this.sourceChannel = sourceChannel; }
}
