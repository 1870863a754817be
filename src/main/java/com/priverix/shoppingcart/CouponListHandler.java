/*
 * Receives the coupon load results on this Handler's thread. Code 0 builds the list from the
 * coupons stored by the load task, while 1 and 2 only hide the cover, with 2 also showing a
 * network toast.
 */
package com.priverix.shoppingcart;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.ShoppingCartConfirmCouponAdapter;

class CouponListHandler extends Handler {
	final ShoppingCartConfirmCouponActivity activity;

	CouponListHandler(ShoppingCartConfirmCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// 用户优惠券数据加载成功
			LoadingCover.hideCover(activity, R.id.cover);
			activity.couponAdapter = new ShoppingCartConfirmCouponAdapter(
					activity, activity.coupons);
			activity.couponListView.setAdapter(activity.couponAdapter);
			activity.couponListView
					.setOnItemClickListener(new CouponItemClickListener(this));
			Log.e("", activity.getIntent().getExtras().getInt("couponItem")
					+ "");
			// The checked row is preset from the couponItem extra passed by the opening page;
			// Bundle.getInt gives 0 when the key is absent, which would check the first coupon.
			activity.couponAdapter.setCheckBoxItem(activity.getIntent()
					.getExtras().getInt("couponItem"));
			break;
		case 1:
			// 用户优惠券数据加载失败
			LoadingCover.hideCover(activity, R.id.cover);
			break;
		case 2:
			// 服务器连接失败
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
