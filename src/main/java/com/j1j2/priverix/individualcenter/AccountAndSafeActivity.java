/*
 * Builds the account-and-security screen: it opens the private "user" preferences, sends taps on
 * the change-password row and the logout button to separate listener classes that each receive
 * this activity, enables left-edge swipe-back, and swaps the action bar for a custom view with a
 * title and back button. handleClick is the package-private hook that ends the screen.
 */
package com.j1j2.priverix.individualcenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class AccountAndSafeActivity extends SwipeBackActivity {
	private SwipeBackLayout swipeBackLayout;
	private LinearLayout modifyPswLayout;
	private TextView titleView,backButton;
	private Button logoutButton;	
	SharedPreferences userPrefs;
	private final int defaultValue = 9;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置要打开的页面内容的Layout ID
		setContentView(R.layout.account_and_safe_activity);
		// The preferences are opened through the application singleton's context, so any screen
		// that opens the file named "user" shares the same data. The field is package-private, so
		// listener classes in this package can read it.
		userPrefs = MainApplication.getInstance().getSharedPreferences("user",
				AccountAndSafeActivity.MODE_PRIVATE);
		modifyPswLayout=(LinearLayout) findViewById(R.id.modifyPswLayout);
		logoutButton=(Button) findViewById(R.id.logoutBtn);
		//设置修改密码和退出登录的点击事件
		modifyPswLayout.setOnClickListener(new AccountSafeChangePswClickListener(AccountAndSafeActivity.this));
		logoutButton.setOnClickListener(new LogoutClickListener(AccountAndSafeActivity.this));
		
		// 设置滑动返回
		swipeBackLayout = getSwipeBackLayout();
		// 0x99999999 is an ARGB colour whose alpha is 0x99 (153 of 255, about 60% opaque), used as
		// the scrim while the page is dragged away. The edge size of 200 sets how wide the
		// drag-start strip is.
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

		// Home and title are hidden and only DISPLAY_SHOW_CUSTOM is kept, so the inflated
		// actionbar_common view fills the bar. The custom view has to be set before the title and
		// back button are looked up inside it below.
		bar.setCustomView(actionbar_common,params);
		bar.setDisplayShowHomeEnabled(false);   
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowCustomEnabled(true);		

		// 设置ActionBar标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		
		titleView.setText("账户与安全 ");
		
		// The back control is a TextView in the layout, so the cast must stay TextView.
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		// 监听返回按钮事件
		backButton.setOnClickListener(new AccountAndSafeBackClickListener(AccountAndSafeActivity.this));
		

	}

	// 返回按钮
	void handleClick() {
		// Finishing the activity returns to whichever screen started it.
		finish();
	}
}
