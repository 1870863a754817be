/*
 * Decides, on each load-more request, whether another page of orders exists by comparing the next
 * page number with the page count from the last load.
 */
package com.j1j2.priverix.individualcenter;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.JPTFListViewLoadMoreListener;

class OrdersLoadMoreListener implements JPTFListViewLoadMoreListener {
    OrdersLoadMoreListener(OrdersActivity ordersActivity) {
        activity = ordersActivity;
    }

    public void onLoadMore() {
        if (activity.pageIndex <= activity.loadedCount) {
            new Thread(new LoadOrdersTask(activity)).start();
            LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
        }
        // Example: with 3 pages, pageIndex reaches 4 after page 3 loads, so the next request
        // starts no task and sets the end-of-list footer.
        if (activity.pageIndex == activity.loadedCount + 1) {
            activity.listView.setFooterText("已经到底");
        }
    }

    final OrdersActivity activity;
}
