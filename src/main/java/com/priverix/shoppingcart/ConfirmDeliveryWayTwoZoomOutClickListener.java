/*
 * Zooms the activity's Baidu map out by one level per click and keeps the zoom seek bar in step
 * with the result.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.telneza.utils.CommonUtils;

class ConfirmDeliveryWayTwoZoomOutClickListener implements View.OnClickListener{

	final ConfirmDeliveryWayTwoActivity activity ;

	ConfirmDeliveryWayTwoZoomOutClickListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		// Steps one level out only while above getMinZoomLevel().
		if (activity.baiduMap.getMapStatus().zoom > activity.baiduMap.getMinZoomLevel()) {
			MapStatus.Builder builder = new MapStatus.Builder();
			builder.zoom(activity.baiduMap.getMapStatus().zoom - 1);
			MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newMapStatus(builder.build());
			// The seek bar below is set from the status read back after this call, not from the
			// requested value.
			activity.baiduMap.setMapStatus(mapStatusUpdate);
			// setProgress also fires ZoomSeekBarListener, which sets the zoom again from the
			// converted progress.
			activity.zoomSeekBar.setProgress(
					CommonUtils.scaleToProgress(activity.baiduMap.getMapStatus().zoom));
		}
		
	
	}

}
