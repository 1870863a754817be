/*
 * Covers the service-point tab of the main screen, its map screen and the navigation screen, plus
 * the application form and the two photo pages. The tab test follows one path, list to map to
 * navigation: it checks that the points are ordered by route length, how distances are shown, and
 * that the zoom button and zoom bar stay in step with the map. The other tests check that the form
 * needs every field and that the pictures load.
 */
package com.j1j2.priverix.servicepoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.j1j2.priverix.BNavigatorActivity;
import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.ServicePointShowActivity;
import com.j1j2.priverix.StoreHouseShowActivity;
import com.j1j2.priverix.Ui;
import com.j1j2.utils.widget.VerticalSeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** The service-point tab, its map and navigation, the application form and the photo pages. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ServicePointTest {
	private final ShopServer server = TestEnv.server();

	@Test
	public void tabListsPointsByRouteDistanceAndOpensOneOnTheMap() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		((android.widget.TabHost) main.findViewById(R.id.main_activity_tabhost)).getTabWidget().getChildAt(1).performClick();
		Ui.idleFor(50);
		ServicePointListFragment list = (ServicePointListFragment) main.getSupportFragmentManager().findFragmentByTag("tinyShop");
		TestEnv.waitFor(() -> list.adapter != null);
		assertEquals(3, list.servicePointList.getChildCount());
		TestEnv.waitFor(() -> "3".equals(list.numPlusText1.getText().toString())); // the count ticker ends on 3
		list.locationClient.requestLocation(); // the next fix of the 10 s scan
		// routePointIndex reaching 3 means routes have come back for all three points.
		TestEnv.waitFor(() -> list.routePointIndex == 3);
		// The points must be sorted so that each first-route distance is no longer than the next
		// one.
		for (int i = 1; i < 3; i++) {
			assertTrue(list.servicePoints.get(i - 1).getRouteResult().getRouteLines().get(0).getDistance()
					<= list.servicePoints.get(i).getRouteResult().getRouteLines().get(0).getDistance());
		}
		Ui.idleFor(50);
		for (int i = 0; i < 3; i++) { // the route's metres in km, to one decimal
			int metres = list.servicePoints.get(i).getRouteResult().getRouteLines().get(0).getDistance();
			TextView distance = (TextView) list.servicePointList.getChildAt(i).findViewById(R.id.service_point_list_distance);
			// For example, 4530 m is shown as "距离：4.5km". Locale.ROOT keeps the decimal point a
			// dot whatever the device locale is.
			assertEquals("距离：" + String.format(java.util.Locale.ROOT, "%.1f", metres / 1000.0) + "km", distance.getText().toString());
		}

		list.servicePointList.getChildAt(0).findViewById(R.id.service_point_content).performClick();
		Intent map = shadowOf(main).getNextStartedActivity();
		assertEquals(list.servicePoints.get(0).getName(), map.getStringExtra("servicepointname"));
		// The map screen is built from the intent the list started, and its info window names the
		// chosen point.
		ServicePointMapActivity mapScreen = Robolectric.buildActivity(ServicePointMapActivity.class, map).setup().get();
		View info = mapScreen.baiduMap.getInfoWindow().getView();
		assertEquals(list.servicePoints.get(0).getName(), ((TextView) info.findViewById(R.id.servicepoint_map_name)).getText().toString());
		VerticalSeekBar zoom = (VerticalSeekBar) mapScreen.findViewById(R.id.mapZoomSeekBar);
		int before = zoom.getProgress();
		float level = mapScreen.baiduMap.getMapStatus().zoom;
		// The zoom-in button moves the bar up as well as raising the map zoom.
		mapScreen.findViewById(R.id.mapZoomAdd).performClick();
		Ui.idleFor(50);
		assertTrue(zoom.getProgress() > before);
		assertEquals(level + 1, mapScreen.baiduMap.getMapStatus().zoom, 0.001f); // the synced bar leaves it
		long t = SystemClock.uptimeMillis(); // a tap on the bar still zooms the map
		// A press and release at 80% of the bar's height set a zoom lower than the level the map
		// had before the button press.
		zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, zoom.getWidth() / 2f, zoom.getHeight() * 0.8f, 0));
		zoom.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, zoom.getWidth() / 2f, zoom.getHeight() * 0.8f, 0));
		assertTrue(mapScreen.baiduMap.getMapStatus().zoom < level);
		// The info window's button starts navigation, which finishes on back.
		info.findViewById(R.id.servicepoint_map_btn).performClick();
		Ui.idleFor(50);
		Intent nav = shadowOf(mapScreen).getNextStartedActivity();
		assertEquals(BNavigatorActivity.class.getName(), nav.getComponent().getClassName());
		BNavigatorActivity guidance = Robolectric.buildActivity(BNavigatorActivity.class, nav).setup().get();
		guidance.onBackPressed();
		assertTrue(guidance.isFinishing());
	}

	@Test
	public void applicationNeedsAllThreeFieldsAndReachesTheServer() {
		ServicePointApplyActivity apply = Robolectric.setupActivity(ServicePointApplyActivity.class);
		View commit = apply.findViewById(R.id.commit_Btn);
		// The commit button stays unclickable until all three fields have text.
		assertFalse(commit.isClickable());
		((EditText) apply.findViewById(R.id.applyer_name)).setText("王五");
		((EditText) apply.findViewById(R.id.applyer_phone)).setText("13900000009");
		assertFalse(commit.isClickable());
		((EditText) apply.findViewById(R.id.applyer_address)).setText("长沙市岳麓区1号");
		assertTrue(commit.isClickable());
		commit.performClick();
		// By the time the dialog shows, the application is already on the server.
		TestEnv.waitFor(() -> ShadowDialog.getLatestDialog() != null);
		synchronized (server) {
			assertTrue(server.data.applications.toString().contains("王五"));
		}
		Ui.inDialog("申请成功！");
		Ui.press("确定");
		assertTrue(apply.isFinishing());
	}

	@Test
	public void photoPagesShowTheirPictures() {
		ImageView sp = (ImageView) Robolectric.setupActivity(ServicePointShowActivity.class).findViewById(R.id.servicepoint_show_activity_img1);
		ImageView sh = (ImageView) Robolectric.setupActivity(StoreHouseShowActivity.class).findViewById(R.id.storehouse_show_activity_img5);
		// Both pages load their pictures asynchronously, so the test waits until each image has a
		// drawable.
		TestEnv.waitFor(() -> sp.getDrawable() != null && sh.getDrawable() != null);
	}
}
