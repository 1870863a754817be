/*
 * Route-planning callback for the navigator activity whose request to jump to offline data
 * download does nothing.
 */
package com.j1j2.priverix;

import com.baidu.navisdk.ui.widget.RoutePlanObserver;

class NavJumpToDownloadListener implements RoutePlanObserver.IJumpToDownloadListener {

	final BNavigatorActivity navigatorActivity;
	
	NavJumpToDownloadListener(BNavigatorActivity navigatorActivity) {
		this.navigatorActivity = navigatorActivity;
	}
	
	public void onJumpToDownloadOfflineData() {
	}
}
