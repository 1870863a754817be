/*
 * Starts navigation from the user's position to the service point, reading both coordinate pairs
 * from the extras of the intent that opened the map activity.
 */
package com.j1j2.priverix.servicepoint;

import android.view.View;

import com.telneza.utils.NavigationLauncher;

/**
 * 开始导航
 */
class ServicePointNavigationClickListener implements View.OnClickListener {
    /**
     * 类引用
     */
    private final ServicePointMapActivity activity;

    /**
     * 构造器
     *
     * @param servicePointMapActivity 类引用
     */
    ServicePointNavigationClickListener(ServicePointMapActivity servicePointMapActivity) {
        this.activity = servicePointMapActivity;
    }


    @Override
    public void onClick(View v) {
        // Any missing extra reads as 0.0 for that coordinate.
        NavigationLauncher.launchNavigation(
                activity,
                activity.getIntent().getDoubleExtra("mylat", 0.00),
                activity.getIntent().getDoubleExtra("mylng", 0.00),
                activity.getIntent().getDoubleExtra("servicepointlat", 0.00),
                activity.getIntent().getDoubleExtra("servicepointlng", 0.00));
    }
}
