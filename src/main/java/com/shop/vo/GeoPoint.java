package com.shop.vo;

import java.io.Serializable;

public class GeoPoint implements Serializable {
	private double lat;
	public double getLat() { return lat; }
	public void setLat(double lat) { this.lat = lat; }
	private double lng;
	public double getLng() { return lng; }
	public void setLng(double lng) { this.lng = lng; }
	private String address;
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
}
