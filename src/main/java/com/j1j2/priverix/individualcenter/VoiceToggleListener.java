/*
 * Writes the toggle state to the voice preference on every change, committing synchronously;
 * nothing else reacts to the toggle here.
 */
package com.j1j2.priverix.individualcenter;

import com.j1j2.utils.widget.ToggleStateListener;

class VoiceToggleListener implements ToggleStateListener {
    VoiceToggleListener(SettingActivity settingsActivity) {
        activity = settingsActivity;
    }

    public void onStateChanged(boolean flag) {
        if (flag) {
            activity.prefs.edit().putBoolean("voice", true).commit();
        } else {
            activity.prefs.edit().putBoolean("voice", false).commit();
        }
    }

    final SettingActivity activity;
}
