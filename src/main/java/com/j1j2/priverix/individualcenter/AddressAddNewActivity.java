/*
 * Edits or adds a delivery address. onCreate reads "isNew" from the intent extras; when it is
 * false, the title changes and the name, phone, address and coordinates are prefilled from the
 * extras. A Baidu location client is started with AddressLocationListener attached. The location
 * text has its own click listener, and any intent later delivered to onActivityResult replaces
 * latitude and longitude. Save, default-toggle and back taps go to listener classes that receive
 * this activity, and a Handler subclass bound to it handles messages; the fields are
 * package-private so those classes can use them. onDestroy stops the location client.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.location.LocationClientOption.LocationMode;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.ToggleButton;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;

public class AddressAddNewActivity extends SwipeBackActivity {
	private SwipeBackLayout swipeBackLayout;
	private TextView titleView, backButton,setDefaultText;
	private Button saveButton;
	Handler handler;
	SharedPreferences userPrefs;
	Drawable onDrawable, offDrawable;
	EditText receiverNameEdit, receiverTelEdit, receiverAddressEdit;
	TextView locationText;
	Bundle extras;
	/**
	 * Starts true to match the toggle, which onCreate switches on.
	 */
	boolean isDefaultAddress=true;//默认为true.
	ToggleButton defaultToggle;
	ParsedApiResult setDefaultResult, saveResult;
	String saveJson, setDefaultJson;

	// 定位相关声明
	public LocationClient locationClient = null;
	/**
	 * Built when the field is initialised, before onCreate runs, so none of the views are bound
	 * yet when this listener is constructed.
	 */
	public BDLocationListener locationListener = new AddressLocationListener(AddressAddNewActivity.this);
	boolean isLocating = false;

	/**
	 * Both stay 0.0 until they are set from the extras in edit mode or from an activity result.
	 */
	double latitude = 0.0;
	double longitude = 0.0;

	/**
	 * A new client is made on each call, and the listener is registered before start() so that no
	 * update is missed. The options ask for high accuracy, bd09ll latitude/longitude coordinates,
	 * reverse geocoding to an address, and device direction.
	 */
	private void startLocation() {
		locationClient = new LocationClient(getApplicationContext());
		locationClient.registerLocationListener(locationListener);
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationMode.Hight_Accuracy);
		option.setCoorType("bd09ll");
		option.setIsNeedAddress(true);// 需要进行逆地理编码
		option.setNeedDeviceDirect(true);// 需要方位信息
		locationClient.setLocOption(option);
		locationClient.start();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a non-null intent is used, and the result code is not checked. A returned intent
		// that lacks "lat" and "lng" sets both to 0.0 and shows "(0.0,0.0)".
		if (data != null) {
			latitude = data.getDoubleExtra("lat", 0.0);
			longitude = data.getDoubleExtra("lng", 0.0);
			locationText.setText("(" + latitude + "," + longitude + ")");
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.address_addnew_activity);

		defaultToggle = ((ToggleButton) findViewById(R.id.address_addnew_setDefault_ToggleButton));
		// Shown as on so the toggle matches isDefaultAddress's initial true.
		defaultToggle.setToggleOn();
		defaultToggle.setOnToggleChanged(new AddressDefaultToggleListener(AddressAddNewActivity.this));
		userPrefs = getSharedPreferences("user", AddressAddNewActivity.MODE_PRIVATE);
		startLocation();

		// 设置右滑滑动事件
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// 左边缘
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		ActionBar bar = getSupportActionBar();
		View actionbar_common = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);

		bar.setCustomView(actionbar_common, params);
		bar.setDisplayShowHomeEnabled(false);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowCustomEnabled(true);

		// 设置ActionBar标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		receiverNameEdit = (EditText) findViewById(R.id.address_addnew_receiverName);
		receiverTelEdit = (EditText) findViewById(R.id.address_addnew_receiverTel);
		receiverAddressEdit = (EditText) findViewById(R.id.address_addnew_receiverAddress);
		locationText = (TextView) findViewById(R.id.address_addnew_receiverLocation);

		extras = getIntent().getExtras();
		// The starting intent must carry extras. getBoolean returns false for a missing key, so an
		// intent without "isNew" opens in edit mode.
		if (extras.getBoolean("isNew") == false) {
			titleView.setText("修改收货地址");
			receiverNameEdit.setText(extras.getString("receiverName"));
			receiverAddressEdit.setText(extras.getString("receiverAddress"));
			receiverTelEdit.setText(extras.getString("receiverTel"));
			// Shown as "(lat,lng)", the same format onActivityResult uses. For example, lat 28.2
			// and lng 112.9 display as "(28.2,112.9)". getDouble yields 0.0 for any missing key.
			locationText.setText("(" + extras.getDouble("lat") + "," + extras.getDouble("lng") + ")");
			latitude = extras.getDouble("lat");
			longitude = extras.getDouble("lng");
		} else {
			titleView.setText("新增收货地址");
		}

		// 监听返回按钮事件
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new AddressAddNewBackClickListener(AddressAddNewActivity.this));
		// 监听定位文本框
		locationText.setOnClickListener(new AddressAddNewLocationClickListener(AddressAddNewActivity.this));

		// The handler holds this activity, so the messages it processes can reach the views and
		// fields bound above.
		handler = new AddressAddNewHandler(AddressAddNewActivity.this);
		Resources res = getResources();
		offDrawable =res.getDrawable(R.drawable.setting_off);
		onDrawable =res.getDrawable(R.drawable.setting_on);
		// Drawables passed to setCompoundDrawables need bounds. Setting them to their minimum
		// width and height draws each switch image at its natural size.
		offDrawable.setBounds(0, 0,offDrawable.getMinimumWidth(),offDrawable.getMinimumHeight());
		onDrawable.setBounds(0, 0, onDrawable.getMinimumWidth(),onDrawable.getMinimumHeight());
		
		setDefaultText=(TextView) findViewById(R.id.address_addnew_setDefault);
		saveButton=(Button) findViewById(R.id.address_addnew_save);
		
		//设置默认switch of
		setDefaultText.setOnClickListener(new AddressToggleListener(AddressAddNewActivity.this));
		saveButton.setOnClickListener(new AddressSaveClickListener(AddressAddNewActivity.this));
	}

	@Override
	protected void onDestroy() {
		// Stops location updates so the client no longer calls back into this activity after it is
		// gone.
		if (locationClient != null) {
			locationClient.stop();
		}
		super.onDestroy();
	}
}
