package com.j1j2.priverix;

import android.support.v4.view.ViewPager;

class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	
	final GuideActivity guideActivity;
	
	GuidePageChangeListener(GuideActivity guideActivity) {
		this.guideActivity = guideActivity;
	}

	public void onPageScrollStateChanged(int arg0) {
	}

	public void onPageScrolled(int arg0, float arg1, int arg2) {
	}

	public void onPageSelected(int arg0) {
		switch (arg0) {
		case 0:
			guideActivity.viewPager.setCurrentItem(arg0);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 1:
			guideActivity.viewPager.setCurrentItem(arg0);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 2:
			guideActivity.viewPager.setCurrentItem(arg0);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 3:
			guideActivity.viewPager.setCurrentItem(arg0);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 4:
			guideActivity.viewPager.setCurrentItem(arg0);
			guideActivity.swipeBackLayout.setEdgeSize(0);
			break;
		case 5:
			guideActivity.viewPager.setCurrentItem(arg0);
			guideActivity.swipeBackLayout.setEdgeSize(360);
			break;
		}
	}

}
