package com.shop.vo;

import java.io.Serializable;

public class RouteMetrics implements Serializable {
	private double distance;
	public void setDistance(double distance) { this.distance = distance; }
	private double duration;
	public double getDuration() { return duration; }
	public void setDuration(double duration) { this.duration = duration; }
	private double toll;
	public double getToll() { return toll; }
	public void setToll(double toll) { this.toll = toll; }
	private int trafficLevel;
	public void setTrafficLevel(int trafficLevel) { this.trafficLevel = trafficLevel; }
	private double averageSpeed;
	public void setAverageSpeed(double averageSpeed) { this.averageSpeed = averageSpeed; }
}
