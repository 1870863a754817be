/*
 * An ACRA report sender that forwards each crash report's stack trace to
 * ShopApi.reportTerminalError, together with the URL and e-mail given at construction; all other
 * report fields are dropped.
 */
package com.telneza.utils;

import org.acra.ReportField;
import org.acra.collector.CrashReportData;
import org.acra.sender.ReportSender;

/**
 * 应用程序崩溃的报告发送
 */
public class CrashReportSender implements ReportSender {

	/** 报告网址 */
	private String reportUrl;

	/** 报告邮件 */
	private String reportEmail;

	/**
	 * 构造函数
	 * 
	 * @param reportUrl
	 *            报告网址
	 * @param reportEmail
	 *            报告邮件
	 */
	public CrashReportSender(String reportUrl, String reportEmail) {
		super();
		this.reportUrl = reportUrl;
		this.reportEmail = reportEmail;
	}

	/**
	 * @see ReportSender#send(CrashReportData)
	 */
	@Override
	public void send(CrashReportData errorContent) {
		// ACRA calls send once per report, and nothing returned by this call is checked here.
		ShopApi.reportTerminalError(reportUrl, reportEmail,
				errorContent.getProperty(ReportField.STACK_TRACE));
	}
}
