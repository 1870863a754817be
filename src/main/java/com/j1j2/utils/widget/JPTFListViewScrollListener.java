/*
 * Drives load-more for a JPTFListView from scroll state changes. Touch scrolling before the last
 * item prepares load-more once. Coming to rest on the last item calls the load-more listener and
 * clears canLoadMore, so it fires once until canLoadMore is set again.
 */
package com.j1j2.utils.widget;

import android.widget.AbsListView;

class JPTFListViewScrollListener implements AbsListView.OnScrollListener {
	
	private final JPTFListViewLoadMoreListener loadMoreListener;
	
	/**
	 * Set on the first prepareLoadMore call and not cleared by this class.
	 */
	boolean loadingMore;

	final JPTFListView listView;

	JPTFListViewScrollListener(JPTFListView listView, JPTFListViewLoadMoreListener loadMoreListener) {
		this.listView = listView;
		this.loadMoreListener = loadMoreListener;
		loadingMore = false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		switch (scrollState) {
			case SCROLL_STATE_TOUCH_SCROLL:
				if (view.getLastVisiblePosition() < view.getCount() - 1 && !loadingMore) {
					loadingMore = true;
					listView.prepareLoadMore();
				}
				break;
			case SCROLL_STATE_IDLE:
				// Example: with 20 items, a last visible position of 19 triggers loading.
				if (view.getLastVisiblePosition() == view.getCount() - 1 && listView.canLoadMore) {
					loadMoreListener.onLoadMore();
					listView.canLoadMore = false;
				}
				break;
			default:
				break;
		}
	}

}
