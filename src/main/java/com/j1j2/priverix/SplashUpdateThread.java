/*
 * Background thread that asks the update manager whether a newer version exists and stores the
 * answer in the splash activity's naviInited field, which SplashHandler reads later.
 */
package com.j1j2.priverix;

import android.util.Log;

class SplashUpdateThread extends Thread {

	final MainSplashActivity splashActivity;
	
	SplashUpdateThread(MainSplashActivity splashActivity) {
		this.splashActivity = splashActivity;
	}
	
	public void run() { // 覆写run方法

		Log.i("程序运行到：", "更新启动线程");
		splashActivity.naviInited = splashActivity.updateManager.hasNewVersion();// 检测新版本
		Log.i("程序运行到：", "updateFlag=" + splashActivity.naviInited);
	}

}
