/*
 * Compares two NearbyServicePoint objects by getDistance(), so RouteResultHandler can sort the
 * service point list with the nearest first.
 */
package com.priverix.shoppingcart;

import com.shop.vo.NearbyServicePoint;

import java.util.Comparator;

/**
 * Orders NearbyServicePoints ascending by getDistance(); equal values compare as 0.
 */
class ServicePointDistanceComparator implements Comparator{
	
	final RouteResultHandler handler;

	ServicePointDistanceComparator(RouteResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		NearbyServicePoint p1 = (NearbyServicePoint) lhs;
		NearbyServicePoint p2 = (NearbyServicePoint) rhs;
		if (p1.getDistance() < p2.getDistance()) {
			return -1;
		}
		if (p1.getDistance() == p2.getDistance()) {
			return 0;
		}
		if (p1.getDistance() > p2.getDistance()) {
			return 1;
		}

		// Reached only when none of the three comparisons above holds.
		return 0;
	}
}
