/*
 * Comparator that ServicePointHandler passes to Collections.sort, so index 0 of the point list is
 * the nearest point.
 */
package com.priverix.shoppingcart;

import com.shop.vo.NearbyServicePoint;

import java.util.Comparator;

/**
 * Orders service points by distance, smallest first. Elements must be NearbyServicePoint, or the casts
 * throw.
 */
class DistanceComparator implements Comparator {
	final ServicePointHandler handler;

	DistanceComparator(ServicePointHandler handler) {
		this.handler = handler;
	}

	@Override
    public int compare(Object lhs, Object rhs)  
    {  
		NearbyServicePoint p1 = (NearbyServicePoint) lhs;
		NearbyServicePoint p2 = (NearbyServicePoint) rhs;  
        if(p1.getDistance() < p2.getDistance())  
        {  
            return -1;  
        }else if(p1.getDistance() == p2.getDistance())  
        {  
            return 0;  
        }else if(p1.getDistance() > p2.getDistance())  
        {  
            return 1;  
        }
		// Reached only when none of the three comparisons holds, as with NaN if distances are
		// floating-point, so such pairs count as equal.
		return 0;  
    } 
}
