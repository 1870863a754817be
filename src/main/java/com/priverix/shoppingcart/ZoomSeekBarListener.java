package com.priverix.shoppingcart;

import android.widget.SeekBar;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

/**
 * Keeps the map zoom in step with the seek bar.
 */
class ZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener{

	final ConfirmDeliveryWayTwoActivity activity;

	ZoomSeekBarListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,
			boolean fromUser) {
		if (!fromUser && !seekBar.isPressed()) {
			return;
		}
		MapStatus.Builder builder = new MapStatus.Builder();
		// VerticalSeekBar sets progress from touches through setProgress while pressed, so only
		// unpressed setProgress calls, from the zoom buttons, leave the zoom as they set it.
		builder.zoom(CommonUtils.progressToScale(seekBar.getProgress()));
		MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
		activity.baiduMap.setMapStatus(mapStatusUpdate);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
