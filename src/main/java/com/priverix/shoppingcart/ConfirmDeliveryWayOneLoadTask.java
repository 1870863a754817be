/*
 * Queries the shop API for service points near the receiver address and reports the outcome to
 * ConfirmDeliveryWayOneActivity's handler. Code 0 means success, 1 means the API reported failure,
 * and 2 means no reply came back. The raw reply, the parsed result and the point list are written
 * onto the activity before each message is sent, so the handler can read them when it handles the
 * code.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;
import com.shop.vo.ReceiverAddress;

class ConfirmDeliveryWayOneLoadTask implements Runnable{
	
	final ConfirmDeliveryWayOneActivity activity;

	ConfirmDeliveryWayOneLoadTask(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		Message m = activity.handler.obtainMessage();
		// The four fixed coordinate strings go first. The last two arguments are the receiver's
		// latitude and longitude, read from the ReceiverAddress extra "deliveryInformation" and
		// turned into strings by concatenation.
		activity.resultJson = ShopApi.queryServicePointsInDistanceArea("27.404082","28.721915","111.760676","113.995948",(((ReceiverAddress) activity.getIntent().getSerializableExtra("deliveryInformation")).getLat())+"",(((ReceiverAddress) activity.getIntent().getSerializableExtra("deliveryInformation")).getLng())+"");
		Log.e("jsonStr", "" + activity.resultJson);
		if (activity.resultJson != null) {
			activity.receiverDetail = JsonMapper.parseApiResult(activity.resultJson);
			if (activity.receiverDetail.isSuccess()) {
				activity.servicePoints = JsonMapper.parseNearbyServicePoints(activity.receiverDetail.getData());
				Log.e("", activity.receiverDetail.getData());
				m.what =  0;// 返回数据成功
				activity.handler.sendMessage(m);

			} else {
				m.what = 1;// 返回数据失败
				activity.handler.sendMessage(m);
			}
		} else {
			m.what = 2;// 网络连接失败
			activity.handler.sendMessage(m);
		}
	}

}
