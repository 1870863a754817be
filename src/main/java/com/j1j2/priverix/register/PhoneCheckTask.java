/*
 * Requests an SMS code for the number typed in step one and reports the outcome to the activity's
 * handler with 0 when accepted, 1 when the server rejects it or 2 when there is no response.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

public class PhoneCheckTask implements Runnable {

    final NewRegisterStepOneActivity activity;

    public PhoneCheckTask(NewRegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();
        // The raw reply is kept in registerId and the parsed one in responseRecord, so the handler
        // can read them once the message arrives.
        activity.registerId = ShopApi.querySmsCode(activity.phoneEdit.getText().toString());
        if (activity.registerId != null) {
            activity.responseRecord = JsonMapper.parseApiResult(activity.registerId);
            if (activity.responseRecord.isSuccess()) {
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
