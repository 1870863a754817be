/*
 * Shows a full-screen guide of six images in a ViewPager with the action bar hidden, a circle
 * indicator bound to the same pager, and a swipe-back layout tracking the right edge. Page changes
 * go to a GuidePageChangeListener that receives this activity, and finishGuide closes the
 * activity.
 */
package com.j1j2.priverix;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.j1j2.utils.adapter.GuidePagerAdapter;
import com.j1j2.utils.widget.indicator.CirclePageIndicator;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class GuideActivity extends SwipeBackActivity {

	CirclePageIndicator pageIndicator;
	SwipeBackLayout swipeBackLayout;
	private GuidePagerAdapter guideAdapter;
	ViewPager viewPager;
	private int[] imageResIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getSupportActionBar().hide();
		setContentView(R.layout.guide_activity);
		
		swipeBackLayout = getSwipeBackLayout();
		//设置滑动背景阴影
		swipeBackLayout.setScrimColor(0x99999999);
		//设置边缘大小
		swipeBackLayout.setEdgeSize(0);
		//滑动追踪开启
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_RIGHT);
		
		
		viewPager =   (ViewPager) findViewById(R.id.guide_activity_img_viewpager);
		pageIndicator = (CirclePageIndicator) findViewById(R.id.guide_activity_img_page_indicator);
		// The array length must match the six assignments below; the adapter gets the images in
		// this order, ending with the transport image.
		imageResIds= new int[6];
		
		imageResIds[0] = R.drawable.guide_activity_img_1;
		imageResIds[1] = R.drawable.guide_activity_img_2;
		imageResIds[2] = R.drawable.guide_activity_img_3;
		imageResIds[3] = R.drawable.guide_activity_img_4;
		imageResIds[4] = R.drawable.guide_activity_img_5;
		imageResIds[5] = R.drawable.transport;
		
		guideAdapter = new GuidePagerAdapter(this, imageResIds);
		
		viewPager.setAdapter(guideAdapter);
		pageIndicator.setViewPager(viewPager);
		viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
		
	}

	
	

	


	/**
	 * Public so objects holding this activity, such as the page listener, can end the guide.
	 */
	public void finishGuide() {
		finish();
	}
}
