/*
 * Second step of the VIP application. It shows the phone number from step one as the user name and
 * collects two passwords, a receiver and an address while a location client runs. All four inputs
 * share one StepTwoTextWatcher. The location button, both action-bar buttons and handler (a
 * RegisterResultHandler) each receive this activity. The location client is started in onCreate
 * and stopped in onDestroy. Results 637 and 638 from later screens are forwarded up and close this
 * one.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ResponseRecord;
import com.shop.vo.ParsedApiResult;

public class RegisterStepTwoActivity extends SwipeBackActivity {

	public LocationClient locationClient = null;
    /**
     * Created at construction with this activity, so startLocation registers, and onDestroy
     * unregisters, the very same instance.
     */
    public BDLocationListener myListener = new RegisterStepTwoLocationListener(this);
    ResponseRecord registerRecord;
    
    boolean isFirstLoc =false;
    boolean locationStarted;
    String pendingText;
    ParsedApiResult userVo;
	
	
    private void startLocation(){
    	// The client is built on the application context. The listener and the options are set
    	// before start(), so delivery begins with these settings.
    	locationClient = new LocationClient(this.getApplicationContext());
        locationClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        option.setCoorType("bd09ll"); 
        option.setIsNeedAddress(true);
        option.setNeedDeviceDirect(true);// 返回的定位结果包含手机机头的方向
       
       
        locationClient.setLocOption(option);
        locationClient.start();
	
        
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		super.onActivityResult(requestCode, resultCode, data);
		// Same forwarding as in step one: codes 637 and 638 go unchanged to this screen's caller
		// and the screen slides shut. Other codes are ignored.
		if(resultCode == 637){
			setResult(637);
			scrollToFinishActivity();
			
		}
		if(resultCode == 638){
			setResult(638);
			scrollToFinishActivity();
			
		}
		
	}

	private SwipeBackLayout mSwipeBackLayout;
	
	/**
	 * ActionBar 左侧标题
	 */
	private TextView actionbarTitle;
	/**
	 * ActionBar 返回按钮
	 */
	private TextView actionbarBackBtn;
	private Button actionbarLoginBtn;
	TextWatcher inputWatcher = new StepTwoTextWatcher(this);

	Handler handler;
	
	private TextView usernameView;


	
	private String phone;
	
	private String servicePoint;
	
	TextView password1View;
	TextView password2View;
	TextView receiverView;
	TextView addressView;
	private TextView  locationView;
	
	TextView nextView;

	String platform;

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.register_step_two_activity);

		// Requires the starting intent to carry a Bundle under "bundle"; getBundleExtra returns
		// null otherwise, and this line throws. A missing "phone" key only yields null, which is
		// shown as "用户名：null".
		phone = getIntent().getBundleExtra("bundle").getString("phone");
		servicePoint = getIntent().getBundleExtra("bundle").getString("servicepoint");


		usernameView = (TextView) findViewById(R.id.register_username);
		usernameView.setText("用户名："+phone);
		password1View = (TextView) findViewById(R.id.register_password_edit_1);// 密码1
		password2View = (TextView) findViewById(R.id.register_password_edit_2);// 密码2
		receiverView = (TextView) findViewById(R.id.register_receiver_edit);// 收件人
		addressView = (TextView) findViewById(R.id.register_address_edit);// 详细地址
	
		nextView = (TextView) findViewById(R.id.register_step_two_next);// 完成提交
		
		locationView = (TextView) findViewById(R.id.register_address_location);// 定位
	
		
		// 手势滑动相关代码
		mSwipeBackLayout = getSwipeBackLayout();
		mSwipeBackLayout.setScrimColor(0x99999999);
		// 设置可滑动范围
		mSwipeBackLayout.setEdgeSize(200);
		mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		View v = getLayoutInflater().inflate(R.layout.actionbar_register, null);
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		getSupportActionBar().setCustomView(v, layout);
		ActionBar bar = getSupportActionBar();
		bar.setDisplayShowHomeEnabled(false);
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowCustomEnabled(true);
		actionbarTitle = (TextView) bar.getCustomView().findViewById(
				R.id.actionbar_register_title);
		actionbarTitle.setText("VIP会员申请");
		actionbarBackBtn = (TextView) bar.getCustomView().findViewById(
				R.id.actionbar_register_backBtn);
		actionbarBackBtn.setOnClickListener(new StepTwoCloseListener(this));
		actionbarLoginBtn = (Button)bar.getCustomView().findViewById(R.id.actionbar_register_loginBtn);
		actionbarLoginBtn.setOnClickListener(new StepTwoResultListener(this));
		// The same watcher is added to all four fields, so it runs after an edit to any one of
		// them.
		password1View.addTextChangedListener(inputWatcher);
		password2View.addTextChangedListener(inputWatcher);
		receiverView.addTextChangedListener(inputWatcher);
		addressView.addTextChangedListener(inputWatcher);

		handler = new RegisterResultHandler(this);
		
		
		// Location starts only after handler exists, so results that arrive early have a handler
		// to post to.
		startLocation();
	
		
		locationView.setOnClickListener(new LocateClickListener(this));
	}

	@Override
	protected void onDestroy() {
		// locationClient stays null if onCreate never reached startLocation. Otherwise the
		// listener is unregistered, then the client is stopped, both before super.onDestroy().
		if (locationClient != null) {
			locationClient.unRegisterLocationListener(myListener);
			locationClient.stop();
		}
		super.onDestroy();
	}

	}
