/*
 * Seek bar listener that converts the bar's progress into a map zoom level through
 * CommonUtils.progressToScale and applies it. The start and end of tracking are ignored.
 */
package com.j1j2.priverix.register;

import android.widget.SeekBar;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

class MapZoomSeekBarListener implements SeekBar.OnSeekBarChangeListener {

	final NewRegisterConfirmLocationActivity	activity;


	MapZoomSeekBarListener(NewRegisterConfirmLocationActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Programmatic changes, such as the zoom buttons calling setProgress, arrive with fromUser
		// false and the bar unpressed. They return here, so the zoom is not fed back into the map.
		if (!fromUser && !seekBar.isPressed()) {
			return;
		}

		MapStatus.Builder b = new MapStatus.Builder();
		b.zoom(CommonUtils.progressToScale(seekBar.getProgress()));
		MapStatusUpdate m = MapStatusUpdateFactory.newMapStatus(b.build());
		this.activity.baiduMap.setMapStatus(m);
	}


	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {

		/* Do Nothing */
	}


	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {

		/* Do Nothing */
	}
}
