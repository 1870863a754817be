/*
 * Sorts child views so that non-decor views come before decor views, and each group by ascending
 * layout position. Every view must carry VerticalViewPager.LayoutParams, or the cast throws.
 */
package com.j1j2.utils.widget.verticalviewpager;

import android.view.View;

import java.util.Comparator;

class ViewPositionComparator implements Comparator {

    public int compareViews(View lhs, View rhs) {
        VerticalViewPager.LayoutParams llp = (VerticalViewPager.LayoutParams) lhs.getLayoutParams();
        VerticalViewPager.LayoutParams rlp = (VerticalViewPager.LayoutParams) rhs.getLayoutParams();
        // A decor view against a non-decor view returns 1, and the reverse returns -1. Positions
        // are compared only when both views have the same decor flag.
        return llp.isDecor != rlp.isDecor ? (llp.isDecor ? 1 : -1) : llp.position - rlp.position;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareViews((View) lhs, (View) rhs);
    }
}
