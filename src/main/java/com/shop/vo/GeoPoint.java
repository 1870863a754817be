/*
 * Holds one geographic position as latitude and longitude doubles, together with a time string, as
 * a single serializable value.
 */
package com.shop.vo;

import java.io.Serializable;

public class GeoPoint implements Serializable {
	private double lat;
	public double getLat() { return lat; }
	public void setLat(double lat) { this.lat = lat; }
	private double lng;
	public double getLng() { return lng; }
	public void setLng(double lng) { this.lng = lng; }
	private String time;
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
}
