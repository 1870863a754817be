package com.j1j2.priverix.individualcenter;

import android.support.v4.view.ViewPager;

/**
 * The underline indicator owns the pager's page listener, so page changes are passed on to the
 * tab indicator from here.
 */
class CouponPageChangeListener implements ViewPager.OnPageChangeListener {

	final CouponActivity activity;

	CouponPageChangeListener(CouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabIndicator.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}
}
