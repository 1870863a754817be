/*
 * Click listener that keeps the CouponActivity passed in and hands each click to it.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class CouponBackClickListener implements View.OnClickListener{
	final CouponActivity activity;
	
	CouponBackClickListener(CouponActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void onClick(View v) {
		// Forwards every click to CouponActivity.handleClick.
		activity.handleClick();
	}
	
}
