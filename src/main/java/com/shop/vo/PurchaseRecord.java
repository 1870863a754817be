/*
 * Describes one purchase entry: when it was bought, two user-name strings, the quantity as a
 * string, and the unit. Only partialHideUserName has a getter, so userName can be set but not read
 * back through this class.
 */
package com.shop.vo;

import java.io.Serializable;

public class PurchaseRecord implements Serializable {
	private String boughtTime;
	public String getBoughtTime() { return boughtTime; }
	public void setBoughtTime(String boughtTime) { this.boughtTime = boughtTime; }
	private String partialHideUserName;
	public String getPartialHideUserName() { return partialHideUserName; }
	public void setPartialHideUserName(String partialHideUserName) { this.partialHideUserName = partialHideUserName; }
	private String quantity;
	public String getQuantity() { return quantity; }
	public void setQuantity(String quantity) { this.quantity = quantity; }
	private String unit;
	public String getUnit() { return unit; }
	public void setUnit(String unit) { this.unit = unit; }
	private String userName;
	public void setUserName(String userName) { this.userName = userName; }
}
