/*
 * Holds one delivery address: the address text, its id, a default flag, the receiver's name and
 * phone, a user id, and latitude and longitude.
 */
package com.shop.vo;

import java.io.Serializable;

public class ReceiverAddress implements Serializable {
	private String address;
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	private int addressId;
	public int getAddressId() { return addressId; }
	public void setAddressId(int addressId) { this.addressId = addressId; }
	/**
	 * The default flag belongs to this object alone. Nothing here clears it on other addresses, so
	 * keeping a single default is up to callers.
	 */
	private boolean defaultAddress;
	public boolean isDefaultAddress() { return defaultAddress; }
	public void setDefaultAddress(boolean defaultAddress) { this.defaultAddress = defaultAddress; }
	private String receiverName;
	public String getReceiverName() { return receiverName; }
	public void setReceiverName(String receiverName) { this.receiverName = receiverName; }
	private String receiverTel;
	public String getReceiverTel() { return receiverTel; }
	public void setReceiverTel(String receiverTel) { this.receiverTel = receiverTel; }
	private int userId;
	public void setUserId(int userId) { this.userId = userId; }
	/**
	 * lat and lng start at 0.0 until set, so an address without coordinates reads as the point 0,0
	 * rather than as missing.
	 */
	private double lat;
	public double getLat() { return lat; }
	public void setLat(double lat) { this.lat = lat; }
	private double lng;
	public double getLng() { return lng; }
	public void setLng(double lng) { this.lng = lng; }
}
