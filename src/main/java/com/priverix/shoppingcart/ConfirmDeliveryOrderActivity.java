/*
 * Drives the order confirmation screen: it shows the goods sum, freight, coupon discount and
 * amount payable, and lets the user apply or drop a goods coupon or a freight coupon. onCreate
 * reads the delivery choices from the launching intent, binds the views, sets up swipe-back and a
 * custom action bar, then starts worker threads and shows a loading cover. onActivityResult
 * handles what a coupon screen returns by updating the coupon fields and recomputing the freight
 * and total labels. Every recomputation reads the shared couponAmount and freightCouponAmount
 * fields, so each branch sets those fields before it rebuilds the total. onBackPressed rebuilds
 * the previous delivery-way screen from this activity's intent extras.
 */
package com.priverix.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ReceiverAddress;

import java.util.List;

public class ConfirmDeliveryOrderActivity extends SwipeBackActivity {

	/**
	 * Copied from the launching intent in onCreate; every int and double extra defaults to 0 when
	 * absent.
	 */
	int deliveryAddressId;
	/**
	 * 2 selects the self-pickup branches and 5 the delivery branch; onBackPressed handles no other
	 * value beyond the default back action.
	 */
	int deliveryWay;
	double deliveryDistance;
	int servicePointId;
	String deliveryDateTime;

	/**
	 * Both codes start empty and are reset to an empty string whenever the matching coupon is
	 * dropped.
	 */
	String couponCode = "";
	String freightCouponCode = "";

	SharedPreferences userPreferences;
	private SwipeBackLayout swipeBackLayout;
	private TextView actionBarTitleView;
	private TextView actionBarBackButton;

	TextView goodsView;
	private TextView payView;
	TextView goodsSumView;
	TextView freightView;
	TextView couponView;
	TextView orderSumView;
	TextView orderSaveView;
	TextView couponButton;
	TextView freightCouponButton;

	private Button nextButton;

	/**
	 * Passed to PriceCalculator.totalAmount as the goods part of every payable total.
	 */
	com.shop.vo.ShoppingCart orderInfo;
	List coupons;
	List freightCoupons;

	/**
	 * -1 means no coupon of that kind is selected; onActivityResult writes -1 back whenever a
	 * coupon is dropped or refused.
	 */
	int selectedCouponIndex = -1;
	int selectedFreightCouponIndex = -1;
	/**
	 * Amounts subtracted in the total: goods total + (deliveryFreight - freightCouponAmount) -
	 * couponAmount.
	 */
	double couponAmount = 0.0;
	double freightCouponAmount = 0.0;

	Handler handler;

