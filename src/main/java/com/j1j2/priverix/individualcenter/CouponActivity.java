/*
 * Shows the user's coupons in a tabbed pager. A pager adapter supplies the pages, a tab strip and
 * an underline indicator share one ViewPager, and page changes reach a listener through the
 * underline indicator. onCreate also sets up the left-edge swipe-to-close gesture and a custom
 * action bar whose back label closes the screen. Last, it assigns a CouponHandler and then starts
 * a CouponListRunnable on a new thread. Both helpers receive this activity, so the package-private
 * data and state fields are within their reach.
 */
package com.j1j2.priverix.individualcenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.indicator.TabPageIndicator;
import com.j1j2.utils.widget.indicator.UnderlinePageIndicator;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ApiResult;

import java.util.List;

public class CouponActivity extends SwipeBackActivity {

	private SwipeBackLayout swipeBackLayout;

	// My own
	SharedPreferences userPrefs;
	
	// Handler
	Handler handler;

	// Data
	ApiResult couponsResult;
	/**
	 * The raw JSON text and the untyped list are package-private, like the result object above, so
	 * same-package helpers given this activity can fill them.
	 */
	String couponsJson;
	List coupons;

	// States
	int currentPage = 1;
	/** The getMinQty() of the coupons listed: 2 goods coupons, 1 freight coupons. */
	int couponType = 2;

	// View
	RelativeLayout emptyView;

	// viewpageer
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
		setContentView(R.layout.coupon_activity);
		
		// Private mode keeps the "user" preferences readable only by this app.
		userPrefs = getSharedPreferences("user", MODE_PRIVATE);

		emptyView = (RelativeLayout) findViewById(R.id.coupon_list_fragment_empty);
		
		viewPager = (ViewPager) findViewById(R.id.coupon_activity_viewpager);
		tabIndicator = (TabPageIndicator) findViewById(R.id.coupon_activity_tabpageindicator);
		tabIndicator.setIsDrawCircle(false);	
		
		underlineIndicator = (UnderlinePageIndicator) findViewById(R.id.coupon_activity_underlinepageindicator);
		
		pagerAdapter = new CouponPagerAdapter(this,getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		
		// Both indicators are bound after setAdapter, so the pager already has its pages when they
		// read them.
		tabIndicator.setViewPager(viewPager);
		
		underlineIndicator.setFades (false);
		underlineIndicator.setViewPager(viewPager);
		// ARGB colours with full alpha: a green bar marks the selected tab over a light grey
		// track.
		underlineIndicator.setSelectedColor(0xFF539402);
		underlineIndicator.setBackgroundColor(0xFFE7E7E7);
		// Page changes reach the coupon listener through the underline indicator, which is bound
		// to the same pager as the tab strip.
		underlineIndicator.setOnPageChangeListener(new CouponPageChangeListener(this));

		// initialize the SwipeBack
		swipeBackLayout = getSwipeBackLayout();
		// An alpha of 0x99 lays a partly see-through grey over the screen behind while swiping.
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);  //The Width of the Space of the edge
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// initialize the ActionBar
		View v = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setCustomView(v, layout);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		// Passing only DISPLAY_SHOW_CUSTOM replaces the whole option set, so just the inflated
		// layout is shown.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionbar.setDisplayShowCustomEnabled(true);

		// getCustomView returns the layout inflated above, so the title and the back label both
		// come from it.
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		titleView.setText("我的优惠卷");
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new CouponBackClickListener(this));

		// 初始化Handler
		handler = new CouponHandler(this);

		// 优惠卷数据读取
		new Thread(new CouponListRunnable(this)).start();
	}
	
	// 返回按钮
	void handleClick() {
		// finish pops this activity, which returns to the screen that started it.
		finish();
	}
}
