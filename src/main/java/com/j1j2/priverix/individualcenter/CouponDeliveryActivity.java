package com.j1j2.priverix.individualcenter;

import android.os.Bundle;
import android.widget.TextView;

import com.j1j2.priverix.R;

/**
 * The wallet's delivery-coupon row: the coupon screen's pages (unused / used / expired) for the
 * freight coupons.
 */
public class CouponDeliveryActivity extends CouponActivity {

	public CouponDeliveryActivity() {
		couponType = 1;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		((TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title)).setText("我的运费券");
	}
}
