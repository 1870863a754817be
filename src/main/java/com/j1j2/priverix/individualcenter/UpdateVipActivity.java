/*
 * Serves as the VIP upgrade entry screen: tapping the binding row opens BindingVIPCardActivity and
 * closes this screen, while the back button or a left-edge swipe leaves it. The action bar is
 * replaced by the shared custom bar, whose title and back button are looked up in the inflated
 * view.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class UpdateVipActivity extends SwipeBackActivity {

	private TextView titleView;// 标题
	private TextView backButton;// 返回按钮
	private SwipeBackLayout swipeBackLayout;// 左右滑动返回
	private RelativeLayout bindingLayout;// 绑定卡号

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.update_vip_activity);
		bindingLayout = (RelativeLayout) findViewById(R.id.update_vip_activity_binding);
		bindingLayout.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Finishing after the start means that going back from the card binding screen
				// skips this one.
				Intent bindingCardIntent = new Intent(UpdateVipActivity.this, BindingVIPCardActivity.class);
				startActivity(bindingCardIntent);
				finish();
			}});
		// 初始化滑动返回类
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// Uses the same swipe-back values as the other screens, tracking drags from the left edge
		// only.
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		// 获取自定义标题栏实例
		View actionBarCustomView = getLayoutInflater().inflate(
				R.layout.actionbar_common, null);
		// The custom bar view fills the bar's width and height, aligned left.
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
		titleView.setText("升级VIP会员");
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
