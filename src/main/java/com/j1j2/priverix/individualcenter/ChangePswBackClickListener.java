/*
 * Sends a back click on the change-password screen to goBack on the activity it was built with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class ChangePswBackClickListener implements View.OnClickListener {
    ChangePswBackClickListener(SettingChangePswActivity changePswActivity) {
        activity = changePswActivity;
    }

    public void onClick(View view) {
        activity.goBack();
    }

    final SettingChangePswActivity activity;
}
