/*
 * When its view is clicked, passes the last located position and the service point's coordinates
 * to NavigationLauncher. servicePoint must already be loaded by then.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.telneza.utils.NavigationLauncher;

class ServicePointOneNavigateClickListener implements View.OnClickListener {
	
    final OrderServicePointOneActivity activity;

    ServicePointOneNavigateClickListener(OrderServicePointOneActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        NavigationLauncher.launchNavigation(activity, activity.latitude, activity.longitude, activity.servicePoint.getLatitude(), activity.servicePoint.getLongitude());
    }

}
