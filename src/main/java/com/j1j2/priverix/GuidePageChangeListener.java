/*
 * Page listener for the guide pager that, on each page selection, sets the pager to that page and
 * sets the swipe-back edge size on the guide activity.
 */
package com.j1j2.priverix;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final GuideActivity guideActivity;
	
	GuidePageChangeListener(GuideActivity guideActivity) {
		this.guideActivity = guideActivity;
	}

	public void onPageScrollStateChanged(int state) {
	}

	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	public void onPageSelected(int position) {
		// Pages 0 through 4 set an edge size of 0 and page 5 sets 360, so only page 5 gets a
		// non-zero swipe-back edge; positions above 5 change neither the pager nor the edge.
		switch (position) {
		case 0:
			guideActivity.viewPager.setCurrentItem(position);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 1:
			guideActivity.viewPager.setCurrentItem(position);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 2:
			guideActivity.viewPager.setCurrentItem(position);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 3:
			guideActivity.viewPager.setCurrentItem(position);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 4:
			guideActivity.viewPager.setCurrentItem(position);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 5:
			guideActivity.viewPager.setCurrentItem(position);
			guideActivity.swipeBackLayout.setEdgeSize(360);
			break;
		}
	}

}
