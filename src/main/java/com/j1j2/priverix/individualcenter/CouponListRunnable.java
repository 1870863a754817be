/*
 * Fetches one page of the user's coupons on a worker thread, using the stored user id and name and
 * the activity's currentPage as text. It stores the raw reply, the parsed result and the coupon
 * list in the activity before posting 0 on success, 1 when the API reports failure, or 2 with no
 * response.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class CouponListRunnable implements Runnable{
	final CouponActivity activity;
	
	CouponListRunnable(CouponActivity activity)
	{
		this.activity = activity;
	}
	@Override
	public void run() {
		Message msg = activity.handler.obtainMessage();
		//获取所有优惠券
		activity.couponsJson = ShopApi.queryUserCoupons
				(activity.userPrefs.getString("userid", ""), activity.userPrefs.getString("username", ""),activity.currentPage+"");
		Log.e("jsonStr", String.valueOf(activity.couponsJson));
		if(activity.couponsJson != null)
		{
			activity.couponsResult = JsonMapper.parseApiResult(activity.couponsJson);
			if(activity.couponsResult.isSuccess()==true)
			{
				activity.coupons = JsonMapper.parseCoupons(activity.couponsResult.getData());			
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
