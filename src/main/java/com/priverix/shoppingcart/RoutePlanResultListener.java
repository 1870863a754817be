/*
 * Receives driving route results, keeps the first route line on the activity and posts what -1 so
 * the handler draws it; a failure shows a toast instead.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;

class RoutePlanResultListener implements OnGetRoutePlanResultListener {

	final ConfirmDeliveryWayOneActivity activity;

	RoutePlanResultListener(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	/**
	 * 获取驾车路径规划结果
	 */
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null or ambiguous result shows the toast here and then returns below, so the later
		// checks only see a non-null result that is not ambiguous.
		if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 提示未找到结果
			Toast.makeText(activity, "抱歉，未找到结果" + activity.userLatitude + activity.userLongitude,
					Toast.LENGTH_SHORT).show();
		}
		if (result == null) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// 必须初始化selectedRoute，因为后面添加路线图层时需要使用
			activity.selectedRoute = result.getRouteLines().get(0);
			// Posted only after selectedRoute is set, because the handler's what -1 case reads
			// that field.
			Message msg = activity.handler.obtainMessage();
			msg.what = -1;
			activity.handler.sendMessage(msg);
		} else {
			// 提示未找到结果
			Toast.makeText(activity, "抱歉，未找到结果" + activity.userLatitude + activity.userLongitude,
					Toast.LENGTH_SHORT).show();
		}

	}

	/**
	 * Only driving routes are requested here, so the transit and walking callbacks do nothing.
	 */
	public void onGetTransitRouteResult(TransitRouteResult result) {
	}

	public void onGetWalkingRouteResult(WalkingRouteResult result) {
	}

}
