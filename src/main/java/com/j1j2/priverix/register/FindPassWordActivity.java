package com.j1j2.priverix.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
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
 * Password reset screen: phone number, new password typed twice and an SMS code. Server replies
 * are kept in the ParsedApiResult fields.
 */
public class FindPassWordActivity extends SwipeBackActivity {
	EditText phoneEdit,passwordEdit,confirmPsdEdit,smsCodeEdit;
	TextView smsCodeBtn;
	Button confirmBtn;
	private SwipeBackLayout swipeBackLayout;
	private TextView titleView;
	private TextView backBtn;
	Handler handler;
	//电话号码
	String phoneNumber;
	//密码
	String password;
	//确认密码
	String confirmPassword;
	//短信验证码
	String smsCode;
	//服务器返回结果记录
	ParsedApiResult responseRecord;
	//服务器返回结果记录
	ParsedApiResult statusRecord;
	//服务器返回结果记录
	ParsedApiResult codeRecord;
	//倒计时时长，以秒为单位
	private int countdownSeconds = 120;
	
	/**
	 * Stays null here; nothing in onCreate starts a countdown.
	 */
	CountDownTimer countDownTimer = null;
	
	/**
	 * One watcher instance is shared by all four inputs, so a change in any field runs the same
	 * check.
	 */
	TextWatcher textWatcher = new FindPassWordTextWatcher(this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.find_password_activity);
		//初始化控件
		phoneEdit = (EditText) findViewById(R.id.find_password_phone_edit);
		passwordEdit = (EditText) findViewById(R.id.find_password_password_edit);
		confirmPsdEdit = (EditText) findViewById(R.id.find_password_confirmPsd_edit);
		smsCodeEdit = (EditText) findViewById(R.id.find_password_SMSCode_edit);
		smsCodeBtn = (TextView) findViewById(R.id.find_password_SMSCode_Btn);
		confirmBtn = (Button) findViewById(R.id.find_password_confirmBtn);
		//获取短信验证码
		smsCodeBtn.setOnClickListener(new FindPassWordSendCodeListener(this));
		//初始化swipeBackLayout
		swipeBackLayout = getSwipeBackLayout();
		int colorValue = -1717986919;
		swipeBackLayout.setScrimColor(colorValue);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		//初始化顶部控制条
		View actionbar = getLayoutInflater().inflate(R.layout.actionbar_common,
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
		//初始化标题和返回按钮
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		titleView.setText("忘记密码");
		backBtn = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		backBtn.setOnClickListener(new FindPassWordSubmitClickListener(this));
		//初始化handler
		handler = new FindPassWordHandler(this);
		//监听文本改变
		phoneEdit.addTextChangedListener(textWatcher);
		passwordEdit.addTextChangedListener(textWatcher);
		confirmPsdEdit.addTextChangedListener(textWatcher);
		smsCodeEdit.addTextChangedListener(textWatcher);
	}
}
