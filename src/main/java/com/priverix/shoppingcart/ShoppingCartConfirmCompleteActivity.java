/*
 * Shows the screen that follows a submitted order: a custom action bar titled with the success
 * text and two buttons below it. The button clicks are handled by separate listener classes that
 * each receive this activity.
 */
package com.priverix.shoppingcart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.j1j2.priverix.R;

/**
 * 订单提交成功界面
 */
@SuppressLint("InflateParams")
public class ShoppingCartConfirmCompleteActivity extends SherlockFragmentActivity {

	private TextView titleText;
	private Button backButton;
	private Button viewOrderButton;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingcart_confirm_complete);

		// 创建自定义view
		LayoutInflater inflater = getLayoutInflater();
		View myView = inflater.inflate(R.layout.actionbar_shoppingcart_confirm_complete, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

		// 获得ActionBar实例
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(myView, layout);

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		// The title is looked up inside the custom view set just above, so this lookup must come
		// after setCustomView.
		titleText = (TextView)getSupportActionBar().getCustomView().findViewById(R.id.actionbar_shoppingcart_confirm_complete_title);
		titleText.setText("订单提交成功");
		
		backButton = (Button)findViewById(R.id.shoppingcart_confirm_complete_back);
		viewOrderButton = (Button)findViewById(R.id.shoppingcart_confirm_complete_log);
		backButton.setOnClickListener(new ReturnHomeClickListener(this));
		viewOrderButton.setOnClickListener(new ViewOrderClickListener(this));
	}	
}
