package com.priverix.shoppingcart;

import com.shop.vo.ProductCard;

import java.util.Comparator;

/**
 * Orders service points by rating, smallest first. Elements must be ProductCard, or the casts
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
		ProductCard p1 = (ProductCard) lhs;
		ProductCard p2 = (ProductCard) rhs;  
        if(p1.getRating() < p2.getRating())  
        {  
            return -1;  
        }else if(p1.getRating() == p2.getRating())  
        {  
            return 0;  
        }else if(p1.getRating() > p2.getRating())  
        {  
            return 1;  
        }
		return 0;  
    } 
}
