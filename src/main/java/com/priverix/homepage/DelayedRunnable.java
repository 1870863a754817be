/*
 * Ends the goods list's pull-to-refresh indicator, reaching the list through the listener that
 * scheduled it.
 */
package com.priverix.homepage;

class DelayedRunnable implements Runnable {
    final DelayCallbackListener callback;

    DelayedRunnable(DelayCallbackListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.goodsFragment.listView.onRefreshComplete();
    }
}
