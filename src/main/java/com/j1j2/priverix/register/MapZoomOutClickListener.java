/*
 * Click listener that zooms the map out by one level and then syncs the zoom seek bar. It does
 * nothing once the current zoom has reached the map's minimum level.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

class MapZoomOutClickListener implements android.view.View.OnClickListener {

	final NewRegisterConfirmLocationActivity	activity;


	MapZoomOutClickListener(NewRegisterConfirmLocationActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onClick(View v) {

		if (this.activity.baiduMap.getMapStatus().zoom > this.activity.baiduMap.getMinZoomLevel()) {
			MapStatus.Builder b = new MapStatus.Builder();
			b.zoom(this.activity.baiduMap.getMapStatus().zoom - 1);
			MapStatusUpdate m = MapStatusUpdateFactory.newMapStatus(b.build());
			this.activity.baiduMap.setMapStatus(m);
			// The bar is set from the zoom read back from the map after the update, not from the
			// requested value; MapZoomSeekBarListener ignores this programmatic change.
			this.activity.zoomSeekBar.setProgress(CommonUtils.scaleToProgress(this.activity.baiduMap.getMapStatus().zoom));
		}
	}
}
