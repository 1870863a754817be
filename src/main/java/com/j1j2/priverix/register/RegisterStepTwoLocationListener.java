/*
 * Location listener for register step two. Once locationStarted is set, a fix removes the loading
 * cover and fills the address field with the fix's address string.
 */
package com.j1j2.priverix.register;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

public class RegisterStepTwoLocationListener implements BDLocationListener {

	final RegisterStepTwoActivity	activity;


	public RegisterStepTwoLocationListener(RegisterStepTwoActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onReceiveLocation(BDLocation location) {

		if (location == null) {
			// A null fix triggers a fresh request rather than being dropped.
			this.activity.locationClient.requestLocation();
		} else {
			if (this.activity.locationStarted) {
				LoadingCover.hideCover(this.activity, R.id.cover);
				this.activity.addressView.setText(location.getAddrStr());
			}
		}
	}

}
