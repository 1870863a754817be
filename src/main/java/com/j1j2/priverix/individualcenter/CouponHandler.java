/*
 * Reacts on the UI thread to CouponListRunnable's codes, each of which first hides the loading
 * cover: 0 hides the empty view, 1 shows it, and 2 shows a network-failure toast. Any other code
 * does nothing.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;

class CouponHandler extends Handler{
	final CouponActivity activity;
	
	CouponHandler(CouponActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LoadingCover.hideCover(activity, R.id.cover);
			activity.emptyView.setVisibility(View.GONE);
			break;
		case 1:
			LoadingCover.hideCover(activity, R.id.cover);
			activity.emptyView.setVisibility(View.VISIBLE);
			break;
		case 2:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		}
	}
	
	
}
