/*
 * Shows the user's messages as tabbed pages in a ViewPager fed by MessagePagerAdapter, with a tab
 * strip and an underline indicator bound to it. onCreate first hides the loading cover and then
 * sets up the left-edge swipe gesture. Next it builds a custom action bar whose back label is
 * wired to MessageBackClickListener. Only after that does it call initViews to build the pager.
 * closeScreen ends the activity.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Bundle;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.indicator.TabPageIndicator;
import com.j1j2.utils.widget.indicator.UnderlinePageIndicator;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class MessageActivity extends SwipeBackActivity {

	private SwipeBackLayout swipeBackLayout;

	// ViewPager
	private ViewPager viewPager;
	TabPageIndicator tabIndicator;
	private	UnderlinePageIndicator underlineIndicator;
	private	FragmentStatePagerAdapter pagerAdapter;
	
	// ActionBar
	private TextView titleView;
	private TextView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.message_activity);

		// 隐藏Loading界面
		LoadingCover.hideCover(this,R.id.cover);
		
		// initialize the SwipeBack
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);  //The Width of the Space of the edge
		// Only a drag that starts from the left edge closes the screen.
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// initialize the ActionBar
		View v = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setCustomView(v, layout);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		// Only the custom layout stays visible, because this call replaces the whole option set.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionbar.setDisplayShowCustomEnabled(true);

		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		titleView.setText("我的消息");
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		// closeScreen is package-private, so it is within reach of this same-package listener,
		// which is handed this activity.
		backButton.setOnClickListener(new MessageBackClickListener(this));

		// 初始化页面
		initViews();
	}
	
	/**
	 * 内容区域UI初始化
	 */
	public void initViews(){
		viewPager = (ViewPager) findViewById(R.id.message_activity_viewpager);
		
		// The adapter is set before either indicator is bound, so they read pages that already
		// exist.
		pagerAdapter = new MessagePagerAdapter(this,getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		
		tabIndicator = (TabPageIndicator) findViewById(R.id.message_activity_tabpageindicator);
		tabIndicator.setIsDrawCircle (false);
		tabIndicator.setViewPager(viewPager);
		
		underlineIndicator = (UnderlinePageIndicator) findViewById(R.id.message_activity_underlinepageindicator);
		underlineIndicator.setFades (false);
		underlineIndicator.setViewPager(viewPager);
		underlineIndicator.setSelectedColor(0xFF539402);
		underlineIndicator.setBackgroundColor(0xFFE7E7E7);
		// Page changes are observed through the underline indicator, which shares the pager with
		// the tab strip.
		underlineIndicator.setOnPageChangeListener(new MessagePageChangeListener(this));
	}

	// 返回按钮
	void closeScreen() {
		// Ends the activity and returns to the screen that launched it.
		finish();
	}
}
