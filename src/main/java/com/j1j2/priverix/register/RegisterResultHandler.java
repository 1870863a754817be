/*
 * Turns registration outcome codes for RegisterStepTwoActivity into UI actions on the handler's
 * thread: 0 opens the completion screen, 1 shows the server's message and a generic failure toast,
 * 2 a network error; any other code is ignored.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class RegisterResultHandler extends Handler {

    final RegisterStepTwoActivity activity;

    RegisterResultHandler(RegisterStepTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // 注册成功
                Intent intent = new Intent(activity, RegisterCompleteActivity.class);
                // Request code 637 lets the activity recognize the completion screen's reply.
                activity.startActivityForResult(intent, 637);
                break;
            case 1:
                // 注册失败
                Toast.makeText(activity, activity.userVo.getMessage(), Toast.LENGTH_SHORT)
                        .show();
                Toast.makeText(activity, "注册失败！", Toast.LENGTH_SHORT).show();
                break;
            case 2:
                Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT)
                        .show();
                break;
        }
    }
}
