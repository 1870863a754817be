/*
 * A settings screen whose three toggles mirror the boolean preference keys showHDPicture,
 * acceptMessage and voice in the "user" store. onCreate configures the push agent, swipe-back,
 * action bar, toggle listeners and two on/off drawables, then calls refreshSwitches to copy the
 * stored values into the toggles. The public methods that take a View flip one key each, open
 * sub-screens, check for updates, show a call dialog or log out. Push delivery follows
 * acceptMessage both on refresh and on each flip.
 */
package com.j1j2.priverix.individualcenter;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.j1j2.priverix.LoginActivity;
import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.telneza.utils.UpdateChecker;
import com.j1j2.utils.widget.ToggleButton;
import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;
import com.shop.vo.TopGoodsSimple;
import com.umeng.message.PushAgent;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends SwipeBackActivity{
	private SwipeBackLayout swipeBackLayout;
	private TextView backBtn,title;
	private TextView showHDSwitchView,acceptMessageSwitchView,voiceSwitchView,versionView;
	/**
	 * Result code that quite_btn_click returns to the caller through setResult.
	 */
	private final int resultCode=9;
	private ToggleButton showHDToggle,acceptMessageToggle,voiceToggle;
	SharedPreferences prefs;
	PushAgent pushAgent;
	Drawable offDrawable,onDrawable;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.setting_activity);
		// The agent is configured before refreshSwitches, which enables or disables it.
		pushAgent = PushAgent.getInstance(this);
        pushAgent.setMessageChannel("priverix");
	    pushAgent.setMergeNotificaiton(false);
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
        title.setText("设置");
        backBtn = (TextView) getSupportActionBar().getCustomView().findViewById(R.id.actionbar_common_backBtn);
        backBtn.setOnClickListener(new SettingBackClickListener(this)); 
        // Opened from the application context under the same name "user", so it is the same
        // per-app store the other screens read.
        prefs = MainApplication.getInstance().getSharedPreferences("user", MODE_PRIVATE);
        
	    showHDSwitchView = (TextView) findViewById(R.id.setting_activity_showHDSwitch);
	    acceptMessageSwitchView = (TextView) findViewById(R.id.setting_activity_acceptMessageSwitch);
	    voiceSwitchView = (TextView) findViewById(R.id.setting_activity_voiceSwitch);
	    showHDToggle = (ToggleButton) findViewById(R.id.setting_activity_showHDSwitch_ToggleButton);
	    acceptMessageToggle = (ToggleButton) findViewById(R.id.setting_activity_acceptMessageSwitch_ToggleButton);
	    voiceToggle = (ToggleButton) findViewById(R.id.setting_activity_voiceSwitch_ToggleButton);
	    showHDToggle.setOnToggleChanged(new HdPictureToggleListener(this));
	    acceptMessageToggle.setOnToggleChanged(new AcceptMessageToggleListener(this));
	    voiceToggle.setOnToggleChanged(new VoiceToggleListener(this));
	    versionView = (TextView) findViewById(R.id.setting_activity_version);
	    
	    Resources resources = getResources();
        offDrawable = resources.getDrawable(R.drawable.setting_off);
		onDrawable = resources.getDrawable(R.drawable.setting_on);
		// Each drawable gets bounds of its own minimum size, for example (0, 0, 40, 20) for a
		// 40×20 image.
		offDrawable.setBounds(0, 0, offDrawable.getMinimumWidth(), offDrawable.getMinimumHeight());
		onDrawable.setBounds(0, 0, onDrawable.getMinimumWidth(), onDrawable.getMinimumHeight());
        refreshSwitches();
	}
	
	/**
	 * Each key is read with default true, so with nothing stored every toggle shows on and push is
	 * enabled. This method also writes the version label.
	 */
	private void refreshSwitches(){
		boolean showHDPicture = prefs.getBoolean("showHDPicture", true);
		boolean acceptMessage = prefs.getBoolean("acceptMessage", true);
		boolean voice = prefs.getBoolean("voice", true);
		if(showHDPicture)
			showHDToggle.setToggleOn();
		else
			showHDToggle.setToggleOff();
		// Push is re-enabled or disabled here so the agent matches the stored flag each time the
		// screen opens.
		if(acceptMessage){
			acceptMessageToggle.setToggleOn();
			pushAgent.enable();
		}else{
			acceptMessageToggle.setToggleOff();
			pushAgent.disable();
		}
		if(voice)
			voiceToggle.setToggleOn();
		else
			voiceToggle.setToggleOff();
		try {
			// The version comes from the package info of a fixed package name. If no package has
			// that name, the exception is caught and the label keeps its layout text.
			String version = "当前版本v"+getPackageManager().getPackageInfo("com.j1j2.priverix", 0).versionName+"      ";
			versionView.setText(version);
		} catch (PackageManager.NameNotFoundException e) {e.printStackTrace();}
	}
	
	@Override
	public void onBackPressed() {
		// Back press goes through the swipe-back base class's scrollToFinishActivity instead of
		// the default finish.
		super.scrollToFinishActivity();
	}
    
    /**
     * Takes a View, the signature Android's onClick XML attribute needs. The flip is decided from
     * the stored value, not the toggle's visible state. commit writes synchronously before
     * returning.
     */
    public void showHDpictureSwitch(View v){
    	if(prefs.getBoolean("showHDPicture", true)){
    		showHDToggle.setToggleOff();
    		prefs.edit().putBoolean("showHDPicture", false).commit();
    	}else{
    		showHDToggle.setToggleOn();
    		prefs.edit().putBoolean("showHDPicture", true).commit();
    	}
    }
    
    /**
     * Same flip as above, and it also switches push delivery to match the new value.
     */
    public void acceptMessageSwitch(View v){
    	if(prefs.getBoolean("acceptMessage", true)){
    		acceptMessageToggle.setToggleOff();
    		prefs.edit().putBoolean("acceptMessage", false).commit();
    		pushAgent.disable();
    	}else{
    		acceptMessageToggle.setToggleOn();
    		prefs.edit().putBoolean("acceptMessage", true).commit();
    		pushAgent.enable();
    	}
    }
    
    /**
     * Flips the voice key in the same way, defaulting to on when absent.
     */
    public void voiceSwitch(View v){
    	if(prefs.getBoolean("voice", true)){
    		voiceToggle.setToggleOff();
    		prefs.edit().putBoolean("voice", false).commit();
    	}else{
    		voiceToggle.setToggleOn();
    		prefs.edit().putBoolean("voice", true).commit();
    	}
    }
    public void versionDetection(View v){
    	UpdateChecker checker =  new UpdateChecker(this);
    	// The result is only prompted on when true; nothing is shown when no update is reported.
    	Boolean hasNewUpdate = checker.hasNewVersion();
    	if(hasNewUpdate)
    		checker.promptUpdate();
    }
    public void clearCache(View v){
    	
    }
    
    public void changePsw(View v){
    	startActivity(new Intent(this,SettingChangePswActivity.class));
    }
    
    public void feedBack(View v){
    	startActivity(new Intent(this,SettingFeedBackActivity.class));
    }
    
    public void aboutUs(View v){
    	startActivity(new Intent(this,SettingAboutUsActivity.class));
    }

    
    public void contactUs(View v){
    	// A null negative listener still lets the cancel button dismiss the dialog; only the
    	// positive button goes to CallServiceDialogListener.
    	new AlertDialog.Builder(this)
		.setTitle("联系客服")
		.setMessage("拨打客服电话？")
		.setPositiveButton("拨打", new CallServiceDialogListener(this))
		.setNegativeButton("取消", null)
		.show();
    }
    
    /**
     * Logs out. It clears the login flag and the stored password, and sets the application's goods
     * list and counts to empty. It starts MainActivity and then LoginActivity, so the login screen
     * lands on top. Finally it returns result code 9 and finishes this screen.
     */
    public void quite_btn_click(View v){
    	prefs.edit().putBoolean("is_login", false).commit();
    	prefs.edit().putString("password", "").commit();
    	MainApplication application = (MainApplication) this.getApplication();
    	List<TopGoodsSimple> topgoodssimples = new ArrayList<TopGoodsSimple>();
    	int[] quantitys = {};
    	application.setGoodsList(topgoodssimples);
    	application.setGoodsCounts(quantitys);
    	startActivity(new Intent(this,MainActivity.class));
    	startActivity(new Intent(this,LoginActivity.class));
		setResult(resultCode, (new Intent()));
		this.finish();
    }
}
