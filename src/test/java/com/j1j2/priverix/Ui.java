package com.j1j2.priverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestEnv;

/** Small steps the tests of this package share. */
public final class Ui {
	private Ui() {
	}

	public static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("user", 0);
	}

	/** The next activity the given one started, checked to be of the given class. */
	public static Intent next(Activity from, Class<?> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started by " + from, intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	public static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	public static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** The first TextView under root whose text contains s (or equals it, when exact), or null. */
	public static TextView find(View root, String s, boolean exact) {
		if (root instanceof TextView) {
			String text = ((TextView) root).getText().toString();
			if (exact ? text.equals(s) : text.contains(s)) {
				return (TextView) root;
			}
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView t = find(((ViewGroup) root).getChildAt(i), s, exact);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	/** The TextView holding s in the latest dialog shown (fails if none). */
	public static TextView inDialog(String s) {
		return inDialog(s, false);
	}

	/** Clicks the dialog button labelled s. */
	public static void press(String s) {
		inDialog(s, true).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for a dialog holding s: a background thread's message may still be on its way. */
	private static TextView inDialog(String s, boolean exact) {
		TextView[] t = new TextView[1];
		TestEnv.waitFor(() -> {
			Dialog dialog = ShadowDialog.getLatestDialog();
			return dialog != null && (t[0] = find(dialog.getWindow().getDecorView(), s, exact)) != null;
		});
		return t[0];
	}
}
