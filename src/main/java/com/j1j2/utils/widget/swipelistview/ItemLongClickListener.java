/*
 * On a long press, closes the stored row if swiping is enabled and a row has been touched; if
 * swiping is disabled, it opens the row.
 */
package com.j1j2.utils.widget.swipelistview;

import android.view.View;

class ItemLongClickListener implements View.OnLongClickListener {
    final SwipeListView list;
    private final int position;

    ItemLongClickListener(SwipeListView list, int position) {
        this.list = list;
        this.position = position;
    }

    @Override
    public boolean onLongClick(View v) {
        if (list.swipeEnabled) {
            if (list.downPosition >= 0) {
                list.closeRow(position);
            }
        } else {
            list.openRow(position);
        }
        // Returning false reports the long click as not consumed.
        return false;
    }
}
