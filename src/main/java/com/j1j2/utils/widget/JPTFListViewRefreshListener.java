/*
 * Callback with a single onRefresh method for JPTFListView refreshes.
 */
package com.j1j2.utils.widget;

public interface JPTFListViewRefreshListener {
	void onRefresh();
}
