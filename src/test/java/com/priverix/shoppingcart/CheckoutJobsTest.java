/*
 * Tests the cart tab and each checkout step for the logged-in seed user, building every screen
 * from the intent the step before produced. Static helpers chain the flow. delivery submits the
 * cart to reach the delivery screen, and way picks pickup or door and the last slot. doorStep and
 * order carry on to a loaded order screen, and chooseCoupon goes through the coupon picker.
 * Results are handed back by hand with receiveResult, since separately built Robolectric
 * activities do not deliver them. Checks read the stub server's cart and orders under key 1001.
 */
package com.priverix.shoppingcart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TabHost;

import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.j1j2.priverix.individualcenter.AddressManagerActivity;
import com.j1j2.priverix.individualcenter.OrdersActivity;
import com.j1j2.priverix.individualcenter.UpdateVipActivity;
import com.priverix.homepage.NewGoodsDetailsActivity;
import com.shop.vo.ReceiverAddress;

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

/** The cart tab and the checkout steps, each started as the app starts it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutJobsTest {
	final ShopServer server = TestEnv.server();

	/**
	 * Action bar buttons live in the Sherlock action bar's custom view, so they are looked up
	 * there and not in the content view.
	 */
	static View bar(Activity a, int id) {
		return ((com.actionbarsherlock.app.SherlockFragmentActivity) a).getSupportActionBar().getCustomView().findViewById(id);
	}

	/** The cart tab of a logged-in user, once the cart and the deadline are shown. */
	static ShoppingCartFragment cartTab(MainActivity main) {
		((TabHost) main.findViewById(R.id.main_activity_tabhost)).getTabWidget().getChildAt(3).performClick();
		// Tab 3 is the cart. After switching, its fragment is found by the shoppingCart tag, and
		// it is ready once both its adapter and its countdown exist.
		Ui.idleFor(50);
		ShoppingCartFragment cart = (ShoppingCartFragment) main.getSupportFragmentManager().findFragmentByTag("shoppingCart");
		TestEnv.waitFor(() -> cart.adapter != null && cart.countDownTimer != null);
		return cart;
	}

	/** Checkout from the cart tab: the delivery screen as ShoppingCartSubmitOrderClickListener starts it. */
	static ConfirmDeliveryActivity delivery() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		cartTab(main).submitButton.performClick();
		IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
		assertEquals(1581, started.requestCode);
		Ui.next(main, ConfirmDeliveryActivity.class); // the same start, as listed among all starts
		// The delivery screen is built from the very intent the cart started. loaded then waits
		// for the screen's data to arrive.
		return loaded(Ui.open(ConfirmDeliveryActivity.class, started.intent));
	}

	static ConfirmDeliveryActivity loaded(ConfirmDeliveryActivity a) {
		// Ready means the door slots are loaded, the cover is gone, and the first way's label
		// counts minutes to dispatch.
		TestEnv.waitFor(() -> a.timeSlots2 != null && a.findViewById(R.id.cover).getVisibility() != View.VISIBLE
				&& a.radioButton1.getText().toString().contains("分钟后发货"));
		return a;
	}

	/** Opens the slot picker of the checked way, turns the wheel to its last slot and confirms. */
	static void pickLastSlot(ConfirmDeliveryActivity a) {
		(a.selectedIndex == 0 ? a.timeLayout1 : a.timeLayout2).performClick();
		// The picker opened belongs to the way now checked: selectedIndex 0 is pickup, and any
		// other value is door.
		assertTrue(a.timePickerPopup.isShowing());
		View wheel = a.timePicker.findViewById(R.id.wheel_view_hour);
		long t = SystemClock.uptimeMillis();
		// A press at y 300, a drag to y -5000 and a release there fling the hour wheel far enough
		// that it stops at its last slot before the confirm button is pressed.
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 300, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, 10, -5000, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_UP, 10, -5000, 0));
		Ui.idleFor(600);
		a.timePickerPopup.getContentView().findViewById(R.id.confirm_delivert_timepicker_rightBtn).performClick();
	}

	/** Way 0 (pickup) or 1 (door) with the last slot: the intent of the next step. */
	static Intent way(int way) {
		ConfirmDeliveryActivity a = delivery();
		// Only door delivery needs a click, since pickup is checked without one.
		if (way == 1) {
			a.radioButton2.performClick();
		}
		pickLastSlot(a);
		a.findViewById(R.id.confirm_delivery_nextBtn).performClick();
		// The next step's intent is returned unopened. Pickup leads to
		// ConfirmDeliveryWayOneActivity and door delivery to ConfirmDeliveryWayTwoActivity.
		return shadowOf(a).getNextStartedActivity();
	}

	static ConfirmDeliveryWayTwoActivity doorStep(Intent in) {
		ConfirmDeliveryWayTwoActivity w2 = Ui.open(ConfirmDeliveryWayTwoActivity.class, in);
		// The door screen is ready once its route text, starting with 路程, is shown.
		TestEnv.waitFor(() -> Ui.text(w2, R.id.confirm_delivery_way_one_mapView_text).startsWith("路程"));
		return w2;
	}

	/** Door delivery from the point at the given list position: the order screen once loaded. */
	static ConfirmDeliveryOrderActivity order(int point) {
		return order(way(1), point);
	}

	static ConfirmDeliveryOrderActivity order(Intent door, int point) {
		ConfirmDeliveryWayTwoActivity w2 = doorStep(door);
		// Point 0 keeps the point shown on arrival. Any other point is picked from the popup list,
		// and waiting for the route text to change keeps the next click from using the old point.
		if (point != 0) {
			String first = Ui.text(w2, R.id.confirm_delivery_way_one_mapView_text);
			w2.popupList.performItemClick(null, point, point);
			TestEnv.waitFor(() -> !Ui.text(w2, R.id.confirm_delivery_way_one_mapView_text).equals(first));
		}
		w2.findViewById(R.id.next_Btn).performClick();
		ConfirmDeliveryOrderActivity o = Ui.open(ConfirmDeliveryOrderActivity.class, Ui.next(w2, ConfirmDeliveryOrderActivity.class));
		// The order screen is ready once savings are computed, the countdown runs and both coupon
		// buttons offer coupons (text starting with 我有).
		TestEnv.waitFor(() -> o.savedAmount > 0 && o.countDownTimer != null && o.couponButton.getText().toString().startsWith("我有")
				&& o.freightCouponButton.getText().toString().startsWith("我有"));
		return o;
	}

	/** Chooses coupon i of the picker the button opens, as the user does, and hands the choice back. */
	static void chooseCoupon(ConfirmDeliveryOrderActivity o, View button, int i) {
		chooseCoupon(o, button, i, () -> { });
	}

	static void chooseCoupon(ConfirmDeliveryOrderActivity o, View button, int i, Runnable meanwhile) {
		button.performClick();
		IntentForResult asked = shadowOf(o).getNextStartedActivityForResult();
		ShoppingCartConfirmCouponActivity picker = Ui.open(ShoppingCartConfirmCouponActivity.class, asked.intent);
		TestEnv.waitFor(() -> picker.couponAdapter != null);
		// meanwhile runs after the picker's list has loaded and before the choice is made.
		meanwhile.run();
		// List positions run one ahead of the coupon index, so coupon i sits at position i + 1.
		picker.couponListView.performItemClick(null, i + 1, i + 1);
		// The picker's action bar button confirms the choice and finishes the picker. Its result
		// then goes to the order screen.
		bar(picker, R.id.actionbar_coupon_Btn).performClick();
		Ui.idleFor(600);
		assertTrue(picker.isFinishing());
		shadowOf(o).receiveResult(asked.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
	}

	@Test
	public void cartTabShowsChangesRemovesAndClearsTheServerCart() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ShoppingCartFragment cart = cartTab(main);
		// The seed cart holds 13 goods for 53.0 in all.
		assertEquals("53.0元", cart.sumText.getText().toString());
		assertEquals("去结算(13)", cart.submitButton.getText().toString());
		assertEquals("今日下单截止还剩：", cart.titleText.getText().toString());

		// Pressing + on the first row raises goods 1001 from 1 to 2 on the server and the sum from
		// 53.0 to 88.0.
		cart.listView.getChildAt(0).findViewWithTag("+").performClick();
		Ui.idleFor(1600);
		TestEnv.waitFor(() -> cart.sumText.getText().toString().equals("88.0元"));
		assertEquals(2, (int) server.cart(1001).get("1001"));

		// Removing the second row, once confirmed, drops goods 2001 and takes 18.0 off the sum
		// (88.0 to 70.0).
		cart.listView.getChildAt(1).findViewById(R.id.shoppingcart_goods_num_imgbtn).performClick();
		Ui.press("确定");
		TestEnv.waitFor(() -> cart.sumText.getText().toString().equals("70.0元"));
		assertTrue(!server.cart(1001).containsKey("2001"));

		// Clearing the cart empties it on the server and shows the empty view, whose button
		// returns to tab 0.
		bar(main, R.id.actionbar_shoppingcart_clearBtn).performClick();
		Ui.press("确定");
		TestEnv.waitFor(() -> cart.emptyLayout.getVisibility() == View.VISIBLE);
		assertTrue(server.cart(1001).isEmpty());
		main.findViewById(R.id.shoppingcart_fragment_empty_btn).performClick();
		Ui.idleFor(50);
		assertEquals(0, ((TabHost) main.findViewById(R.id.main_activity_tabhost)).getCurrentTab());
	}

	@Test
	public void checkoutNeedsABuyerWhoMayBuy() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		// With canBuy false in the user prefs, submitting the cart leads to the VIP upgrade
		// screen.
		Ui.prefs().edit().putBoolean("canBuy", false).commit();
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		ShoppingCartFragment cart = cartTab(main);
		cart.submitButton.performClick();
		Ui.next(main, UpdateVipActivity.class);
	}

	/** Chooses the seed user's second address (枫林三路) in the address manager. */
	static void secondAddress(ConfirmDeliveryActivity a) {
		a.addressView.performClick();
		IntentForResult asked = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(999, asked.requestCode);
		AddressManagerActivity manager = Ui.open(AddressManagerActivity.class, asked.intent);
		ListView list = (ListView) manager.findViewById(R.id.address_manager_activity_ptf_listview);
		TestEnv.waitFor(() -> Ui.find(list, "枫林三路", false) != null);
		// Every visible row is scanned, and the use button of any row naming 枫林三路 is clicked. The
		// manager's result then changes the delivery screen's address.
		for (int i = 0; i < list.getChildCount(); i++) {
			if (Ui.find(list.getChildAt(i), "枫林三路", false) != null) {
				list.getChildAt(i).findViewById(R.id.address_manager_item_useBtn).performClick();
			}
		}
		shadowOf(a).receiveResult(asked.intent, shadowOf(manager).getResultCode(), shadowOf(manager).getResultIntent());
		assertTrue(a.addressView.getText().toString().endsWith("枫林三路66号"));
	}

	@Test
	public void wayTimeSlotAndAddress() {
		ConfirmDeliveryActivity a = delivery();
		// By default the delivery screen shows the seed user's first address. Pickup slot 2 is
		// 14:00-18:00, the last pickup slot.
		assertEquals("张三   13800000001\n长沙市岳麓区麓山南路1号", a.addressView.getText().toString());
		assertEquals("有空就来拿", a.timeSlots1[0]);
		assertEquals("14:00-18:00", a.timeSlots1[2]);
		assertEquals("货到电话预约", a.timeSlots2[0]);

		a.findViewById(R.id.confirm_delivery_nextBtn).performClick(); // no slot yet
		// Without a slot, next only animates the pickup time row and starts nothing.
		assertNotNull(a.timeLayout1.getAnimation());
		assertEquals(null, shadowOf(a).getNextStartedActivity());

		secondAddress(a);
		pickLastSlot(a);
		assertEquals("14:00-18:00", a.timeView1.getText().toString());
		a.findViewById(R.id.confirm_delivery_nextBtn).performClick();
		Intent next = Ui.next(a, ConfirmDeliveryWayOneActivity.class);
		// Pickup travels as deliveryWay 2, together with the slot index 2, address id 2, and a
		// date-time ending in the slot text.
		assertEquals(2, next.getIntExtra("deliveryWay", 0));
		assertEquals(2, next.getIntExtra("deliveryTimeIndex", 0));
		assertEquals(2, ((ReceiverAddress) next.getSerializableExtra("deliveryInformation")).getAddressId());
		assertTrue(next.getStringExtra("deliveryDateTime").endsWith(" 14:00-18:00"));
		assertTrue(a.isFinishing());
	}

	@Test
	public void pickupPointOnTheMap() {
		ConfirmDeliveryWayOneActivity w1 = Ui.open(ConfirmDeliveryWayOneActivity.class, way(0));
		// Ready means the route to the nearest point (0.4 km) is shown and isFirstLoad has turned
		// false.
		TestEnv.waitFor(() -> w1.mapInfoText.getText().toString().startsWith("路程0.4公里") && !w1.isFirstLoad);
		assertEquals(28.2552, w1.userLatitude, 1e-6);
		assertEquals("麓山南路服务点", w1.servicePoints.get(0).getName());
		assertTrue(w1.servicePoints.get(1).getDistance() <= w1.servicePoints.get(2).getDistance());
		Marker second = null;
		// The marker clicked is the one with z-index 1. After the click the route reads 1.3 km and
		// the name shows its 1.25 km distance.
		for (Overlay o : w1.baiduMap.getOverlays()) {
			if (o instanceof Marker && ((Marker) o).getZIndex() == 1) {
				second = (Marker) o;
			}
		}
		w1.baiduMap.performMarkerClick(second);
		TestEnv.waitFor(() -> w1.mapInfoText.getText().toString().startsWith("路程1.3公里"));
		assertEquals("桐梓坡服务点 (距离1.25km)", w1.servicePointNameText.getText().toString());

		w1.servicePointText.performClick();
		assertTrue(w1.popupWindow.isShowing());
		// Position 2 of the popup list picks the point whose route is 3.5 km.
		w1.popupList.performItemClick(null, 2, 2);
		TestEnv.waitFor(() -> w1.mapInfoText.getText().toString().startsWith("路程3.5公里"));

		SeekBar zoom = w1.zoomSeekBar;
		int before = zoom.getProgress();
		w1.findViewById(R.id.mapZoomAdd).performClick();
		assertTrue(zoom.getProgress() > before);

		w1.findViewById(R.id.confirm_delivery_one_attention).performClick();
		Ui.next(w1, ConfirmDeliveryFreightComputeActivity.class);
		w1.findViewById(R.id.next_Btn).performClick();
		Intent next = Ui.next(w1, ConfirmDeliveryOrderActivity.class);
		// The chosen point's id (3) goes on to the order step. The -1 default makes the freight
		// check fail if that extra is missing.
		assertEquals(3, next.getIntExtra("servicePointId", 0));
		assertEquals(2, next.getIntExtra("deliveryWay", 0));
		assertEquals(0.0, next.getDoubleExtra("deliveryFreight", -1), 0);
	}

	@Test
	public void doorDeliveryRouteAndFreight() {
		ConfirmDeliveryWayTwoActivity w2 = doorStep(way(1));
		// The nearest point, 0.4 km away, shows distance 0.0 and freight ￥2. The point 3.5 km away
		// shows distance 0.5 and freight ￥2.5.
		assertEquals("路程0.4公里，驾车预计0分钟", Ui.text(w2, R.id.confirm_delivery_way_one_mapView_text));
		assertEquals("0.0", Ui.text(w2, R.id.confirm_delivery_way_one_distance));
		assertEquals("￥2", Ui.text(w2, R.id.confirm_delivery_way_one_freight));

		w2.servicePointText.performClick();
		assertTrue(w2.popupWindow.isShowing());
		w2.popupList.performItemClick(null, 2, 2);
		TestEnv.waitFor(() -> Ui.text(w2, R.id.confirm_delivery_way_one_mapView_text).startsWith("路程3.5公里"));
		assertEquals("湘江北路服务点", w2.servicePointText.getText().toString());
		assertEquals("0.5", Ui.text(w2, R.id.confirm_delivery_way_one_distance));
		assertEquals("￥2.5", Ui.text(w2, R.id.confirm_delivery_way_one_freight));

		w2.findViewById(R.id.confirm_delivery_two_attention).performClick();
		ConfirmDeliveryFreightComputeActivity rules = Ui.open(ConfirmDeliveryFreightComputeActivity.class,
				Ui.next(w2, ConfirmDeliveryFreightComputeActivity.class));
		bar(rules, R.id.actionbar_common_backBtn).performClick();
		Ui.idleFor(600);
		assertTrue(rules.isFinishing());

		w2.findViewById(R.id.next_Btn).performClick();
		Intent next = Ui.next(w2, ConfirmDeliveryOrderActivity.class);
		// Door delivery travels as deliveryWay 5, carrying the chosen point's freight and route
		// distance.
		assertEquals(5, next.getIntExtra("deliveryWay", 0));
		assertEquals(2.5, next.getDoubleExtra("deliveryFreight", 0), 1e-9);
		assertEquals(3.5, next.getDoubleExtra("deliveryDistance", 0), 1e-9);
	}

	@Test
	public void orderSummaryCouponsGoodsAndSubmit() {
		ConfirmDeliveryOrderActivity o = order(0);
		// Goods 53.0 plus freight 2.0 make 55.0. The goods coupon brings this to 50.0, and the
		// freight coupon cuts freight to 0.0, leaving 48.0.
		assertTrue(o.goodsView.getText().toString().contains("共13件商品"));
		assertEquals("￥53.0", o.goodsSumView.getText().toString());
		assertEquals("￥2.0", o.freightView.getText().toString());
		assertEquals("订单总金额：￥55.0", o.orderSumView.getText().toString());
		assertEquals("共节省：￥10.9", o.orderSaveView.getText().toString());

		chooseCoupon(o, o.couponButton, 0);
		// Once a coupon applies, the sum label changes from the order total to the amount payable.
		TestEnv.waitFor(() -> o.orderSumView.getText().toString().equals("订单应付：￥50.0"));
		chooseCoupon(o, o.freightCouponButton, 0);
		assertEquals("￥0.0", o.freightView.getText().toString());
		assertEquals("订单应付：￥48.0", o.orderSumView.getText().toString());

		o.goodsView.performClick();
		ShoppingCartConfirmGoodsDetailActivity goods = Ui.open(ShoppingCartConfirmGoodsDetailActivity.class,
				Ui.next(o, ShoppingCartConfirmGoodsDetailActivity.class));
		TestEnv.waitFor(() -> goods.goodsDetailAdapter != null);
		goods.listView.performItemClick(null, 0, 0);
		assertEquals("1001", Ui.next(goods, NewGoodsDetailsActivity.class).getStringExtra("goodsID"));

		o.findViewById(R.id.confirm_delivery_nextBtn).performClick();
		TestEnv.waitFor(o::isFinishing);
		Ui.next(o, ShoppingCartConfirmCompleteActivity.class);
		// The order just placed is the last one in the server's list. It must carry FreightType 5,
		// sum 48.0 and both coupon ids, and the cart must be left empty.
		ShopData.Order placed = server.orders(1001).get(server.orders(1001).size() - 1);
		assertEquals(5, placed.FreightType);
		assertEquals(48.0, placed.OrderSum, 1e-9);
		assertEquals(2, placed.CouponIds.size());
		assertTrue(server.cart(1001).isEmpty());
	}

	@Test
	public void completionLeadsHomeOrToTheOrders() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Robolectric.setupActivity(MainActivity.class);
		TabHost tabs = (TabHost) main.findViewById(R.id.main_activity_tabhost);
		// Tab 3 is set first, so that returning to tab 0 is a real change.
		tabs.setCurrentTab(3);
		ShoppingCartConfirmCompleteActivity done = Robolectric.setupActivity(ShoppingCartConfirmCompleteActivity.class);
		done.findViewById(R.id.shoppingcart_confirm_complete_back).performClick();
		Ui.idleFor(50);
		assertTrue(done.isFinishing());
		assertEquals(0, tabs.getCurrentTab());

		ShoppingCartConfirmCompleteActivity again = Robolectric.setupActivity(ShoppingCartConfirmCompleteActivity.class);
		again.findViewById(R.id.shoppingcart_confirm_complete_log).performClick();
		Ui.idleFor(50);
		// The orders link switches to tab 4 and opens the orders list with orderType 1.
		assertEquals(4, tabs.getCurrentTab());
		assertEquals(1, Ui.next(main, OrdersActivity.class).getIntExtra("orderType", 0));
	}

	@Test
	public void goingBackKeepsWayAddressSlotAndPoint() {
		// Runs a full round: door delivery, the second address, the last door slot and point 2,
		// then back twice. Each earlier screen must come back as it was left, and an order placed
		// from the restored screens must carry those choices.
		ConfirmDeliveryActivity first = delivery();
		first.radioButton2.performClick();
		secondAddress(first);
		pickLastSlot(first);
		first.findViewById(R.id.confirm_delivery_nextBtn).performClick();
		ConfirmDeliveryOrderActivity o = order(shadowOf(first).getNextStartedActivity(), 2);
		o.onBackPressed();
		ConfirmDeliveryWayTwoActivity w2 = doorStep(Ui.next(o, ConfirmDeliveryWayTwoActivity.class));
		// Opened again from the order screen's back press, the door screen still has point 2
		// chosen.
		assertEquals(2, w2.servicePointAdapter.getServicePointItem());
		assertEquals("湘江北路服务点", w2.servicePointText.getText().toString());
		w2.onBackPressed();
		ConfirmDeliveryActivity a = loaded(Ui.open(ConfirmDeliveryActivity.class, Ui.next(w2, ConfirmDeliveryActivity.class)));
		assertTrue(a.radioButton2.isChecked());
		// 18:00-20:00 is the last door slot, the one picked above.
		assertEquals("18:00-20:00", a.timeView2.getText().toString());
		assertTrue(a.addressView.getText().toString().endsWith("枫林三路66号"));

		a.findViewById(R.id.confirm_delivery_nextBtn).performClick(); // on to an order, as restored
		ConfirmDeliveryOrderActivity again = order(shadowOf(a).getNextStartedActivity(), 0);
		again.findViewById(R.id.confirm_delivery_nextBtn).performClick();
		TestEnv.waitFor(again::isFinishing);
		ShopData.Order placed = server.orders(1001).get(server.orders(1001).size() - 1);
		assertEquals(5, placed.FreightType);
		assertEquals(2, placed.AddressId);
		// The restored choices reach the order: way 5, address 2 and the last door slot.
		assertTrue(placed.PredictSendTime, placed.PredictSendTime.endsWith(" 18:00-20:00"));
	}

	@Test
	public void olderConfirmScreensAreDeclared() throws Exception {
		// Only the manifest entries of these two screens are checked. getActivityInfo throws if
		// either one is not declared.
		for (Class<?> c : new Class<?>[] {ShoppingCartConfirmActivity.class, NewShoppingcartConfirmTwoActivity.class}) {
			assertNotNull(RuntimeEnvironment.getApplication().getPackageManager()
					.getActivityInfo(new ComponentName(RuntimeEnvironment.getApplication(), c), 0));
		}
	}
}
