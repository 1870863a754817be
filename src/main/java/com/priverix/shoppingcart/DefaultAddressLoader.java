/*
 * Fetches the user's default address on a worker thread, using the userid and username stored in
 * prefs (empty when missing). Results are written to the activity's fields first, and only then is
 * a code posted: 0 after receiverAddress is parsed, 1 when the server reports failure, 2 when no
 * response came back.
 */
package com.priverix.shoppingcart;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

/*查询默认地址*/

class DefaultAddressLoader implements Runnable {

	private final ConfirmDeliveryActivity activity;
	
	DefaultAddressLoader(ConfirmDeliveryActivity confirmDeliveryActivity) {
		this.activity = confirmDeliveryActivity;
	}
	
	@Override
	public void run() {
		
		Message msg = activity.handler.obtainMessage();
		
		activity.addressJson = ShopApi.queryUserDefaultAddress(activity.prefs.getString("userid", ""),activity.prefs.getString("username", ""));
		Log.e("addressJsonStr", String.valueOf(activity.addressJson));			
		if (activity.addressJson != null) {
			activity.addressResult = JsonMapper.parseApiResult(activity.addressJson);  //解析默认地址查询JSON数据 		
			if (activity.addressResult.isSuccess()) {
				activity.receiverAddress = JsonMapper.parseAddress(activity.addressResult.getData());
				
				msg.what = 0;
				activity.handler.sendMessage(msg);//默认地址查询成功
			}else{
				msg.what = 1;
				activity.handler.sendMessage(msg);//默认地址查询失败
			}
		}else{
			msg.what = 2;
			activity.handler.sendMessage(msg);   //网络连接失败
		}
	}
}
