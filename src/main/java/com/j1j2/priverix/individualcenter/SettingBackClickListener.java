/*
 * Sends a back click on the settings screen to goBack on the activity it was built with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class SettingBackClickListener implements View.OnClickListener {
    SettingBackClickListener(SettingActivity settingsActivity) {
        activity = settingsActivity;
    }

    public void onClick(View view) {
        activity.goBack();
    }

    final SettingActivity activity;
}
