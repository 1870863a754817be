/*
 * Orders city KeyValue items by value: "@" before every other value, "#" after every other value,
 * and the rest by String.compareTo, with compare casting both raw arguments to KeyValue.
 */
package com.j1j2.pinyin;

import com.shop.vo.KeyValue;

import java.util.Comparator;

public class CityComparator implements Comparator {

	public int compareCityItems(KeyValue lhs,KeyValue rhs){
		if (lhs.getValue().equals(rhs.getValue())) {
			return 0;
		}else if (lhs.getValue().equals(NonChineseString)||rhs.getValue().equals(OtherChineseString)) {
			return -1;
		}else if (rhs.getValue().equals(NonChineseString)||lhs.getValue().equals(OtherChineseString)) {
			return 1;
		}else {
			
			return  lhs.getValue().compareTo(rhs.getValue());
		}
	}
	
	@Override
	public int compare(Object lhs, Object rhs) {
		
		return compareCityItems((KeyValue)lhs,(KeyValue)rhs); 
	}
	
	final String OtherChineseString = "#";
	final String NonChineseString = "@";
	
}
