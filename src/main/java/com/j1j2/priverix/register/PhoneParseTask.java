/*
 * Parses the reply already held in receiveHintView, making no request of its own, and reports 0
 * for success, 1 for a server rejection or 2 when no reply is held.
 */
package com.j1j2.priverix.register;

import android.os.Message;

import com.telneza.utils.JsonMapper;

public class PhoneParseTask implements Runnable {

    final RegisterStepOneActivity activity;

    public PhoneParseTask(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        Message msg = activity.handler.obtainMessage();

        if (activity.receiveHintView != null) {
            // userVo2 is set before the message is sent because StepOneHandler's rejection case
            // reads its message.
            activity.userVo2 = JsonMapper.parseApiResult(activity.receiveHintView);
            if (activity.userVo2.isSuccess()) {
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
