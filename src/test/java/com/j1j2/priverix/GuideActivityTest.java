/*
 * Walks the six-page guide pager to its end, finds the page whose buttons are shown, and checks
 * that one button starts LoginActivity and the other finishes the guide.
 */
package com.j1j2.priverix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import testsupport.TestEnv;

/** The guide pages and the last page's buttons. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GuideActivityTest {

	@Test
	public void lastPageLogsInOrEnters() {
		TestEnv.server();
		GuideActivity guide = Robolectric.setupActivity(GuideActivity.class);
		assertEquals(6, guide.viewPager.getAdapter().getCount());
		// Pages are selected one at a time, and the paused looper is idled 500 ms after each so
		// the scroll settles before the next one. The search below looks only at the pager's
		// current children, not at all six pages.
		for (int page = 1; page < 6; page++) {
			guide.viewPager.setCurrentItem(page);
			Ui.idleFor(500);
		}
		View last = null;
		for (int i = 0; i < guide.viewPager.getChildCount(); i++) {
			View page = guide.viewPager.getChildAt(i);
			if (page.findViewById(R.id.guide_activity_btn2).getVisibility() == View.VISIBLE) {
				last = page; // only page 6 shows its buttons
			}
		}
		last.findViewById(R.id.guide_activity_btn2).performClick();
		Ui.next(guide, LoginActivity.class);
		last.findViewById(R.id.guide_activity_storehouse_btn).performClick();
		assertTrue(guide.isFinishing());
	}
}
