/*
 * A static "about us" screen. It sets its layout, enables left-edge swipe-back, and installs the
 * common action bar with a fixed title and a back button handled by AboutUsBackClickListener.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

public class SettingAboutUsActivity extends SwipeBackActivity{
	private SwipeBackLayout swipeBackLayout;
	private TextView title,backBtn;
    @Override
   protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_about_us_activity);
		
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		
		LayoutInflater mInflater = getLayoutInflater();
        // Inflated without a parent, so the ActionBar.LayoutParams passed to setCustomView set its
        // full-size, left-aligned placement.
        View v = mInflater.inflate(R.layout.actionbar_common, null);
    	ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(v,layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        // getCustomView returns the view just passed to setCustomView, so the title and back
        // button are found inside v.
        title = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
        title.setText("关于我们");
        backBtn = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
        backBtn.setOnClickListener(new AboutUsBackClickListener(this)); 
        
	}
}
