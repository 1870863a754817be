package com.j1j2.utils.widget.swipeback;

import android.os.Bundle;

import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * A screen whose content sits in a SwipeBackLayout: a swipe from the tracked edge, or back, slides it away and finishes it.
 */
public class SwipeBackActivity extends SherlockFragmentActivity {
	private SwipeBackLayout swipeBackLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		swipeBackLayout = new SwipeBackLayout(this);
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		swipeBackLayout.attachToActivity(this);
	}

	public SwipeBackLayout getSwipeBackLayout() {
		return swipeBackLayout;
	}

	public void scrollToFinishActivity() {
		swipeBackLayout.scrollToFinishActivity();
	}

	public void goBack() {
		scrollToFinishActivity();
	}

	public void close() {
		finish();
	}

	public void closeActivity() {
		scrollToFinishActivity();
	}
}
