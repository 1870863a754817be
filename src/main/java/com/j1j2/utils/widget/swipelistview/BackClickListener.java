/*
 * Passes a click on a row's back view to the list's listener, with the position of the row last
 * touched (downPosition).
 */
package com.j1j2.utils.widget.swipelistview;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SwipeListView list;

    BackClickListener(SwipeListView list) {
        this.list = list;
    }

    @Override
    public void onClick(View v) {
        list.listener.onBackViewClicked(list.downPosition);
    }
}
