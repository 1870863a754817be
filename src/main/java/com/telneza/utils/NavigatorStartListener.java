/*
 * Receives the Baidu navigation SDK's start callbacks for NavigationLauncher. The downloader
 * callback does nothing, and the navigator callback opens BNavigatorActivity from the stored
 * activity with the SDK's bundle as its extras.
 */
package com.telneza.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.baidu.navisdk.BaiduNaviManager;
import com.j1j2.priverix.BNavigatorActivity;

/**
 * 导航启动监听器
 */
class NavigatorStartListener implements BaiduNaviManager.OnStartNavigationListener {

    /**
     * Serves both as the Intent's context and as the activity that starts the navigator screen.
     */
    private final Activity activity;

    /**
     * 构造函数
     *
     * @param activity
     *            当前导航的Activity
     */
    NavigatorStartListener(Activity activity) {
        this.activity = activity;
    }

    /**
     * 跳到下载
     */
    @Override
    public void onJumpToDownloader() {
    }

    /**
     * 跳到导航
     *
     * @param bundle
     *            包Bundle
     */
    @Override
    public void onJumpToNavigator(Bundle bundle) {
        Intent intent = new Intent(activity,
                BNavigatorActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }
}
