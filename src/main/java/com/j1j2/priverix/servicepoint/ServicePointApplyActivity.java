/*
 * Shows the service point application form: name, phone and address inputs and a submit button.
 * The button stays unclickable until all three fields are non-empty. The activity registers itself
 * as the TextWatcher of each input, so afterTextChanged re-checks the button after every edit.
 * Clicking submit starts ApplySubmitTask, which writes jsonStr and result back onto this
 * activity's package-private fields and reports through handler, an ApplyHandler. The fields are
 * package-private so the helper classes in this package can read the inputs and store the reply.
 */
package com.j1j2.priverix.servicepoint;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;

public class ServicePointApplyActivity extends SwipeBackActivity implements TextWatcher {
    
	private SwipeBackLayout swipeLayout;
	private TextView		titleView;
	private TextView		backButton;
	
	EditText				nameInput;
	EditText				phoneInput;
	EditText				addressInput;
	/**
	 * Last parsed server reply. It is set on the worker thread before the handler message is sent,
	 * and ApplyHandler reads it for the failure text.
	 */
	ParsedApiResult				result;
	
	private Button	commitButton;
	
	String					jsonStr;
	Handler					handler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.servicepoint_apply_fragment);
		// 获取控件
		nameInput = (EditText) this.findViewById(R.id.applyer_name);
		phoneInput = (EditText) this.findViewById(R.id.applyer_phone);
		addressInput = (EditText) this.findViewById(R.id.applyer_address);
		commitButton = (Button) this.findViewById(R.id.commit_Btn);
		commitButton.setOnClickListener(new ApplyClickListener(this));
		// 初始时提交按钮不可点
		commitButton.setBackgroundResource(R.drawable.gray_btn_conner);
		// The disabled state is set up front because afterTextChanged only runs after an edit, and
		// all three fields start empty.
		commitButton.setClickable(false);
		// 设置监听器
		nameInput.addTextChangedListener(this);
		phoneInput.addTextChangedListener(this);
		addressInput.addTextChangedListener(this);
		// 向左滑动退出
		swipeLayout = this.getSwipeBackLayout();
		swipeLayout.setScrimColor(0x99999999);
		swipeLayout.setEdgeSize(200);
		swipeLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		// 自定义ActionBar
		View view = getLayoutInflater().inflate(R.layout.actionbar_common, null);
		ActionBar.LayoutParams lp = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT,
				Gravity.LEFT);
		ActionBar actionBar = getSupportActionBar();
		actionBar.setCustomView(view, lp);
		actionBar.setDisplayShowHomeEnabled(false);
		actionBar.setDisplayShowTitleEnabled(false);
		// setDisplayOptions replaces all display flags with DISPLAY_SHOW_CUSTOM alone, which also
		// clears the home icon and title. The calls around it set the same state one flag at a
		// time.
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setDisplayShowCustomEnabled(true);
		// 设置标题
		titleView = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		titleView.setText("服务点申请");
		// 设置返回按钮
		backButton = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new BackClickListener(this));
		// 初始化其他
		handler = new ApplyHandler(this);
	}

	// 输入作为按钮的状态修改
	@Override
	public void afterTextChanged(Editable s) {
		// Lengths are counted without trimming, so a field holding only spaces counts as filled.
		// For example, a name of " " with phone and address filled enables the button.
		if (nameInput.getText().toString().length() == 0 || phoneInput.getText().toString().length() == 0
				|| addressInput.getText().toString().length() == 0) {
			commitButton.setBackgroundResource(R.drawable.gray_btn_conner);
			commitButton.setClickable(false);
		} else {
			commitButton.setBackgroundResource(R.drawable.bg_alibuybutton);
			commitButton.setClickable(true);
		}
	}
	
	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}
	
}
