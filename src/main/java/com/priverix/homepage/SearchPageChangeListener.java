package com.priverix.homepage;

import android.support.v4.view.ViewPager;

/**
 * The underline indicator holds the pager's page listener, so page changes are passed on to the
 * tab indicator here to keep the selected tab in step.
 */
class SearchPageChangeListener implements ViewPager.OnPageChangeListener {

	final SearchActivity activity;

	SearchPageChangeListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		activity.tabIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
	}

	@Override
	public void onPageSelected(int position) {
		activity.tabIndicator.onPageSelected(position);
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		activity.tabIndicator.onPageScrollStateChanged(state);
	}
}
