/*
 * Handles the VIP card flow's status codes on the UI thread: codes 0 to 2 come from
 * BindCardRunnable and codes 3 to 5 from UserInfoRunnable, both through the activity's handler. A
 * successful bind (0) chains a profile fetch. A successful fetch (3) copies the profile into
 * userPrefs, derives remaining days, isVip and canBuy, marks the user logged in, notifies the main
 * screen and moves on to the completion screen.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;

import datetime.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class BindingCardHandler extends Handler{
	final BindingVIPCardActivity activity;
	
	BindingCardHandler(BindingVIPCardActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		UserInfoRunnable userInfoRunnable;
		switch(msg.what)
		{
		
		case 0://升级VIP会员成功
			// The loading cover stays up here; it is hidden only when the follow-up profile fetch
			// answers with 3, 4 or 5.
			activity.userPrefs.edit().putBoolean("isVip", true).commit();
			userInfoRunnable = new UserInfoRunnable(activity);
			new Thread(userInfoRunnable).start();
			break;
		case 1://升级VIP会员失败（校验未通过）
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "升级失败，"+activity.user.getMessage(), Toast.LENGTH_SHORT).show();
			break;
		case 2://升级VIP会员失败（网络连接失败）
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		case 3://获取用户资料数据成功
			LoadingCover.hideCover(activity, R.id.cover);
			activity.userPrefs.edit().putString("userid", activity.vipInfo.getUserId()).commit();
			activity.userPrefs.edit().putInt("point", activity.vipInfo.getPoint()).commit();
			activity.userPrefs.edit().putString("storename", activity.vipInfo.getStoreName()).commit();
			activity.userPrefs.edit().putString("realname", activity.vipInfo.getRealName()).commit();
			
			activity.userPrefs.edit().putString("registerTime", activity.vipInfo.getRegisterTime()).commit();
			activity.userPrefs.edit().putString("expireTime", activity.vipInfo.getExpireTime()).commit();
			activity.userPrefs.edit().putString("currentServiceTime", activity.vipInfo.getCurrentServiceTime()).commit();
			activity.userPrefs.edit().putString("vipRegisterCode", activity.vipInfo.getVipRegisterCode()).commit();

			// Both times must be a four-digit year, month and day followed by 24-hour time to the
			// second; any other shape ends in the catch below.
			DateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			try {
				Date date1 = sDateFormat.parse(activity.vipInfo.getCurrentServiceTime());
				Date date2 = sDateFormat.parse(activity.vipInfo.getExpireTime());
				
				// Despite the names, expireTime wraps the current service time and
				// currentServiceTime wraps the expiry time. The day count is stored negated when
				// the first is later, unnegated when it is earlier, and as 0 when neither holds.
				DateTime expireTime = new DateTime(date1);
				DateTime currentServiceTime = new DateTime(date2);
				if(expireTime.isAfterDate(currentServiceTime))
				{
					int remainVipDay = -currentServiceTime.daysBetween(expireTime);
					activity.userPrefs.edit().putInt("remainVipDay", remainVipDay).commit();
				}
				else if(expireTime.isBeforeDate(currentServiceTime))
				{
					int remainVipDay = currentServiceTime.daysBetween(expireTime);
					activity.userPrefs.edit().putInt("remainVipDay", remainVipDay).commit();
				}
				else
				{
					activity.userPrefs.edit().putInt("remainVipDay", 0).commit();
				}
				
			} catch (ParseException e) {
				// On a parse failure remainVipDay keeps whatever was stored before, so the read
				// below sees that value, or 0 if none was ever stored.
				e.printStackTrace();
			}
			
			// isVip is derived again from the fetched register code, overriding the true written
			// for code 0; an empty code means not VIP.
			if(activity.userPrefs.getString("vipRegisterCode", "").equals(""))
			{
				activity.userPrefs.edit().putBoolean("isVip", false).commit();
			}
			else
			{
				activity.userPrefs.edit().putBoolean("isVip", true).commit();
			}
			
			// In both the VIP and the non-VIP branch, canBuy becomes true exactly when
			// remainVipDay is 0 or more; for example, -3 gives false and 0 gives true.
			int remainVipDay = activity.userPrefs.getInt("remainVipDay", 0);
			if(!activity.userPrefs.getBoolean("isVip", false))
			{//不是vip
				if(remainVipDay >= 0)
				{
					activity.userPrefs.edit().putBoolean("canBuy", true).commit();
				}
				else
				{
					activity.userPrefs.edit().putBoolean("canBuy", false).commit();
				}
			}
			else
			{//是vip
				if(remainVipDay >= 0)
				{
					activity.userPrefs.edit().putBoolean("canBuy", true).commit();
				}
				else
				{
					activity.userPrefs.edit().putBoolean("canBuy", false).commit();
				}
			}
			
			activity.userPrefs.edit().putBoolean("is_login", true).commit();
			//通知MainActivity已经登陆成功
			activity.setResult(activity.getIntent().getIntExtra("questCode",1000), activity.getIntent());
			
			// The action string and the purpose extra match the broadcast that
			// UpdateVipCompleteActivity sends from its complete button.
			Intent activityIntent = new Intent("com.j1j2.priverix.MainActivity");
        	activityIntent.putExtra("purpose", "individualcenter");
        	activity.sendBroadcast(activityIntent);
        	
        	Intent updateCompleteIntent = new Intent(activity, UpdateVipCompleteActivity.class);
        	activity.startActivity(updateCompleteIntent);
			// Finishing after the start means that going back from the completion screen skips
			// this binding screen.
			activity.finish();
			break;
		case 4:
			LoadingCover.hideCover(activity, R.id.cover);
			break;
		case 5:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
