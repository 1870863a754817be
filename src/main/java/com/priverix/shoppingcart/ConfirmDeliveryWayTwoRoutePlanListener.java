package com.priverix.shoppingcart;

import android.os.Message;
import android.widget.Toast;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;

/**
 * Handles driving results only; the transit and walking callbacks do nothing.
 */
class ConfirmDeliveryWayTwoRoutePlanListener implements OnGetRoutePlanResultListener{

	final ConfirmDeliveryWayTwoActivity activity;

	ConfirmDeliveryWayTwoRoutePlanListener(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onGetDrivingRouteResult(DrivingRouteResult result) {
		// A null or ambiguous-address result hides the cover and shows the toast here.
		if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 隐藏提示
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity,"收货地址坐标有误，请重新定位地址坐标。",Toast.LENGTH_SHORT).show();
		}
		// Null and ambiguous-address results stop here. Any other error reaches the else
		// below, which hides the cover and shows the toast once.
		if (result == null || result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
			// 无结果，或起终点或途经点地址有岐义
			return;
		}
		if (result.error == SearchResult.ERRORNO.NO_ERROR) {
			// Only the first route line is kept; what -1 tells refreshHandler to draw it.
			activity.selectedRoute = result.getRouteLines().get(0);
			Message m = activity.refreshHandler.obtainMessage();
			m.what = -1;// 路线成功
			activity.refreshHandler.sendMessage(m);
		}else{
			// 隐藏提示
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity,"收货地址坐标有误，请重新定位地址坐标。",Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	public void onGetTransitRouteResult(TransitRouteResult result) {

	}

	@Override
	public void onGetWalkingRouteResult(WalkingRouteResult result) {

	}
}
