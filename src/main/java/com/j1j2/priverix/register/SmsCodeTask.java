/*
 * Checks the phone number and SMS code of the newer step-one screen on a worker thread, reporting
 * 3 when the server accepts the pair, 4 when it rejects it and 5 when there is no response.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class SmsCodeTask implements Runnable {

    final NewRegisterStepOneActivity activity;

    public SmsCodeTask(NewRegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        // Codes 3 to 5 keep these results apart from PhoneCheckTask's 0 to 2 on the same handler.
        activity.statusText = ShopApi.validatePhoneSmsCode(activity.phoneNumber, activity.smsCode, true);
        if (activity.statusText != null) {
            activity.codeRecord = JsonMapper.parseApiResult(activity.statusText);
            if (activity.codeRecord.isSuccess()) {
                msg.what = 3;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = 4;
                activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = 5;
            activity.handler.sendMessage(msg);
        }
    }
}
