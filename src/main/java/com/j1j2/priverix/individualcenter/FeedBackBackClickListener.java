/*
 * Sends a back click on the feedback screen to goBack on the activity it was built with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class FeedBackBackClickListener implements View.OnClickListener {
    FeedBackBackClickListener(SettingFeedBackActivity settingFeedBackActivity) {
        activity = settingFeedBackActivity;
    }

    public void onClick(View view) {
        activity.goBack();
    }

    final SettingFeedBackActivity activity;
}
