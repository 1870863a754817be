/*
 * Runs on the handler's thread and turns the load task's codes into UI. Code 0 starts a
 * driving-route search. Codes 1 and 2 hide the loading cover and show a toast. Any other code is
 * ignored.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;

class ServicePointOneMessageHandler extends Handler {
	
    final OrderServicePointOneActivity activity;

    ServicePointOneMessageHandler(OrderServicePointOneActivity act) {
        activity = act;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The route starts at the intent's lat and lng extras, each 0.0 when absent, and
                // ends at the loaded service point. The cover stays up until the route result
                // listener hides it.
                activity.searchDrivingRoute(activity.getIntent().getDoubleExtra("lat", 0.0), activity.getIntent().getDoubleExtra("lng", 0.0), activity.servicePoint.getLatitude(), activity.servicePoint.getLongitude());
                break;
            case 1:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "查询失败！", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

}
