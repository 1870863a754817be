/*
 * Background job that queries the user's delivery time using the stored user id and name, then
 * posts the outcome to the fragment's update handler: 7 for orderable, 8 for not orderable, 9 for
 * a reply that did not succeed, and 10 for no reply. The results are stored on the fragment before
 * each message is sent.
 */
package com.priverix.homepage;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/**
 * 请求用户的送货时间并通知handler
 */
class UserInfoTask implements Runnable{
	final GoodsDetailsFragment owner;
	UserInfoTask(GoodsDetailsFragment owner){
		this.owner=owner;
	}
	@Override
	public void run() {
		Message msg=owner.updateHandler.obtainMessage();
		owner.deliveryTimeJson = ShopApi.queryUserDeliveryTime(owner.sharedPrefs.getString("userid", ""), owner.sharedPrefs.getString("username", ""));
		if(owner.deliveryTimeJson!=null){
			owner.shareResult = JsonMapper.parseApiResult(owner.deliveryTimeJson);
		
		  if(owner.shareResult.isSuccess()){	
		   owner.serverTime=JsonMapper.parseOrderAvailability(owner.shareResult.getData());
		   if(owner.serverTime.isOrderable()){
			msg.what=7;
			owner.updateHandler.sendMessage(msg);
		   }
		   else{
			msg.what=8;
			owner.updateHandler.sendMessage(msg);  
		   }
		  }
		  else{
			msg.what=9;
			owner.updateHandler.sendMessage(msg);
		  }
		}
		else{
			msg.what=10;
			owner.updateHandler.sendMessage(msg);
		}
	}
	
}
