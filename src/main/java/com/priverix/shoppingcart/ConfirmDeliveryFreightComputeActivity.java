/*
 * Static screen for the freight calculation rules. onCreate loads its layout, enables left-edge
 * swipe-back with the same scrim and edge size as the delivery screen, and installs the shared
 * custom action bar with a title and a back button listener. Both the back key and closeScreen
 * leave through scrollToFinishActivity.
 */
package com.priverix.shoppingcart;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class ConfirmDeliveryFreightComputeActivity extends SwipeBackActivity {
	private SwipeBackLayout swipeLayout;
	private TextView titleView;
	private TextView backButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_delivery_feright_compute_activity);

		swipeLayout = getSwipeBackLayout();
		swipeLayout.setScrimColor(0x99999999);
		swipeLayout.setEdgeSize(200);
		swipeLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// Setup the ActionBar
		View customNav = getLayoutInflater().inflate(
				R.layout.actionbar_common, null);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(customNav, layoutParams);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		titleView = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		titleView.setText("配送费计算规则");
		backButton = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new ConfirmDeliveryFreightComputeBackClickListener(this));
	}

	@Override
	public void onBackPressed() {
		// Closes with the swipe-back slide-out rather than the default finish.
		scrollToFinishActivity();
	}


	/**
	 * Package-level entry to the same animated exit that the back key uses.
	 */
	void closeScreen() {
		scrollToFinishActivity();
	}
}
