/*
 * Screen for binding a VIP card number. The activity is its own TextWatcher: after each edit,
 * afterTextChanged enables the commit button and gives it the active background when the field
 * holds text, and greys it out and disables it when the field is empty. Commit taps go to
 * BindCardClickListener, and messages go to BindingCardHandler; both receive this activity and can
 * use its package-private fields. Pressing the back key opens UpdateVipActivity and closes this
 * screen.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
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
import com.shop.vo.UserAccountInfo;
import com.shop.vo.ParsedApiResult;

public class BindingVIPCardActivity extends SwipeBackActivity implements TextWatcher {
	
	private SwipeBackLayout swipeBackLayout;
	private TextView titleView,backButton;
	EditText cardNumberEdit;
	private Button commitButton;
	SharedPreferences userPrefs;
	ParsedApiResult user;
	Handler handler;
	String cardNumber, cardText;
	UserAccountInfo vipInfo;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.binding_vipcard_activity);
		cardNumberEdit=(EditText) findViewById(R.id.binding_vipcard_edit);
		commitButton=(Button) findViewById(R.id.commit_Btn);
		commitButton.setClickable(false);
		cardNumberEdit.addTextChangedListener(this);
		commitButton.setOnClickListener(new BindCardClickListener(BindingVIPCardActivity.this));
		userPrefs = getSharedPreferences("user", BindingVIPCardActivity.MODE_PRIVATE);
		// 设置滑动返回
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		// 左边缘
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		
		// 找到ActionBar
		ActionBar bar = getSupportActionBar();
		// 加载自定义View
		View actionbar_common = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		// 设置ActionBar左、右样式
		ActionBar.LayoutParams params = new ActionBar.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.LEFT);

		bar.setCustomView(actionbar_common,params);
		bar.setDisplayShowHomeEnabled(false);   
		bar.setDisplayShowTitleEnabled(false);
		bar.setDisplayOptions(android.app.ActionBar.DISPLAY_SHOW_CUSTOM);
		bar.setDisplayShowCustomEnabled(true);		

		// 设置ActionBar标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		
		titleView.setText("升级VIP会员");
		
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		// 监听返回按钮事件
		backButton.setOnClickListener(new BackClickListener(BindingVIPCardActivity.this));
		
		handler=new BindingCardHandler(BindingVIPCardActivity.this);
	}
	/* 按返回键时回到UpdateVipActivity
	 */
	@Override
	public void onBackPressed() {
		// The default back handling runs first, and then UpdateVipActivity is started explicitly,
		// so the back key leads there instead of to the previous screen.
		super.onBackPressed();
		startActivity(new Intent(BindingVIPCardActivity.this,UpdateVipActivity.class));//通过Activity的名字切换不同的activity实现页面迁移。
		this.finish();
	}
	
	@Override
		public void afterTextChanged(Editable editable) {
			// Any character counts, a single space included. Typing "1" enables the button;
			// deleting back to "" disables it again.
			if(cardNumberEdit.getText().toString().length()!=0){
				commitButton.setBackgroundResource(R.drawable.bg_alibuybutton);
				commitButton.setClickable(true);
			}else{
				commitButton.setBackgroundResource(R.drawable.gray_btn_conner);
				commitButton.setClickable(false);
			}
		}
	/**
	 * Left empty because only afterTextChanged is needed.
	 */
	@Override
	public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
		
	}
	@Override
	public void onTextChanged(CharSequence sequence, int start, int before, int count) {
		
	}
}
