/*
 * Requests an SMS verification code for the typed phone number on a worker thread and reports with
 * negative codes, so its results stay apart from the 0 to 2 codes PhoneParseTask sends to the same
 * handler.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class PhoneSendSmsTask implements Runnable {

    final RegisterStepOneActivity activity;

    public PhoneSendSmsTask(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();

        activity.sentHintView = ShopApi.querySmsCode(activity.phoneEdit.getText().toString());
        if (activity.sentHintView != null) {
            // StepOneHandler shows userVo1's data on success and its message on rejection, so it
            // is stored before sending.
            activity.userVo1 = JsonMapper.parseApiResult(activity.sentHintView);
            if (activity.userVo1.isSuccess()) {
                msg.what = -1;
                activity.handler.sendMessage(msg);
            } else {
                msg.what = -2;
                activity.handler.sendMessage(msg);
            }
        } else {
            msg.what = -3;
            activity.handler.sendMessage(msg);
        }
    }
}
