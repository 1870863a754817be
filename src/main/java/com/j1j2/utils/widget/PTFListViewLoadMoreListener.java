/*
 * Callback that PTFListViewScrollListener invokes to request more items.
 */
package com.j1j2.utils.widget;

public interface PTFListViewLoadMoreListener {
	void onLoadMore();
}
