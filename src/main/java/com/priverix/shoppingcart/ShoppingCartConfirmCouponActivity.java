/*
 * Lists the user's coupons of one type so one can be picked for the order. The type comes from the
 * launching intent: 2 titles the screen as goods coupons and 1 as freight coupons, the same
 * couponType values the order screen reads back. onCreate sets up swipe-back and the custom action
 * bar, hands this activity to listener classes for the back and submit buttons, creates the
 * handler, and then loads the coupon list on a new thread.
 */
package com.priverix.shoppingcart;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.ShoppingCartConfirmCouponAdapter;
import com.j1j2.utils.widget.JPTFListView;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.UserCoupon;
import com.shop.vo.ParsedApiResult;

import java.util.List;

public class ShoppingCartConfirmCouponActivity extends SwipeBackActivity {
	
	private TextView actionbarTitle;
	private TextView actionbarBack;
	private Button actionbarButton;
	private SwipeBackLayout swipeBackLayout;
	/**
	 * The list, adapter, coupons, couponInfo and couponCode are package-visible so the task,
	 * handler and listener classes can fill and read them.
	 */
	JPTFListView couponListView;
	int couponType;
	ShoppingCartConfirmCouponAdapter couponAdapter;
	List<UserCoupon> coupons;
	SharedPreferences preferences;
	Handler handler;
	ParsedApiResult couponInfo;
	String couponCode;
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingcart_confirm_coupon_activity);
		
		preferences = getSharedPreferences("user", com.actionbarsherlock.app.SherlockFragmentActivity.MODE_PRIVATE);
		
		couponListView = (JPTFListView)findViewById(R.id.shoppingcart_confirm_coupon_listview);
		
		// The extra key is spelled couponTpye, so the launching screen must use that exact key. A
		// missing key gives 0, which matches neither title below, and missing extras make
		// getExtras() return null and this line throw.
		couponType = getIntent().getExtras().getInt("couponTpye");
		
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		
		LayoutInflater inflater = getLayoutInflater();
		View myView = inflater.inflate(R.layout.actionbar_coupon, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

		// 获得ActionBar实例
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(myView, layout);

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		
		actionbarTitle = (TextView)getSupportActionBar().getCustomView().findViewById(R.id.actionbar_coupon_title);
		// Any type other than 2 or 1 keeps the title from the layout.
		if(couponType == 2)
			actionbarTitle.setText("商品优惠券");
		else if(couponType == 1)
			actionbarTitle.setText("运费优惠券");
		
		actionbarBack = (TextView)getSupportActionBar().getCustomView().findViewById(R.id.actionbar_coupon_backBtn);
		actionbarBack.setOnClickListener(new CouponBackClickListener(this));
		actionbarButton = (Button)getSupportActionBar().getCustomView().findViewById(R.id.actionbar_coupon_Btn);
		actionbarButton.setOnClickListener(new CouponSubmitClickListener(this));
		
		// The handler is created before the load thread starts, so it exists when that task runs.
		handler = new CouponListHandler(this);
		
		Thread loadCouponListThread = new Thread(new LoadCouponsTask(this));
		loadCouponListThread.start();
	}
}
