package com.j1j2.priverix.individualcenter;

import android.widget.SeekBar;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

/**
 * Keeps map zoom following the slider position.
 */
class ServicePointTwoZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {
	
    final OrderServicePointTwoActivity activity;

    ServicePointTwoZoomSeekBarListener(OrderServicePointTwoActivity act) {
        activity = act;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        //用户拖动滑杆触发
        MapStatus.Builder mapBuilder = new MapStatus.Builder();
        // fromUser is not checked, so this also runs when the zoom buttons call setProgress; the
        // zoom is progressToScale of the current progress.
        mapBuilder.zoom(CommonUtils.progressToScale(seekBar.getProgress()));
        MapStatusUpdate mapUpdate = MapStatusUpdateFactory.newMapStatus(mapBuilder.build());
        activity.baiduMap.setMapStatus(mapUpdate);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        //用户正准备拖动滑杆触发
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        //用户放开滑杆触发
    }

}
