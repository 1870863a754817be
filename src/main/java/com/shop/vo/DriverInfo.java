package com.shop.vo;

import java.io.Serializable;
import com.baidu.mapapi.search.route.DrivingRouteResult;

public class DriverInfo implements Serializable {
	private String cityName;
	public String getCityName() { return cityName; }
	public void setCityName(String cityName) { this.cityName = cityName; }
	private String trafficPolicy;
	public String getTrafficPolicy() { return trafficPolicy; }
	public void setTrafficPolicy(String trafficPolicy) { this.trafficPolicy = trafficPolicy; }
	private String origin;
	public String getOrigin() { return origin; }
	public void setOrigin(String origin) { this.origin = origin; }
	private boolean tollRoute;
	public boolean isTollRoute() { return tollRoute; }
	public void setTollRoute(boolean tollRoute) { this.tollRoute = tollRoute; }
	private String routeLabel;
	public String getRouteLabel() { return routeLabel; }
	public void setRouteLabel(String routeLabel) { this.routeLabel = routeLabel; }
	private transient DrivingRouteResult routeResult;
	public DrivingRouteResult getRouteResult() { return routeResult; }
	public void setRouteResult(DrivingRouteResult routeResult) { this.routeResult = routeResult; }
}
