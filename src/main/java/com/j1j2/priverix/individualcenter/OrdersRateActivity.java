/*
 * Lets the user rate an order on three RatingBars and add a text comment. The submit button hands
 * off to RateSubmitClickListener, and the activity keeps the preferences, handler and result
 * fields that flow uses. The loading cover starts hidden, the common action bar carries the title
 * and back button, and a left-edge swipe closes the screen.
 */
package com.j1j2.priverix.individualcenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;

public class OrdersRateActivity extends SwipeBackActivity{
	private SwipeBackLayout swipeBackLayout;
	private TextView backBtn,title;
	private Button submitBtn;
	RatingBar qualityBar,deliverSpeedBar,serviceAttitudeBar;
    EditText commentEdit;
	Handler handler;
	SharedPreferences prefs;
	ParsedApiResult rateResult;
	String rateJson;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_rate_activity);
		// The cover is hidden right after setContentView, so the form is usable at once.
		LoadingCover.hideCover(this, R.id.cover);
		prefs = this.getSharedPreferences("user", MODE_PRIVATE);
        qualityBar = (RatingBar) findViewById(R.id.order_rate_activity_productQuality_RatingBar);
        deliverSpeedBar = (RatingBar) findViewById(R.id.order_rate_activity_deliverSpeed_RatingBar);
        serviceAttitudeBar = (RatingBar) findViewById(R.id.order_rate_activity_serviceAttitude_RatingBar);
        commentEdit = (EditText) findViewById(R.id.order_rate_activity_comment_EditText);
        submitBtn = (Button) findViewById(R.id.order_rate_activity_submit_Btn);
        // The handler is only assigned at the end of onCreate. Clicks are dispatched after
        // onCreate returns, so it is set before any submit click is handled.
        submitBtn.setOnClickListener(new RateSubmitClickListener(this));
		LayoutInflater mInflater = getLayoutInflater();
        // With a null root the inflated layout's own params are ignored, so the explicit
        // MATCH_PARENT params and left gravity decide its size and position.
        View v = mInflater.inflate(R.layout.actionbar_common, null);
    	ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(v,layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // This call replaces every display option with DISPLAY_SHOW_CUSTOM only, which hides home
        // and title and shows the inflated view.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        title = (TextView) v.findViewById(R.id.actionbar_common_title);
        title.setText("订单评价");
        backBtn = (TextView) v.findViewById(R.id.actionbar_common_backBtn);
        backBtn.setOnClickListener(new OrdersRateBackClickListener(this));

		swipeBackLayout = getSwipeBackLayout();
		// Same semi-transparent grey scrim and left-only 200 edge size as the other swipe-back
		// screens.
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
	    swipeBackLayout.addSwipeListener(new OrdersRateSwipeBackListener(this));  
	    handler = new OrdersRateHandler(this);
	}
}
