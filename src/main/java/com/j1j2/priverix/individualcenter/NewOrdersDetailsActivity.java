/*
 * Shows one order's details from values passed in the launching intent's "bundle" extra. That
 * extra must be present, since every field read goes through it. onCreate fills the status,
 * amount, delivery and contact text views, and styles the money figures with colour and size
 * spans. It picks the service-point listeners from the freight type, then sets up the swipe
 * gesture and a custom action bar. Finally it assigns an OrderDetailsHandler, starts an
 * OrderDetailsLoader on a new thread and shows the loading cover. The handler is set before the
 * thread starts, and both helpers receive this activity.
 */
package com.j1j2.priverix.individualcenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.adapter.NewOrderDetailsAdapter;
import com.j1j2.utils.widget.LinearListView.LinearListView;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ApiResult;

import java.util.List;

public class NewOrdersDetailsActivity extends SwipeBackActivity {

	private SwipeBackLayout swipeBackLayout;

	// My own
	SharedPreferences userPrefs;
	
	// Handler
	Handler handler;

	// Data
	ApiResult orderDetailsResult;
	/**
	 * The order id, the raw JSON and the untyped item list are package-private, so the
	 * same-package loader and handler can reach them.
	 */
	String orderDetailsJson;
	String orderId;
	List items;

	// View
	LinearListView itemListView;
	private TextView stateText;
	private TextView sumText;
	private TextView freightSumText;
	private TextView payText;
	private TextView deliveryWayText;
	private TextView deliveryTimeText;
	private TextView deliveryInfoText;
	
	private Button logcatButton;
	private Button confirmButton;
	
	TextView goodsSumText;
	private TextView freightText;
	private TextView couponText;
	private TextView orderSumText;
	TextView orderSaveText;
	
	// Adapter
	NewOrderDetailsAdapter itemAdapter;

