/*
 * Confirms a finished VIP upgrade; BindingCardHandler opens it after saving the refreshed profile.
 * Its complete button sends the same main-screen broadcast that the handler sends and then closes
 * the screen. The back button and the left-edge swipe close it without broadcasting.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class UpdateVipCompleteActivity extends SwipeBackActivity {

	private TextView titleView;// 标题
	private TextView backButton;// 返回按钮
	private SwipeBackLayout swipeBackLayout;// 左右滑动返回
	private Button completeButton;// 完成按钮
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.update_vip_complete_activity);
		completeButton = (Button) findViewById(R.id.complete_Btn);
		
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
		// The custom bar layout must contain the title and back-button views, because both lookups
		// below go through getCustomView and a missing view would fail at the first call on it.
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
		titleView.setText("VIP会员升级成功");
		// 返回按钮设置
		backButton = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		completeButton.setOnClickListener(new OnClickListener(){

			@Override
			public void onClick(View v) {
				// Any receiver registered for this action string gets purpose set to
				// individualcenter; the send happens before finish, so it goes out as the screen
				// closes.
				Intent activityIntent = new Intent("com.j1j2.priverix.MainActivity");
		    	activityIntent.putExtra("purpose", "individualcenter");
		    	sendBroadcast(activityIntent);
				finish();
			}
			
		});
	}

}
