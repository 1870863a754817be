/*
 * Pairs a list position with its row view so rows can be sorted; compareTo sorts them from highest
 * position to lowest.
 */
package com.j1j2.utils.widget.swipelistview;

import android.view.View;

class RowPosition implements Comparable {
    final SwipeListView list;
    public int position;
    public View view;

    public RowPosition(SwipeListView list, int position, View view) {
        this.list = list;
        this.position = position;
        this.view = view;
    }

    public int compareRow(RowPosition comparePosition) {
        // Example: this is 3 and the other is 5, so 5 - 3 = 2 and 3 sorts after 5.
        return comparePosition.position - position;
    }

    @Override
    public int compareTo(Object other) {
        return compareRow((RowPosition) other);
    }
}
