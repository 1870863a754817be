/*
 * Runs MainSplashActivity to its end and follows the activities it starts. A guest gets the guide
 * as well as the city screen, while a logged-in user gets only the city screen; either way the
 * city screen goes on to MainActivity. splashToEnd idles six seconds of paused-looper time and
 * requires the splash to be finishing. The last test raises the server's version number and checks
 * that the offered update downloads the package file.
 */
package com.j1j2.priverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telneza.utils.UpdateChecker;

import java.io.File;
import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowChoreographer;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** The launch from the launcher through the splash chain. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MainSplashActivityTest {
	private final ShopServer server = TestEnv.server();

	private MainSplashActivity splashToEnd() {
		MainSplashActivity splash = Robolectric.setupActivity(MainSplashActivity.class);
		Ui.idleFor(6000); // scale 1.5 s, slide 1.5 s, fade 2 s, then the splash message
		assertTrue(splash.isFinishing());
		return splash;
	}

	@Test
	public void guestGetsMainActivityWithGuideOnTop() {
		MainSplashActivity splash = splashToEnd();
		Ui.next(splash, GuideActivity.class); // started last, so on top
		Intent city = Ui.next(splash, LocationActivity.class);
		// The city is stored before LocationActivity opens, so that screen goes on to
		// MainActivity.
		Ui.prefs().edit().putString("city", "长沙").commit();
		LocationActivity location = Ui.open(LocationActivity.class, city);
		MainActivity main = Ui.open(MainActivity.class, Ui.next(location, MainActivity.class));
		assertEquals(5, main.tabHost.getTabWidget().getTabCount());
	}

	@Test
	public void loggedInUserGetsMainActivityOnly() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		Ui.prefs().edit().putString("city", "长沙").commit();
		MainSplashActivity splash = splashToEnd();
		LocationActivity location = Ui.open(LocationActivity.class, Ui.next(splash, LocationActivity.class));
		Ui.next(location, MainActivity.class);
		// getNextStartedActivity removes each intent it returns, so after the city screen nothing
		// else may be left.
		assertNull(shadowOf(splash).getNextStartedActivity()); // no guide
	}

	@Test
	public void newerVersionOnServerIsOfferedAndDownloaded() throws Exception {
		synchronized (server) {
			server.data.version.EdtionNum = 2;
		}
		// The splash animation is held until the check has answered.
		ShadowChoreographer.setPaused(true);
		MainSplashActivity splash = Robolectric.setupActivity(MainSplashActivity.class);
		// naviInited turns true once the check has answered, and only then is the choreographer
		// released.
		TestEnv.waitFor(() -> splash.naviInited);
		ShadowChoreographer.setPaused(false);
		Ui.idleFor(6000);
		Ui.inDialog("检测到最新版本");
		Ui.press("下载");
		// apkPath is a private static field of UpdateChecker, so it is read by reflection. The
		// download counts as done when the file reaches 4096 bytes.
		Field path = UpdateChecker.class.getDeclaredField("apkPath");
		path.setAccessible(true);
		File apk = new File((String) path.get(null));
		TestEnv.waitFor(() -> apk.length() == 4096);
	}
}
