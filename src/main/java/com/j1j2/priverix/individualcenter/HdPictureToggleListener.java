/*
 * Saves the toggle state under the showHDPicture preference each time it changes, committing
 * synchronously so the value is stored before the call returns.
 */
package com.j1j2.priverix.individualcenter;

import com.j1j2.utils.widget.ToggleStateListener;

class HdPictureToggleListener implements ToggleStateListener {
    HdPictureToggleListener(SettingActivity settingsActivity) {
        activity = settingsActivity;
    }

    public void onStateChanged(boolean flag) {
        if (flag) {
            activity.prefs.edit().putBoolean("showHDPicture", true).commit();
        } else {
            activity.prefs.edit().putBoolean("showHDPicture", false).commit();
        }
    }

    final SettingActivity activity;
}
