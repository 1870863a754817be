/*
 * Exercises the personal-centre tab and the order screens reached from it, against the stub
 * server. The orders helper opens the order manager and then the list for one state row, and most
 * tests go on from a row of that list to confirm receipt, rate, view details or service-point
 * maps, or track the truck. Child screens are opened from the intents their parent started. Order
 * fields on the server are checked inside synchronized(server).
 */
package com.j1j2.priverix.individualcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.j1j2.utils.adapter.OrderAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.ShopData;
import stubserver.ShopServer;
import testsupport.TestEnv;

/** The personal centre and the orders reached from it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class OrderJobsTest {
	private final ShopServer server = TestEnv.server();
	private final Application app = RuntimeEnvironment.getApplication();

	/**
	 * Every test runs as the logged-in test user.
	 */
	@Before
	public void login() {
		TestEnv.loggedIn(app);
	}

	/** Opens the order manager and the orders of the state row given. */
	private OrdersActivity orders(int row) {
		// The row id picks an order state; the list is opened from the intent that the manager
		// started, and the helper then waits for its adapter to exist.
		OrderManagerActivity manager = Ui.open(OrderManagerActivity.class, new Intent(app, OrderManagerActivity.class));
		manager.findViewById(row).performClick();
		OrdersActivity list = Ui.open(OrdersActivity.class, Ui.next(manager, OrdersActivity.class));
		TestEnv.waitFor(() -> list.adapter != null);
		return list;
	}

	@Test
	public void personalCentreShowsTheProfileAndBadgesAndOpensTheOrders() {
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		// Tab 4 is the personal centre; the profile arrives asynchronously, so the user name is
		// waited for.
		main.selectTab(4);
		TestEnv.waitFor(() -> Ui.text(main, R.id.userName).equals("张三"));
		assertEquals("120", Ui.text(main, R.id.userPoint));
		// The cost is shown with the currency sign and one decimal.
		assertEquals("￥120.5", Ui.text(main, R.id.userCost));
		IndividualCenterFragment centre = (IndividualCenterFragment) main.getSupportFragmentManager()
				.findFragmentById(R.id.main_activity_realtabcontent);
		// The order badge shows only after loading, and then carries the count 1.
		TestEnv.waitFor(() -> centre.orderBadge.isShown());
		assertEquals("1", centre.orderBadge.getText().toString());
		// rows and screens are parallel arrays: a click on rows[i] must start screens[i]. Index 1
		// is the wallet row, which passes the user's points (120, as shown above) in "userPoint".
		int[] rows = {R.id.addressLayout, R.id.walletLayout, R.id.messageLayout, R.id.collectLayout, R.id.safeLayout, R.id.updateVIP};
		Class<?>[] screens = {AddressManagerActivity.class, WalletManagerActivity.class, MessageActivity.class,
				CollectActivity.class, AccountAndSafeActivity.class, UpdateVipActivity.class};
		for (int i = 0; i < rows.length; i++) {
			main.findViewById(rows[i]).performClick();
			Intent opened = Ui.next(main, screens[i]);
			if (i == 1) {
				assertEquals(120, opened.getIntExtra("userPoint", 0));
			}
		}
		// The settings button starts its screen for a result, so the check uses the for-result
		// list.
		main.getSupportActionBar().getCustomView().findViewById(R.id.actionbar_individualcenter_settingBtn).performClick();
		assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
		main.findViewById(R.id.orderLayout).performClick();
		OrderManagerActivity manager = Ui.open(OrderManagerActivity.class, Ui.next(main, OrderManagerActivity.class));
		// The manager's counts match the lists used below: state 6 lists two orders and state 3
		// lists one, and state 3 also shows its badge.
		TestEnv.waitFor(() -> Ui.text(manager, R.id.order_text_6).equals("2"));
		assertEquals("1", Ui.text(manager, R.id.order_text_3));
		assertTrue(manager.badgeState3.isShown());
	}

	@Test
	public void aStateListsItsOrdersFromTheServerAndMarksThemRead() {
		// State 3 holds the single order 10001. Opening its list marks that order read on the
		// server, asynchronously, hence the wait.
		OrdersActivity list = orders(R.id.order_state_3);
		assertEquals(1, list.adapter.getCount());
		TestEnv.waitFor(() -> {
			synchronized (server) {
				return server.order(10001).Read;
			}
		});
	}

	@Test
	public void confirmingReceiptOpensTheCompletionScreenAndLeadsToTheOrderList() {
		OrdersActivity list = orders(R.id.order_state_3);
		// Confirming receipt needs the button and then the dialog's confirm.
		list.adapter.getView(0, null, list.listView).findViewById(R.id.confirmGoodsBtn).performClick();
		Ui.press("确定");
		// Robolectric keeps every start in this list, the order list's own start included.
		TestEnv.waitFor(() -> {
			IntentForResult started = shadowOf(list).peekNextStartedActivityForResult();
			return started != null && started.requestCode == 1987;
		});
		// This pops the completion request that was just waited for.
		IntentForResult done = shadowOf(list).getNextStartedActivityForResult();
		synchronized (server) {
			// After receipt is confirmed, the server holds state 32 for the order.
			assertEquals(32, server.order(10001).OrderState);
		}
		OrderConfirmCompleteActivity complete = Ui.open(OrderConfirmCompleteActivity.class, done.intent);
		complete.findViewById(R.id.shoppingcart_confirm_complete_log).performClick();
		// The completion screen's result code goes back to the list, which then ends itself with
		// 18765.
		shadowOf(list).receiveResult(done.intent, shadowOf(complete).getResultCode(), null);
		assertEquals(18765, shadowOf(list).getResultCode());
		assertTrue(list.isFinishing());
	}

	@Test
	public void ratingSendsTheThreeRatingsAndTheComment() {
		// State 4 holds order 10002, which is the order the rating is stored on.
		OrdersActivity list = orders(R.id.order_state_4);
		list.adapter.getView(0, null, list.listView).findViewById(R.id.commentOrderBtn).performClick();
		IntentForResult asked = shadowOf(list).getNextStartedActivityForResult();
		OrdersRateActivity rate = Ui.open(OrdersRateActivity.class, asked.intent);
		// The three bars are stored as FoodTaste, DeliverSpeed and ServiceAttitude, in that order.
		rate.qualityBar.setRating(5);
		rate.deliverSpeedBar.setRating(4);
		rate.serviceAttitudeBar.setRating(3);
		rate.commentEdit.setText("送货很快");
		rate.findViewById(R.id.order_rate_activity_submit_Btn).performClick();
		TestEnv.waitFor(() -> rate.rateResult != null);
		Ui.press("确定");
		assertEquals(18766, shadowOf(rate).getResultCode());
		synchronized (server) {
			ShopData.Order o = server.order(10002);
			// The four stored fields are joined so that a single assertion checks them all.
			assertEquals("5 4 3 送货很快", o.FoodTaste + " " + o.DeliverSpeed + " " + o.ServiceAttitude + " " + o.Comment);
		}
	}

	@Test
	public void detailsShowTheLinesAndThePickupPointOnTheMap() {
		OrdersActivity list = orders(R.id.order_state_6);
		// The second state-6 order opens its details, which list two lines.
		list.adapter.getView(1, null, list.listView).findViewById(R.id.order_item).performClick();
		NewOrdersDetailsActivity details = Ui.open(NewOrdersDetailsActivity.class, Ui.next(list, NewOrdersDetailsActivity.class));
		TestEnv.waitFor(() -> details.itemAdapter != null);
		assertEquals(2, details.itemAdapter.getCount());
		// The logistics button opens the pickup-point screen, whose name text goes on to give the
		// distance and whose route text begins with the length.
		details.findViewById(R.id.order_details_activity_orderLogcatBtn).performClick();
		OrderServicePointOneActivity point = Ui.open(OrderServicePointOneActivity.class,
				Ui.next(details, OrderServicePointOneActivity.class));
		TestEnv.waitFor(() -> point.servicePointNameText.getText().toString().startsWith("麓山南路服务点 (距离"));
		assertTrue(point.routeInfoText.getText().toString().startsWith("路程"));
	}

	@Test
	public void theDeliveryPointShowsItsRouteFromTheOrderAddress() {
		OrdersActivity list = orders(R.id.order_state_6);
		// The first state-6 order's point button opens the delivery-point screen; the route from
		// the order address is 4.5 km long.
		list.adapter.getView(0, null, list.listView).findViewById(R.id.logServicePointBtn).performClick();
		OrderServicePointTwoActivity point = Ui.open(OrderServicePointTwoActivity.class,
				Ui.next(list, OrderServicePointTwoActivity.class));
		TestEnv.waitFor(() -> point.servicePointText.getText().toString().equals("桐梓坡服务点"));
		assertTrue(point.routeInfoText.getText().toString().startsWith("路程4.5公里"));
		float level = point.baiduMap.getMapStatus().zoom;
		// One press of the zoom-in button raises the map zoom by exactly one level.
		point.findViewById(R.id.mapZoomAdd).performClick();
		assertEquals(level + 1, point.baiduMap.getMapStatus().zoom, 0.001f); // the synced bar leaves it
	}

	@Test
	public void theTruckOfAnOrderIsShownOnTheMap() {
		OrdersActivity list = orders(R.id.order_state_3);
		// Only the older row adapter has the track button; no screen uses it (see the report).
		new OrderAdapter(list, list.orders).getView(0, null, list.listView).findViewById(R.id.order_item_log).performClick();
		// The start happens asynchronously after the click, so the test waits before reading it.
		TestEnv.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
		TransportActivity truck = Ui.open(TransportActivity.class, Ui.next(list, TransportActivity.class));
		// The truck screen shows the id of the order it was opened for.
		assertEquals("订单号：10001", Ui.text(truck, R.id.transport_details_activity_order_id));
	}
}
