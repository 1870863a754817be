/*
 * Logs the new user in on a worker thread and reports the outcome to the activity's handler. On
 * success it parses the profile into registerVo and saves the phone as the username. Codes 3, 4
 * and 5 mean success, server rejection and no response, matching the cases StepTwoHandler handles.
 */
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

        // A null response means the request got no answer, which is reported as code 5 instead of
        // being parsed.
        activity.loginResponse = ShopApi.userLogin(activity.phone, activity.passwordText);
        if (activity.loginResponse != null) {
            Log.e("jsonStr", activity.loginResponse);
            activity.loginResult = JsonMapper.parseApiResult(activity.loginResponse);
            if (activity.loginResult.isSuccess()) {
                // 解析登录用户信息
                activity.registerVo = JsonMapper.parseUserInfo(activity.loginResult.getData());
                SharedPreferences.Editor editor = activity.userPreferences.edit();
                editor.putString("username", activity.phone);
                // The password is kept only for the login screen's remember option.
                if (activity.userPreferences.getBoolean("rem_ischecked", false)) {
                    editor.putString("password", activity.passwordText);
                } else {
                    editor.remove("password");
                }
                // commit writes synchronously, so the saved username is on disk before code 3
                // reaches the handler.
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
