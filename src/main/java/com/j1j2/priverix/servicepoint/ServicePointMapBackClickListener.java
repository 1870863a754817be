package com.j1j2.priverix.servicepoint;

import android.view.View;

/**
 * Back button: closes the service point map.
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
     * Only delegates; closing is left to ServicePointMapActivity.closeScreen.
     */
    @Override
    public void onClick(View v) {
        activity.closeScreen();
    }
}
