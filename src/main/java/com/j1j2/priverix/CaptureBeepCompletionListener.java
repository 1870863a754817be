/*
 * Completion callback tied to the capture activity: once the player finishes, seeking to zero lets
 * the next start replay the clip from its beginning rather than its end.
 */
package com.j1j2.priverix;

import android.media.MediaPlayer;

/**
 * Rewinds the player once playback has completed.
 */
class CaptureBeepCompletionListener implements MediaPlayer.OnCompletionListener {

	final MipcaActivityCapture captureActivity;
	
	CaptureBeepCompletionListener(MipcaActivityCapture captureActivity) {
		this.captureActivity = captureActivity;
	}
	
	public void onCompletion(MediaPlayer player) {
		player.seekTo(0);
	}
}
