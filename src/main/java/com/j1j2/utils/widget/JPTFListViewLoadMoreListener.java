/*
 * Callback that JPTFListViewScrollListener invokes to request more items.
 */
package com.j1j2.utils.widget;

public interface JPTFListViewLoadMoreListener {
	void onLoadMore();
}
