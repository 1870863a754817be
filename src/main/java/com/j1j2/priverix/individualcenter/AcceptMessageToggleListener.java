/*
 * Keeps the acceptMessage preference and the push agent in step with a toggle: switching on turns
 * both on, and switching off turns both off.
 */
package com.j1j2.priverix.individualcenter;

import com.j1j2.utils.widget.ToggleStateListener;

class AcceptMessageToggleListener implements ToggleStateListener {
	 AcceptMessageToggleListener(SettingActivity settingsActivity) {
	        activity = settingsActivity;
	    }
	 
    public void onStateChanged(boolean flag) {
        if(flag){
        	// commit writes synchronously, so the saved flag is in place before the push agent is
        	// switched.
        	activity.prefs.edit().putBoolean("acceptMessage", true).commit();
        	activity.pushAgent.enable();
        }else {
        	activity.prefs.edit().putBoolean("acceptMessage", false).commit();
        	activity.pushAgent.disable();
        }
    }

    final SettingActivity activity;
}
