/*
 * First step of the VIP application, where the user fills in a service point, phone number and
 * mail account. A single StepOneTextWatcher is shared by all three fields. The mail button gets a
 * SendCodeClickListener, and the action bar's back and login buttons get StepOneBackListener and
 * StepOneCloseListener, all holding this activity. handler holds a StepOneHandler. Results 637 and
 * 638 from screens started here are passed up, and this screen then closes.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ResponseRecord;
import com.shop.vo.ParsedApiResult;

public class RegisterStepOneActivity extends SwipeBackActivity {

	/**
	 * 滑动返回布局
	 */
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

	Handler handler;


	String platform;

	String uid;

	EditText servicePointEdit, phoneEdit, mailEdit;
	TextView getMailButton;
	Button nextButton;

	ResponseRecord checkUserRecord;
	ResponseRecord mailCodeRecord;
	ParsedApiResult userVo1, userVo2;
	String sentHintView, receiveHintView;

	CountDownTimer smsTimer = null;
	
	private int countdownSeconds = 120;
	
	/**
	 * Created at construction, before onCreate, so the same instance is ready to be added to all
	 * three edits; an edit to any of them runs one shared check.
	 */
	TextWatcher textWatcher = new StepOneTextWatcher(this);
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);



		setContentView(R.layout.register_step_one_activity);

		servicePointEdit = (EditText) findViewById(R.id.register_servicepoint_edit);// 区域
		phoneEdit = (EditText) findViewById(R.id.register_phone_edit);// 手机号
		mailEdit = (EditText) findViewById(R.id.register_mail_edit);// 邮箱账号
		getMailButton = (TextView) findViewById(R.id.register_mail_getMailBtn);// 获取邮箱验证码
		nextButton = (Button) findViewById(R.id.register_step_one_next);// 下一步

		getMailButton.setOnClickListener(new SendCodeClickListener(this));

	
		servicePointEdit.addTextChangedListener(textWatcher);
		phoneEdit.addTextChangedListener(textWatcher);
		mailEdit.addTextChangedListener(textWatcher);

		// 手势滑动相关代码

		mSwipeBackLayout = getSwipeBackLayout();

		mSwipeBackLayout.setScrimColor(0x99999999);
		// 设置可滑动范围
		mSwipeBackLayout.setEdgeSize(200);
		mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		// Inflates actionbar_register, whose custom view is expected to contain a title, a back
		// button and a login button, all looked up below.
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
		actionbarBackBtn.setOnClickListener(new StepOneBackListener(this));
		actionbarLoginBtn = (Button) bar.getCustomView().findViewById(R.id.actionbar_register_loginBtn);
		actionbarLoginBtn.setOnClickListener(new StepOneCloseListener(this));
		handler = new StepOneHandler(this);
	

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only result codes 637 and 638 are handled. Each is passed to setResult unchanged before
		// the slide-out finish, so this screen's caller receives the same code. The codes differ,
		// so at most one branch runs, and any other code leaves the screen open.
		if (resultCode == 637) {
			setResult(637);
			scrollToFinishActivity();

		}
		if (resultCode == 638) {
			setResult(638);
			scrollToFinishActivity();

		}

	}

}
