/*
 * Fetches the user's coupons on a worker thread and reports the outcome to the fragment's handler
 * as a result code. The raw text, the parsed response and the coupon list are stored on the
 * fragment first.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class CouponLoader implements Runnable {
	final CouponFragment fragment;

	CouponLoader(CouponFragment fragment) {
		this.fragment = fragment;
	}

	public void run() {
		// The message comes from the fragment's handler, so it is delivered on the main thread
		// that created that handler.
		Message msg = this.fragment.handler.obtainMessage();
		this.fragment.jsonStr = ShopApi.queryUserCoupons(
				this.fragment.prefs.getString("userid", ""),
				this.fragment.prefs.getString("username", ""), "");
		Log.e("jsonStr", String.valueOf(this.fragment.jsonStr));
		if (null != this.fragment.jsonStr) {
			this.fragment.response = JsonMapper
					.parseApiResult(this.fragment.jsonStr);
			// Data equal to "[]" is treated like a failed call (code 1), so an empty array skips
			// both parsing and filtering.
			if ((this.fragment.response.isSuccess())
					&& (!this.fragment.response.getData().equals("[]"))) {
				this.fragment.coupons = JsonMapper
						.parseCoupons(this.fragment.response.getData());
				// coupons is assigned before sendMessage, so the handler reads the new list.
				msg.what = 0;
				this.fragment.handler.sendMessage(msg);
			} else {
				msg.what = 1;
				this.fragment.handler.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			this.fragment.handler.sendMessage(msg);
		}
	}
}
