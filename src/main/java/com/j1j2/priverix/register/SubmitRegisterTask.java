/*
 * Sends the second registration request with the registerId from the first step, the phone, SMS
 * code, password and the coordinates held on the activity, then reports 0 for success, 1 for a
 * server rejection and 2 for no response.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class SubmitRegisterTask implements Runnable {

    final NewRegisterStepThirdActivity activity;

    public SubmitRegisterTask(NewRegisterStepThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        activity.registerStatus = ShopApi.clientRegisterStepTwo(activity.registerId, activity.phoneNumber,
                activity.smsCode, activity.password, "" + activity.latitude, "" + activity.longitude);
        if (activity.registerStatus != null) {
            activity.registerRecord = JsonMapper.parseApiResult(activity.registerStatus);
            if (activity.registerRecord.isSuccess()) {
                msg.what = 0;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = 1;
                activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 2;
            activity.handler.sendMessage(msg);
        }
    }
}
