/*
 * A password change form. save_btn_click first checks the typed original password against the one
 * stored in the "user" preferences, then checks that the new entry matches its confirmation. Each
 * failed check shows a toast and stops. When both pass, it starts ChangePswTask on a new thread
 * and shows the loading cover. The handler created in onCreate serves that flow.
 */
package com.j1j2.priverix.individualcenter;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.ParsedApiResult;

public class SettingChangePswActivity extends SwipeBackActivity{
	private SwipeBackLayout swipeBackLayout;
	ParsedApiResult changePswResult;
	EditText originPswEdit,newPswEdit;
	private TextView backBtn,title;
	private EditText confirmPswEdit;
	Handler handler;
	SharedPreferences prefs; 
	String changePswJson;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_psw_activity);
		prefs = this.getSharedPreferences("user", MODE_PRIVATE);
		
		swipeBackLayout = getSwipeBackLayout();
		swipeBackLayout.setScrimColor(0x99999999);
		swipeBackLayout.setEdgeSize(200);
		swipeBackLayout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		LayoutInflater mInflater = getLayoutInflater();
        View v = mInflater.inflate(R.layout.actionbar_common, null);
    	ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT,Gravity.LEFT);
        ActionBar actionBar = getSupportActionBar();
        actionBar.setCustomView(v,layout);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        actionBar.setDisplayShowCustomEnabled(true);
        title = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_title);
        title.setText("修改密码");
        backBtn = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
        backBtn.setOnClickListener(new ChangePswBackClickListener(this)); 
        
        originPswEdit = (EditText) findViewById(R.id.setting_psw_activity_orgin_psw);
        newPswEdit = (EditText) findViewById(R.id.setting_psw_activity_new_psw);
        confirmPswEdit = (EditText) findViewById(R.id.setting_psw_activity_confirm_psw);
        // The handler is assigned in onCreate, so it exists before any save click can run.
        handler = new ChangePswHandler(this);
	}
	@Override
	public void onBackPressed() {
		super.scrollToFinishActivity();
	}
    
    public void save_btn_click(View v){
    	String originPsw = originPswEdit.getText().toString();
    	String newPsw = newPswEdit.getText().toString();
    	String confirmPsw = confirmPswEdit.getText().toString();
    	// Exact, case-sensitive comparison with the stored value.
    	if(!originPsw.equals(prefs.getString("password", ""))){
    		Toast.makeText(this, "原密码错误", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	// Only equality is checked here; no length or content rule is applied.
    	if(!newPsw.equals(confirmPsw)){
    		Toast.makeText(this, "两次输入密码不一致", Toast.LENGTH_SHORT).show();
    		return;
    	}
    	// Every failure path returns before this line, so no thread starts on bad input. Each
    	// valid click starts a new thread and shows the cover again.
    	new Thread(new ChangePswTask(this)).start();
	    LoadingCover.showLoadingCover(this, R.id.cover, null, null);
    }
    
}
