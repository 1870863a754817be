/*
 * Asks the location client for a fresh fix when the locate button is tapped, marks the request on
 * the activity and shows a locating overlay; if the client is missing or stopped it only logs.
 */
package com.j1j2.priverix.register;

import android.util.Log;
import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class LocateClickListener implements View.OnClickListener {

    final RegisterStepTwoActivity activity;

    LocateClickListener(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.locationClient != null && activity.locationClient.isStarted()) {
            activity.locationClient.requestLocation();
            activity.locationStarted = true;
            LoadingCover.showLoadingCover(activity, R.id.cover, "定位中...", null);
        } else {
            // Nothing is shown to the user in this branch; both lines go to the error log, the
            // second printing the check that just failed.
            Log.e("LocSDK3", "locClient is null or not started");
            Log.e("LocSDK3", "" + (activity.locationClient != null && activity.locationClient.isStarted()));
        }
    }
}
