package com.j1j2.priverix.register;

import android.content.SharedPreferences;
import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class LoginTask implements Runnable {

    final NewRegisterStepTwoActivity activity;

    LoginTask(NewRegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();

        activity.tempString = ShopApi.userLogin(activity.phone, activity.tempString2);
        if (activity.tempString != null) {
            Log.e("jsonStr", activity.tempString);
            activity.accountVo = JsonMapper.parseApiResult(activity.tempString);
            if (activity.accountVo.isSuccess()) {
                // 解析登录用户信息
                activity.registerVo = JsonMapper.parseUserInfo(activity.accountVo.getData());
                SharedPreferences.Editor editor = activity.userPreferences.edit();
                editor.putString("username", activity.phone);
                editor.putString("password", activity.tempString2);
                editor.commit();
                msg.what = 3;
                activity.handler.sendMessage(msg);
            } else {
                // 登录失败
                msg.what = 4;
                activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 5;
            activity.handler.sendMessage(msg);
        }
    }
}
