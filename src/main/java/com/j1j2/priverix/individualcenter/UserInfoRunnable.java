/*
 * Fetches the user's profile on a worker thread after a successful card bind. It reuses the
 * activity's cardNumber and user fields for the raw reply and the parsed result, fills vipInfo on
 * success, and posts 3, 4 or 5 for success, rejected or no response.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class UserInfoRunnable implements Runnable{
	final BindingVIPCardActivity activity;
	
	UserInfoRunnable(BindingVIPCardActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		activity.cardNumber = ShopApi.queryUserDetail
		(activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""));
		if(activity.cardNumber != null)
		{
			activity.user = JsonMapper.parseApiResult(activity.cardNumber);
			if(activity.user.isSuccess()==true)
			{
				activity.vipInfo = JsonMapper.parseUserInfo(activity.user.getData());
				msg.what=3;
				activity.handler.sendMessage(msg);
			}
			else
			{
				msg.what=4;
				activity.handler.sendMessage(msg);
			}
		}
		else
		{
			msg.what=5;			
			activity.handler.sendMessage(msg);
		}
	}
	
}
