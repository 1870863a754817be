/*
 * Handles the list's load-more event on the purchase records screen. It starts a page load while
 * pages remain, and marks the end of the list once the page index has passed the last page.
 */
package com.priverix.homepage;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.PTFListViewLoadMoreListener;

class GoodsRecordsLoadMoreListener implements PTFListViewLoadMoreListener{

		final NewGoodsDetailsRecordsActivity activity;
		
		GoodsRecordsLoadMoreListener(NewGoodsDetailsRecordsActivity context){
			this.activity = context;
		}

		@Override
		public void onLoadMore() {
			// This listener never changes pageIndex itself. With totalPages 3, a pageIndex of 3
			// still loads, and a pageIndex of 4 skips the load and reaches the footer branch
			// below.
			if(activity.pageIndex <= activity.totalPages){
				new Thread(new GoodsRecordsLoadTask(activity)).start();
				// The cover is shown on the calling thread right after the worker thread starts.
				LoadingCover.showLoadingCover(activity, R.id.cover, null, null);
			}
			
			// The footer text is set only when pageIndex is exactly one past the last page, so a
			// larger index changes nothing.
			if(activity.pageIndex == activity.totalPages + 1){
				activity.listView.setFooterText("已经到底");
			}
		}

}
