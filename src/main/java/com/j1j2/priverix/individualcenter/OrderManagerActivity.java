/*
 * Lists orders grouped by state. Six clickable rows each get their own listener; the first five
 * state labels carry a red badge, and the sixth has none. OrderManagerLoadTask runs on a new
 * thread both at the end of onCreate and on every onResume, after OrderManagerCountHandler has
 * been assigned. Both helpers receive this activity, so the package-private order texts, badges
 * and data fields are within their reach. Because onResume also follows onCreate, a fresh launch
 * starts the task twice.
 */
package com.j1j2.priverix.individualcenter;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.BadgeView;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ApiResult;
import com.shop.vo.OrderCount;

public class OrderManagerActivity extends SwipeBackActivity {

	private SwipeBackLayout swipeBackLayout;

	// My own
	SharedPreferences userPrefs;

	// Handler
	Handler handler;
	
	// Data
	ApiResult orderCountResult;
	/**
	 * The parsed OrderCount and its JSON text are package-private, so the same-package handler and
	 * task can reach them.
	 */
	OrderCount orderCount;

	// States
	String orderCountJson;

	// View
	private LinearLayout stateLayout1;
	private LinearLayout stateLayout2;
	private LinearLayout stateLayout3;
	private LinearLayout stateLayout4;
	private LinearLayout stateLayout5;
	private LinearLayout stateLayout6;
	
	private TextView stateText1;
	private TextView stateText2;
	private TextView stateText3;
	private TextView stateText4;
	private TextView stateText5;
	private TextView stateText6;
	
	/**
	 * Unlike the row layouts and state labels, these are package-private, so same-package helpers
	 * can set their text.
	 */
	TextView orderText1;
	TextView orderText2;
	TextView orderText3;
	TextView orderText4;
	TextView orderText5;
	TextView orderText6;
	
	// Badge
	BadgeView badgeState1;
	/**
	 * There are five badges for six rows, so state label six gets no badge.
	 */
	BadgeView badgeState2;
	BadgeView badgeState3;
	BadgeView badgeState4;
	BadgeView badgeState5;

	// ActionBar
	private TextView titleView;
	private TextView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_manager_activity);

		// The preferences are read through the application object; the "user" file name matches
		// the one the coupon and order-detail screens use.
		userPrefs = MainApplication.getInstance().getSharedPreferences("user", MODE_PRIVATE);
		
		stateLayout1 = (LinearLayout) findViewById(R.id.order_state_1);
		stateLayout2 = (LinearLayout) findViewById(R.id.order_state_2);
		stateLayout3 = (LinearLayout) findViewById(R.id.order_state_3);
		stateLayout4 = (LinearLayout) findViewById(R.id.order_state_4);
		stateLayout5 = (LinearLayout) findViewById(R.id.order_state_5);
		stateLayout6 = (LinearLayout) findViewById(R.id.order_state_6);
		
		stateText1 = (TextView) findViewById(R.id.order_state_text_1);
		stateText2 = (TextView) findViewById(R.id.order_state_text_2);
		stateText3 = (TextView) findViewById(R.id.order_state_text_3);
		stateText4 = (TextView) findViewById(R.id.order_state_text_4);
		stateText5 = (TextView) findViewById(R.id.order_state_text_5);
		stateText6 = (TextView) findViewById(R.id.order_state_text_6);
		
		orderText1 = (TextView) findViewById(R.id.order_text_1);
		orderText2 = (TextView) findViewById(R.id.order_text_2);
		orderText3 = (TextView) findViewById(R.id.order_text_3);
		orderText4 = (TextView) findViewById(R.id.order_text_4);
		orderText5 = (TextView) findViewById(R.id.order_text_5);
		orderText6 = (TextView) findViewById(R.id.order_text_6);

		// initialize Badges
		badgeState1  = new BadgeView(this, stateText1);
		// getDimension returns pixels, hence COMPLEX_UNIT_PX; for example, a 36 px title size
		// gives 32 px badge text.
		float textSize = this.getResources().getDimension(R.dimen.common_title_bar_text_size);
		badgeState1.setTextSize(TypedValue.COMPLEX_UNIT_PX , textSize - 4); 
		// The badge is centred on its label and red, like the four badges after it.
		badgeState1.setBadgePosition(BadgeView.POSITION_CENTER);
		badgeState1.setBadgeBackgroundColor(Color.RED);
		
		badgeState2  = new BadgeView(this, stateText2);
		badgeState2.setTextSize(TypedValue.COMPLEX_UNIT_PX , textSize - 4); 
		badgeState2.setBadgePosition(BadgeView.POSITION_CENTER);
		badgeState2.setBadgeBackgroundColor(Color.RED);
		
		badgeState3  = new BadgeView(this, stateText3);
		badgeState3.setTextSize(TypedValue.COMPLEX_UNIT_PX , textSize - 4); 
		badgeState3.setBadgePosition(BadgeView.POSITION_CENTER);
		badgeState3.setBadgeBackgroundColor(Color.RED);
		
		badgeState4  = new BadgeView(this, stateText4);
		badgeState4.setTextSize(TypedValue.COMPLEX_UNIT_PX , textSize - 4);
		badgeState4.setBadgePosition(BadgeView.POSITION_CENTER);
		badgeState4.setBadgeBackgroundColor(Color.RED);
		
		badgeState5  = new BadgeView(this, stateText5);
		badgeState5.setTextSize(TypedValue.COMPLEX_UNIT_PX ,textSize - 4);
		badgeState5.setBadgePosition(BadgeView.POSITION_CENTER);
		badgeState5.setBadgeBackgroundColor(Color.RED);

		// Each row gets its own listener class, each handed this activity; the sixth row is wired
		// to OrderManagerAllListener.
		stateLayout1.setOnClickListener(new OrderManagerSubmittedListener(this));
		stateLayout2.setOnClickListener(new OrderManagerExcutingListener(this));
		stateLayout3.setOnClickListener(new OrderManagerReceiveListener(this));
		stateLayout4.setOnClickListener(new OrderManagerRateListener(this));
		stateLayout5.setOnClickListener(new OrderManagerInvalidListener(this));
		stateLayout6.setOnClickListener(new OrderManagerAllListener(this));

		// initialize the SwipeBack
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);  //The Width of the Space of the edge
		// Only drags that start at the left edge close the screen.
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// initialize the ActionBar
		View v = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setCustomView(v, layout);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		// Replacing the option set leaves only the inflated common layout visible.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionbar.setDisplayShowCustomEnabled(true);

		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		titleView.setText("订单管理");
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		// The back label uses its own listener, which is handed this activity.
		backButton.setOnClickListener(new OrderManagerBackClickListener(this));

		// 初始化Handler
		handler = new OrderManagerCountHandler(this);

		// 加载各类订单的数量
		new Thread(new OrderManagerLoadTask(this)).start();
	}
	
	@Override
	protected void onResume() {
		// The platform requires super to be called first; the load task then refreshes the data
		// each time the screen comes back to the foreground.
		super.onResume();
		
		// 加载各类订单的数量
		new Thread(new OrderManagerLoadTask(this)).start();
	}
	
}
