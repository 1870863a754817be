/*
 * Receives location fixes for the service point map. A null fix triggers a new request. Any other
 * fix updates the activity's latitude and longitude and the map's my-location data, and may start
 * one driving-route search from the fix to the service point.
 */
package com.j1j2.priverix.individualcenter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.MyLocationData;

//绑定定位监听事件
public class ServicePointOneLocationListener  implements BDLocationListener {

    final OrderServicePointOneActivity activity;

    public ServicePointOneLocationListener(OrderServicePointOneActivity act) {
        activity = act;
    }

    @Override
    public void onReceiveLocation(BDLocation location) {
        // The stored coordinates and the map are left as they were, and the client is asked for
        // another fix.
        if (location == null) {
            activity.locationClient.requestLocation();
        } else {
            activity.latitude = location.getLatitude();
            activity.longitude = location.getLongitude();

            //设置定位数据
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())//指定定位精度
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            activity.baiduMap.setMyLocationData(locData);
            // Both flag checks require the fix to lie strictly inside latitude 17 to 55 and
            // longitude 72 to 135. A fix at 30.5, 114.3 passes. A fix at 0.0, 0.0 leaves both
            // flags unchanged.
            if (activity.dataLoaded && location.getLatitude() > 17 && location.getLatitude() < 55 && location.getLongitude() > 72 && location.getLongitude() < 135) {
                activity.dataLoaded = false;
            }
            // Clearing routeSearched before the search makes it a one-shot trigger, so later fixes
            // start no further searches. servicePoint must already be loaded whenever this flag is
            // true.
            if (activity.routeSearched && location.getLatitude() > 17 && location.getLatitude() < 55 && location.getLongitude() > 72 && location.getLongitude() < 135) {
                activity.routeSearched = false;
                activity.searchDrivingRoute(location.getLatitude(), location.getLongitude(), activity.servicePoint.getLatitude(), activity.servicePoint.getLongitude());
            }

        }
    }

}
