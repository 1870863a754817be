/*
 * Passes a click on a row's front view to the list's listener, with the position of the row last
 * touched.
 */
package com.j1j2.utils.widget.swipelistview;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final SwipeListView list;

    ItemClickListener(SwipeListView list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.listener.onFrontViewClicked(list.downPosition);
    }
}
