/*
 * Pull-to-refresh callback that fetches no data and only schedules RefreshDelayRunnable to end the
 * refresh state.
 */
package com.priverix.homepage;

import android.os.Handler;

import com.j1j2.utils.widget.PTFListViewRefreshListener;

class GoodsRefreshListener implements
		PTFListViewRefreshListener {
	GoodsRefreshListener(ThirdSortFragment thirdSortFragment) {
		this.fragment = thirdSortFragment;
	}

	final ThirdSortFragment fragment;

	@Override
	public void onRefresh() {
		// The Handler binds to the calling thread's looper, so the refresh indicator stops there
		// after 3000 ms.
		new Handler().postDelayed(new RefreshDelayRunnable(GoodsRefreshListener.this), 3000);
	}
}
