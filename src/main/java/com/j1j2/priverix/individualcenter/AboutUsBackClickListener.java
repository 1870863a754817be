/*
 * Routes a click on the About Us screen's back control to goBack on the activity it was built
 * with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class AboutUsBackClickListener implements View.OnClickListener {

    AboutUsBackClickListener(SettingAboutUsActivity settingAboutUsActivity){
    	activity = settingAboutUsActivity;
    }
    
	public void onClick(View v) {
		activity.goBack();
	}

	final SettingAboutUsActivity activity;
}
