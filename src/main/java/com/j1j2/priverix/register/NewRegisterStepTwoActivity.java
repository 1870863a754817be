/*
 * Second registration screen, where the user types a password twice. The activity is its own text
 * watcher, click listener and focus listener. Edits to either field re-evaluate the next button.
 * Taps on the two eye buttons toggle whether that field's text is shown, and focus decides which
 * eye button is visible. The phone and SMS code arrive as extras and are handed back to step one
 * on Back. The next and back buttons get StepTwoSubmitListener and StepTwoBackListener instances
 * that hold this activity.
 */
package com.j1j2.priverix.register;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.UserAccountInfo;
import com.shop.vo.ResponseRecord;
import com.shop.vo.ParsedApiResult;
import com.shop.vo.UserInfo;

public class NewRegisterStepTwoActivity extends SwipeBackActivity implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Filled from the "smsCode" and "phone" intent extras in onCreate; each is null if its extra
	 * was absent.
	 */
	String smsCode;
	String phone;

	String         password;
	ResponseRecord registerRecord;
	String         responseText;
	UserInfo       userInfo;
	ResponseRecord loginRecord;
	String         userName;
	String         userId;
	String         userLevel;
	String registerResponse, loginResponse, passwordText, confirmPasswordText, registerId;
	ParsedApiResult registerResult, loginResult;
	UserAccountInfo registerVo;
	
	private SwipeBackLayout mSwipeBackLayout;
	  /**
	   * ActionBar 左侧标题
	   */
	private TextView          actionbarTitle;
	private TextView          actionbarBackBtn;
	/**
	 * Opened in onCreate as the private "user" preferences file.
	 */
	SharedPreferences         userPreferences;
	EditText                  passWordOne;
	EditText                  passWordTwo;
	private RelativeLayout    passWordOneBtn;
	private RelativeLayout    passWordTwoBtn;
	private ImageView         passWordOneImg;
	private ImageView         passWordTwoImg;
	
	@Override
	public void afterTextChanged(Editable s) {//重写父类EditText监听器
		// Both fields must be non-empty. The two conditions are complements, so exactly one branch
		// runs per edit and the button's style and listener match the current contents. Before the
		// first edit neither runs, so nextBtn keeps whatever the layout gives it.
		if(passWordOne.length() != 0 && passWordTwo.length() != 0){
			nextBtn.setBackgroundResource(R.drawable.green_alibuybutton);
			nextBtn.setOnClickListener(new StepTwoSubmitListener(this));
		}
		if(passWordOne.length() == 0 || passWordTwo.length() == 0){
			nextBtn.setBackgroundResource(R.drawable.gray_btn_conner);
			nextBtn.setOnClickListener(new EmptyStepTwoClickListener(this));
		}
		
		
	}
	/**
	 * Set in onCreate to a StepTwoHandler that holds this activity.
	 */
	Handler handler;
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// super.onBackPressed() runs first. Step one is then started with the same "phone" and
		// "smsCode" keys that onCreate read here.
		Intent intent = new Intent(NewRegisterStepTwoActivity.this,NewRegisterStepOneActivity.class);
		intent.putExtra("smsCode", smsCode);
		intent.putExtra("phone", phone);
		startActivity(intent);
		finish();
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.new_register_step_two_passWordOneBtn://编辑框1密码隐藏
			// Input types are compared for exact equality, so a field whose type carries any other
			// flag matches neither branch and the tap does nothing. Example: TEXT|PASSWORD becomes
			// TEXT|VISIBLE_PASSWORD, and the next tap switches it back.
			if(passWordOne.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
				passWordOne.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				passWordOneImg.setImageResource(R.drawable.new_register_step_two_psd_invisiblity_img);
				Editable etable = passWordOne.getText();
				// Puts the cursor back at the end of the text after the input type changes.
				Selection.setSelection(etable, etable.length());
			   }else if (passWordOne.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)){
				passWordOne.setInputType(InputType.TYPE_CLASS_TEXT|   InputType.TYPE_TEXT_VARIATION_PASSWORD);
				passWordOneImg.setImageResource(R.drawable.new_register_step_two_psd_visiblity_img);
				Editable etable = passWordOne.getText();
                Selection.setSelection(etable, etable.length());
			   }
			break;
			
		case R.id.new_register_step_two_passWordTwoBtn://编辑框2密码隐藏
			// Same toggle as for the first field, applied to the second field and its image.
			if(passWordTwo.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)){
				passWordTwo.setInputType(InputType.TYPE_CLASS_TEXT| InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
				passWordTwoImg.setImageResource(R.drawable.new_register_step_two_psd_invisiblity_img);
				Editable etable = passWordTwo.getText();
				Selection.setSelection(etable, etable.length());
			   }else if (passWordTwo.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)){
				   passWordTwo.setInputType(InputType.TYPE_CLASS_TEXT|   InputType.TYPE_TEXT_VARIATION_PASSWORD);
				   passWordTwoImg.setImageResource(R.drawable.new_register_step_two_psd_visiblity_img);
				Editable etable = passWordTwo.getText();
                Selection.setSelection(etable, etable.length());
			   }
			break;	
			
		}
	
		
	}
	/**
	 * Declared here and assigned only in onCreate. afterTextChanged can use it because the
	 * watchers are added after this lookup.
	 */
	private Button            nextBtn;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.new_register_step_two_activity);
		userPreferences = getSharedPreferences("user", Context.MODE_PRIVATE);
		
		phone     = getIntent().getStringExtra("phone");
		 smsCode        = getIntent().getStringExtra("smsCode");
		
		 passWordOne    =(EditText)             findViewById(R.id.new_register_step_two_passWordOneEdit);
		 passWordTwo    =(EditText)             findViewById(R.id.new_register_step_two_passWordTwoEdit);
		 passWordOneBtn =(RelativeLayout)       findViewById(R.id.new_register_step_two_passWordOneBtn);
		 passWordTwoBtn =(RelativeLayout)       findViewById(R.id.new_register_step_two_passWordTwoBtn);
		 passWordOneImg =(ImageView)            findViewById(R.id.new_register_step_two_passWordOne_img);
		 passWordTwoImg =(ImageView)            findViewById(R.id.new_register_step_two_passWordTwo_img);
		 nextBtn        =(Button)               findViewById(R.id.new_register_step_two_nextBtn);
		
		 mSwipeBackLayout = getSwipeBackLayout();
		    mSwipeBackLayout.setScrimColor(0x99999999);
		    // 设置可滑动范围
		    mSwipeBackLayout.setEdgeSize(200);
		    mSwipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		    View v = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		    ActionBar.LayoutParams layout = new ActionBar.LayoutParams(
		        LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);
		    getSupportActionBar().setCustomView(v, layout);
		    ActionBar bar = getSupportActionBar();
		    bar.setDisplayShowHomeEnabled(false);
		    bar.setDisplayShowTitleEnabled(false);
		    // setDisplayOptions replaces every display flag with DISPLAY_SHOW_CUSTOM alone, so
		    // only the custom view set above is shown.
		    bar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		    bar.setDisplayShowCustomEnabled(true);
		    actionbarTitle =(TextView) bar.getCustomView().findViewById(R.id.actionbar_common_title);
		    actionbarTitle.setText("会员注册");
		    actionbarBackBtn =(TextView) bar.getCustomView().findViewById(R.id.actionbar_common_backBtn);
		    actionbarBackBtn.setOnClickListener(new StepTwoBackListener(this));
		    handler = new StepTwoHandler(this);
	
		    // One watcher (this) serves both fields, which is why afterTextChanged checks both
		    // lengths rather than its Editable argument.
		    passWordOne.addTextChangedListener(this);
	        passWordTwo.addTextChangedListener(this);
	        passWordOne.setOnFocusChangeListener(this);
	        passWordTwo.setOnFocusChangeListener(this);
	        passWordOneBtn.setOnClickListener(this);
	        passWordTwoBtn.setOnClickListener(this);
		
	
	
	}
	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// hasFocus is not checked, so a field that loses focus also shows its own eye button.
		// Whichever focus event is dispatched last decides which button stays visible.
		switch (v.getId()) {
		case R.id.new_register_step_two_passWordOneEdit:
			passWordOneBtn.setVisibility(View.VISIBLE);
			passWordTwoBtn.setVisibility(View.INVISIBLE);
			break;
		case R.id.new_register_step_two_passWordTwoEdit:
			passWordOneBtn.setVisibility(View.INVISIBLE);
			passWordTwoBtn.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
