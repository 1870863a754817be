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

        activity.tempText = ShopApi.clientRegisterStepOne(activity.phone, activity.smsCode, true, activity.tempString2, activity.tempString3);
        if (activity.tempText != null) {
            activity.userVo = JsonMapper.parseApiResult(activity.tempText);
            if (activity.userVo.isSuccess()) {
                // 注册成功
                activity.tempString4 = activity.userVo.getData();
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
