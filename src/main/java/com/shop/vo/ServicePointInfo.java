/*
 * Base record for a service point: its name, service hours, address, open flag, image path and a
 * driving route result from the Baidu map SDK.
 */
package com.shop.vo;

import java.io.Serializable;
import com.baidu.mapapi.search.route.DrivingRouteResult;

public class ServicePointInfo implements Serializable {
	private String name;
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	private String serviceTime;
	public String getServiceTime() { return serviceTime; }
	public void setServiceTime(String serviceTime) { this.serviceTime = serviceTime; }
	private String address;
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	private boolean open;
	public boolean isOpen() { return open; }
	public void setOpen(boolean open) { this.open = open; }
	private String imagePath;
	public String getImagePath() { return imagePath; }
	public void setImagePath(String imagePath) { this.imagePath = imagePath; }
	/**
	 * routeResult is transient, so Java serialization skips it and a deserialized copy has it as
	 * null. It must be set again after the copy is read.
	 */
	private transient DrivingRouteResult routeResult;
	public DrivingRouteResult getRouteResult() { return routeResult; }
	public void setRouteResult(DrivingRouteResult routeResult) { this.routeResult = routeResult; }
}
