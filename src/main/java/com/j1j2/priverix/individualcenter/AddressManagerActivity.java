/*
 * Lists the user's delivery addresses. Each load starts a new thread that runs AddressListRunnable
 * with this activity, then shows a loading cover over R.id.cover. Loads run in onCreate, from
 * showAddresses, and in onActivityResult when a child screen returns 10086 or 10087.
 * AddressManagerHandler is assigned before the first thread starts, so the runnable sees a
 * non-null handler. Back, add and empty-area taps go to listener classes that receive this
 * activity, and the package-private fields are shared with those classes.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.AddressManagerAdapter;
import com.j1j2.utils.widget.JPTFListView;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;

import java.util.List;

public class AddressManagerActivity extends SwipeBackActivity{
		
	private SwipeBackLayout swipeBackLayout;
	private TextView titleView,backButton;
	private Button addButton;
	Handler handler;
	JPTFListView listView;
	RelativeLayout emptyLayout;
	AddressManagerAdapter addressAdapter;
	/**
	 * A raw List; nothing shown here fixes the element type.
	 */
	List addresses;
	ParsedApiResult addressListResult;
	SharedPreferences userPrefs;
	String addressListJson;
	
	//重新加载用户收货地址列表
	public void showAddresses(){
        new Thread(new AddressListRunnable(AddressManagerActivity.this)).start();;
    	LoadingCover.showLoadingCover(AddressManagerActivity.this,R.id.cover,null, null);
	}
	//根据resultCode判断是否需要重新加载地址列表
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only these two result codes cause a reload. RESULT_OK (-1), RESULT_CANCELED (0) or any
		// other code leaves the list as it is.
		if(resultCode == 10086 || resultCode == 10087){
			new Thread(new AddressListRunnable(AddressManagerActivity.this)).start();;
	    	LoadingCover.showLoadingCover(AddressManagerActivity.this,R.id.cover,null, null);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置要打开的页面内容的Layout ID
		setContentView(R.layout.address_manager_activity);
		userPrefs = getSharedPreferences("user", AddressManagerActivity.MODE_PRIVATE);
		listView=(JPTFListView) findViewById(R.id.address_manager_activity_ptf_listview);
		emptyLayout=(RelativeLayout) findViewById(R.id.address_manager_activity_empty);
		// 设置滑动返回
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// 左边缘
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		
		// 找到ActionBar
		ActionBar bar = getSupportActionBar();
		// 加载自定义View
		View actionbar_common = getLayoutInflater().inflate(R.layout.actionbar_address_manager, null);
		// 设置ActionBar左、右样式
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);

		bar.setCustomView(actionbar_common,params);
		bar.setDisplayShowHomeEnabled(false);   
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowCustomEnabled(true);		

		// 设置ActionBar标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.address_manager_title);
		titleView.setText("地址管理");
		
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.address_manager_backBtn);
		// 监听返回按钮事件
		backButton.setOnClickListener(new AddressManagerBackListener(AddressManagerActivity.this));
		addButton = (Button) getSupportActionBar().getCustomView().findViewById(R.id.address_manager_addBtn);
		// 监听添加按钮事件
		addButton.setOnClickListener(new AddressManagerAddClickListener(AddressManagerActivity.this));
		
		// Taps on the empty-state area get their own listener.
		emptyLayout.setOnClickListener(new AddressManagerEmptyClickListener(AddressManagerActivity.this));
		
		handler=new AddressManagerHandler(AddressManagerActivity.this);
		
		new Thread(new AddressListRunnable(AddressManagerActivity.this)).start();;
    	LoadingCover.showLoadingCover(AddressManagerActivity.this,R.id.cover,null, null);
	}
}
