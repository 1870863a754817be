/*
 * Shows the order before it is placed: receiver details, goods price and total, a freight spinner,
 * and a countdown area for placing the order. onCreate binds the views, styles the title texts,
 * sets up the custom action bar and swipe-back, and creates the handler. It then starts background
 * loads for user info and the freight list, plus delivery time only when preferences mark the user
 * as logged in, and shows the loading cover. onActivityResult refreshes the receiver from a picked
 * address, reloads user info after request 6352, and passes results 1600 and 1601 up as 1581 and
 * 1582 before closing.
 */
package com.priverix.shoppingcart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.ChooseFreightAdapter;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ReceiverAddress;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.TopGoodsSimple;
import com.shop.vo.OrderAvailability;

import java.util.List;

@SuppressLint({ "HandlerLeak", "InflateParams" })
/**
 * 订单确认界面
 */
public class ShoppingCartConfirmActivity extends SwipeBackActivity {
	
	// Each check is a separate if, so one callback can both reload user info and apply a picked
	// address.
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == 6352){
			Thread loadLoginUserLocalInfoThread = new Thread(new LoadUserInfoTask(this));
			loadLoginUserLocalInfoThread.start();
			LoadingCover.showLoadingCover(this, R.id.cover, null,null);
		}
		
		// The address arrives as a Serializable extra, and its name, phone and address each go to
		// a separately labelled text view.
		if(resultCode == 1000 && data != null){
			receiverAddress = (ReceiverAddress) data.getExtras().getSerializable("address");
			receiverNameText.setText("收货人："+receiverAddress.getReceiverName());
			receiverTelText.setText("联系方式："+receiverAddress.getReceiverTel());
			receiverAddressText.setText("详细地址："+receiverAddress.getAddress());
		}
		
		// These two codes close this screen and report 1581 or 1582 to the screen that started it.
		if(resultCode == 1600){
			this.setResult(1581);
			scrollToFinishActivity();
		}
		if(resultCode == 1601){
			this.setResult(1582);
			scrollToFinishActivity();
		}
	}
	
	private TextView totalTitleText;
	TextView priceText;
	TextView totalText;
	private TextView freightTitleText;
	TextView freightText;
	TextView receiverNameText;
	TextView receiverTelText;
	TextView receiverAddressText;
	private TextView addressManagerText;
	TextView profitText;
	Spinner freightSpinner;
	ChooseFreightAdapter freightAdapter;
	SharedPreferences preferences;
	ReceiverAddress receiverAddress;
	OrderAvailability orderInfo;
	// freightList, freightIndex and the JSON and parsed-result fields are package-visible so the
	// task, adapter and handler classes can fill and read them.
	List freightList;
	int freightIndex;
	long remainingMillis;
	long[] countdownParts;
	String cartJson;
	
	String freightRulesJson;
	String deliveryTimeJson;
	String addressJson;
	
	ParsedApiResult cartResult;
	ParsedApiResult freightRulesResult;
	ParsedApiResult deliveryTimeResult;
	ParsedApiResult addressResult;
	com.shop.vo.ShoppingCart cart;
	TopGoodsSimple topGoods;
	
	private TextView placeOrderLoginOutText;
	TextView placeOrderHour;
	TextView placeOrderMinute;
	TextView placeOrderSecond;
	TextView placeOrderTitle;
	// countDownTimer starts as null, so code that stops it has to check for null first.
	CountDownTimer countDownTimer = null;
	
	private Button commitButton;
	private TextView backButton;
	private SwipeBackLayout swipeBackLayout;
	Handler handler; 
	
	@SuppressLint("ResourceAsColor")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shoppingcart_confirm_activity);
		
		// The is_login flag read from these preferences decides below whether delivery time is
		// loaded.
		preferences = getSharedPreferences("user", com.actionbarsherlock.app.SherlockFragmentActivity.MODE_PRIVATE);
		
		View toptimeLayout = (View)this.findViewById(R.id.place_order_time_includ);
		placeOrderLoginOutText = (TextView)toptimeLayout.findViewById(R.id.place_order_time_loginout_text);
		placeOrderHour = (TextView)toptimeLayout.findViewById(R.id.place_order_time_hour);
		placeOrderMinute = (TextView)toptimeLayout.findViewById(R.id.place_order_time_minute);
		placeOrderSecond = (TextView)toptimeLayout.findViewById(R.id.place_order_time_second);
		placeOrderTitle = (TextView)toptimeLayout.findViewById(R.id.place_order_time_title);
		
		commitButton = (Button)this.findViewById(R.id.shoppingcart_confirm_activity_commit);
		commitButton.setOnClickListener(new ShowCoverClickListener(this));
		
		totalTitleText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_total_title);
		freightTitleText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_freight_title);
		profitText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_profit);
		priceText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_price);
		totalText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_total);
		freightText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_freight);
		receiverNameText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_receiverName);
		receiverTelText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_receiverTel);
		receiverAddressText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_receiverAddress);
		addressManagerText = (TextView)this.findViewById(R.id.shoppingcart_confirm_activity_addressManager);
		freightSpinner = (Spinner)this.findViewById(R.id.shoppingcart_confirm_activity_choose_freight);
		
		// The freight title is rewrapped with no spans added, so it shows the same text as before.
		SpannableStringBuilder builder = new SpannableStringBuilder(freightTitleText.getText());
		freightTitleText.setText(builder);
		
		// Characters 4 up to 9 (end exclusive) of the total title are greyed with 0xFFAAAAAA. The
		// title text from the layout needs at least 9 characters, or setSpan throws.
		SpannableStringBuilder totalBuilder = new SpannableStringBuilder(totalTitleText.getText());
		totalBuilder.setSpan(new ForegroundColorSpan(0xFFAAAAAA), 4, 9, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		totalTitleText.setText(totalBuilder);
		
		
		// 创建自定义view
		LayoutInflater inflater = getLayoutInflater();
		View myView = inflater.inflate(R.layout.actionbar_shoppingcart_confirm, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);

		// 获得ActionBar实例
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(myView, layout);

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_shoppingcart_confirm_backBtn);
		backButton.setOnClickListener(new ShoppingCartConfirmBackClickListener(this));
		
		addressManagerText.setOnClickListener(new ShoppingCartConfirmOpenAddressManagerListener(this));
		
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		swipeBackLayout.addSwipeListener(new SwipeBackListenerStub(this));
		
		// The handler is created before any load thread starts, so it exists when they run.
		handler = new ConfirmActivityHandler(this);
		
		Thread loadUserInfoThread = new Thread(new LoadUserInfoTask(this));
		loadUserInfoThread.start();

		// Delivery time is loaded only for a logged-in user; otherwise the notice in the countdown
		// area is made visible instead.
		if(preferences.getBoolean("is_login", false)){
			placeOrderLoginOutText.setVisibility(View.INVISIBLE);
			
			Thread loadDeliveryTimeThread = new Thread(new LoadDeliveryTimeTask(this));
			loadDeliveryTimeThread.start();
		}else{
			placeOrderLoginOutText.setVisibility(View.VISIBLE);
		}
		
		Thread loadFreightListThread = new Thread(new LoadFreightTask(this));
		loadFreightListThread.start();
		
		// The loading cover is shown after the three loads have been started, all within this
		// onCreate call.
		LoadingCover.showLoadingCover(this, R.id.cover, null, null);
	}

	// Package-visible so the listener and handler classes can close this screen through
	// scrollToFinishActivity.
	void closeScreen() {
		scrollToFinishActivity();
	}
}
