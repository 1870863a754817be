/*
 * Screen that lists cart goods for confirmation, with a swipe from the left edge to go back and a
 * custom action bar. onCreate builds the views, installs the handler, starts a
 * ConfirmGoodsDetailLoader on a new thread and shows a loading cover over R.id.cover. The
 * package-private fields hold the state that the helper classes in this package read and write.
 */
package com.priverix.shoppingcart;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.ShoppingCartConfirmGoodsDetailAdapter;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ShoppingCart;
import com.shop.vo.ParsedApiResult;

public class ShoppingCartConfirmGoodsDetailActivity extends SwipeBackActivity {

	private SwipeBackLayout swipeBackLayout;

	ListView listView;

	ShoppingCartConfirmGoodsDetailAdapter goodsDetailAdapter;
	SharedPreferences preferences;
	Handler handler;
	ParsedApiResult cartGoods;
	String goodsId;
	ShoppingCart goodsDetail;

	private TextView titleView;
	private TextView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.shoppingcart_confirm_goodsdetail_activity);
		// User preferences from the private "user" file, kept in a field for the helper classes to
		// use.
		preferences = getSharedPreferences("user", MODE_PRIVATE);

		// 获取ListView实例
		listView = (ListView) findViewById(R.id.shoppingcart_confirm_goodsdetail_listview);
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		// 200是滑动的边界的像素值
		swipeBackLayout.setEdgeSize(200);
		// Only the left edge starts the swipe-back gesture.
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// 初始化actionBar
		View customActionBarView = getLayoutInflater().inflate(
				R.layout.actionbar_common, null);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.FILL_PARENT,
				ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(customActionBarView, layoutParams);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		// With DISPLAY_SHOW_CUSTOM as the only display option, home and title are hidden and just
		// the inflated custom bar shows.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		titleView = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		titleView.setText("确认商品信息");
		backButton = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new GoodsDetailBackClickListener(this));

		// 初始化处理器
		handler = new GoodsDetailHandler(this);

		// The handler is assigned first, so the field is already set when the loader thread
		// starts.
		new Thread(new ConfirmGoodsDetailLoader(this)).start();

		LoadingCover.showLoadingCover(this, R.id.cover, null, null);
	}

}
