/*
 * Starts the SMS code request for step one once the phone field holds any text; an empty field
 * shows a warning dialog instead.
 */
package com.j1j2.priverix.register;

import android.view.View;

import com.telneza.utils.DialogHelper;

class SendCodeClickListener implements View.OnClickListener {

    final RegisterStepOneActivity activity;

    SendCodeClickListener(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.phoneEdit.length() != 0) {
            // Starting the 120-second lockout before the request locks the button at once; keeping
            // it on the activity lets StepOneHandler cancel it on rejection.
            activity.smsTimer = new CodeCountDownTimer(this, 120000, 1000).start();
            Thread thread = new Thread(new PhoneSendSmsTask(this.activity));
            thread.start();
        } else {
            DialogHelper.show(activity, true, "提示", "请填写正确的手机号码!", "确定", null,
                    new CodeErrorDialogListener(this), null);
        }
    }
}
