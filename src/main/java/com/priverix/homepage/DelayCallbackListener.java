/*
 * On pull-to-refresh it loads nothing. It only schedules DelayedRunnable three seconds later to
 * end the list's refreshing state.
 */
package com.priverix.homepage;

import android.os.Handler;

import com.j1j2.utils.widget.PTFListViewRefreshListener;

class DelayCallbackListener implements PTFListViewRefreshListener {
    final GoodsListFragment goodsFragment;

    DelayCallbackListener(GoodsListFragment goodsFragment) {
        this.goodsFragment = goodsFragment;
    }

    @Override
    public void onRefresh() {
        // A Handler built here binds to the calling thread's looper, so the runnable runs on that
        // thread after 3000 ms.
        new Handler().postDelayed(new DelayedRunnable(this), 3000L);
    }
}
