/*
 * Ends the pull-to-refresh indicator on the purchase records list once the refresh listener's
 * delay has passed.
 */
package com.priverix.homepage;

class StopRefreshRunnable implements Runnable{

		final GoodsRecordsRefreshListener refresher;
		
		StopRefreshRunnable(GoodsRecordsRefreshListener refresher){
			this.refresher = refresher;
		}
		
		@Override
		public void run() {
			refresher.activity.listView.onRefreshComplete();
		}
		
}
