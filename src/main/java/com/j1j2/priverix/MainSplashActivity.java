/*
 * Shows the startup screen and starts background services while the logo animates. onCreate hides
 * the title and action bar, begins the Baidu navigation engine init with the SD card path, enables
 * Umeng push with registerCallback, turns on encrypted analytics, starts the scanner service and
 * launches an update-check thread. Only the scale animation is started here; the fade and slide
 * animations are built and kept in fields alongside listeners that receive this activity.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.baidu.navisdk.BNaviEngineManager.NaviEngineInitListener;
import com.baidu.navisdk.BaiduNaviManager;
import com.j1j2.priverix.services.ScannerServices;
import com.telneza.utils.UpdateChecker;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import java.io.File;

@SuppressWarnings("deprecation")
public class MainSplashActivity extends MyFragmentActivity {
	SharedPreferences prefs;
	ImageView logoView, sloganView;
	TranslateAnimation slideAnimation;
	boolean naviInited = false;
	boolean pushRegistered = false;
	private ScaleAnimation scaleAnimation;
	AlphaAnimation fadeAnimation;
	UpdateChecker updateManager;
	private PushAgent pushAgent;

	/**
	 * Returns null when external storage is not mounted, and that null is passed on to initEngine.
	 */
	private String getSdCardPath() {
		String sdcardPath = null;
		String sdStatus = Environment.getExternalStorageState();
		if (sdStatus.equalsIgnoreCase(Environment.MEDIA_MOUNTED)) {
			File sdcardDir = Environment.getExternalStorageDirectory();
			sdcardPath = sdcardDir.toString();
		}
		return sdcardPath;
	}

	/**
	 * Field initializers such as this one run during construction, so the listener exists before
	 * onCreate.
	 */
	private NaviEngineInitListener naviListener = new EngineInitListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 去掉标题栏
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		// 隐藏ActionBar
		if (getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}

		setContentView(R.layout.splash_activity);

		prefs = getSharedPreferences("user", MODE_PRIVATE); 
		
		BaiduNaviManager.getInstance().initEngine(this, getSdCardPath(),
				naviListener, new SplashAuthListener(this));
		// 添加友盟推送和统计
		
		pushAgent = PushAgent.getInstance(this);
		pushAgent.setMessageChannel("priverix");
		pushAgent.setMergeNotificaiton(false);
	
		// registerCallback is declared below but is set during construction, so it is not null
		// here.
		pushAgent.enable(registerCallback);
		// 加密统计上报
		AnalyticsConfig.enableEncrypt(true);
		// 更新在线参数
		MobclickAgent.updateOnlineConfig(this);
		//启动扫描枪服务
		Intent serviceIntent = new Intent(this, ScannerServices.class);
		startService(serviceIntent);
		// 检查更新
		updateManager = new UpdateChecker(MainSplashActivity.this);
		Log.i("程序运行到：", "更新启动线程");
		
		SplashUpdateThread splashUpdateThread = new SplashUpdateThread(MainSplashActivity.this);
		splashUpdateThread.start();
		
		// 启动动画
		logoView = (ImageView) findViewById(R.id.splash_activity_img);
		sloganView = (ImageView) findViewById(R.id.splash_activity_slogan_img);
		sloganView.setVisibility(View.INVISIBLE);
		// 创建放大动画
		scaleAnimation = new ScaleAnimation(0.5f, 1.0f, 0.5f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		scaleAnimation.setDuration(1500);
		scaleAnimation.setFillAfter(true);
		scaleAnimation.setAnimationListener(new SplashAnimStartNextListener(
				this));
		// 创建淡入动画
		fadeAnimation = new AlphaAnimation(0.1f, 1.0f);
		fadeAnimation.setDuration(2000);
		fadeAnimation
				.setAnimationListener(new SplashAnimEndMessageListener(this));
		// 创建平移动画
		int height = (int) getResources().getDimension(
				R.dimen.splash_activity_img_translate);
		// Before layout getLeft and getTop return 0, so the logo only moves up by the dimension,
		// 120px if it is 120px.
		slideAnimation = new TranslateAnimation(logoView.getLeft(),
				logoView.getLeft(), logoView.getTop(), -height);
		slideAnimation.setDuration(1500);
		slideAnimation.setFillAfter(true);
		slideAnimation
				.setAnimationListener(new SplashAnimEndRevealListener(this));

		logoView.startAnimation(scaleAnimation);
	}

	
	/**
	 * Created during construction on the main thread, so it posts to the main looper.
	 */
	public Handler handler = new Handler();
	
	//推送注册回调
	public IUmengRegisterCallback registerCallback = new RegisterCallback(this);

	Handler splashHandler = new SplashHandler(this);
}
