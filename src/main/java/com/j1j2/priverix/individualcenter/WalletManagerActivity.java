/*
 * Shows the wallet screen: a balance, a point count, and two rows that open the coupon and
 * delivery-coupon screens, under the shared custom action bar with swipe-back. Nothing is fetched
 * here; the point count comes only from the launching intent.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class WalletManagerActivity extends SwipeBackActivity {

	private TextView titleView;// 标题
	private TextView backButton;// 返回按钮
	private SwipeBackLayout swipeBackLayout;// 左右滑动返回
	
	private LinearLayout couponLayout;// 优惠券的线性布局
	private LinearLayout couponDeliveryLayout;// 配送券的线性布局
	
	private TextView balanceView;// 余额的文本控件
	private TextView pointView;// 积分的文本控件
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wallet_manager_activity);
		couponLayout = (LinearLayout) findViewById(R.id.couponLayout);
		couponDeliveryLayout = (LinearLayout) findViewById(R.id.couponDeliveryLayout);
		
		balanceView = (TextView) findViewById(R.id.balanceText);
		pointView = (TextView) findViewById(R.id.pointText);
		// The balance is fixed at 0, while the points come from the userPoint int extra and read
		// as 0 when that extra is absent.
		balanceView.setText("0");
		pointView.setText(getIntent().getIntExtra("userPoint", 0)+"");
		
		couponLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The screen is started by action string alone, so an activity declaring this
				// action in its intent filter must exist, or startActivity throws
				// ActivityNotFoundException.
				Intent activityIntent = new Intent("com.j1j2.priverix.individualcenter.CouponActivity");
				startActivity(activityIntent);
			}
			
		});
		couponDeliveryLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// The same rule holds for the delivery-coupon action; the wallet screen stays open
				// underneath because it does not finish.
				Intent activityIntent = new Intent("com.j1j2.priverix.individualcenter.CouponDeliveryActivity");
				startActivity(activityIntent);
			}
			
		});
		// 初始化滑动返回类
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// Only drags from the left edge dismiss the screen.
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		// 获取自定义标题栏实例
		View actionBarCustomView = getLayoutInflater().inflate(
				R.layout.actionbar_common, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.FILL_PARENT,
				ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		final ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(actionBarCustomView, layout);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		// Replaces all display flags with DISPLAY_SHOW_CUSTOM alone, so only the custom view
		// shows.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		// 标题设置
		titleView = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		titleView.setText("钱包管理");
		// 返回按钮设置
		backButton = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

}
