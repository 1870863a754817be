package com.shop.vo;

public class DrivingRouteInfo extends ServicePointInfo {
	private String destination;
	public void setDestination(String destination) { this.destination = destination; }
	private String waypoint;
	public void setWaypoint(String waypoint) { this.waypoint = waypoint; }
	private int routeIndex;
	public void setRouteIndex(int routeIndex) { this.routeIndex = routeIndex; }
	private double distance;
	public double getDistance() { return distance; }
	public void setDistance(double distance) { this.distance = distance; }
	public double getLatitude() { return distance; }
	private double duration;
	public double getDuration() { return duration; }
	public void setDuration(double duration) { this.duration = duration; }
	public double getLongitude() { return duration; }
	private String travelMode;
	public String getTravelMode() { return travelMode; }
	public void setTravelMode(String travelMode) { this.travelMode = travelMode; }
	public String getPhone() { return travelMode; }
	private int serviceId;
	public int getServiceId() { return serviceId; }
	public void setRouteCount(int serviceId) { this.serviceId = serviceId; }
	public String getServiceName() { return getName(); }
	private String locCity;
	public String getLocCity() { return locCity; }
	private String locDistrict;
	public String getLocDistrict() { return locDistrict; }
	private String locStreet;
	public String getLocStreet() { return locStreet; }
}
