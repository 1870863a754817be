/*
 * Text-to-speech bridge for the navigator activity. It forwards state queries and speech requests
 * to BNTTSPlayer's static methods and returns their results unchanged. Phone call start and end
 * events do nothing.
 */
package com.j1j2.priverix;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.comapi.tts.IBNTTSPlayerListener;

class NavTtsPlayerListener implements IBNTTSPlayerListener {

	final BNavigatorActivity navigatorActivity;
	
	NavTtsPlayerListener(BNavigatorActivity navigatorActivity) {
		this.navigatorActivity = navigatorActivity;
	}
	
	public int getTTSState() {
		return BNTTSPlayer.getTTSState();
	}

	@Override
	public void phoneCalling() {

	}

	@Override
	public void phoneHangUp() {

	}

	@Override
	public int playTTSText(String speech, int type) {
		return BNTTSPlayer.playTTSText(speech, type);
	}
}
