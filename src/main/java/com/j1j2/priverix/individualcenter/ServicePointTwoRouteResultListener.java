/*
 * Handles route-planning results for the service point page. Only driving results are acted on,
 * and the walking and transit callbacks are empty. On success it fills in the service point's name
 * and address and draws the route through the activity, and on any failure it only shows a toast.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;

//绑定路线规划监听事件
class ServicePointTwoRouteResultListener implements OnGetRoutePlanResultListener {
	
    final OrderServicePointTwoActivity activity;

    ServicePointTwoRouteResultListener(OrderServicePointTwoActivity act) {
        activity = act;
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult res) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult res) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult res) {
        // On failure a toast appears and the loading cover is hidden.
        if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
            LoadingCover.hideCover(activity, R.id.cover);
            Toast.makeText(activity, "抱歉，未找到结果", Toast.LENGTH_SHORT).show();
        }
        // This test is the exact negation of the one above, so for any result exactly one branch
        // runs, and the cover is hidden in both cases.
        if (res != null && res.error == SearchResult.ERRORNO.NO_ERROR) {
            //关闭加载动画
            LoadingCover.hideCover(activity, R.id.cover);
            activity.servicePointText.setText(activity.servicePoint.getName());
            // The address comes from the intent's address extra, not from the loaded service
            // point, so it shows whatever the starting screen passed in.
            activity.addressText.setText(activity.getIntent().getStringExtra("address"));
            activity.showDrivingRoute(res);
            activity.routeInfoText.setVisibility(View.VISIBLE);
        }
    }
}
