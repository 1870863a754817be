/*
 * Delayed step that ends the list's pull-to-refresh state, reaching the fragment through the
 * listener that scheduled it.
 */
package com.priverix.homepage;

class RefreshDelayRunnable implements Runnable {
	RefreshDelayRunnable(GoodsRefreshListener goodsRefreshListener) {
		this.owner = goodsRefreshListener;
	}

	final GoodsRefreshListener owner;

	@Override
	public void run() {
		owner.fragment.listView.stopRefresh();
	}
}
