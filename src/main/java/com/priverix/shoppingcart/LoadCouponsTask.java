/*
 * Fetches the user's coupons of activity.couponType on a worker thread, parses them into
 * activity.coupons and sends 0, 1 or 2, the codes CouponListHandler handles.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class LoadCouponsTask implements Runnable {
	final ShoppingCartConfirmCouponActivity activity;

	LoadCouponsTask(ShoppingCartConfirmCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void run() {
		// 获取消息对象
		Message msg = activity.handler.obtainMessage();

		// couponCode holds the raw response text. couponType is sent as its decimal string, and a
		// null response gives code 2.
		activity.couponCode = ShopApi.queryUserCoupons(activity.preferences
				.getString("userid", ""), activity.preferences.getString(
				"username", ""), activity.couponType + "");
		Log.e("jsonStr", String.valueOf(activity.couponCode));
		if (activity.couponCode != null) {
			activity.couponInfo = JsonMapper
					.parseApiResult(activity.couponCode);
			if (activity.couponInfo.isSuccess()) {
				// 用户优惠券加载成功
				activity.coupons = JsonMapper.parseCoupons(activity.couponInfo
						.getData());
				msg.what = 0;
				activity.handler.sendMessage(msg);
			} else {
				msg.what = 1;
				activity.handler.sendMessage(msg);
			}
		} else {
			msg.what = 2;
			activity.handler.sendMessage(msg);
		}
	}

}
