/*
 * Triggers load-more for a PTFListView when scrolling stops with the last item visible. It then
 * clears canLoadMore, so only one call happens until the flag is set again. Unless idleLoadOnly is
 * set, touch scrolling before the end also prepares load-more, guarded by the view's
 * loadMorePrepared flag.
 */
package com.j1j2.utils.widget;

import android.util.Log;
import android.widget.AbsListView;

class PTFListViewScrollListener implements AbsListView.OnScrollListener {
	
	private final PTFListViewLoadMoreListener loadMoreListener;

	final PTFListView view;

	PTFListViewScrollListener(PTFListView view, PTFListViewLoadMoreListener loadMoreListener) {
		this.view = view;
		this.loadMoreListener = loadMoreListener;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onScrollStateChanged(AbsListView v, int scrollState) {
		if(!view.idleLoadOnly){
			switch (scrollState) {
				case SCROLL_STATE_TOUCH_SCROLL:
					if (v.getLastVisiblePosition() < v.getCount() - 1 && !view.loadMorePrepared) {
						view.prepareLoadMore();
					}
					break;
				case SCROLL_STATE_IDLE:
					// Uses >= so the last item counts once its position reaches count minus one,
					// e.g. 19 of 20.
					if (v.getLastVisiblePosition() >= v.getCount() - 1&&view.canLoadMore) {
						Log.e("","");
						loadMoreListener.onLoadMore();
						view.canLoadMore = false;
					}
					break;
				default:
					break;
			}
		}else{
			// With idleLoadOnly, preparation is skipped and only the idle state is handled.
			Log.e("", v.getLastVisiblePosition() + ";" + (v.getCount() - 1));
			switch (scrollState) {
			case SCROLL_STATE_IDLE:
				if (v.getLastVisiblePosition() >= v.getCount() - 1&&view.canLoadMore) {
					Log.e("", "loadingMore" + v.getLastVisiblePosition() + ";" + (v.getCount() - 1));
					loadMoreListener.onLoadMore();
					view.canLoadMore = false;
				}
				break;

			default:
				break;
			}
		}
		
	}

}
