/*
 * Returns the coupon choice to the page that opened this one, then closes it. Every branch uses
 * result code 9798. With no adapter or no checked item, the extras carry couponItem -1,
 * couponValue 0 and isUseCoupon false; with a checked item, they carry its index, code and value.
 * The couponType extra echoes the activity's type, 1 or 2.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.util.Log;
import android.view.View;

class CouponSubmitClickListener implements View.OnClickListener{
	final ShoppingCartConfirmCouponActivity activity;

	CouponSubmitClickListener(ShoppingCartConfirmCouponActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		//逻辑处理
		Intent intent;
		// The adapter is only created when the coupon load succeeds, so a null adapter gives the
		// same result as choosing nothing.
		if (activity.couponAdapter != null) {
			//适配器不为空
			if (activity.couponAdapter.getCheckBoxItem() == -1) {
				//未选中任何优惠券
				if (activity.couponType == 1) {
					// Types 1 and 2 differ only in the couponType value they return; any other
					// type sets no result before the page closes.
					intent = new Intent();
					intent.putExtra("couponType", 1);
					intent.putExtra("couponItem", -1);
					intent.putExtra("couponValue", 0);
					intent.putExtra("isUseCoupon", false);
					activity.setResult(9798, intent);
				} else if (activity.couponType == 2) {
					intent = new Intent();
					intent.putExtra("couponType", 2);
					intent.putExtra("couponItem", -1);
					intent.putExtra("couponValue", 0);
					intent.putExtra("isUseCoupon", false);
					activity.setResult(9798, intent);
				}
			} else {
				//选中了优惠券
				if (activity.couponType == 2) {
					// couponItem indexes coupons directly, so the checked index must lie within
					// the loaded list. couponCode carries the coupon code and couponValue its
					// value.
					intent = new Intent();
					intent.putExtra("isUseCoupon", true);
					intent.putExtra("couponType", 2);
					intent.putExtra("couponItem", activity.couponAdapter.getCheckBoxItem());
					//动态传递优惠券标题
					intent.putExtra("couponCode", activity.coupons.get(activity.couponAdapter.getCheckBoxItem()).getCouponCode());
					//动态传递优惠券价值
					intent.putExtra("couponValue", activity.coupons.get(activity.couponAdapter.getCheckBoxItem()).getCouponValue());
					activity.setResult(9798, intent);
				} else if (activity.couponType == 1) {
					// Same extras as the type 2 branch above, with couponType 1 and a log of the
					// checked index.
					intent = new Intent();
					intent.putExtra("isUseCoupon", true);
					intent.putExtra("couponType", 1);
					intent.putExtra("couponItem", activity.couponAdapter.getCheckBoxItem());
					Log.e("adapter.getCheckBoxItem()", String.valueOf(activity.couponAdapter.getCheckBoxItem()));
					//动态传递优惠券标题
					intent.putExtra("couponCode", activity.coupons.get(activity.couponAdapter.getCheckBoxItem()).getCouponCode());
					//动态传递优惠券价值
					intent.putExtra("couponValue", activity.coupons.get(activity.couponAdapter.getCheckBoxItem()).getCouponValue());
					activity.setResult(9798, intent);
				}
			}
		} else {
			//适配器为空
			if (activity.couponType == 1) {
				intent = new Intent();
				intent.putExtra("couponType", 1);
				intent.putExtra("couponItem", -1);
				intent.putExtra("couponValue", 0);
				intent.putExtra("isUseCoupon", false);
				activity.setResult(9798, intent);
			} else if (activity.couponType == 2) {
				intent = new Intent();
				intent.putExtra("couponType", 2);
				intent.putExtra("couponItem", -1);
				intent.putExtra("couponValue", 0);
				intent.putExtra("isUseCoupon", false);
				activity.setResult(9798, intent);
			}
		}
		// The page closes in every case, after any setResult, so the caller receives whatever
		// result was set.
		activity.scrollToFinishActivity();
	}

}
