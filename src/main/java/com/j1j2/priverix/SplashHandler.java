/*
 * Handles the splash screen's end message. If naviInited is false, it shows the slogan and opens
 * the location screen, adds the guide screen on top when the user is not logged in, and finishes
 * the splash. If naviInited is true, it asks the update manager to prompt for an update and leaves
 * the splash open.
 */
package com.j1j2.priverix;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;

class SplashHandler extends Handler {

	final MainSplashActivity splashActivity;
	
	SplashHandler(MainSplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	@Override
	public void handleMessage(Message msg) { // 处理消息
		Log.i("程序运行到：", "处理消息,updateFlag=" + splashActivity.naviInited);
		// SplashUpdateThread sets naviInited from hasNewVersion, so true means a newer version was
		// found; if that thread has not finished when the message arrives, this reads whatever
		// value the field held before.
		if (!splashActivity.naviInited) {
			Log.i("程序运行到：", "开始进入登陆界面");
			splashActivity.sloganView.setVisibility(View.VISIBLE); // 显示标语
			// 是否登陆状态
			if (splashActivity.prefs.getBoolean("is_login", false)) {
				Intent intent_main = new Intent(splashActivity, LocationActivity.class);
				splashActivity.startActivity(intent_main);
				splashActivity.finish();
			} else {
				// Starting LocationActivity before GuideActivity puts the guide on top, so leaving
				// the guide returns to the location screen.
				Intent intent_main = new Intent(splashActivity, LocationActivity.class);
				splashActivity.startActivity(intent_main);
				Intent intent_guide = new Intent(splashActivity,
						GuideActivity.class);
				splashActivity.startActivity(intent_guide);
				splashActivity.finish();
			}
		} else {
			splashActivity.updateManager.promptUpdate();
		}
	}

}
