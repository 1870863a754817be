/*
 * Queries the shop API for service points near the receiver address and hands the outcome to
 * ConfirmDeliveryWayTwoActivity's refreshHandler. Code 0 is sent after the point list is parsed, 1
 * when the API result is not a success, and 2 when no reply came back. The raw reply, the parsed
 * result and the list are stored on the activity before the message goes out. This way
 * RouteResultHandler's case 0 sorts and shows that same list.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.shop.vo.ReceiverAddress;

class ConfirmDeliveryWayTwoLoadTask implements Runnable {
	
	final ConfirmDeliveryWayTwoActivity activity;

	ConfirmDeliveryWayTwoLoadTask(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void run() {
		// 服务网点最近距离
		Message m = activity.refreshHandler.obtainMessage();
		// The last two arguments are the receiver's coordinates, read from the ReceiverAddress
		// extra "deliveryInformation" and turned into strings by concatenation.
		activity.pendingText = ShopApi.queryServicePointsInDistanceArea(
				"27.404082",
				"28.721915",
				"111.760676",
				"113.995948",
				(((ReceiverAddress) activity.getIntent()
						.getSerializableExtra("deliveryInformation"))
						.getLat()) + "",
				(((ReceiverAddress) activity.getIntent()
						.getSerializableExtra("deliveryInformation"))
						.getLng()) + "");
		Log.e("jsonStr", "" + activity.pendingText);
		if (activity.pendingText != null) {

			activity.freightQuote = JsonMapper
					.parseApiResult(activity.pendingText);
			if (activity.freightQuote.isSuccess()) {

				activity.servicePoints = JsonMapper
						.parseNearbyServicePoints(activity.freightQuote.getData());
				Log.e("", activity.freightQuote.getData());
				m.what = 0;// 返回数据成功
				activity.refreshHandler.sendMessage(m);

			} else {
				m.what = 1;// 返回数据失败
				activity.refreshHandler.sendMessage(m);
			}
		} else {
			m.what = 2;// 网络连接失败
			activity.refreshHandler.sendMessage(m);
		}
	}

}
