/*
 * Runs on the thread whose looper was current when it was built, since it uses the no-argument
 * Handler constructor, and turns message codes into UI work on the adapter's activity. Code 0
 * shows the addresses. Codes 1 and 2 hide the cover and show an address-query or network failure
 * toast. Other codes do nothing.
 */
package com.j1j2.utils.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;

class AddressHandler extends Handler {
	AddressHandler(AddressManagerAdapter adapter) {
		this.adapter = adapter;
	}

	final AddressManagerAdapter adapter;

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			adapter.activity.showAddresses();
			break;
		case 1:
			LoadingCover.hideCover(adapter.activity, R.id.cover);
			Toast.makeText(adapter.activity,"查询地址失败！",Toast.LENGTH_SHORT).show();
			break;
		case 2:
			LoadingCover.hideCover(adapter.activity, R.id.cover);
			Toast.makeText(adapter.activity,"网络连接失败！",Toast.LENGTH_SHORT).show();
			break;
		}
	}
}
