/*
 * Responds to pull-to-refresh on the purchase records list by only ending the refresh indicator
 * after a fixed delay, without reloading any records.
 */
package com.priverix.homepage;

import android.os.Handler;

import com.j1j2.utils.widget.PTFListViewRefreshListener;

class GoodsRecordsRefreshListener implements PTFListViewRefreshListener{

		final NewGoodsDetailsRecordsActivity activity;
		
		GoodsRecordsRefreshListener(NewGoodsDetailsRecordsActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onRefresh() {
			// pause for 3 seconds, then end the refresh
                        new Handler().postDelayed(new StopRefreshRunnable(this), 3000);
		}

}
