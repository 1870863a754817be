package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;

/**
 * Registration step three: shop name, address and map coordinates. Phone and registerId come from
 * the previous step's intent.
 */
public class NewRegisterStepThirdActivity extends SwipeBackActivity implements TextWatcher{
    private SwipeBackLayout swipeBackLayout;
    private TextView titleView;
    private TextView backBtn;
    private Button loginBtn;
    //商铺名字输入框
    EditText nameEdit;
    //商铺地址输入框
    EditText addressEdit;
    //商品坐标定位按钮
    private TextView locationView;
    //下一步 完成
    private Button nextBtn;
    //Handler
    Handler handler;
    //从服务器返回状态记录
    String registerStatus;
    //注册记录
    ParsedApiResult registerRecord;
    //手机号
    String phoneNumber;
    //注册id
    String registerId;
    //短信验证码
    String smsCode;
    //密码
    String password;
    //商铺纬度
    double latitude;
    //商铺经度
    double longitude;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_register_step_third_activity);
		// Read before the views are set up. Each is null if the extra is absent.
		phoneNumber = getIntent().getStringExtra("phone");
		registerId = getIntent().getStringExtra("registerId");
		//初始化控件
		nameEdit = (EditText) findViewById(R.id.new_register_step_third_nameEdit);
		addressEdit = (EditText) findViewById(R.id.new_register_step_third_addressEdit);
		locationView = (TextView) findViewById(R.id.new_register_step_third_locationBtn);
		nextBtn = (Button) findViewById(R.id.new_register_step_third_nextBtn);
		//初始化swipeBackLayout
		swipeBackLayout = getSwipeBackLayout();
		int colorValue = -1717986919;
		swipeBackLayout.setScrimColor(colorValue);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		//初始化顶部控制条
		View actionbar = getLayoutInflater().inflate(R.layout.actionbar_register,
				null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(actionbar, layout);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		//初始化标题、返回按钮和跳过按钮
		titleView = (TextView) getSupportActionBar().getCustomView().
				findViewById(R.id.actionbar_register_title);
		titleView.setText("会员注册");
		backBtn = (TextView) getSupportActionBar().getCustomView().
				findViewById(R.id.actionbar_register_backBtn);
		// Back is hidden; leaving goes through onBackPressed, which opens the completion page.
		backBtn.setVisibility(View.INVISIBLE);
		loginBtn = (Button) getSupportActionBar().getCustomView().
				findViewById(R.id.actionbar_register_loginBtn);
		loginBtn.setText("跳过");
		loginBtn.setOnClickListener(new ThirdStepCompleteListener(this));
		//创建handler
		handler = new ThirdStepHandler(this);
		//监听数据改变事件
		nameEdit.addTextChangedListener(this);
		addressEdit.addTextChangedListener(this);
		// Also watches the coordinate text, so setting it in onActivityResult re-runs
		// afterTextChanged with the new latitude/longitude.
		locationView.addTextChangedListener(this);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	@Override
	public void afterTextChanged(Editable s) {
		// The location button gets a listener only once an address is typed. Clearing the address
		// later does not remove it.
		if (addressEdit.length() != 0) {
			locationView.setOnClickListener(new AddressClickListener(this));
		}
		//当商铺名字、地址都输入且已定位坐标时，下一步按钮可点击
		if (nameEdit.length() != 0 && addressEdit.length() != 0 &&
				latitude != 0 && longitude != 0) {
			// Enabled only when both coordinates are non-zero. 0 is the "not located yet" value,
			// which is also the getDoubleExtra default.
			nextBtn.setBackgroundResource(R.drawable.green_alibuybutton);
			nextBtn.setOnClickListener(new SubmitClickListener(this));
		}
		// Coordinates are not checked here. With name and address filled but no location, neither
		// branch runs and the button keeps its previous state.
		if(nameEdit.length() == 0 || addressEdit.length() == 0){
			nextBtn.setBackgroundResource(R.drawable.gray_btn_conner);
			nextBtn.setOnClickListener(new EmptyThirdStepClickListener(this));
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 1111:
			// Request and result code must both be 1111. Missing "lat"/"lng" extras fall back to
			// 0, which leaves the button disabled.
			if (resultCode == 1111) {
				latitude = data.getDoubleExtra("lat", 0);
				longitude = data.getDoubleExtra("lng", 0);
				// Shown as (longitude,latitude). This setText fires the watcher above.
				locationView.setText("("+longitude+","+latitude+")");
			}
			break;

		default:
			break;
		}
	}
	@Override
	public void onBackPressed() {
		// Back always leads to RegisterCompleteActivity instead of the previous step.
		super.onBackPressed();
		//返回时跳转到注册完成页面
		Intent toHome =  new Intent(NewRegisterStepThirdActivity.this,
				RegisterCompleteActivity.class);
		startActivity(toHome);
		finish();
	}
	

}
