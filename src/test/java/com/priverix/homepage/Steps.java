package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.utils.widget.BadgeView;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import testsupport.TestEnv;

/** Steps the homepage tests share. */
final class Steps {
	private Steps() {
	}

	static void idleFor(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static MainActivity main() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** The fragment now in the main content area, once it is of the given class. */
	static <T extends Fragment> T shown(MainActivity main, Class<T> cls) {
		TestEnv.waitFor(() -> cls.isInstance(main.getSupportFragmentManager().findFragmentById(R.id.main_activity_realtabcontent)));
		return cls.cast(main.getSupportFragmentManager().findFragmentById(R.id.main_activity_realtabcontent));
	}

	static Intent next(Activity from, Class<?> cls) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertNotNull("no activity started by " + from, intent);
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static <T extends Activity> T open(Class<T> cls, Intent intent) {
		return Robolectric.buildActivity(cls, intent).setup().get();
	}

	static TextView find(View root, String s) {
		if (root instanceof TextView && ((TextView) root).getText().toString().contains(s)) {
			return (TextView) root;
		}
		if (root instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
				TextView t = find(((ViewGroup) root).getChildAt(i), s);
				if (t != null) {
					return t;
				}
			}
		}
		return null;
	}

	static BadgeView badge(Activity a) {
		return badge(a.getWindow().getDecorView());
	}

	private static BadgeView badge(View v) {
		if (v instanceof BadgeView) {
			return (BadgeView) v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			BadgeView b = badge(((ViewGroup) v).getChildAt(i));
			if (b != null) {
				return b;
			}
		}
		return null;
	}

	/** Clicks the view holding s in the latest dialog. */
	static void press(String s) {
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertNotNull("no dialog shown", dialog);
		TextView t = find(dialog.getWindow().getDecorView(), s);
		assertNotNull("dialog without \"" + s + "\"", t);
		t.performClick();
		idleFor(100);
	}
}
