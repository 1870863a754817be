/*
 * Member login screen behind a left-edge swipe-back layout and a custom action-bar title. onCreate
 * binds the views, pre-fills username and password from the "user" preferences when
 * "rem_ischecked" is true, and gives the back, remember, login, find-password and register
 * controls to listener objects that receive this activity. A LoginResultHandler is created last as
 * loginHandler. The activity itself handles only the password visibility toggle, and it closes
 * when a screen it launched returns result code 638.
 */
package com.j1j2.priverix;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.LoginResult;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.UserAccountInfo;

public class LoginActivity extends SwipeBackActivity implements
		View.OnClickListener {

	UserAccountInfo userInfo; 
	LoginResult loginResult;
	ParsedApiResult userSession;
	SharedPreferences preferences;
	String pendingAccount;
	Handler loginHandler;
	String lastUsername;
	String lastPassword;

	EditText usernameEdit; // 用户名输入框
	EditText passwordEdit;
	private Button loginButton;
	private TextView cancelButton;
	private TextView registerButton;
	CheckBox rememberCheckBox;

	private TextView backButton;
	private TextView titleText;

	private RelativeLayout passwordToggleLayout;
	private ImageView passwordToggleImage;
	private SwipeBackLayout swipeBackLayout;

	/*
	 * 初始化按钮
	 */
	private void bindViews() {
		usernameEdit = (EditText) findViewById(R.id.login_activity_username);
		passwordEdit = (EditText) findViewById(R.id.login_activity_password);
		loginButton = (Button) findViewById(R.id.login_activity_login);
		cancelButton = (TextView) findViewById(R.id.login_activity_cancel);
		registerButton = (TextView) findViewById(R.id.login_activity_register);
		rememberCheckBox = (CheckBox) findViewById(R.id.login_activity_remember_checkBox);

		passwordToggleLayout = (RelativeLayout) findViewById(R.id.new_register_step_two_passWordTwoBtn);
		passwordToggleImage = (ImageView) findViewById(R.id.new_register_step_two_passWordTwo_img);

		// Only the visibility toggle uses this activity's onClick; every other control gets its
		// own listener in onCreate.
		passwordToggleLayout.setOnClickListener(this);
	}

	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The request code is ignored, so any screen started for a result from here that returns
		// 638 also closes this one.
		if (resultCode == 638) {
			finish();

		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.new_register_step_two_passWordTwoBtn:
			// Compares the exact input-type value: text plus password switches to text plus
			// visible password and back, swapping the eye icon; a field with any other flags
			// matches neither branch and nothing changes.
			if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) { // 隐藏
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				passwordToggleImage
						.setImageResource(R.drawable.new_register_step_two_psd_invisiblity_img);
				Editable etext = passwordEdit.getText();
				// Puts the cursor after the last character once the input type has changed, so
				// typing continues at the end.
				Selection.setSelection(etext, etext.length());
			} else if (passwordEdit.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) {
				passwordEdit.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
				passwordToggleImage
						.setImageResource(R.drawable.new_register_step_two_psd_visiblity_img);
				Editable etext = passwordEdit.getText();
				Selection.setSelection(etext, etext.length());
			}
			break;

		default:
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.login_activity);

		LoadingCover.hideCover(this, R.id.cover);

		// init sharedPreference
		preferences = this.getSharedPreferences("user", Context.MODE_PRIVATE);

		swipeBackLayout = getSwipeBackLayout();
		// 设置滑动背景阴影
		swipeBackLayout.setScrimColor(0x99999999);
		// 设置边缘大小
		swipeBackLayout.setEdgeSize(200);
		// 滑动追踪开启
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);

		LayoutInflater inflater = this.getLayoutInflater();

		View customTitleView = inflater.inflate(R.layout.actionbar_login, null);

		// Obtain the LayoutParams for the Custom View
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(
				ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		com.actionbarsherlock.app.ActionBar ab = getSupportActionBar();
		ab.setCustomView(customTitleView, params);
		ab.setDisplayShowHomeEnabled(false);
		ab.setDisplayShowTitleEnabled(false);
		// As on the city screen, this single flag becomes the whole display-option mask, leaving
		// only the custom view on.
		ab.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		ab.setDisplayShowCustomEnabled(true);

		titleText = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_login_title);
		titleText.setText("会员登录");
		backButton = (TextView) getSupportActionBar().getCustomView()
				.findViewById(R.id.actionbar_login_backBtn);
		backButton.setOnClickListener(new LoginClickListener(this));

		// 初始化编件
		bindViews();
		// read last username and password
		if (preferences.getBoolean("rem_ischecked", false)) {
			// Runs after bindViews, since the checkbox and edit fields are null until then;
			// missing stored values fall back to empty strings.
			rememberCheckBox.setChecked(true);
			this.usernameEdit.setText(preferences.getString("username", ""));
			this.passwordEdit.setText(preferences.getString("password", ""));
		}

		// store last status by flags
		rememberCheckBox
				.setOnCheckedChangeListener(new RememberCheckedListener(this));
		// 登录按钮
		loginButton.setOnClickListener(new LoginSubmitListener(this));
		// 取消按钮
		cancelButton.setOnClickListener(new FindPasswordClickListener(this));
		// 注册按钮
		registerButton.setOnClickListener(new RegisterClickListener(this));

		// 回调函数
		loginHandler = new LoginResultHandler(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Package-visible so listener objects in this package can close the screen through the
	 * swipe-back base class's scrollToFinishActivity.
	 */
	void handleClick() {
		scrollToFinishActivity();
	}

	

}
