package com.shop.vo;

import java.io.Serializable;

public class Goods implements Serializable {
	private String address;
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	private double distance;
	public double getDistance() { return distance; }
	public void setDistance(double distance) { this.distance = distance; }
	private double score;
	public double getScore() { return score; }
	public void setScore(double score) { this.score = score; }
	private String city;
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
	private String region;
	public String getRegion() { return region; }
	public void setRegion(String region) { this.region = region; }
	private double avgPrice;
	public double getAvgPrice() { return avgPrice; }
	public void setAvgPrice(double avgPrice) { this.avgPrice = avgPrice; }
}
