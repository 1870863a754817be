/*
 * Zooms the map out by one level on click, unless it is already at the minimum, and moves the zoom
 * seek bar to match.
 */
package com.priverix.shoppingcart;

import android.view.View;
import android.view.View.OnClickListener;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

class ZoomOutClickListener implements OnClickListener {

	final ConfirmDeliveryWayOneActivity activity;

	ZoomOutClickListener(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.baiduMap.getMapStatus().zoom > activity.baiduMap
				.getMinZoomLevel()) {
			MapStatus.Builder builder = new MapStatus.Builder();
			builder.zoom(activity.baiduMap.getMapStatus().zoom  - 1);
			MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory
					.newMapStatus(builder.build());
			activity.baiduMap.setMapStatus(mapStatusUpdate);
			// Syncs the bar from the new zoom; MapZoomSeekBarListener ignores this change because
			// it is neither from the user nor pressed, so the zoom is not set twice.
			activity.zoomSeekBar.setProgress(CommonUtils
					.scaleToProgress(activity.baiduMap.getMapStatus().zoom));
		}
	}

}
