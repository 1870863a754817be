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
		MapStatus.Builder builder = new MapStatus.Builder();
		// Ignores fromUser, so setProgress calls from the zoom buttons also land here and set the
		// zoom again from the converted progress.
		builder.zoom(CommonUtils.progressToScale(seekBar.getProgress()));
		MapStatusUpdate u = MapStatusUpdateFactory.newMapStatus(builder.build());
		activity.baiduMap.setMapStatus(u);
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

	}

}
