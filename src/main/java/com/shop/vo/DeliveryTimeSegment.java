/*
 * Adds timeSegment beside the inherited localTimeSegment. The confirm listener takes its first 11
 * characters as the date.
 */
package com.shop.vo;

public class DeliveryTimeSegment extends DeliveryDate {
	private String timeSegment;
	public String getTimeSegment() { return timeSegment; }
	public void setTimeSegment(String timeSegment) { this.timeSegment = timeSegment; }
}
