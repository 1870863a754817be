/*
 * Reacts on the UI thread to the codes sent by PhoneParseTask (0 to 2) and PhoneSendSmsTask (-1 to
 * -3). A passed number check moves on to RegisterStepTwoActivity; the SMS codes either show the
 * server's text or undo the send button's lockout.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class StepOneHandler extends Handler {

    final RegisterStepOneActivity activity;

    StepOneHandler(RegisterStepOneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                Intent buybuyIntent = new Intent(activity,
                        RegisterStepTwoActivity.class);
                // Phone and service point travel nested in a Bundle under the "bundle" extra, so
                // the receiver must unpack that Bundle first.
                Bundle extra = new Bundle();
                extra.putString("phone", this.activity.phoneEdit
                        .getText().toString());
                extra.putString("servicepoint", this.activity.servicePointEdit
                        .getText().toString());

                buybuyIntent.putExtra("bundle", extra);
                this.activity.startActivityForResult(buybuyIntent, 637);
                break;
            case 1:
                Toast.makeText(activity, activity.userVo2.getMessage(),
                        Toast.LENGTH_SHORT).show();
                Toast.makeText(activity, "注册失败！", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
                break;
            case -1:
                // 获取验证码成功
                Toast.makeText(activity, activity.userVo1.getData(), Toast.LENGTH_SHORT).show();
                break;
            case -2:
                // 获取验证码失败
                activity.smsTimer.cancel();
                activity.getMailButton.setText("获取验证码");
                activity.getMailButton.setClickable(true);
                Toast.makeText(activity, activity.userVo1.getMessage(), Toast.LENGTH_SHORT).show();
                break;
            case -3:
                // 获取验证码失败，网络错误
                Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
