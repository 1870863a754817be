package com.j1j2.priverix.servicepoint;

import android.view.View;

/**
 * 重新定位地图至自身位置
 */
class ServicePointMapBackClickListener implements View.OnClickListener {
    /**
     * 类引用
     */
    private final ServicePointMapActivity activity;

    /**
     * 构造器
     *
     * @param servicePointMapActivity 类引用
     */
    ServicePointMapBackClickListener(ServicePointMapActivity servicePointMapActivity) {
        this.activity = servicePointMapActivity;
    }

    /**
     * Only delegates; refreshing is left to ServicePointMapActivity.refreshLocation.
     */
    @Override
    public void onClick(View v) {
        activity.refreshLocation();
    }
}
