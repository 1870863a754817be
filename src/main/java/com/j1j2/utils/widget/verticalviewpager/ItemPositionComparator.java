/*
 * Sorts ItemInfo records by ascending position. Any other argument type throws ClassCastException
 * from the casts in compare.
 */
package com.j1j2.utils.widget.verticalviewpager;

import java.util.Comparator;

class ItemPositionComparator implements Comparator {

    public int compareByPosition(ItemInfo ii1, ItemInfo ii2) {
        return ii1.position - ii2.position;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareByPosition((ItemInfo) lhs, (ItemInfo) rhs);
    }
}
