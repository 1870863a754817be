/*
 * Turns address-list query results into UI state on the handler's looper thread. Code 0 shows the
 * list or an empty placeholder; codes 1 and 2 show failure toasts. Every handled code hides the
 * loading cover.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.AddressManagerAdapter;

class AddressManagerHandler extends Handler {
	final AddressManagerActivity activity;

	AddressManagerHandler(AddressManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		default:
			break;
		case 0: // 地址查询成功
			// The two views are switched as a pair so that exactly one is visible. A new adapter
			// is built from activity.addresses each time, so the list shows whatever that field
			// holds when code 0 arrives.
			if (activity.addresses.size() == 0) {// 查询地址成功，但是没有获取到地址
				activity.emptyLayout.setVisibility(View.VISIBLE);
				activity.listView.setVisibility(View.INVISIBLE);
			} else {
				activity.emptyLayout.setVisibility(View.INVISIBLE);
				activity.listView.setVisibility(View.VISIBLE);
			}
			LoadingCover.hideCover(activity, R.id.cover);
			activity.addressAdapter = new AddressManagerAdapter(activity, activity.addresses);
			activity.listView.setAdapter(activity.addressAdapter);
			break;
		case 1: // 地址查询失败
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "查询地址失败！", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
