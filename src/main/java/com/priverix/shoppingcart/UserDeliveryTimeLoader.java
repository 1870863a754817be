/*
 * Loads the user's delivery timing on a worker thread and stores the parsed shippingInfo before
 * posting. loading mirrors isOrderable. Code 6 means orderable, so the handler also rewrites the
 * delivery-way texts, while 7 only refreshes the countdown. Code 8 means the server reported
 * failure and 9 that no response came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/*查询用户配送时间*/

class UserDeliveryTimeLoader implements Runnable{

	private final ConfirmDeliveryActivity activity;
	
	UserDeliveryTimeLoader(ConfirmDeliveryActivity confirmDeliveryActivity) {
		this.activity = confirmDeliveryActivity;
	}
	
	@Override
	public void run() {
		
		Message msg = activity.handler.obtainMessage();
		
		activity.deliveryTimeJson=ShopApi.queryUserDeliveryTime(activity.prefs.getString("userid", ""),activity.prefs.getString("username", ""));
		if (activity.deliveryTimeJson != null) {//解析时间段
			
			activity.deliveryTimeResult = JsonMapper.parseApiResult(activity.deliveryTimeJson);
			if(activity.deliveryTimeResult.isSuccess()){//解析时间段成功
				
				activity.shippingInfo=JsonMapper.parseOrderAvailability(activity.deliveryTimeResult.getData());
				activity.loading=activity.shippingInfo.isOrderable();
				if (activity.shippingInfo.isOrderable()) {
					msg.what=6;
					activity.handler.sendMessage(msg);
				}else {
					msg.what=7;
					activity.handler.sendMessage(msg);
				}
				
			}else{
				msg.what=8; //获取时间失败
				activity.handler.sendMessage(msg);
			}
		}else{
			msg.what = 9;
			activity.handler.sendMessage(msg);  //网络连接失败
		}
	}
}
