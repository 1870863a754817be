/*
 * Handles location fixes for the sub service point map. Each fix is shown as the map's my-location
 * data, moves the camera only on the first fix, is stored in the activity's currentLat and
 * currentLng, and adds a marker at a fixed service point position. A null fix only asks the
 * location client for another.
 */
package com.j1j2.priverix.servicepoint;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.j1j2.priverix.R;

/**
 * 处理位置变化的反馈
 */
public class SubServicePointLocationListener implements BDLocationListener {

    /**
     * The map activity whose baiduMap, locationClient, firstLocate, current position fields and
     * addMarker this listener uses.
     */
    private final SubServicePointMapActivity activity;

    /**
     * 构造器
     *
     * @param servicePointMapActivity 成员变量，访问外部类对象
     */
    public SubServicePointLocationListener(SubServicePointMapActivity servicePointMapActivity) {
        activity = servicePointMapActivity;
    }

    /**
     * 重写监听位置的方法
     *
     * @param bdLocation 改变后的位置
     */
    public void onReceiveLocation(BDLocation bdLocation) {
        if (bdLocation == null) {
            activity.locationClient.requestLocation();
        } else {
            //New一个MyLocationData的内部类Builder,并设置一下相关属性
            MyLocationData locationData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            //把地图的MyLocationData成员变量设置为前面配置好的定位数据
            activity.baiduMap.setMyLocationData(locationData);
            // firstLocate is cleared before animating, so later fixes update the location dot
            // without pulling the camera back while the user pans.
            if (activity.firstLocate) {
                //只在首次定位时移动地图
                activity.firstLocate = false;
                //更新地图到指定的位置
                MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
                //地图不为空
                if (activity.baiduMap != null) {
                    activity.baiduMap.animateMapStatus(mapStatusUpdate);
                }
            }
            activity.currentLat = bdLocation.getLatitude();
            activity.currentLng = bdLocation.getLongitude();

            //根据图片设置一个新的BitmapDescriptor
            BitmapDescriptor bitmapDescriptor =
                    BitmapDescriptorFactory.fromResource(R.drawable.my_location_img);
            // The marker is added on every non-null fix with the same fixed coordinates and title,
            // so each repeated fix calls addMarker again.
            activity.addMarker(28.235209, 113.117742, bitmapDescriptor, "服务点的位置");
        }
    }
}
