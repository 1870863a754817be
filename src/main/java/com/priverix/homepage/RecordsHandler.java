/*
 * Applies the results of purchase-record page loads to NewGoodsDetailsRecordsActivity, and hides
 * the loading cover for every code it handles.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.GoodsDetailsRecordsItemAdapter;

final class RecordsHandler extends Handler {
	private final NewGoodsDetailsRecordsActivity activity;
	RecordsHandler(NewGoodsDetailsRecordsActivity activity) {
		this.activity = activity;
	}
	public void handleMessage(Message message) {
		switch (message.what) {
		case 0:
			LoadingCover.hideCover(activity, R.id.cover);
			// Page 1 ends the refresh and installs a new adapter over records. Later pages append
			// to the existing adapter and end load-more.
			if (activity.pageIndex == 1) {
				activity.listView.stopRefresh();
				activity.recordsAdapter = new GoodsDetailsRecordsItemAdapter(
						activity, activity.records);
				activity.listView.setAdapter(activity.recordsAdapter);
			}
			if (activity.pageIndex > 1) {
				activity.recordsAdapter.addData(activity.records);
				activity.listView.stopLoadMore();
			}
			// pageIndex rises only after a successful page, so the next load asks for the
			// following page. For example, after page 1 it becomes 2, and the next result is
			// appended.
			activity.totalPages = activity.buyRecordsPage.getTotalPages();
			activity.pageIndex++;
			break;
		// Codes 1, 2 and 3 show toasts for no records, a failed query and a failed connection.
		case 1:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "暂无成交记录",
					Toast.LENGTH_SHORT).show();
			break;
		case 2:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "查询失败！",
					Toast.LENGTH_SHORT).show();
			break;
		case 3:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！",
					Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
