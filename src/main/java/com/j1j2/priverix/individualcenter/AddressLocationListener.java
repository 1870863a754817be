/*
 * Receives location fixes for the add/edit address screen.
 */
package com.j1j2.priverix.individualcenter;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

public class AddressLocationListener implements BDLocationListener {
	final AddressAddNewActivity activity;

	public AddressLocationListener(AddressAddNewActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onReceiveLocation(BDLocation location) {
		// A null fix triggers another request instead of ending with nothing. A real fix only
		// removes the loading cover, and only while the activity's isLocating flag is set.
		if (location == null) {
			activity.locationClient.requestLocation();
			return;
		}
		if (activity.isLocating) {
			LoadingCover.hideCover(activity, R.id.cover);
		}
	}
}
