/*
 * Shows a confirmation screen after receipt of an order is confirmed. One button is wired to
 * OrderConfirmFinishListener and the other to OrderConfirmViewOrdersListener. The system back key
 * is swallowed, so those two buttons are the way off this screen. Unlike the other screens here,
 * it has no swipe-back gesture.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.j1j2.priverix.R;

public class OrderConfirmCompleteActivity extends SherlockFragmentActivity {
	
	// View
	private TextView titleView;
	private TextView textView;
	private Button backButton;
	private Button logButton;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingcart_confirm_complete);

		// initialize the ActionBar
		View v = getLayoutInflater().inflate(R.layout.actionbar_shoppingcart_confirm_complete, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setCustomView(v, layout);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		// Replacing the option set leaves only the inflated confirm-complete layout showing.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionbar.setDisplayShowCustomEnabled(true);

		// The title is looked up through getCustomView, which returns the layout set just above.
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_shoppingcart_confirm_complete_title);
		titleView.setText("确认收货成功");
		
		textView  =  (TextView) findViewById(R.id.shoppingcart_confirm_complete_text);
		textView.setText("确认收货成功！");
		backButton = (Button) findViewById(R.id.shoppingcart_confirm_complete_back);
		logButton = (Button) findViewById(R.id.shoppingcart_confirm_complete_log);

		backButton.setOnClickListener(new OrderConfirmFinishListener(this));
		logButton.setOnClickListener(new OrderConfirmViewOrdersListener(this));
	}
	
	//屏蔽系统返回键
    @Override
    public void onBackPressed (){
    	// Returning without calling super keeps the back key from finishing the activity.
    	return;
    }
}
