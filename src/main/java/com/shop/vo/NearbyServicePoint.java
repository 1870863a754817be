/*
 * Carries one service point's name, address, phone and mobile, coordinates, open flag, service
 * hours, image path, id and a distance value. Several fields can be set but have no getter here:
 * mobile, open, serviceTime and imagePath.
 */
package com.shop.vo;

import java.io.Serializable;

public class NearbyServicePoint implements Serializable {
	private String address;
	public void setAddress(String address) { this.address = address; }
	public String getAddress() { return address; }
	private String mobile;
	public void setMobile(String mobile) { this.mobile = mobile; }
	private String name;
	public void setName(String name) { this.name = name; }
	public String getName() { return name; }
	private double lat;
	public void setLat(double lat) { this.lat = lat; }
	public double getLat() { return lat; }
	private double lng;
	public void setLng(double lng) { this.lng = lng; }
	public double getLng() { return lng; }
	private boolean open;
	public void setOpen(boolean open) { this.open = open; }
	private String serviceTime;
	public void setServiceTime(String serviceTime) { this.serviceTime = serviceTime; }
	private String phone;
	public void setPhone(String phone) { this.phone = phone; }
	public String getPhone() { return phone; }
	private int serviceId;
	public int getServiceId() { return serviceId; }
	public void setServiceId(int serviceId) { this.serviceId = serviceId; }
	private String imagePath;
	public void setImagePath(String imagePath) { this.imagePath = imagePath; }
	/**
	 * The distance is only stored. Nothing here computes it from lat and lng, so a caller must
	 * work it out and set it.
	 */
	private double distance;
	public void setDistance(double distance) { this.distance = distance; }
	public double getDistance() { return distance; }
}