	// ActionBar
	private TextView titleView;
	private TextView backButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_order_details_activity);
		
		userPrefs = getSharedPreferences("user", MODE_PRIVATE);
		
		// The order id is read once into a field; the other bundle values are read only at the
		// point where they are shown.
		orderId = getIntent().getBundleExtra("bundle").getString("orderid");

		itemListView = (LinearListView) findViewById(R.id.order_details_activity_order_details_listview);
		stateText = (TextView) findViewById(R.id.order_details_activity_orderState);
		sumText = (TextView) findViewById(R.id.order_details_activity_orderSumTop);
		freightSumText = (TextView) findViewById(R.id.order_details_activity_orderSumTop_freight);
		payText = (TextView) findViewById(R.id.order_details_activity_orderPay);
		deliveryWayText = (TextView) findViewById(R.id.order_details_activity_orderDeliveryWay);
		deliveryTimeText = (TextView) findViewById(R.id.order_details_activity_orderDeliveryTime);
		deliveryInfoText = (TextView) findViewById(R.id.order_details_activity_orderDeliveryInf);
		
		goodsSumText = (TextView) findViewById(R.id.confirm_delivery_order_goodsSum);
		freightText = (TextView) findViewById(R.id.confirm_delivery_order_freight);
		couponText = (TextView) findViewById(R.id.confirm_delivery_order_coupon);
		orderSumText = (TextView) findViewById(R.id.confirm_delivery_order_orderSum);
		orderSaveText = (TextView) findViewById(R.id.confirm_delivery_order_orderSave);
		
		logcatButton = (Button) findViewById(R.id.order_details_activity_orderLogcatBtn);
		confirmButton = (Button) findViewById(R.id.order_details_activity_orderConfirmBtn);
		
		// Show the order state
		switch (getIntent().getBundleExtra("bundle").getInt("orderstate")) {
		// Each listed state code sets its label and hides the confirm button. Any other code,
		// including 0 when the key is missing, leaves the label and the button as the layout made
		// them.
		case 1:
			stateText.setText("已下单");
			confirmButton.setVisibility(View.GONE);
			break;
		case 4:
			stateText.setText("处理中");
			confirmButton.setVisibility(View.GONE);
			break;
		case 16:
			stateText.setText("到达服务点");
			confirmButton.setVisibility(View.GONE);
			break;
		case 32:
			stateText.setText("待评价");
			confirmButton.setVisibility(View.GONE);
			break;
		case 64:
			stateText.setText("已完成");
			confirmButton.setVisibility(View.GONE);
			break;
		case 256:
			stateText.setText("已退订");
			confirmButton.setVisibility(View.GONE);
			break;
		}
		// 配送方式判断, 查看自提点
		if (getIntent().getBundleExtra("bundle").getString("orderfreighttype").equals("2")) {
			// The freight type is compared as a string, so it must be in the bundle. For any type
			// other than 2 and 5, neither the delivery text nor this button gets a listener here.
			logcatButton.setText("查看自提点");
			deliveryWayText.setOnClickListener(new OrderDetailsServicePointOneListener(this));
			logcatButton.setOnClickListener(new OrderDetailsServicePointOneButtonListener(this));
		}

		// 配送方式判断, 查看配送点
		if (getIntent().getBundleExtra("bundle").getString("orderfreighttype").equals("5")) {
			logcatButton.setText("查看配送点");
			// Type 5 wires the same two views as type 2, but to the second pair of listener
			// classes.
			deliveryWayText.setOnClickListener(new OrderDetailsServicePointTwoListener(this));
			logcatButton.setOnClickListener(new OrderDetailsServicePointTwoButtonListener(this));
		}

		// set value for 价格
		sumText.setText("应付金额：￥" + PriceCalculator.roundTo(getIntent().getBundleExtra("bundle").getDouble("ordersum"), 2));
		// The orange span runs from the currency sign to the end. For example, if the rounded sum
		// prints as 12.5, only "￥12.5" is coloured and the label before it stays plain.
		SpannableStringBuilder ssbSum = new SpannableStringBuilder(sumText.getText());
		ssbSum.setSpan(new ForegroundColorSpan(0xFFFF9900), ssbSum.toString().indexOf("￥"), ssbSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		sumText.setText(ssbSum);
		// The freight double is concatenated as is, so a freight of 5 shows as 5.0.
		freightSumText.setText("(含" + getIntent().getBundleExtra("bundle").getDouble("orderfreight") + "元配送费)");

		// set the value for 支付方式
		payText.setText("货到付款");

		// set the value for 送货方式
		deliveryWayText.setText(getIntent().getBundleExtra("bundle").getString("orderfreightname") + "\n"
				+ getIntent().getBundleExtra("bundle").getString("connectedservicepoint"));
		// The grey span starts at the first line break, so the second line (the service point) is
		// grey while the freight name keeps the default colour. A line break inside the name
		// itself would move the start earlier.
		SpannableStringBuilder ssb = new SpannableStringBuilder(deliveryWayText.getText());
		ssb.setSpan(new ForegroundColorSpan(0xFF999999), ssb.toString().indexOf("\n"), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		deliveryWayText.setText(ssb);

		// set the value for 送货时间
		deliveryTimeText.setText(getIntent().getBundleExtra("bundle").getString("orderdeliverytime"));

		// set the value for 送达信息
		deliveryInfoText.setText(getIntent().getBundleExtra("bundle").getString("contacter") + "  "
				+ getIntent().getBundleExtra("bundle").getString("contacterphone") + "\n"
				+ getIntent().getBundleExtra("bundle").getString("contacteraddress"));

		// set the value for 配送费用
		freightText.setText("￥" + getIntent().getBundleExtra("bundle").getDouble("orderfreight"));
		// Unlike the sum, the whole freight string, currency sign included, is orange.
		SpannableStringBuilder ssbFreight = new SpannableStringBuilder(freightText.getText());
		ssbFreight.setSpan(new ForegroundColorSpan(0xFFFF9900), 0, ssbFreight.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		freightText.setText(ssbFreight);

		// set the value for 优惠卷
		couponText.setText("￥" + getIntent().getBundleExtra("bundle").getDouble("ordercoupon"));
		SpannableStringBuilder ssbCoupon = new SpannableStringBuilder(couponText.getText());
		ssbCoupon.setSpan(new ForegroundColorSpan(0xFFFF9900), 0, ssbCoupon.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		couponText.setText(ssbCoupon);

		// set the value for 订单费用
		orderSumText.setText("应付金额：￥" + PriceCalculator.roundTo(getIntent().getBundleExtra("bundle").getDouble("ordersum"), 2));
		// Both spans cover the currency sign through the end, so the amount is 1.3 times larger
		// and red while the label keeps its size and colour.
		SpannableStringBuilder ssbOrderSum = new SpannableStringBuilder(orderSumText.getText());
		ssbOrderSum.setSpan(new RelativeSizeSpan(1.3f), ssbOrderSum.toString().indexOf("￥"), ssbOrderSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		ssbOrderSum.setSpan(new ForegroundColorSpan(0xFFFF0000), ssbOrderSum.toString().indexOf("￥"), ssbOrderSum.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		orderSumText.setText(ssbOrderSum);

		// initialize the SwipeBack
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);  //The Width of the Space of the edge
		// Only a drag that starts at the left edge closes the screen.
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// initialize the ActionBar
		View v = getLayoutInflater().inflate(R.layout.actionbar_orderdetail, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT, Gravity.LEFT);
		ActionBar actionbar = getSupportActionBar();
		actionbar.setCustomView(v, layout);
		actionbar.setDisplayShowHomeEnabled(false);
		actionbar.setDisplayShowTitleEnabled(false);
		// This call replaces the option set, leaving only the order-detail layout visible.
		actionbar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionbar.setDisplayShowCustomEnabled(true);

		// Views are looked up on v itself, the same layout that getCustomView would return after
		// setCustomView.
		titleView = (TextView) v.findViewById(R.id.actionbar_orderdetail_title);
		titleView.setText("订单详情");
		backButton = (TextView) v.findViewById(R.id.actionbar_orderdetail_backBtn);
		// The back label gets its own listener class, which is handed this activity.
		backButton.setOnClickListener(new NewOrdersDetailsBackClickListener(this));

		// 初始化Handler
		handler = new OrderDetailsHandler(this);

		// 初始化订单数据
		new Thread(new OrderDetailsLoader(this)).start();

		// 初始化Loading界面
		LoadingCover.showLoadingCover(this, R.id.cover, null, null);
	}
		
}
