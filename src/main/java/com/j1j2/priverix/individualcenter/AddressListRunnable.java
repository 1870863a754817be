/*
 * Runs off the UI thread to fetch the user's receiving addresses with the user id and name stored
 * in the activity's preferences. It parses the reply into the activity's fields, then posts one
 * status code to the activity's handler: 0 with addresses filled, 1 when the API reports failure,
 * and 2 when no response came.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class AddressListRunnable implements Runnable{
	final AddressManagerActivity activity;
	
	AddressListRunnable(AddressManagerActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void run() {		
		Message msg = activity.handler.obtainMessage();
		// addressListJson receives the raw response text, or null when the request got no response.
		activity.addressListJson = ShopApi.queryUserReceiveAddress
				(activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""));
		if(activity.addressListJson != null)
		{
			activity.addressListResult = JsonMapper.parseApiResult(activity.addressListJson);
			if(activity.addressListResult.isSuccess())
			{
				activity.addresses = JsonMapper.parseAddressList(activity.addressListResult.getData());								
				msg.what = 0;
				activity.handler.sendMessage(msg);
			}
			else
			{
				msg.what = 1;
				activity.handler.sendMessage(msg);
			}
		}
		else
		{
			msg.what = 2;			
			activity.handler.sendMessage(msg);
		}
	}
}
