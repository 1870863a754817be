package com.priverix.shoppingcart;

import com.shop.vo.ProductCard;

import java.util.Comparator;

/**
 * Orders ProductCards ascending by getRating(); equal values compare as 0.
 */
class ServicePointDistanceComparator implements Comparator{
	
	final RouteResultHandler handler;

	ServicePointDistanceComparator(RouteResultHandler handler) {
		this.handler = handler;
	}

	@Override
	public int compare(Object lhs, Object rhs) {
		ProductCard p1 = (ProductCard) lhs;
		ProductCard p2 = (ProductCard) rhs;
		if (p1.getRating() < p2.getRating()) {
			return -1;
		}
		if (p1.getRating() == p2.getRating()) {
			return 0;
		}
		if (p1.getRating() > p2.getRating()) {
			return 1;
		}

		return 0;
	}
}
