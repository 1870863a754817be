/*
 * Confirms and submits an order. It shows the receiver address, the delivery fee from the chosen
 * freight rule, the goods and delivery coupons, and the amount payable, and it rebuilds those
 * texts when a picked address or coupon comes back through onActivityResult. onCreate binds the
 * views, hands this activity to separate listener classes for the radio groups and clickable
 * texts, and creates the handler. It then starts four background tasks that load the default
 * address, the address list and the two coupon lists. The package-visible fields hold the loaded
 * data and the current coupon choice, so the task, handler and listener classes in this package
 * can reach them.
 */
package com.priverix.shoppingcart;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PriceCalculator;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.FreightRule;
import com.shop.vo.ReceiverAddress;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.OrderAvailability;

import java.util.List;

/**
 * 提交订单界面
 */
@SuppressLint({ "HandlerLeak", "InflateParams", "SimpleDateFormat" })
public class NewShoppingcartConfirmTwoActivity extends SwipeBackActivity {

	// Each check here is a separate if, not an else-if, so one callback can run more than one
	// branch, for example requestCode 6352 together with resultCode 1000. Results 1600 and 1601
	// are passed up as 1581 and 1582 before this screen closes, so the screen that started this
	// one sees only the mapped codes.
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 6352 reloads the address list on a new thread and shows the loading cover over
		// R.id.cover while that task runs.
		if (requestCode == 6352) {
			Thread loadLoginUserLocalInfoThread = new Thread(
					new LoadAddressTask(this));
			loadLoginUserLocalInfoThread.start();
			LoadingCover.showLoadingCover(this, R.id.cover, null,
					null);
		}

		// A picked address arrives as a Serializable extra under "address". It is shown as the
		// name and phone separated by three spaces, with the address on a second line.
		if (resultCode == 1000 && data != null) {
			receiverAddress = (ReceiverAddress) data.getExtras()
					.getSerializable("address");
			addressText
					.setText(receiverAddress.getReceiverName()
							+ "   "
							+ receiverAddress.getReceiverTel()
							+ "\n"
							+ receiverAddress
									.getAddress());
		}

		if (resultCode == 1600) {
			this.setResult(1581);
			scrollToFinishActivity();
		}
		if (resultCode == 1601) {
			this.setResult(1582);
			scrollToFinishActivity();
		}

