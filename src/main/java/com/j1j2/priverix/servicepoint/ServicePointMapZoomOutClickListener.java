/*
 * Zoom-out button for the service point map: it lowers the activity's map zoom by one level and
 * then moves the zoom seek bar to match, converting the new level through
 * CommonUtils.scaleToProgress.
 */
package com.j1j2.priverix.servicepoint;

import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

class ServicePointMapZoomOutClickListener implements View.OnClickListener {

    /**
     * 外部引用类
     */
    private final ServicePointMapActivity activity;

    /**
     * 构造
     *
     * @param servicePointMapActivity 类引用
     */
    ServicePointMapZoomOutClickListener(ServicePointMapActivity servicePointMapActivity) {
        this.activity = servicePointMapActivity;
    }

    @Override
    public void onClick(View v) {
        // The step is skipped once the current zoom has reached the map's minimum. The seek bar is
        // set from the status read back after setMapStatus, not from the requested level.
        if (activity.baiduMap.getMapStatus().zoom > activity.baiduMap.getMinZoomLevel()) {
            //定义MapStatus的构造器
            MapStatus.Builder builder = new MapStatus.Builder();
            //当前的缩放级别的基础上-1为新的缩放级别
            builder.zoom(activity.baiduMap.getMapStatus().zoom - 1.0f);
            //MapStatus更新工厂
            MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
            //重新设置地图信息
            activity.baiduMap.setMapStatus(mapStatusUpdate);
            //同步scale条
            activity.zoomSeekBar.setProgress(
                CommonUtils.scaleToProgress(activity.baiduMap.getMapStatus().zoom));
        }
    }
}
