// Stand-in for the Baidu route planning service: one straight driving line, great-circle metres at 30 km/h; result posted on the main looper.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private final Handler main = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener l) {
        listener = l;
    }

    public boolean drivingSearch(DrivingRoutePlanOption option) {
        final DrivingRouteResult r = new DrivingRouteResult();
        if (option.from == null || option.to == null || option.from.location == null || option.to.location == null) {
            r.error = SearchResult.ERRORNO.RESULT_NOT_FOUND;
        } else {
            // 30 km/h is 30 / 3.6 ≈ 8.33 m/s, so 1000 m gives a duration of 120 s; the real
            // service times a road route instead.
            int metres = (int) Math.round(option.from.location.distanceTo(option.to.location));
            r.lines.add(new DrivingRouteLine(new RouteNode(option.from.location), new RouteNode(option.to.location),
                    metres, (int) Math.round(metres / (30 / 3.6))));
        }
        main.post(new Runnable() {
            public void run() {
                if (listener != null) listener.onGetDrivingRouteResult(r);
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
