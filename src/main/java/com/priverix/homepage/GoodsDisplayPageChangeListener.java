package com.priverix.homepage;

import android.support.v4.view.ViewPager;

/**
 * The underline indicator holds the pager's page listener, so page changes are passed on to the
 * tab indicator here to keep the selected tab in step.
 */
class GoodsDisplayPageChangeListener implements ViewPager.OnPageChangeListener {

	final GoodsDisplayFragment fragment;

	GoodsDisplayPageChangeListener(GoodsDisplayFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		fragment.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		fragment.tabIndicator.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		fragment.tabIndicator.onPageScrollStateChanged(state);
	}
}
