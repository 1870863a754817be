/*
 * Queries the service time segments for one delivery type on a worker thread. arg1 carries the
 * type so ConfirmDeliveryHandler knows which list arrived. Segments for type 2 go to dateList and
 * for type 5 to secondDateList, and any other type still reports success without storing a list.
 * Code 3 means success, 4 a server failure and 5 no response.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class ServiceTimeLoader implements Runnable{
	private final ConfirmDeliveryActivity activity;
	private int deliveryType;
	
	public ServiceTimeLoader(ConfirmDeliveryActivity con ,int deliveryType) {
		 activity=con;
		 this.deliveryType=deliveryType;
	}

	@Override
	public void run() {
	Message msg=activity.handler.obtainMessage();
	msg.arg1 = deliveryType;
	activity.serviceTimeJson=ShopApi.queryServiceTimeOfDeliveryType(""+deliveryType);//查询时间段
	Log.e("queryServiceTimeOfDliveryTypeJsonStr",String.valueOf(activity.serviceTimeJson));
	if (activity.serviceTimeJson != null) {
		
		activity.serviceTimeResult = JsonMapper.parseApiResult(activity.serviceTimeJson);  //解析时间段
		
		if(activity.serviceTimeResult.isSuccess()){
			if(deliveryType==2){
				activity.dateList=JsonMapper.parseTimeSegments(activity.serviceTimeResult.getData());
			}
			else if(deliveryType==5){
				activity.secondDateList=JsonMapper.parseTimeSegments(activity.serviceTimeResult.getData());
			}

		msg.what=3;//查询成功
		activity.handler.sendMessage(msg);
		}else{
			msg.what=4;//查询失败
			activity.handler.sendMessage(msg);
		}
	}else{
		msg.what=5;//网络连接失败
		activity.handler.sendMessage(msg);
	}
}
}
