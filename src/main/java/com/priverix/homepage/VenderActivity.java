/*
 * Supplier application form with three text fields, a submit button, a contact view, and a
 * swipe-back gesture from the left edge. The activity watches all three fields itself and enables
 * the submit button only while none of them is empty. Listener classes that receive the activity
 * handle submitting, the contact view and the back button. A VenderHandler bound to the activity
 * is created at the end of onCreate.
 */
package com.priverix.homepage;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ApiResult;
import com.shop.vo.ParsedApiResult;

public class VenderActivity extends SwipeBackActivity implements TextWatcher{

	private SwipeBackLayout swipeLayout;
	
	private TextView titleView;
	
	private TextView backButton;
	
	private Button commitButton;
	
	private TextView connectView;
	
	EditText applyerNameEdit;
	
	EditText applyerPhoneEdit;
	
	EditText venderNameEdit;
	
	/**
	 * Created on the main thread in onCreate, so messages posted to it are handled there.
	 */
	Handler handler;
	
	String agentApplyJson;
	
	ApiResult applyResult;
	
	ParsedApiResult agentApplyResult;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.vender_fragment);
		
		swipeLayout = this.getSwipeBackLayout();
		swipeLayout.setScrimColor(0x99999999);
		swipeLayout.setEdgeSize(200);
		// 左侧边缘滑动返回
		swipeLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		
		applyerNameEdit = (EditText)findViewById(R.id.applyer_name);
		applyerPhoneEdit = (EditText)findViewById(R.id.applyer_phone);
		venderNameEdit = (EditText)findViewById(R.id.vender_name);
		connectView = (TextView)findViewById(R.id.connect);		
		
		commitButton = (Button)findViewById(R.id.commit_Btn);
		
		commitButton.setOnClickListener(new VenderSubmitClickListener(this));
		
		// The button starts grey and unclickable because all the fields are empty when the form
		// opens; afterTextChanged keeps it in step from then on.
		commitButton.setBackgroundResource(R.drawable.gray_btn_conner);
		
		commitButton.setClickable(false);
		
		// The same watcher is registered on all three fields, so an edit to any of them re-checks
		// the whole form.
		applyerNameEdit.addTextChangedListener(this);
		applyerPhoneEdit.addTextChangedListener(this);
		venderNameEdit.addTextChangedListener(this);
		
		
		this.connectView.setOnClickListener(new CallPhoneClickListener(this));
		
		LayoutInflater inflater = this.getLayoutInflater();
		View customView = inflater.inflate(R.layout.actionbar_common, null);	
		
		ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT, Gravity.LEFT);
		ActionBar mActionBar = getSupportActionBar();
		mActionBar.setCustomView(customView, layout);
		mActionBar.setDisplayShowHomeEnabled(false);
		mActionBar.setDisplayShowTitleEnabled(false);
		mActionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		mActionBar.setDisplayShowCustomEnabled(true);
		
		titleView = (TextView)this.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
		// The title reads "Supplier application".
		this.titleView.setText("供应商申请");
		backButton = (TextView)this.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
		backButton.setOnClickListener(new VenderClickListener(this));
		
		handler = new VenderHandler(this);
	}

	/**
	 * Left empty; only afterTextChanged acts on edits.
	 */
	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	/**
	 * Checks every field rather than only the edited one. For example, filling in the name and
	 * phone but leaving the supplier name empty still leaves the button grey and unclickable.
	 */
	@Override
	public void afterTextChanged(Editable s) {
		if(applyerNameEdit.getText().toString().length()==0||applyerPhoneEdit.getText().toString().length()==0||venderNameEdit.getText().toString().length()==0){
			commitButton.setBackgroundResource(R.drawable.gray_btn_conner);		
			commitButton.setClickable(false);
		}
		else{
			commitButton.setBackgroundResource(R.drawable.bg_alibuybutton);			
			commitButton.setClickable(true);
			
		}
	}
	
}