		// 9798 is the coupon picker's result. isUseCoupon tells whether a coupon was chosen, and
		// couponType tells whether it is a goods coupon (2) or a delivery coupon (1). Any other
		// type only logs and leaves the fields and texts unchanged.
		if (resultCode == 9798) {
			Log.e("", "" + data.getExtras().getDouble("couponValue"));
			Log.e("", "" + data.getExtras().getBoolean("isUseCoupon"));
			if (data.getExtras().getBoolean("isUseCoupon")) {
				if (data.getExtras().getInt("couponType") == 2) {// 选择订单可以使用的商品优惠券
					// A chosen goods coupon is stored, and the order is resubmitted on a new
					// thread with its code under the loading cover. This branch does not rebuild
					// the payable text itself.
					couponDiscount = data.getExtras().getDouble("couponValue");
					couponCode = data.getExtras().getString("couponCode");
					couponItem = data.getExtras().getInt("couponItem");
					couponButton.setText("已使用" + couponDiscount + "元优惠券");
					LoadingCover.showLoadingCover(this,
							R.id.cover, null,
							null);
					new Thread(new SubmitOrderTask(this, data.getExtras()
							.getString("couponCode"))).start();
				} else if (data.getExtras().getInt("couponType") == 1) {// 选择订单可以使用的配送券
					// A delivery coupon is refused while selectedIndex is 0. The delivery coupon
					// state is reset to none (item -1, empty code, zero discount), and the fee and
					// total are redrawn, so the coupon values in the result are never stored.
					if (selectedIndex == 0) {
						Toast.makeText(this, "服务点自提模式下无法使用配送券！",
								Toast.LENGTH_SHORT).show();
						deliveryCouponButton.setText("我有"
								+ deliveryCoupons.size() + "张配送券");
						deliveryCouponItem = -1;
						deliveryCouponCode = "";
						deliveryDiscount = 0;
						// The shown delivery fee is the amount of the freightRules entry at
						// selectedIndex, minus deliveryDiscount. For example, an amount of 6 with
						// a 2 discount shows ￥4.
						deliveryFeeText
								.setText("￥"
										+ (((FreightRule) freightRules
												.get(selectedIndex))
												.getFixed() - deliveryDiscount));
						// Amount payable = goodsTotal + PriceCalculator.totalAmount(cart) -
						// couponDiscount - deliveryDiscount, rounded to 2 places. For example, 50
						// + 8 - 5 - 3 gives 50.
						submitSumText.setText("实付："
								+ PriceCalculator
										.roundTo(
												goodsTotal
														+ PriceCalculator.totalAmount(cart)
														- couponDiscount
														- deliveryDiscount, 2)
								+ "元 (含运费)");
						// The total is restyled in place. The range starts at index 3, just after
						// the three-character prefix, and ends six characters before the end of
						// the text; it is enlarged 1.2 times and coloured 0xFFFF9900. Both spans
						// use the same range, so changing the prefix or suffix text means changing
						// these offsets too.
						SpannableStringBuilder submitSumBuilder = new SpannableStringBuilder(
								submitSumText.getText());
						submitSumBuilder.setSpan(new RelativeSizeSpan(1.2f),
								3, submitSumBuilder.length() - 6,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						submitSumBuilder.setSpan(new ForegroundColorSpan(
								0xFFFF9900), 3, submitSumBuilder.length() - 6,
								Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
						submitSumText.setText(submitSumBuilder);
						// Returning here skips the code below that would store the refused
						// delivery coupon.
						return;
					}
					// Any other delivery option applies the coupon. Its value is subtracted both
					// from the fixed amount of the selected freight rule and from the payable
					// total: with a fixed amount of 6 and a coupon of 2, the fee shows 4.
					deliveryDiscount = data.getExtras().getDouble("couponValue");
					deliveryCouponCode = data.getExtras().getString("couponCode");
					deliveryCouponItem = data.getExtras().getInt("couponItem");
					deliveryCouponButton.setText("已使用" + deliveryDiscount + "元配送券");
					deliveryFeeText
							.setText("￥"
									+ (((FreightRule) freightRules
											.get(selectedIndex)).getFixed() - deliveryDiscount));
					// This prefix is four characters, ending in ￥, while the spans below still
					// start at index 3, so the ￥ falls inside the styled range.
					submitSumText.setText("实付：￥"
							+ PriceCalculator.roundTo(
									goodsTotal + PriceCalculator.totalAmount(cart)
											- couponDiscount - deliveryDiscount,
									2) + "元 (含运费)");
					SpannableStringBuilder submitSumBuilder = new SpannableStringBuilder(
							submitSumText.getText());
					submitSumBuilder.setSpan(new RelativeSizeSpan(1.2f), 3,
							submitSumBuilder.length() - 6,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					submitSumBuilder.setSpan(new ForegroundColorSpan(
							0xFFFF9900), 3, submitSumBuilder.length() - 6,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					submitSumText.setText(submitSumBuilder);
				}
			} else {
				// Clearing a goods coupon resets couponItem to -1 and couponCode to empty.
				// couponDiscount is still read from the returned couponValue, so the -￥ line and
				// the amount subtracted follow whatever value the picker sent.
				if (data.getExtras().getInt("couponType") == 2) {
					couponButton.setText("我有" + coupons.size() + "张优惠券");
					couponItem = -1;
					couponDiscount = data.getExtras().getDouble(
							"couponValue");
					couponCode = "";
					couponSubText.setText("-￥" + couponDiscount);
					submitSumText
							.setText("实付："
									+ PriceCalculator.roundTo(
											goodsTotal
													+ PriceCalculator.totalAmount(cart)
													- couponDiscount
													- deliveryDiscount, 2)
									+ "元 (含运费)");
					SpannableStringBuilder submitSumBuilder = new SpannableStringBuilder(
							submitSumText.getText());
					submitSumBuilder.setSpan(new RelativeSizeSpan(1.2f),
							3, submitSumBuilder.length() - 6,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					submitSumBuilder.setSpan(new ForegroundColorSpan(
							0xFFFF9900), 3, submitSumBuilder.length() - 6,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					submitSumText.setText(submitSumBuilder);
				} else if (data.getExtras().getInt("couponType") == 1) {
					// Clearing a delivery coupon zeroes deliveryDiscount, so the fee goes back to
					// the full fixed amount of the selected freight rule and the total rises by
					// the old discount.
					deliveryCouponButton.setText("我有"
							+ deliveryCoupons.size() + "张配送券");
					deliveryCouponItem = -1;
					deliveryCouponCode = "";
					deliveryDiscount = 0;
					deliveryFeeText
							.setText("￥"
									+ (((FreightRule) freightRules
											.get(selectedIndex))
											.getFixed() - deliveryDiscount));
					submitSumText.setText("实付："
							+ PriceCalculator
									.roundTo(
											goodsTotal
													+ PriceCalculator.totalAmount(cart)
													- couponDiscount
													- deliveryDiscount, 2)
							+ "元 (含运费)");
					SpannableStringBuilder submitSumBuilder = new SpannableStringBuilder(
							submitSumText.getText());
					submitSumBuilder.setSpan(new RelativeSizeSpan(1.2f),
							3, submitSumBuilder.length() - 6,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					submitSumBuilder.setSpan(new ForegroundColorSpan(
							0xFFFF9900), 3, submitSumBuilder.length() - 6,
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					submitSumText.setText(submitSumBuilder);
				}

			}
		}
	}

	private TextView actionbarTitle;
	private TextView actionbarBack;
	private Button submitButton;
	private RadioGroup receiptGroup;
	private RadioGroup paymentGroup;
	private RadioGroup deliveryGroup;
	RadioButton deliveryRadio1;
	RadioButton deliveryRadio2;
	RadioButton paymentRadio1;
	RadioButton paymentRadio2;
	private SwipeBackLayout swipeBackLayout;
	SharedPreferences preferences;
	TextView deliveryExplain;
	TextView paymentExplain;
	LinearLayout receiptContent;
	TextView addressText;
	TextView goodsConfirmText;
	TextView sumText;
	TextView deliveryFeeText;
	TextView couponSubText;
	TextView submitSumText;
	Button couponButton;
	Button deliveryCouponButton;
	// freightRules, cart and both coupon lists must already be loaded when a coupon result
	// arrives, because the 9798 branches call get, size and totalAmount on them directly.
	List<FreightRule> freightRules;
	com.shop.vo.ShoppingCart cart;
	List coupons;
	List deliveryCoupons;
	ReceiverAddress receiverAddress;
	OrderAvailability orderInfo;
	// selectedIndex picks the freightRules entry used for the delivery fee. 0 is treated as
	// self-pickup.
	int selectedIndex = 0;
	int status = 0;
	// -1 means no coupon of that kind is applied. Each item is set together with its code and
	// discount from the same picker result.
	int couponItem = -1;
	int deliveryCouponItem = -1;
	private final boolean[] deliveryEnabled = { true, false };
	private final boolean[] paymentEnabled = { true, false };
	// Both discounts are subtracted as they are from goodsTotal plus the cart amount, so they
	// share the same money units as those values.
	double couponDiscount = 0;
	double deliveryDiscount = 0;
	String couponCode = "";
	String deliveryCouponCode = "";
	// Every payable sum adds goodsTotal to PriceCalculator.totalAmount(cart); it starts at 0.0
	// until something sets it.
	double goodsTotal = 0.0;

	// Raw JSON replies and their parsed results, one pair per kind of request. They are
	// package-visible so the task and handler classes in this package can set and read them.
	String addressJson;
	String cartOrCouponJson;
	String placeOrderJson;
	String freightRulesJson;
	String deliveryTimeJson;
	String couponEffectiveJson;
	long remainingMillis;
	ParsedApiResult addressResult;
	ParsedApiResult placeOrderResult;
	ParsedApiResult goodsResult;
	ParsedApiResult deliveryTimeResult;
	ParsedApiResult freightRulesResult;
	ParsedApiResult couponEffectiveResult;
	ParsedApiResult couponResult;
	ParsedApiResult deliveryCouponResult;

	String[] deliveryTips = {
			"xx 小时 oo 分钟后发货，您需到服务点自提哦。",
			"给点跑腿费，服务点人员送货到您手中！" };
	String[] options;
	String[] paymentTips = {
			"零风险，当面验货后再付款，仅支持现金支付。",
			"暂未开通，敬请期待！" };

	// handler is assigned in onCreate before any background task is started.
	Handler handler;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_shoppingcart_confirm_two_activity);

		// The "user" preferences file opened here has the same name as the one the other confirm
		// screens open.
		preferences = getSharedPreferences(
				"user",
				com.actionbarsherlock.app.SherlockFragmentActivity.MODE_PRIVATE);

		sumText = (TextView) findViewById(R.id.new_shoppingcart_confirm_two_sum);
		deliveryFeeText = (TextView) findViewById(R.id.new_shoppingcart_confirm_two_delivery_add);
		couponSubText = (TextView) findViewById(R.id.new_shoppingcart_confirm_two_coupon_sub);
		submitSumText = (TextView) findViewById(R.id.new_shoppingcart_confirm_two_submit_sum);
		submitButton = (Button) findViewById(R.id.new_shoppingcart_confirm_two_submit_Btn);
		couponButton = (Button) findViewById(R.id.new_shoppingcart_confirm_two_coupon_btn);
		deliveryCouponButton = (Button) findViewById(R.id.new_shoppingcart_confirm_two_deliveryCoupon_btn);
		goodsConfirmText = (TextView) findViewById(R.id.new_shoppingcart_confirm_two_goodsconfirm);
		addressText = (TextView) findViewById(R.id.new_shoppingcart_confirm_two_address);
		receiptGroup = (RadioGroup) findViewById(R.id.new_shoppingcart_confirm_two_receipt_radioGroup);
		receiptContent = (LinearLayout) findViewById(R.id.new_shoppingcart_confirm_two_receipt_sub_content);
		paymentGroup = (RadioGroup) findViewById(R.id.new_shoppingcart_confirm_two_payment_radioGroup);
		deliveryGroup = (RadioGroup) findViewById(R.id.new_shoppingcart_confirm_two_delivery_radioGroup);
		deliveryExplain = (TextView) findViewById(R.id.new_shoppingcart_confirm_two_delivery_explain);
		paymentExplain = (TextView) findViewById(R.id.new_shoppingcart_confirm_two_payment_explain);
		deliveryRadio1 = (RadioButton) findViewById(R.id.new_shoppingcart_confirm_two_delivery_radioButton_1);
		deliveryRadio2 = (RadioButton) findViewById(R.id.new_shoppingcart_confirm_two_delivery_radioButton_2);
		paymentRadio1 = (RadioButton) findViewById(R.id.new_shoppingcart_confirm_two_payment_radioButton_1);
		paymentRadio2 = (RadioButton) findViewById(R.id.new_shoppingcart_confirm_two_payment_radioButton_2);

		// Each listener is its own class and receives this activity, so its behaviour lives in
		// that class, not here.
		deliveryGroup.setOnCheckedChangeListener(new PaymentModeChangeListener(
				this));
		paymentGroup
				.setOnCheckedChangeListener(new EmptyCheckedChangeListener(this));
		receiptGroup
				.setOnCheckedChangeListener(new DeliveryVisibilityListener(this));

		addressText.setOnClickListener(new OpenAddressManagerListener(this));
		goodsConfirmText.setOnClickListener(new OpenGoodsDetailListener(this));
		submitButton.setOnClickListener(new SubmitOrderClickListener(this));

		// 创建自定义view
		LayoutInflater inflater = getLayoutInflater();
		// The action bar shows only this custom view, which fills its width; home and title
		// display are turned off.
		View myView = inflater
				.inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);

		// 获得ActionBar实例
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(myView, layout);

		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		actionbarTitle = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		actionbarTitle.setText("确认订单");

		actionbarBack = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		actionbarBack.setOnClickListener(new NewShoppingcartConfirmTwoBackClickListener(this));

		// Swipe-back is tracked only from the left edge, with an edge size of 200 and a grey
		// scrim.
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout
				.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// The handler is created before the tasks start, so it already exists when they run.
		handler = new ConfirmTwoHandler(this);

		// The four loads run on separate threads with nothing ordering them, so their results may
		// arrive in any order.
		Thread loadDefaultAddressThread = new Thread(
				new LoadDefaultAddressTask(this));
		loadDefaultAddressThread.start();

		Thread loadAddressThread = new Thread(new LoadAddressTask(this));
		loadAddressThread.start();

		Thread loadDeliveryCouponThread = new Thread(new LoadDeliveryCouponsTask(this));
		loadDeliveryCouponThread.start();

		Thread loadDiscountCouponThread = new Thread(new LoadDiscountCouponsTask(this));
		loadDiscountCouponThread.start();
	}

	// Package-visible so the listener and handler classes can close this screen through
	// scrollToFinishActivity.
	void closeScreen() {
		scrollToFinishActivity();
	}
}
