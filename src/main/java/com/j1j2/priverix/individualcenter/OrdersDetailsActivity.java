/*
 * Shows one order's details. The header fields come straight from the "bundle" extra of the
 * launching intent: id, submit time, amounts, recipient and state. The order lines are loaded off
 * the main thread. onCreate binds the views, colours parts of two title labels with spans,
 * installs the custom action bar, maps the numeric state to a label and sets up the left-edge
 * swipe-back. It then creates the handler, starts LoadOrderDetailsTask on a new thread and covers
 * the screen with the loading overlay.
 */
package com.j1j2.priverix.individualcenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.adapter.NewOrderDetailsAdapter;
import com.j1j2.utils.widget.LinearListView.LinearListView;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.TopGoodsSimple;

import java.util.List;

public class OrdersDetailsActivity extends SwipeBackActivity{
	private SwipeBackLayout swipeBackLayout;
	private TextView backBtn,title;
	LinearListView listView;
	private TextView orderIdView,stateView,timeView,freightTitleView,goodsMoneyTotalTitleView,goodsMoneyTotalView,freightView,couponView,recipientView,phoneView,addressView;
	TextView goodsMoneySumView,profitView;
	NewOrderDetailsAdapter adapter;
	private TopGoodsSimple goods;
	List list;
	String orderDetailsJson;
	Handler handler;
	String orderId;
	ParsedApiResult orderDetailsResult;
	SharedPreferences prefs;
    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.order_details_activity);
		prefs = this.getSharedPreferences("user", MODE_PRIVATE);
		// The intent must carry a Bundle extra named "bundle". Without it getBundleExtra returns
		// null, and this read and every later read of the bundle fail. The cast also needs
		// "topgoodssimple" to hold a TopGoodsSimple or null.
		goods = (TopGoodsSimple) getIntent().getBundleExtra("bundle").getSerializable("topgoodssimple");
		listView = (LinearListView) findViewById(R.id.order_details_activity_order_details_listview);
		
		freightTitleView = (TextView) findViewById(R.id.order_details_activity_order_freight_title);
		goodsMoneyTotalTitleView = (TextView) findViewById(R.id.order_details_activity_order_goodsMoneyTotal_title);
		SpannableStringBuilder sp = new SpannableStringBuilder(goodsMoneyTotalTitleView.getText());
		ForegroundColorSpan fs = new ForegroundColorSpan(0xffaaaaaa);
		// Greys characters 4 to 8 of the layout's title text, because the end index 9 is
		// exclusive. The text must be at least 9 characters long or setSpan throws
		// IndexOutOfBoundsException.
		sp.setSpan(fs, 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		goodsMoneyTotalTitleView.setText(sp);
		orderIdView = (TextView) findViewById(R.id.order_details_activity_order_id);
		stateView = (TextView) findViewById(R.id.order_details_activity_order_state);
		timeView = (TextView) findViewById(R.id.order_details_activity_order_time);
		goodsMoneySumView = (TextView) findViewById(R.id.order_details_activity_order_goodsMoneySum);
		goodsMoneyTotalView = (TextView) findViewById(R.id.order_details_activity_order_goodsMoneyTotal);
		profitView = (TextView) findViewById(R.id.order_details_activity_order_profit);
		freightView = (TextView) findViewById(R.id.order_details_activity_order_freight);
		couponView = (TextView) findViewById(R.id.order_details_activity_order_coupon);
		recipientView = (TextView) findViewById(R.id.order_details_activity_order_recivePerson);
		phoneView = (TextView) findViewById(R.id.order_details_activity_order_phoneNum);
		addressView = (TextView) findViewById(R.id.order_details_activity_order_reciveAdrress);
		
		LayoutInflater mInflater = getLayoutInflater();
        // The layout is inflated with a null root, so its root layout params are dropped. The
        // explicit LayoutParams below make the view fill the bar and align it left.
        View v = mInflater.inflate(R.layout.actionbar_orderdetail, null);
    	ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(v,layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        // setDisplayOptions replaces the whole option set with DISPLAY_SHOW_CUSTOM alone, so home
        // and title stay hidden and the custom view shows.
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        title = (TextView) v.findViewById(R.id.actionbar_orderdetail_title);
        title.setText("订单详情");
        backBtn = (TextView) v.findViewById(R.id.actionbar_orderdetail_backBtn);
        // Clicks are only dispatched after onCreate returns, so the handler and the task are in
        // place before this listener can run.
        backBtn.setOnClickListener(new OrdersDetailsBackClickListener(this));
		
        orderId = getIntent().getBundleExtra("bundle").getString("orderid");
        orderIdView.setText("订单号："+orderId);
        timeView.setText(getIntent().getBundleExtra("bundle").getString("ordersubmittime"));
        SpannableStringBuilder sp2;
        // Appends the freight name in parentheses: a title "X" with name "N" becomes "X (N):". A
        // missing key gives the text "null".
        sp2 = new SpannableStringBuilder(freightTitleView.getText() + " ("+getIntent().getBundleExtra("bundle").getString("orderfreightname")+"):");
		ForegroundColorSpan fs2 = new ForegroundColorSpan(0xff539402);
		// Colours only the first character of the rebuilt title.
		sp2.setSpan(fs2, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		freightTitleView.setText(sp2);
        // Only the order sum goes through PriceCalculator.roundTo with 2 places. Freight and
        // coupon below use Java's default double text, so 5 shows as "￥5.0". A missing key reads
        // as 0.0.
        goodsMoneyTotalView.setText("￥" + PriceCalculator.roundTo(getIntent().getBundleExtra("bundle").getDouble("ordersum"),2));
        freightView.setText("￥" + getIntent().getBundleExtra("bundle").getDouble("orderfreight"));
        couponView.setText("￥" + getIntent().getBundleExtra("bundle").getDouble("ordercoupon"));
        recipientView.setText(getIntent().getBundleExtra("bundle").getString("contacter"));
        phoneView.setText(getIntent().getBundleExtra("bundle").getString("contacterphone"));
        addressView.setText(getIntent().getBundleExtra("bundle").getString("contacteraddress"));
        
        // The handled codes are 1, 4, 16, 32 and 256. Any other value keeps the layout's text in
        // stateView, including the 0 that getInt returns for a missing key.
        switch(getIntent().getBundleExtra("bundle").getInt("orderstate")){
	        case 1:
	        	stateView.setText("未处理");
	        	break;
	        case 4:
	        	stateView.setText("正在处理");
	        	break;
	        case 16:
	        	stateView.setText("等待收货");
	        	break;
	        case 32:
	        	stateView.setText("待评价");
	        	break;
	        case 256:
	        	stateView.setText("已退订");
	        	break;
        }
		
		
		swipeBackLayout = getSwipeBackLayout();
		// ARGB colour: alpha 0x99 over grey 0x999999 gives a partly see-through scrim behind the
		// sliding page.
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// Only a drag that starts at the left edge begins the back gesture.
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
	    swipeBackLayout.addSwipeListener(new OrdersDetailsSwipeBackListener(this)); 
	    // The handler is assigned before the thread starts, so the field is set by the time
	    // LoadOrderDetailsTask runs. The loading cover is shown right after the start call.
	    handler = new OrdersDetailsHandler(this);
	    new Thread(new LoadOrderDetailsTask(this)).start();
	    LoadingCover.showLoadingCover(this, R.id.cover, null, null);
	}
}
