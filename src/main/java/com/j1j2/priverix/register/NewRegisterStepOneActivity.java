package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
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
 * Registration step one: phone number and SMS code. The activity is itself the watcher for both
 * inputs.
 */
public class NewRegisterStepOneActivity extends SwipeBackActivity implements TextWatcher{
    private SwipeBackLayout swipeBackLayout;
    private TextView titleView;
    private TextView backBtn;
    private Button loginBtn;
    //手机号输入框
    EditText phoneEdit;
    //获取短信验证码按钮
    TextView smsButton;
    //短信验证码输入框
    EditText smsEdit;
    //短信提示信息
    TextView smsInfoView;
    //短信计时
    TextView smsTimeView;
    //短信重复
    TextView smsRepeatView;
    //下一步
    private Button nextBtn;
    //电话号
    String phoneNumber;
    //短信验证码
    String smsCode;
    //handler
    Handler handler;
    //注册id
    String registerId;
    //服务器返回记录。
    ParsedApiResult responseRecord;
    //服务器返回状态
    String statusText;
    
    ParsedApiResult codeRecord;
    CountDownTimer countDownTimer = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_register_step_one_activity);
		//初始化UI控件
		phoneEdit = (EditText) findViewById(R.id.new_register_step_one_phoneEdit);
		smsButton = (TextView) findViewById(R.id.new_register_step_one_getSMSBtn);
		smsEdit = (EditText) findViewById(R.id.new_register_step_one_SMSEdit);
		smsInfoView = (TextView) findViewById(R.id.new_register_step_one_getSMS_inf);
		smsTimeView = (TextView) findViewById(R.id.new_register_step_one_getSMS_time);
		smsRepeatView = (TextView) findViewById(R.id.new_register_step_one_getSMS_repeat);
		nextBtn = (Button) findViewById(R.id.new_register_step_one_nextBtn);

		//获得上一页的输入内容
		Intent intent = getIntent();
		// Prefills the inputs from the intent. A missing extra gives null, which the EditText
		// shows as empty.
		if (intent != null) {
			phoneEdit.setText(intent.getStringExtra("phone"));
			smsEdit.setText(intent.getStringExtra("smsCode"));
			//当手机号和短信验证码都输入时，下一步按钮可点击
			if (smsEdit.length() != 0 && phoneEdit.length() != 0) {
				nextBtn.setBackgroundResource(R.drawable.green_alibuybutton);
				// This prefilled path installs StepOneSubmitClickListener, while typing installs
				// NextStepClickListener instead.
				nextBtn.setOnClickListener(new StepOneSubmitClickListener(this));
			}
			// This is the exact complement of the check above, so exactly one branch runs.
			// setOnClickListener replaces the previous listener rather than adding one.
			if (smsEdit.length() == 0 || phoneEdit.length() == 0) {
				nextBtn.setBackgroundResource(R.drawable.gray_btn_conner);
				nextBtn.setOnClickListener(new StepOneNoOpClickListener(this));
			}
		}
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
		//初始化标题、返回按钮和登录按钮
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_register_title);
		titleView.setText("会员注册");
		backBtn = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_register_backBtn);
		backBtn.setOnClickListener(new StepOneBackClickListener(this));
		loginBtn = (Button) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_register_loginBtn);
		loginBtn.setOnClickListener(new LoginNavigateClickListener(this));
		// The handler is created before the SMS buttons get their listeners.
		handler = new SmsHandler(this);

		//"获取”监听事件
		smsButton.setOnClickListener(new SmsCodeClickListener(this));
		smsRepeatView.setOnClickListener(new ResendClickListener(this));
		//监听输入框是否有输入
		phoneEdit.addTextChangedListener(this);
		// Watchers are added after the prefill, so setText above does not trigger
		// afterTextChanged. That is why the button state is set directly there.
		smsEdit.addTextChangedListener(this);
	}
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}
	/**
	 * Both fields are re-checked on every change; the edited field `s` is ignored.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		//当手机号和短信验证码都输入时，下一步按钮可点击
		if (smsEdit.length() != 0 && phoneEdit.length() != 0) {
			nextBtn.setBackgroundResource(R.drawable.green_alibuybutton);
			nextBtn.setOnClickListener(new NextStepClickListener(this));
		}
		if(smsEdit.length() == 0 || phoneEdit.length() == 0){
			nextBtn.setBackgroundResource(R.drawable.gray_btn_conner);
			nextBtn.setOnClickListener(new EmptyClickListener(this));
		}
	}

}
