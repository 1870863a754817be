package com.j1j2.priverix.individualcenter;

import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

class ServicePointTwoZoomInClickListener implements View.OnClickListener {
	
    final OrderServicePointTwoActivity activity;

    ServicePointTwoZoomInClickListener(OrderServicePointTwoActivity act) {
        activity = act;
    }

    @Override
    public void onClick(View v) {
        // Steps only while below the maximum zoom, so taps at the limit do nothing.
        if (activity.baiduMap.getMapStatus().zoom < activity.baiduMap.getMaxZoomLevel()) {
            MapStatus.Builder mapBuilder = new MapStatus.Builder();
            mapBuilder.zoom(activity.baiduMap.getMapStatus().zoom + 1);
            MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(mapBuilder.build());
            activity.baiduMap.setMapStatus(mapUpdate);
            // Setting the progress also fires the seek bar listener, which sets the zoom again
            // from the progress value.
            activity.zoomSeekBar.setProgress(CommonUtils.scaleToProgress(activity.baiduMap.getMapStatus().zoom));
        }
    }
}
