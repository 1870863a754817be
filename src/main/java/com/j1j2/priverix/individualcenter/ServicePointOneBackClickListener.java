/*
 * Treats a click on its view like the back key by calling the activity's onBackPressed, so the
 * same back handling runs.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class ServicePointOneBackClickListener implements View.OnClickListener {
	
    final OrderServicePointOneActivity activity;

    ServicePointOneBackClickListener(OrderServicePointOneActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }

}
