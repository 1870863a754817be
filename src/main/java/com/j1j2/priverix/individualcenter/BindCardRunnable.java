/*
 * On a worker thread, sends the typed card number with the stored user id and name to the VIP
 * renewal call. It keeps the raw reply in cardNumber and the parsed result in user, then posts
 * code 0, 1 or 2 for success, rejected or no response.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class BindCardRunnable implements Runnable{
	final BindingVIPCardActivity activity;
	
	BindCardRunnable(BindingVIPCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		activity.cardNumber = ShopApi.renewVip
		(activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""),activity.cardText);
		Log.e("jsonStr", String.valueOf(activity.cardNumber));
		if(activity.cardNumber != null)
		{
			activity.user = JsonMapper.parseApiResult(activity.cardNumber);
			if(activity.user.isSuccess()==true)
			{
				msg.what=0;
				activity.handler.sendMessage(msg);
			}
			else
			{
				msg.what=1;
				activity.handler.sendMessage(msg);
			}
		}
		else
		{
			msg.what=2;			
			activity.handler.sendMessage(msg);
		}
	}
}
