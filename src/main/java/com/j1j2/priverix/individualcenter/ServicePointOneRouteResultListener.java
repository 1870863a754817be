/*
 * Handles route-planning results for the service point page. Only driving results are acted on,
 * and the walking and transit callbacks are empty. A successful result is drawn through the
 * activity, the route info view is shown, and the service point's name with its distance, phone
 * and address is written into the activity's text views.
 */
package com.j1j2.priverix.individualcenter;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;

class ServicePointOneRouteResultListener implements OnGetRoutePlanResultListener {
	
    final OrderServicePointOneActivity activity;

    ServicePointOneRouteResultListener(OrderServicePointOneActivity act) {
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
        // On failure the toast joins latitude and longitude with no separator, and the loading
        // cover is hidden.
        if (res == null || res.error != SearchResult.ERRORNO.NO_ERROR) {
            LoadingCover.hideCover(activity, R.id.cover);
            Toast.makeText(this.activity, "抱歉，未找到结果" + activity.latitude + activity.longitude, Toast.LENGTH_SHORT).show();
        }
        // This test is the exact negation of the one above, so for any result exactly one branch
        // runs, and the cover is hidden in both cases.
        if (res != null && res.error == SearchResult.ERRORNO.NO_ERROR) {
            LoadingCover.hideCover(activity, R.id.cover);
            activity.showDrivingRoute(res);
            activity.routeInfoText.setVisibility(View.VISIBLE);

            //以不同字号和颜色显示服务点名字
            activity.servicePointNameText.setText(activity.servicePoint.getName() + " (距离" + activity.distanceKm + "km)");
            // Styling starts at the name's length, so only the appended distance part changes. For
            // name "Alpha" and distanceKm 3.2, the text is "Alpha (距离3.2km)", and the characters
            // from index 5 to the end get 0.8 times the size and the opaque ARGB colour
            // 0xFFFF9900.
            SpannableStringBuilder spSb = new SpannableStringBuilder(activity.servicePointNameText.getText());
            spSb.setSpan(new RelativeSizeSpan(0.8f),
                    activity.servicePoint.getName().length(),
                    spSb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spSb.setSpan(new ForegroundColorSpan(0xFFFF9900),
                    activity.servicePoint.getName().length(),
                    spSb.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // This replaces the plain text set above with the styled copy. Both steps are needed
            // because the builder is made from the view's current text.
            activity.servicePointNameText.setText(spSb);

            activity.servicePointPhoneText.setText("电话：" + activity.servicePoint.getPhone());
            activity.servicePointAddressText.setText("地址：" + activity.servicePoint.getAddress());
        }
    }
}
