/*
 * Acts on the login outcome that LoginRunnable posts through msg.what: 0 for success, 1 when the
 * server rejected the login, 2 when no reply came back. On success it copies the parsed user info
 * into preferences and derives the remaining VIP days and the isVip and canBuy flags. It then
 * marks the user logged in, sets the activity result, broadcasts a refresh and leaves through
 * ActivityStarter. On the two failure codes it clears is_login, hides the loading cover and shows
 * a dialog whose buttons are small listener classes built with this handler.
 */
package com.j1j2.priverix;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;

import com.telneza.utils.ActivityStarter;
import com.telneza.utils.CommonUtils;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

@SuppressLint("HandlerLeak")
class LoginResultHandler extends Handler {
	
	/**
	 * Activity whose preferences, userInfo and userSession fields LoginRunnable fills before it
	 * posts the message, and which the button listeners reach through this field.
	 */
	final LoginActivity loginActivity;
	
	LoginResultHandler(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}
	
	@Override
	public void handleMessage(Message msg) {
		SharedPreferences.Editor editor;
		Intent data;
		Intent intent;
		switch (msg.what) {
		case 0:
			// 将用户信息写入手机内存
			loginActivity.preferences.edit().putString("userid", loginActivity.userInfo.getUserId()).commit();
			loginActivity.preferences.edit().putInt("point", loginActivity.userInfo.getPoint()).commit();
			loginActivity.preferences.edit().putString("storename", loginActivity.userInfo.getStoreName())
					.commit();
			loginActivity.preferences.edit().putString("realname", loginActivity.userInfo.getRealName())
					.commit();
			loginActivity.preferences.edit().putString("registerTime", loginActivity.userInfo.getRegisterTime())
					.commit();
			loginActivity.preferences.edit().putString("expireTime", loginActivity.userInfo.getExpireTime())
					.commit();
			loginActivity.preferences.edit()
					.putString("currentServiceTime", loginActivity.userInfo.getCurrentServiceTime()).commit();
			loginActivity.preferences.edit().putString("vipRegisterCode", loginActivity.userInfo.getVipRegisterCode())
					.commit();
			// 根据到期时间计算剩余天数，根据vip注册码判断用户类型
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
			// 当前时间
			Date currentTime;
			// 到期时间
			Date finishTime;
			// Both times use the yyyy-MM-dd HH:mm:ss pattern and the day count is rounded up: 36
			// hours left gives 1.5, so 2 days, and an expiry 12 hours in the past gives -0.5, so
			// 0. If either string fails to parse, remainVipDay keeps whatever value it held
			// before.
			try {
				currentTime = simpleDateFormat.parse(loginActivity.userInfo.getCurrentServiceTime());
				finishTime = simpleDateFormat.parse(loginActivity.userInfo.getExpireTime());
				int remainDays = (int) Math.ceil(((finishTime.getTime() - currentTime.getTime())
						/ ((float) 24 * 60 * 60 * 1000)));// 剩余天数
				loginActivity.preferences.edit().putInt("remainVipDay", remainDays).commit();
			} catch (ParseException e) {
				e.printStackTrace();
			}

			// A stored vipRegisterCode of exactly 10 characters counts as VIP; any other length,
			// including the empty default, does not.
			if (loginActivity.preferences.getString("vipRegisterCode", "").length() != 10) {
				// 普通标示为假
				loginActivity.preferences.edit().putBoolean("isVip", false).commit();
			} else {
				// vip标示为真
				loginActivity.preferences.edit().putBoolean("isVip", true).commit();
			}
			// Reads back the days written above, or 0 if none were ever stored, so a failed parse
			// on a first login counts as zero days left.
			int remainDays = loginActivity.preferences.getInt("remainVipDay", 0);
			// Both branches apply the same rule, so canBuy is true exactly when remainDays is 0 or
			// more, whatever isVip holds.
			if (!loginActivity.preferences.getBoolean("isVip", false)) {
				if (remainDays >= 0) {
					loginActivity.preferences.edit().putBoolean("canBuy", true).commit();
				} else {
					loginActivity.preferences.edit().putBoolean("canBuy", false).commit();
				}
			} else {
				if (remainDays >= 0) {
					loginActivity.preferences.edit().putBoolean("canBuy", true).commit();
				} else {
					loginActivity.preferences.edit().putBoolean("canBuy", false).commit();
				}
			}

			loginActivity.preferences.edit().putBoolean("is_login", true).commit();

			data = loginActivity.getIntent();
			// The result code comes from the launching intent's questCode extra, defaulting to
			// 1000, and that same intent is returned as the result data.
			loginActivity.setResult(data.getIntExtra("questCode", 1000), data);

			// 发送广播
			intent = new Intent("com.j1j2.MainActivity.Time.Refresh");
			// Sent after all the preference writes above are committed, so a receiver that reads
			// preferences sees the new values.
			loginActivity.sendBroadcast(intent);

			ActivityStarter.startActivityAndFinish(loginActivity, null, true);
			break;
		case 1:
			LoadingCover.hideCover(loginActivity, R.id.cover); // 隐藏loading界面
			editor = loginActivity.preferences.edit();
			editor.putBoolean("is_login", false);
			editor.commit();
			// The dialog shows the server's message that LoginRunnable parsed into userSession
			// before it posted code 1.
			DialogHelper.show(loginActivity, true, "提示", loginActivity.userSession.getMessage(), "确定", "取消",
					new ConfirmNoOpListener(this), new CancelNoOpListener(this));
			break;
		case 2:
			editor = loginActivity.preferences.edit();
			editor.putBoolean("is_login", false);
			editor.commit();
			// Code 2 means no reply, and the network check picks the dialog: with a network it
			// reports a server failure with buttons that do nothing; without one, the confirm
			// button opens system settings.
			if (CommonUtils.isNetworkAvailable(loginActivity)) { // 检测网络连接情况
				LoadingCover.hideCover(loginActivity, R.id.cover); // 隐藏loading界面
				DialogHelper.show(loginActivity, true, "提示", "连接服务器失败，请稍后重试", "确定", "取消",
						new ConfirmNoOpListener(this), new CancelNoOpListener(this));
			} else {
				LoadingCover.hideCover(loginActivity, R.id.cover); // 隐藏loading界面
				DialogHelper.show(loginActivity, false, "提示", "网络连接失败，是否重新连接？", "确定", "取消",
						new OpenSettingsListener(this), new RetryNoOpListener(this));
			}
			break;
		}
	}
}
