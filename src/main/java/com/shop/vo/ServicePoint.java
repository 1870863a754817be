/*
 * Extends ServicePointInfo with mobile and phone numbers, a refer code, an int state, latitude and
 * longitude, an id, and city, district and street fields. getServiceName returns the inherited
 * name, so setName on the base class feeds it.
 */
package com.shop.vo;

public class ServicePoint extends ServicePointInfo {
	private String mobile;
	public void setMobile(String mobile) { this.mobile = mobile; }
	private String referCode;
	public void setReferCode(String referCode) { this.referCode = referCode; }
	private int state;
	public void setState(int state) { this.state = state; }
	/**
	 * These coordinates are named latitude and longitude here, while NearbyServicePoint uses lat
	 * and lng.
	 */
	private double latitude;
	public void setLatitude(double latitude) { this.latitude = latitude; }
	public double getLatitude() { return latitude; }
	private double longitude;
	public void setLongitude(double longitude) { this.longitude = longitude; }
	public double getLongitude() { return longitude; }
	private String phone;
	public void setPhone(String phone) { this.phone = phone; }
	public String getPhone() { return phone; }
	private int serviceId;
	public int getServiceId() { return serviceId; }
	public void setServiceId(int serviceId) { this.serviceId = serviceId; }
	public String getServiceName() { return getName(); }
	/**
	 * locCity, locDistrict and locStreet have getters but no setters in this class, so they stay
	 * null unless they are filled some other way.
	 */
	private String locCity;
	public String getLocCity() { return locCity; }
	private String locDistrict;
	public String getLocDistrict() { return locDistrict; }
	private String locStreet;
	public String getLocStreet() { return locStreet; }
}
