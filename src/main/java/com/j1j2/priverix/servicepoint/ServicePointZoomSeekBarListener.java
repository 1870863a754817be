package com.j1j2.priverix.servicepoint;

import android.widget.SeekBar;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

class ServicePointZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {

    /**
     * 外部引用类
     */
    private final ServicePointMapActivity activity;

    /**
     * 构造
     *
     * @param servicePointMapActivity 类引用
     */
    ServicePointZoomSeekBarListener(ServicePointMapActivity servicePointMapActivity) {
        this.activity = servicePointMapActivity;
    }

    /**
     * VerticalSeekBar sets progress from touches through setProgress while pressed, so only
     * unpressed setProgress calls, from the zoom buttons, leave the zoom as they set it.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (!fromUser && !seekBar.isPressed()) {
            return;
        }
        //定义MapStatus的构造器
        MapStatus.Builder builder = new MapStatus.Builder();
        //将seekBar的进度换算为缩放级别
        builder.zoom(CommonUtils.progressToScale(seekBar.getProgress()));
        //MapStatus更新工厂
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
        //重新设置地图信息
        activity.baiduMap.setMapStatus(mapStatusUpdate);
    }

    /**
     * Only progress changes matter, so touch start and stop need nothing.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
