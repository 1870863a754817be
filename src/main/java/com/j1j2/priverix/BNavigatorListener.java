/*
 * Receives Baidu route-guidance callbacks for a BNavigatorActivity. Most callbacks are ignored.
 * The start of navigation closes the SDK's wait dialog, and page-jump events finish the activity.
 */
package com.j1j2.priverix;

import com.baidu.navisdk.BaiduNaviManager;
import com.baidu.navisdk.model.datastruct.LocData;
import com.baidu.navisdk.model.datastruct.SensorData;
import com.baidu.navisdk.ui.routeguide.IBNavigatorListener;

class BNavigatorListener implements IBNavigatorListener {
	/**
	 * This is the activity that onPageJump finishes. The listener holds it for its whole lifetime.
	 */
	final BNavigatorActivity activity;
	BNavigatorListener(BNavigatorActivity activity) {
		this.activity = activity;
	}
	@Override
	public void notifyGPSStatusData(int gpsStatus) {
	}

	@Override
	public void notifyLoacteData(LocData locData) {
	}

	@Override
	public void notifyNmeaData(String nmeaData) {
	}

	@Override
	public void notifySensorData(SensorData sensorData) {
	}

	@Override
	public void notifyStartNav() {
		BaiduNaviManager.getInstance().dismissWaitProgressDialog();
	}

	@Override
	public void notifyViewModeChanged(int viewMode) {
	}

	@Override
	public void onPageJump(int jumpTiming, Object data) {
		// Jump timings 1 and 2 both finish the activity. Any other timing value leaves it open.
		if (1 == jumpTiming) {
			this.activity.finish();
		} else if (2 == jumpTiming) {

			this.activity.finish();
		}
	}

	@Override
	public void onYawingRequestStart() {
	}

	@Override
	public void onYawingRequestSuccess() {
	}

}
