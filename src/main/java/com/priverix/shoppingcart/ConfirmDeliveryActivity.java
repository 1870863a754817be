/*
 * Delivery-method screen of the shopping cart. onCreate binds the layout views, builds a
 * full-screen time picker popup, configures the swipe-back edge and a custom action bar, and wires
 * the click and check listeners. It then starts two background loaders and shows a loading cover.
 * Address picks come back through onActivityResult, and back presses close the picker popup before
 * leaving. showFirstSlot and showSecondSlot turn the picker's current date index and a chosen time
 * index into the two slot labels.
 */
package com.priverix.shoppingcart;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.telneza.utils.PopupHelper;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.j1j2.utils.widget.timepicker.TimeIntervalPickerWithText;
import com.shop.vo.DeliveryDate;
import com.shop.vo.DeliveryTimeSegment;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.ReceiverAddress;
import com.shop.vo.OrderAvailability;

import java.util.List;

public class ConfirmDeliveryActivity extends SwipeBackActivity {
	private SwipeBackLayout swipeLayout;
	private TextView titleView;
	private TextView backButton;

	SharedPreferences prefs;
	String addressJson;
	RelativeLayout mainLayout;

	TextView addressView;
	ViewFlipper viewFlipper;
	TextView timeTitleView;
	LinearLayout timeLayout1;
	private TextView dateView1;
	TextView timeView1;
	LinearLayout timeLayout2;
	private TextView dateView2;
	TextView timeView2;
	RadioGroup deliveryGroup;
	RadioButton radioButton1;
	RadioButton radioButton2;
	private Button nextButton;

	PopupWindow timePickerPopup;
	private View pickerView;
	private TextView pickerLeftBtn;
	private TextView pickerRightBtn;
	TimeIntervalPickerWithText timePicker;
	LinearLayout coverLayout;

	Handler handler;
	/**
	 * Indexed by the picker's date index in showFirstSlot, where each entry is cast to
	 * DeliveryDate, so every entry read must be one; secondDateList plays the same role for
	 * showSecondSlot.
	 */
	List<DeliveryTimeSegment> dateList;
	List<DeliveryTimeSegment> secondDateList;

	/**
	 * Only element 0 of each label array is read; the timeSlots arrays are indexed by the time
	 * index passed to showFirstSlot or showSecondSlot.
	 */
	String[] dateLabels1;
	String[] timeSlots1;
	String[] dateLabels2;
	String[] timeSlots2;
	int selectedIndex = 0;

	ReceiverAddress receiverAddress;
	ParsedApiResult addressResult;
	String deliveryTimeJson;
	ParsedApiResult serviceTimeResult;
	ParsedApiResult deliveryTimeResult;
	
	OrderAvailability shippingInfo;
	
	long remainingMillis;
	long[] countdownParts;

	String serviceTimeJson;
	
