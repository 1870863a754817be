/*
 * Checks the rules of the custom widgets that the screens rely on: swipe back, pull-to-refresh and
 * load-more lists, the number stepper, the side-bar letters and the toggle. Each test builds its
 * widget inside a plain Activity and drives it with synthetic touch events or direct calls to its
 * listeners; no server is used.
 */
package com.j1j2.utils.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.j1j2.utils.widget.swipeback.SwipeBackActivity;
import com.j1j2.utils.widget.swipeback.SwipeBackLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The widget rules the screens' jobs rest on: swipe back, list refresh/load-more, stepper bounds, side-bar letters. */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {
	/**
	 * An empty subclass, so that a SwipeBackActivity can be built by Robolectric.
	 */
	public static class SwipeScreen extends SwipeBackActivity {
	}

	private static void touch(View v, int action, float x, float y) {
		// Both event times are zero, and the event is recycled after it has been dispatched.
		MotionEvent e = MotionEvent.obtain(0, 0, action, x, y, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	private static void drag(View v, float x0, float y0, float x1, float y1) {
		touch(v, MotionEvent.ACTION_DOWN, x0, y0);
		// The midpoint move gives the drag an intermediate step between the press and the final
		// position.
		touch(v, MotionEvent.ACTION_MOVE, (x0 + x1) / 2, (y0 + y1) / 2);
		touch(v, MotionEvent.ACTION_MOVE, x1, y1);
		touch(v, MotionEvent.ACTION_UP, x1, y1);
	}

	private SwipeBackLayout swipeLayout(SwipeScreen screen) {
		SwipeBackLayout layout = screen.getSwipeBackLayout();
		// A 100 px left edge on a 480x800 layout: a drag starting at x=10 begins inside the edge,
		// one starting at x=200 does not.
		layout.setEdgeSize(100);
		layout.setEdgeTrackingEnabled(SwipeBackLayout.EDGE_LEFT);
		layout.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		layout.layout(0, 0, 480, 800);
		return layout;
	}

	@Test
	public void swipeFromLeftEdgePastThresholdFinishesScreen() {
		SwipeScreen screen = Robolectric.buildActivity(SwipeScreen.class).setup().get();
		// Dragging from 10 to 400 covers 390 of the 480 px width, which is enough to finish the
		// screen.
		drag(swipeLayout(screen), 10, 300, 400, 300);
		assertTrue(screen.isFinishing());
	}

	@Test
	public void shortSwipeOrSwipeAwayFromEdgeKeepsScreen() {
		SwipeScreen screen = Robolectric.buildActivity(SwipeScreen.class).setup().get();
		SwipeBackLayout layout = swipeLayout(screen);
		// The first drag moves only 70 px, and the second starts outside the edge, so neither
		// closes the screen.
		drag(layout, 10, 300, 80, 300);
		drag(layout, 200, 300, 470, 300);
		assertFalse(screen.isFinishing());
	}

	@Test
	public void thirdSortListAsksForMoreOncePerLoad() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PTFListView list = new PTFListView(activity);
		list.setIsThirdSot(true);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(3, "x")));
		final int[] asked = {0};
		list.setOnLoadMoreListener(() -> asked[0]++);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		// The scroll listener is read from the private field so that idle scroll states can be
		// sent without real scrolling.
		AbsListView.OnScrollListener scroll = ReflectionHelpers.getField(list, "mOnScrollListener");
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		// A second idle while a load is pending does not ask again; onLoadMoreComplete allows the
		// next request.
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(1, asked[0]);
		list.onLoadMoreComplete();
		scroll.onScrollStateChanged(list, AbsListView.OnScrollListener.SCROLL_STATE_IDLE);
		assertEquals(2, asked[0]);
	}

	@Test
	public void pullingHeaderDownAndReleasingRefreshes() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		JPTFListView list = new JPTFListView(activity);
		list.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, Collections.nCopies(3, "x")));
		final List<JPTFListView> refreshed = new ArrayList<JPTFListView>();
		list.setOnRefreshListener(refreshed::add);
		activity.setContentView(list);
		shadowOf(Looper.getMainLooper()).idle();
		// Pulling down from y=20 by four header heights plus 100 px and releasing starts a
		// refresh.
		drag(list, 100, 20, 100, 20 + 4 * PTFListView.headerHeight + 100);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Collections.singletonList(list), refreshed);
		assertEquals(PTFListView.State.REFRESHING, list.state);
		// onDataLoaded returns the list to its pull state.
		list.onDataLoaded();
		assertEquals(PTFListView.State.PULL_TO_REFRESH, list.state);
	}

	@Test
	public void stepperStaysAtLeastOneAndReportsChanges() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		AddAndSubView stepper = new AddAndSubView(activity);
		final List<Integer> told = new ArrayList<Integer>();
		stepper.setOnNumChangeListener((v, n) -> told.add(n));
		// Minus at 1 keeps the value at 1. The presses that follow go 1, 2, 3, 2, and each change
		// is reported.
		stepper.findViewWithTag("-").performClick();
		assertEquals(1, stepper.getNum());
		stepper.findViewWithTag("+").performClick();
		stepper.findViewWithTag("+").performClick();
		stepper.findViewWithTag("-").performClick();
		assertEquals(2, stepper.getNum());
		assertTrue(told.contains(3));
		assertEquals(2, (int) told.get(told.size() - 1));
		// A number too large for an int is not accepted: the value stays 2 and the text is put
		// back to "2".
		stepper.editText.setText("99999999999");
		assertEquals(2, stepper.getNum());
		assertEquals("2", stepper.editText.getText().toString());
	}

	@Test
	public void sideBarReportsTouchedLetter() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		SideBar bar = new SideBar(activity);
		TextView dialog = new TextView(activity);
		bar.setTextView(dialog);
		final List<String> letters = new ArrayList<String>();
		bar.setOnTouchingLetterChangedListener(letters::add);
		// On a 40x270 bar, a touch at y=35 picks "C", which is reported and also shown in the
		// dialog text; lifting the finger hides the dialog.
		bar.layout(0, 0, 40, 270);
		touch(bar, MotionEvent.ACTION_DOWN, 20, 35);
		assertEquals(Collections.singletonList("C"), letters);
		assertEquals("C", dialog.getText().toString());
		touch(bar, MotionEvent.ACTION_UP, 20, 35);
		assertEquals(View.INVISIBLE, dialog.getVisibility());
	}

	@Test
	public void toggleClickSwitchesAndTellsButSettingStateDoesNot() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		ToggleButton toggle = new ToggleButton(activity);
		final List<Boolean> states = new ArrayList<Boolean>();
		toggle.setOnToggleChanged(states::add);
		// setToggleOn does not notify the listener, so the two clicks report false and then true.
		toggle.setToggleOn();
		toggle.performClick();
		toggle.performClick();
		assertEquals(Arrays.asList(false, true), states);
	}
}
