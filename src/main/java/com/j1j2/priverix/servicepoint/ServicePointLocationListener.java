/*
 * Receives location fixes for the service point list: each fix is copied into the fragment's
 * latitude and longitude and given to the adapter as the base for shown distances. When a list
 * load has set routePlanPending, the first fix after it clears the flag and starts the
 * one-at-a-time driving route chain at the first point.
 */
package com.j1j2.priverix.servicepoint;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;

class ServicePointLocationListener implements BDLocationListener {
    /**
     * 外部类对象引用
     */
    private final ServicePointListFragment fragment;

    /**
     * 构造器
     *
     * @param fragment 传入的外部类对象引用
     */
    ServicePointLocationListener(ServicePointListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * 接收周期性回调百度地图返回的位置
     *
     * @param location 接收到的当前位置
     */
    @Override
    public void onReceiveLocation(BDLocation location) {
        // A null fix triggers another location request instead of being ignored, so route planning
        // waits for a real position.
        if (location == null) {
            //请求获取当前位置
            fragment.locationClient.requestLocation();
        } else {
            //拿到location并将经纬度赋值给成员变量
            fragment.latitude = location.getLatitude();
            fragment.longitude = location.getLongitude();
            //设置列表中展示距离时距离差的基准点
            if (fragment.adapter != null) {
                // The adapter exists only after a successful load, so fixes that arrive earlier
                // update the fields but not the list.
                fragment.adapter.setLocation(new LatLng(fragment.latitude, fragment.longitude));
            }
            //若服务点列表已加载，开始逐个规划路线
            if (fragment.routePlanPending) {
                //清除标识
                fragment.routePlanPending = false;
                //从第一个服务点开始
                fragment.routePointIndex = 0;
                //更新当前位置的经纬度
                fragment.latitude = location.getLatitude();
                fragment.longitude = location.getLongitude();
                //服务点列表为空时无需规划
                if (fragment.routePointIndex < fragment.servicePoints.size()) {
                    // Only the first route is requested here; each result callback advances
                    // routePointIndex and posts what -1 to request the next.
                    fragment.drivingRoute(fragment.latitude, fragment.longitude,
                            fragment.servicePoints.get(fragment.routePointIndex).getLatitude(),
                            fragment.servicePoints.get(fragment.routePointIndex).getLongitude());
                }
            }
        }
    }
}
