/*
 * Reports whether ordering is possible, together with a year, month and day, a time span string
 * and a "now" string.
 */
package com.shop.vo;

import java.io.Serializable;

public class OrderAvailability implements Serializable {
	private boolean orderable;
	/**
	 * isAvailable and isOrderable both read this one flag, so a single setOrderable call answers
	 * both.
	 */
	public void setOrderable(boolean orderable) { this.orderable = orderable; }
	public boolean isAvailable() { return orderable; }
	public boolean isOrderable() { return orderable; }
	private int day;
	public int getDay() { return day; }
	public void setDay(int day) { this.day = day; }
	private int month;
	public int getMonth() { return month; }
	public void setMonth(int month) { this.month = month; }
	private int year;
	public int getYear() { return year; }
	public void setYear(int year) { this.year = year; }
	private String timeSpan;
	public String getTimeSpan() { return timeSpan; }
	public void setTimeSpan(String timeSpan) { this.timeSpan = timeSpan; }
	private String now;
	public String getNow() { return now; }
	public void setNow(String now) { this.now = now; }
}
