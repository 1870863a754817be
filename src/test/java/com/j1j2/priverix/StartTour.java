package com.j1j2.priverix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import testsupport.TestEnv;

/**
 * The README's start command (not part of the test run): starts the replacement server, then the app
 * from its launcher, and follows it through the splash to the screens it opens and MainActivity's
 * tabs, printing each screen and writing a PNG of it under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTour {

	@Test
	public void tour() throws Exception {
		TestEnv.server();
		// A city chosen on an earlier start: the city screen then goes straight on to MainActivity.
		RuntimeEnvironment.getApplication().getSharedPreferences("user", 0).edit().putString("city", "长沙").commit();
		Activity splash = Robolectric.buildActivity(MainSplashActivity.class).setup().get();
		shot(splash, "1-splash");
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
		Intent next;
		int n = 2;
		MainActivity main = null;
		while ((next = shadowOf(splash).getNextStartedActivity()) != null) {
			Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
					.asSubclass(Activity.class), next).setup().get();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
			shot(screen, n++ + "-" + screen.getClass().getSimpleName());
			if (screen instanceof MainActivity) {
				main = (MainActivity) screen;
			}
		}
		if (main != null) {
			for (int tab = 0; tab < 5; tab++) {
				main.tabHost.setCurrentTab(tab);
				shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
				shot(main, n++ + "-MainActivity-tab" + tab);
			}
		}
	}

	private static void shot(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
		Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File file = new File("target/screens/" + name + ".png");
		file.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(file)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: " + activity.getClass().getName() + " -> " + file);
	}
}
