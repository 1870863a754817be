/*
 * Calls the change-password API on a background thread with the stored user id and name plus the
 * old and new passwords from the form, then posts an outcome code to the activity's handler. The
 * raw reply and its parsed result are left in activity fields, and the handler reads the parsed
 * result for code 1.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Message;
import android.util.Log;

import com.telneza.utils.JsonMapper;
import com.telneza.utils.ShopApi;

class ChangePswTask implements Runnable {
    ChangePswTask(SettingChangePswActivity changePswActivity) {
        activity = changePswActivity;
    }

    public void run() {
        Message message = activity.handler.obtainMessage();
        activity.changePswJson = ShopApi.changeUserPwd(activity.prefs.getString("userid", ""),
                activity.prefs.getString("username", ""),
                activity.originPswEdit.getText().toString(),
                activity.newPswEdit.getText().toString());

        Log.e("jsonStr", String.valueOf(activity.changePswJson));
        // A null reply, or the literal text null, counts as a network failure and yields code 2;
        // otherwise isSuccess chooses between code 0 and code 1.
        if (activity.changePswJson != null && !activity.changePswJson.equals("null")) {
            activity.changePswResult = JsonMapper.parseApiResult(activity.changePswJson);

            if (activity.changePswResult.isSuccess()) {
                message.what = 0;
                activity.handler.sendMessage(message);
            } else {
                message.what = 1;
                activity.handler.sendMessage(message);
            }
        } else {
            message.what = 2;
            activity.handler.sendMessage(message);
        }

    }

    final SettingChangePswActivity activity;
}
