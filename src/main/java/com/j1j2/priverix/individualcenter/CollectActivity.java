/*
 * Favourites screen that shows only its empty-state layout: onCreate makes that view visible
 * whatever the content. It sets up left-edge swipe-back and the custom action bar titled "我的收藏",
 * with the back button handled by a listener that receives this activity. handleClick finishes the
 * screen.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class CollectActivity extends SwipeBackActivity {

	private SwipeBackLayout swipeBackLayout;
	private TextView titleView, backButton;
	private RelativeLayout emptyLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.collect_activity);
		emptyLayout = (RelativeLayout) findViewById(R.id.collect_list_fragment_empty);

		// Set visible unconditionally; no list is loaded on this screen.
		emptyLayout.setVisibility(View.VISIBLE);

		// 设置滑动返回
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// 左边缘
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// 找到ActionBar
		ActionBar bar = getSupportActionBar();
		// 加载自定义View
		View actionbar_common = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		// 设置ActionBar左、右样式
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);

		bar.setCustomView(actionbar_common, params);
		bar.setDisplayShowHomeEnabled(false);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowCustomEnabled(true);

		// 设置ActionBar标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);

		titleView.setText("我的收藏");

		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		// 监听返回按钮事件
		backButton.setOnClickListener(new CollectBackClickListener(CollectActivity.this));
	}

	// 返回按钮
	void handleClick() {
		// Finishing the activity returns to whichever screen opened it.
		finish();
	}
}
