/*
 * Receives the outcome codes that ChangePswTask posts and updates the UI on the handler's thread,
 * always removing the loading cover first. Code 0 saves the new password and shows a success
 * dialog, 1 shows the server's message, and 2 reports a network failure.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.DialogHelper;
import com.telneza.utils.LoadingCover;

class ChangePswHandler extends Handler {
    ChangePswHandler(SettingChangePswActivity changePswActivity) {
        activity = changePswActivity;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The new password is read back from the edit field and stored under password only
                // after the server has accepted it.
                activity.prefs.edit().putString("password", activity.newPswEdit.getText().toString()).commit();
                LoadingCover.hideCover(activity, R.id.cover);
                DialogHelper.show(activity, false, "提示", "修改密码成功！", "确定", "", new ChangePswSuccessDialogListener(this), null);
                break;

            case 1:
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, activity.changePswResult.getMessage(), Toast.LENGTH_LONG).show();
                break;

            case 2:
                //网络连接失败
                LoadingCover.hideCover(activity, R.id.cover);
                Toast.makeText(activity, "网络连接失败", Toast.LENGTH_LONG).show();
                break;
        }

    }

    final SettingChangePswActivity activity;
}