	/**
	 * Starts as null; nothing shown here creates it.
	 */
	CountDownTimer countDownTimer = null;
	private TextView placeOrderLoginOutText;
	TextView placeOrderHourView;
	TextView placeOrderMinuteView;
	TextView placeOrderSecondView;
	TextView placeOrderTitleView;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result code 9798 is handled; any other result leaves the coupon state unchanged.
		if (resultCode == 9798) {
			Log.e("", data.getExtras().getDouble("couponValue") + "");
			Log.e("", data.getExtras().getBoolean("isUseCoupon") + "");
			// The isUseCoupon extra chooses between applying the returned coupon and clearing it,
			// and couponType then picks the goods coupon (2) or the freight coupon (1).
			if (data.getExtras().getBoolean("isUseCoupon")) {
				if (data.getExtras().getInt("couponType") == 2) {
					// 优惠券
					couponAmount = data.getExtras().getDouble("couponValue");
					couponCode = data.getExtras().getString("couponCode");
					selectedCouponIndex = data.getExtras().getInt("couponItem");
					couponButton.setText("已使用" + couponAmount + "元优惠券");
					// Unlike the other branches, this one does not rebuild the total here: it
					// shows the loading cover and passes the coupon code to OrderQueryRunnable on
					// a worker thread.
					com.telneza.utils.LoadingCover.showLoadingCover(ConfirmDeliveryOrderActivity.this, R.id.cover,
							null, null);
					new Thread(new OrderQueryRunnable(ConfirmDeliveryOrderActivity.this, data.getExtras().getString(
							"couponCode"))).start();
				} else if (data.getExtras().getInt("couponType") == 1) {
					// 配送券
					if (deliveryWay == 2) {
						// 自提的提示, 且不能选择
						Toast.makeText(ConfirmDeliveryOrderActivity.this, "服务点自提模式下无法使用配送券！", Toast.LENGTH_SHORT).show();
						freightCouponButton.setText("我有" + freightCoupons.size() + "张配送券");
						selectedFreightCouponIndex = -1;
						freightCouponCode = "";
						freightCouponAmount = 0.00;
						// Freight is always recomputed from the intent's deliveryFreight rather
						// than from the label, so coupons never stack; e.g. freight 8.0 with a 5.0
						// coupon shows ￥3.0.
						freightView.setText("￥" + PriceCalculator.roundTo(getIntent().getDoubleExtra("deliveryFreight", 0.00) - freightCouponAmount, 2));
						SpannableStringBuilder spb = new SpannableStringBuilder(freightView.getText());
						// The span starts at index 1 so the leading ￥ sign keeps its colour and
						// only the amount turns orange.
						spb.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, spb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						freightView.setText(spb);
						// Worked example: goods 100.0, freight 8.0, freight coupon 5.0, coupon
						// 10.0 gives 100 + (8 - 5) - 10 = 93.0, passed through roundTo with 2
						// places.
						orderSumView.setText("订单应付：￥"
								+ PriceCalculator.roundTo(
										PriceCalculator.totalAmount(orderInfo) + (getIntent().getDoubleExtra("deliveryFreight", 0.00) - freightCouponAmount) - couponAmount, 2));
						SpannableStringBuilder sb = new SpannableStringBuilder(orderSumView.getText());
						// Index 6 is the length of the prefix 订单应付：￥, so only the amount is
						// enlarged and coloured red.
						sb.setSpan(new RelativeSizeSpan(1.3f), 6, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						sb.setSpan(new ForegroundColorSpan(Color.RED), 6, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						orderSumView.setText(sb);
					} else {
						// The returned value, code and list position are all stored, so the
						// freight and total below use the new amount.
						freightCouponAmount = data.getExtras().getDouble("couponValue");
						freightCouponCode = data.getExtras().getString("couponCode");
						selectedFreightCouponIndex = data.getExtras().getInt("couponItem");
						freightCouponButton.setText("已使用" + freightCouponAmount + "元配送券");
						freightView.setText("￥" + PriceCalculator.roundTo(getIntent().getDoubleExtra("deliveryFreight", 0.00) - freightCouponAmount, 2));
						SpannableStringBuilder spb = new SpannableStringBuilder(freightView.getText());
						spb.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, spb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						freightView.setText(spb);
						orderSumView.setText("订单应付：￥"
								+ PriceCalculator.roundTo(
										PriceCalculator.totalAmount(orderInfo) + (getIntent().getDoubleExtra("deliveryFreight", 0.00) - freightCouponAmount) - couponAmount, 2));
						SpannableStringBuilder sb = new SpannableStringBuilder(orderSumView.getText());
						sb.setSpan(new RelativeSizeSpan(1.3f), 6, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						sb.setSpan(new ForegroundColorSpan(Color.RED), 6, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						orderSumView.setText(sb);
					}
				}
			} else {
				// 不使用优惠券
				if (data.getExtras().getInt("couponType") == 2) {
					// The button goes back to showing how many goods coupons the user has.
					couponButton.setText("我有" + coupons.size() + "张优惠券");
					selectedCouponIndex = -1;
					// couponAmount takes whatever couponValue the result carries, and the label
					// and total below use that value.
					couponAmount = data.getExtras().getDouble("couponValue");
					couponCode = "";
					couponView.setText("￥" + couponAmount);
					SpannableStringBuilder spb = new SpannableStringBuilder(couponView.getText());
					spb.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, spb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					couponView.setText(spb);
					orderSumView.setText("订单应付：￥"
							+ PriceCalculator.roundTo(
									PriceCalculator.totalAmount(orderInfo) + (getIntent().getDoubleExtra("deliveryFreight", 0.00) - freightCouponAmount) - couponAmount, 2));
					SpannableStringBuilder sb = new SpannableStringBuilder(orderSumView.getText());
					sb.setSpan(new RelativeSizeSpan(1.3f), 6, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					sb.setSpan(new ForegroundColorSpan(Color.RED), 6, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					orderSumView.setText(sb);
				} else if (data.getExtras().getInt("couponType") == 1) {
					// 配送券
					freightCouponButton.setText("我有" + freightCoupons.size() + "张配送券");
					// Dropping the freight coupon sets its amount to 0, so the freight label and
					// total fall back to the full deliveryFreight.
					selectedFreightCouponIndex = -1;
					freightCouponCode = "";
					freightCouponAmount = 0;
					freightView.setText("￥" + PriceCalculator.roundTo(getIntent().getDoubleExtra("deliveryFreight", 0.00) - freightCouponAmount, 2));
					SpannableStringBuilder spb = new SpannableStringBuilder(freightView.getText());
					spb.setSpan(new ForegroundColorSpan(0xFFFF9900), 1, spb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					freightView.setText(spb);
					orderSumView.setText("订单应付：￥"
							+ PriceCalculator.roundTo(
									PriceCalculator.totalAmount(orderInfo) + (getIntent().getDoubleExtra("deliveryFreight", 0.00) - freightCouponAmount) - couponAmount, 2));
					SpannableStringBuilder sb = new SpannableStringBuilder(orderSumView.getText());
					sb.setSpan(new RelativeSizeSpan(1.3f), 6, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					sb.setSpan(new ForegroundColorSpan(Color.RED), 6, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					orderSumView.setText(sb);
				}

			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back from self-pickup (2) opens ConfirmDeliveryWayOneActivity and back from delivery (5)
		// opens ConfirmDeliveryWayTwoActivity; both pass isBack and the saved address, time and
		// service point so that screen can restore its state.
		if (deliveryWay == 2) {
			// 跳转到自提选择页面
			Intent confirmDeliveryIntent = new Intent(ConfirmDeliveryOrderActivity.this, ConfirmDeliveryWayOneActivity.class);
			confirmDeliveryIntent.putExtra("isBack", true);
			confirmDeliveryIntent.putExtra("servicePointId", servicePointId);
			confirmDeliveryIntent.putExtra("servicePointListItem", getIntent().getIntExtra("servicePointListItem", 0));
			// The deliveryInformation extra is cast to ReceiverAddress to read its address id, so
			// it has to hold a ReceiverAddress in either branch.
			confirmDeliveryIntent.putExtra("deliveryAddressId", ((ReceiverAddress) getIntent().getSerializableExtra("deliveryInformation")).getAddressId());
			confirmDeliveryIntent.putExtra("deliveryInformation", getIntent().getSerializableExtra("deliveryInformation"));
			confirmDeliveryIntent.putExtra("deliveryDateTime", getIntent().getStringExtra("deliveryDateTime"));
			confirmDeliveryIntent.putExtra("deliveryTimeIndex", getIntent().getIntExtra("deliveryTimeIndex", 0));
			confirmDeliveryIntent.putExtra("deliveryWay", 2);
			confirmDeliveryIntent.putExtra("deliveryDistance", deliveryDistance);
			// Self-pickup sends a freight of 0.00, while the delivery branch forwards the freight
			// it received.
			confirmDeliveryIntent.putExtra("deliveryFreight", 0.00);
			startActivity(confirmDeliveryIntent);
			finish();
		} else if (deliveryWay == 5) {
			// 跳转到配送选择
			Intent confirmDeliveryIntent = new Intent(ConfirmDeliveryOrderActivity.this, ConfirmDeliveryWayTwoActivity.class);
			confirmDeliveryIntent.putExtra("isBack", true);
			confirmDeliveryIntent.putExtra("servicePointId", servicePointId);
			confirmDeliveryIntent.putExtra("servicePointListItem", getIntent().getIntExtra("servicePointListItem", 0));
			confirmDeliveryIntent.putExtra("deliveryAddressId", ((ReceiverAddress) getIntent().getSerializableExtra("deliveryInformation")).getAddressId());
			confirmDeliveryIntent.putExtra("deliveryInformation", getIntent().getSerializableExtra("deliveryInformation"));
			confirmDeliveryIntent.putExtra("deliveryDateTime", getIntent().getStringExtra("deliveryDateTime"));
			confirmDeliveryIntent.putExtra("deliveryTimeIndex", getIntent().getIntExtra("deliveryTimeIndex", 0));
			confirmDeliveryIntent.putExtra("deliveryWay", 5);
			confirmDeliveryIntent.putExtra("deliveryDistance", deliveryDistance);
			confirmDeliveryIntent.putExtra("deliveryFreight", getIntent().getDoubleExtra("deliveryFreight", 0.00));
			startActivity(confirmDeliveryIntent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.confirm_delivery_order_activity);
		// The user preferences are read later to check is_login.
		userPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);

		deliveryAddressId = getIntent().getIntExtra("deliveryAddressId", 0);
		deliveryWay = getIntent().getIntExtra("deliveryWay", 0);
		servicePointId = getIntent().getIntExtra("servicePointId", 0);
		deliveryDistance = getIntent().getDoubleExtra("deliveryDistance", 0);
		// deliveryDateTime has no default and stays null when the extra is absent.
		deliveryDateTime = getIntent().getStringExtra("deliveryDateTime");

		goodsView = (TextView) findViewById(R.id.confirm_delivery_order_goods);
		payView = (TextView) findViewById(R.id.confirm_delivery_order_pay);
		goodsSumView = (TextView) findViewById(R.id.confirm_delivery_order_goodsSum);
		freightView = (TextView) findViewById(R.id.confirm_delivery_order_freight);

		couponView = (TextView) findViewById(R.id.confirm_delivery_order_coupon);
		orderSumView = (TextView) findViewById(R.id.confirm_delivery_order_orderSum);
		orderSaveView = (TextView) findViewById(R.id.confirm_delivery_order_orderSave);
		couponButton = (TextView) findViewById(R.id.confirm_delivery_order_couponBtn);
		freightCouponButton = (TextView) findViewById(R.id.confirm_delivery_order_freightCouponBtn);
		nextButton = (Button) findViewById(R.id.confirm_delivery_nextBtn);

		SpannableStringBuilder sb = new SpannableStringBuilder(payView.getText());
		// Text from index 5 onward is shrunk to 0.875 and greyed, leaving the first five
		// characters of the layout text in their own style.
		sb.setSpan(new RelativeSizeSpan(0.875f), 5, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		sb.setSpan(new ForegroundColorSpan(0xFF4D4D4D), 5, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		payView.setText(sb);

		swipeBackLayout = getSwipeBackLayout();
		// The swipe-back gesture is limited to the left edge, with a 200 edge size and a
		// translucent grey scrim.
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		LayoutInflater inflater = (LayoutInflater) getLayoutInflater();
		View actionbar = inflater.inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

		ActionBar aBar = getSupportActionBar();
		aBar.setCustomView(actionbar, layout);
		aBar.setDisplayShowHomeEnabled(false);
		aBar.setDisplayShowTitleEnabled(false);
		// Only the inflated actionbar_common view is shown; the default home icon and title are
		// hidden.
		aBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		aBar.setDisplayShowCustomEnabled(true);
		actionBarTitleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		actionBarTitleView.setText("提交订单");
		actionBarBackButton = (TextView) getSupportActionBar().getCustomView().findViewById(
				R.id.actionbar_common_backBtn);
		// The action bar back button has its own listener, separate from onBackPressed.
		actionBarBackButton.setOnClickListener(new ConfirmDeliveryOrderBackClickListener(this));

		// OrderHandler is created before any worker thread starts, so it exists before any of
		// those threads could use it.
		handler = new OrderHandler(this);
		// 倒计时时间区域
		View placeOrderTime = findViewById(R.id.place_order_time_includ);
		placeOrderLoginOutText = (TextView) placeOrderTime.findViewById(R.id.place_order_time_loginout_text);
		placeOrderHourView = (TextView) placeOrderTime.findViewById(R.id.place_order_time_hour);
		placeOrderMinuteView = (TextView) placeOrderTime.findViewById(R.id.place_order_time_minute);
		placeOrderSecondView = (TextView) placeOrderTime.findViewById(R.id.place_order_time_second);
		placeOrderTitleView = (TextView) placeOrderTime.findViewById(R.id.place_order_time_title);

		// Coupons are loaded only for a logged-in user; otherwise the logged-out text stays
		// visible and no coupon thread starts.
		if (userPreferences.getBoolean("is_login", false)) {
			placeOrderLoginOutText.setVisibility(View.INVISIBLE);
			new Thread(new LoadCouponsRunnable(this)).start();
		} else {
			placeOrderLoginOutText.setVisibility(View.VISIBLE);
		}

		goodsView.setOnClickListener(new GoodsDetailClickListener(this));
		nextButton.setOnClickListener(new ConfirmDeliveryOrderSubmitClickListener(this));

		// These three threads start on every launch whatever the login state, and the loading
		// cover is shown right after they are started.
		new Thread(new LoadUserDataTask(this)).start();
		new Thread(new CouponOneLoadRunnable(this)).start();
		new Thread(new CouponTwoLoadRunnable(this)).start();
		com.telneza.utils.LoadingCover.showLoadingCover(ConfirmDeliveryOrderActivity.this, R.id.cover, null, null);

	}

	/**
	 * The fields from here down start at their defaults (null, 0 or false), except orderMemo,
	 * which starts as an empty string.
	 */
	double savedAmount;
	String orderMemo = "";
	String deliveryTimeJson;
	com.shop.vo.OrderAvailability orderAvailability;
	boolean orderAvailable = false;
	long[] countdownParts;
	long remainingMillis;
	String cartJson;
	String couponJson;
	String freightCouponJson;
	String couponEffectiveJson;
	String submitJson;
	com.shop.vo.ParsedApiResult deliveryTimeResult;
	com.shop.vo.ParsedApiResult cartResult;
	com.shop.vo.ParsedApiResult submitResult;
	com.shop.vo.ParsedApiResult couponResult;
	com.shop.vo.ParsedApiResult freightCouponResult;
	com.shop.vo.ParsedApiResult couponEffectiveResult;

}
