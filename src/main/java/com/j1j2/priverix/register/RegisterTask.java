/*
 * Submits the first registration request on a worker thread using the phone, SMS code and both
 * password entries held on the activity, then reports 0, 1 or 2 to its handler. A success stores
 * the returned data as registerId; StepTwoHandler's case 0 then starts LoginTask, and registerId
 * is later passed on to the third step.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class RegisterTask implements Runnable {

    final NewRegisterStepTwoActivity activity;

    public RegisterTask(NewRegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();

        activity.registerResponse = ShopApi.clientRegisterStepOne(activity.phone, activity.smsCode, true, activity.passwordText, activity.confirmPasswordText);
        if (activity.registerResponse != null) {
            activity.registerResult = JsonMapper.parseApiResult(activity.registerResponse);
            if (activity.registerResult.isSuccess()) {
                // 注册成功
                activity.registerId = activity.registerResult.getData();
                msg.what = 0;
                activity.handler.sendMessage(msg);
            } else {
                // 注册失败
                msg.what = 1;
                activity.handler.sendMessage(msg);
            }
        } else {
            // 网络连接失败
            msg.what = 2;
            activity.handler.sendMessage(msg);
        }
    }
}
