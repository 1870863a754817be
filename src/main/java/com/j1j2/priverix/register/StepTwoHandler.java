/*
 * Handles, on the UI thread, each outcome of the newer step two: codes 0 to 2 come from
 * RegisterTask and 3 to 5 from LoginTask. A successful registration chains straight into login,
 * and a successful login copies the profile into the user preferences, derives the VIP state,
 * notifies receivers and moves on to the third step. Failure cases hide the loading cover and show
 * the server's message or a network error.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

import datetime.DateTime;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

class StepTwoHandler extends Handler {

    final NewRegisterStepTwoActivity activity;

    StepTwoHandler(NewRegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // The loading cover stays up here because the login that follows is still part of
                // the same wait.
                new Thread(new LoginTask(activity)).start();
                break;
            case 1:
                // 注册失败
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, activity.registerResult.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                break;
            case 2:
                // 网络连接失败
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
                break;
            case 3:
                // 登录成功
                LoadingCover.hideCover(activity, R.id.cover);
                // 保存用户信息到 sharedPreferences
                activity.userPreferences.edit().putString("userid", activity.registerVo.getUserId()).commit();
                activity.userPreferences.edit().putInt("point", activity.registerVo.getPoint()).commit();
                activity.userPreferences.edit().putString("storename", activity.registerVo.getStoreName()).commit();
                activity.userPreferences.edit().putString("realname", activity.registerVo.getRealName()).commit();
                activity.userPreferences.edit().putString("registerTime", activity.registerVo.getRegisterTime()).commit();
                activity.userPreferences.edit().putString("expireTime", activity.registerVo.getExpireTime()).commit();
                activity.userPreferences.edit().putString("currentServiceTime", activity.registerVo.getCurrentServiceTime()).commit();
                activity.userPreferences.edit().putString("vipRegisterCode", activity.registerVo.getVipRegisterCode()).commit();

                // 根据服务器返回的时间信息计算出剩余天数
                DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date current = null;
                try {
                    current = df.parse(activity.registerVo.getCurrentServiceTime());
                    Date expire = df.parse(activity.registerVo.getExpireTime());
                    DateTime d1 = new DateTime(current);
                    DateTime d2 = new DateTime(expire);

                    // The daysBetween result is stored negated once the current time is past
                    // expiry, as is before expiry, and 0 when neither is before the other; e.g. a
                    // result of 5 after expiry stores -5.
                    if (d1.isAfterDate(d2)) {
                        // 过期情况 为负值
                        activity.userPreferences.edit().putInt("remainVipDay", -d2.daysBetween(d1)).commit();
                    } else if (d1.isBeforeDate(d2)) {
                        // 未过期
                        activity.userPreferences.edit().putInt("remainVipDay", d2.daysBetween(d1)).commit();
                    } else {
                        activity.userPreferences.edit().putInt("remainVipDay", 0).commit();
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Only a vipRegisterCode of exactly 10 characters counts as VIP; a missing key
                // reads as empty and so as not VIP.
                if (activity.userPreferences.getString("vipRegisterCode", "").length() != 10) {
                    // 未购买会员
                    activity.userPreferences.edit().putBoolean("isVip", false).commit();
                } else {
                    // 购买了会员
                    activity.userPreferences.edit().putBoolean("isVip", true).commit();
                }

                // Both isVip branches apply the same rule, so canBuy ends up true exactly when
                // remainVipDay is 0 or more; e.g. -3 gives false.
                int remainVipDay = activity.userPreferences.getInt("remainVipDay", 0);
                if (activity.userPreferences.getBoolean("isVip", false)) {
                    if (remainVipDay >= 0) {
                        activity.userPreferences.edit().putBoolean("canBuy", true).commit();
                    } else {
                        activity.userPreferences.edit().putBoolean("canBuy", false).commit();
                    }
                } else {
                    if (remainVipDay >= 0) {
                        activity.userPreferences.edit().putBoolean("canBuy", true).commit();
                    } else {
                        activity.userPreferences.edit().putBoolean("canBuy", false).commit();
                    }
                }

                activity.userPreferences.edit().putBoolean("is_login", true).commit();

                // The result code comes from the starting intent's questCode extra, defaulting to
                // 1000, and the same intent is handed back as the result data.
                activity.setResult(activity.getIntent().getIntExtra("questCode", 1000), activity.getIntent());
                // 发送刷新广播
                Intent intent = new Intent("com.j1j2.MainActivity.Time.Refresh");
                activity.sendBroadcast(intent);

                // registerId from RegisterTask and the phone go along as extras, and this screen
                // is finished so back does not return to it.
                Intent thirdStepIntent = new Intent(activity, NewRegisterStepThirdActivity.class);
                thirdStepIntent.putExtra("registerId", activity.registerId);
                thirdStepIntent.putExtra("phone", activity.phone);
                activity.startActivity(thirdStepIntent);
                activity.finish();
                break;
            case 4:
                // 登陆错误
                LoadingCover.hideCover(activity, R.id.cover);
                // A failed login clears is_login so no earlier session flag stays set.
                activity.userPreferences.edit().putBoolean("is_login", false).commit();
                Toast.makeText(activity, activity.loginResult.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case 5:
                // 网络连接失败
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
