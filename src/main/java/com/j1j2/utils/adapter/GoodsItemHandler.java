/*
 * Handler that refreshes GoodsItemAdapter when it receives message 0; it ignores any other message
 * code.
 */
package com.j1j2.utils.adapter;

import android.os.Handler;
import android.os.Message;

class GoodsItemHandler extends Handler {

	final GoodsItemAdapter adapter;
	
	GoodsItemHandler(GoodsItemAdapter adapter)
	{
		this.adapter = adapter;
	}
	
	@Override
	public void handleMessage(Message msg) {
		
		switch (msg.what) {
		case 0:
			adapter.notifyDataSetChanged();
			break;
		}
	}
}
