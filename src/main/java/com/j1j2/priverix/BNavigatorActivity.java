package com.j1j2.priverix;

import android.app.Activity;
import android.os.Bundle;

import com.baidu.navisdk.comapi.tts.BNTTSPlayer;
import com.baidu.navisdk.ui.routeguide.BNavigator;

/**
 * Route guidance: shows the navigator's view for the route in the intent's extras and closes when
 * the navigator jumps away.
 */
public class BNavigatorActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BNavigator navigator = BNavigator.getInstance();
		setContentView(navigator.init(this, getIntent().getExtras()));
		navigator.setListener(new BNavigatorListener(this));
		navigator.setJumpToDownloadListener(new NavJumpToDownloadListener(this));
		BNTTSPlayer.setTTSPlayerListener(new NavTtsPlayerListener(this));
		navigator.startNav();
	}

	@Override
	public void onBackPressed() {
		BNavigator.getInstance().quitNav();
	}
}