	boolean loading = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.confirm_delivery_activity);

		prefs = getSharedPreferences("user", Context.MODE_PRIVATE);
		mainLayout = (RelativeLayout) findViewById(R.id.main_layout);
		
		addressView = (TextView) findViewById(R.id.confirm_delivery_information);
		viewFlipper = (ViewFlipper) findViewById(R.id.confirm_delivery_viewFlipper);
		// New views slide in from the right while the old one slides out to the left.
		viewFlipper.setInAnimation(this, R.anim.slide_in_right);
		viewFlipper.setOutAnimation(this, R.anim.slide_out_left);

		timeTitleView = (TextView) findViewById(R.id.confirm_delivery_time_title);
		timeTitleView.setText("自提时间");
		timeLayout1 = (LinearLayout) findViewById(R.id.confirm_delivery_time_layout_1);
		dateView1 = (TextView) findViewById(R.id.confirm_delivery_date_1);
		timeView1 = (TextView) findViewById(R.id.confirm_delivery_time_1);
		timeLayout2 = (LinearLayout) findViewById(R.id.confirm_delivery_time_layout_2);
		dateView2 = (TextView) findViewById(R.id.confirm_delivery_date_2);
		timeView2 = (TextView) findViewById(R.id.confirm_delivery_time_2);
		deliveryGroup = (RadioGroup) findViewById(R.id.confirm_delivery_radioGroup);
		radioButton1 = (RadioButton) findViewById(R.id.confirm_delivery_radioButton_1);
		radioButton2 = (RadioButton) findViewById(R.id.confirm_delivery_radioButton_2);
		nextButton = (Button) findViewById(R.id.confirm_delivery_nextBtn);

		//自提时间弹窗 Start
		pickerView = LayoutInflater.from(this).inflate(
				R.layout.confirm_delivery_timepicker_popupwindow, null);
		pickerLeftBtn = (TextView) pickerView
				.findViewById(R.id.confirm_delivert_timepicker_leftBtn);
		pickerRightBtn = (TextView) pickerView
				.findViewById(R.id.confirm_delivert_timepicker_rightBtn);
		timePicker = (TimeIntervalPickerWithText) pickerView
				.findViewById(R.id.confirm_delivert_timepicker);
		// The popup fills the window and is created non-focusable; coverLayout is handed to
		// PopupHelper together with it when it is dismissed.
		timePickerPopup = new PopupWindow(pickerView,
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, false);
		timePickerPopup
				.setAnimationStyle(R.style.popupwindow_timepicker_anim_style);
		coverLayout = (LinearLayout) findViewById(R.id.popupwindow_cover);
		
		//自提时间弹窗 End

		swipeLayout = getSwipeBackLayout();
		// ARGB 0x99999999 is a grey scrim at alpha 0x99, about 60% opaque; the swipe is tracked
		// only from the left edge, with an edge size of 200.
		swipeLayout.setScrimColor(0x99999999);
		swipeLayout.setEdgeSize(200);
		swipeLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		// Setup the ActionBar
		View customNav = getLayoutInflater().inflate(
				R.layout.actionbar_common, null);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(customNav, layoutParams);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);

		titleView = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_title);
		titleView.setText("选择配送方式");
		backButton = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new ConfirmDeliveryBackClickListener(this));
		addressView.setOnClickListener(new ChooseAddressClickListener(this));
		timeLayout1.setOnClickListener(new DeliveryPopupClickListener(this));
		timeLayout2.setOnClickListener(new HomeDeliveryTimeClickListener(this));

		pickerLeftBtn.setOnClickListener(new DeliveryTimeCancelListener(this));
		pickerRightBtn.setOnClickListener(new DeliveryTimeSubmitListener(this));
		// The default radio button is checked before the change listener is attached, so this
		// initial selection does not reach DeliveryTypeChangeListener.
		deliveryGroup.check(radioButton1.getId());
		deliveryGroup.setOnCheckedChangeListener(new DeliveryTypeChangeListener(this));
		nextButton.setOnClickListener(new DeliveryWayConfirmClickListener(this));
		
		// The handler is created before the loader threads start, because the loaders receive this
		// activity and can reach its fields as soon as they run.
		handler = new ConfirmDeliveryHandler(this);
		Thread thread = new Thread(new UserDeliveryTimeLoader(this));
		thread.start();	
		// The second loader gets the argument 2; both loaders run off the UI thread while the
		// loading cover is shown.
		new Thread(new ServiceTimeLoader(this, 2)).start();
		LoadingCover.showLoadingCover(this, R.id.cover, null, null);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result code 6352 reloads through DefaultAddressLoader on a new thread and shows the
		// loading cover again.
		if (resultCode == 6352) {	
			Thread defaultAddressLoaderThread = new Thread(new DefaultAddressLoader(this));
			defaultAddressLoaderThread.start();	
			LoadingCover.showLoadingCover(this, R.id.cover, null, null);	
		}
		// Result code 1000 carries the chosen address as the Serializable extra "address"; it is
		// stored and shown as name and phone on one line, with the address on the next. A null
		// data intent leaves the current address untouched.
		if (resultCode == 1000) {
			if (data != null) {
				receiverAddress = (ReceiverAddress) data.getExtras().getSerializable("address");
				addressView.setText(receiverAddress.getReceiverName() + "   "
						+ receiverAddress.getReceiverTel() + "\n"
						+ receiverAddress.getAddress());
			}
		}
	}

	@Override
	public void onBackPressed() {
		// An open picker popup is dismissed together with its cover, and the activity stays; only
		// when no popup is showing does back leave the screen.
		if (timePickerPopup.isShowing()) {
			PopupHelper.dismissPopup(timePickerPopup, coverLayout);
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Goes through onBackPressed, so an open picker is closed first instead of leaving the screen.
	 */
	void pressBack() {
		onBackPressed();
	}
	
	/**
	 * Builds the first slot label from dateLabels1[0], a space, and characters 3 to 7 of the
	 * selected DeliveryDate's local time segment, with '-' replaced by 月 and 日 appended; for
	 * example, characters "03-21" give "03月21日". The first two characters are then enlarged 1.1
	 * times and coloured red. The label must therefore be at least two characters long and the
	 * segment at least eight, or substring and setSpan throw. The time text is
	 * timeSlots1[timeIndex].
	 */
	final void showFirstSlot(int timeIndex) {
		int dateIndex = timePicker.getDateIndex();
		dateView1.setText(dateLabels1[0] + " " + ((DeliveryDate)dateList.get(dateIndex)).getLocalTimeSegment().substring(3, 8).replace("-", "月") + "日");
    	SpannableStringBuilder ssb = new SpannableStringBuilder(dateView1.getText());
    	ssb.setSpan(new RelativeSizeSpan(1.1f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dateView1.setText(ssb);
		timeView1.setText(timeSlots1[timeIndex]);
	}
	
	/**
	 * Works like showFirstSlot but reads secondDateList, dateLabels2 and timeSlots2 and writes the
	 * second slot's views; the date index still comes from the shared timePicker.
	 */
	final void showSecondSlot(int timeIndex) {
		int dateIndex = timePicker.getDateIndex();
		dateView2.setText(dateLabels2[0] + " " + ((DeliveryDate)secondDateList.get(dateIndex)).getLocalTimeSegment().substring(3, 8).replace("-", "月") + "日");
    	SpannableStringBuilder ssb = new SpannableStringBuilder(dateView2.getText());
    	ssb.setSpan(new RelativeSizeSpan(1.1f), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    	ssb.setSpan(new ForegroundColorSpan(Color.RED), 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        dateView2.setText(ssb);
		timeView2.setText(timeSlots2[timeIndex]);
	}
	
}
