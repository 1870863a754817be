/*
 * Carries one delivery date segment as a string. DeliveryTimeSegment extends it.
 */
package com.shop.vo;

import java.io.Serializable;

public class DeliveryDate implements Serializable {
	private String localTimeSegment;
	public String getLocalTimeSegment() { return localTimeSegment; }
	public void setLocalTimeSegment(String localTimeSegment) { this.localTimeSegment = localTimeSegment; }
}
