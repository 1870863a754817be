/*
 * Click listener that passes every click to the service point activity's handleClick.
 */
package com.j1j2.priverix;

import android.view.View;

class ServicePointClickListener implements View.OnClickListener {

	final ServicePointShowActivity servicePointActivity;
	
	ServicePointClickListener(ServicePointShowActivity servicePointActivity) {
		this.servicePointActivity = servicePointActivity;
	}
	
	public void onClick(View v) {
		servicePointActivity.handleClick();
	}
}
