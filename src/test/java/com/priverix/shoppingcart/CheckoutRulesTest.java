/*
 * Tests the checkout rules against the local replacement shop server: the cart adapters merging
 * carts, coupon choices on the order step, and the checks run before an order or the delivery step
 * may go on. The field gets the server from TestEnv.server(), which resets its seed data. The
 * looper is paused, so replies from background threads reach the screens only while
 * TestEnv.waitFor idles the main looper. Each activity test opens a screen, changes server data
 * where needed, then checks the toasts, the visible sums and whether a new screen or order
 * appeared.
 */
package com.priverix.shoppingcart;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.j1j2.utils.adapter.ShoppingCartConfirmGoodsDetailAdapter;
import com.j1j2.utils.adapter.ShoppingCartItemAdapter;
import com.shop.vo.ShoppingCart;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** The rules the checkout rests on: coupon arithmetic, checks before going on. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CheckoutRulesTest {
	/**
	 * JUnit builds a new instance for each test, so every test starts from freshly reset seed
	 * data.
	 */
	final ShopServer server = TestEnv.server();

	/** A cart of the given counts, one item each. */
	private static ShoppingCart cart(int... counts) {
		// The selected items are placeholder strings, one per count, so the list length matches
		// the quantities array; cart(1, 2) gives two entries with quantities {1, 2}.
		ShoppingCart cart = new ShoppingCart();
		cart.setSelectedItems(new ArrayList<Object>(Collections.nCopies(counts.length, "item")));
		cart.setQuantities(counts);
		return cart;
	}

	@Test
	public void cartListsAppendAnotherCartsItemsAndCounts() {
		ShoppingCartItemAdapter items = new ShoppingCartItemAdapter(RuntimeEnvironment.getApplication(), cart(1, 2), null);
		// addData appends after the existing lines: {1, 2} plus {3, 4, 5} gives {1, 2, 3, 4, 5}.
		items.addData(cart(3, 4, 5));
		assertArrayEquals(new int[] {1, 2, 3, 4, 5}, items.getShoppingCart().getQuantities());
		ShoppingCartConfirmGoodsDetailAdapter confirm = new ShoppingCartConfirmGoodsDetailAdapter(RuntimeEnvironment.getApplication(), cart(1, 2));
		confirm.addData(cart(3, 4, 5));
		// Two rows plus three added rows gives a count of 5.
		assertEquals(5, confirm.getCount());
		assertArrayEquals(new int[] {1, 2, 3, 4, 5}, confirm.getShoppingCart().getQuantities());
	}

	@Test
	public void freightCouponIsRefusedForPickupAndGoodsCouponCanBeDropped() {
		ConfirmDeliveryWayOneActivity w1 = Ui.open(ConfirmDeliveryWayOneActivity.class, CheckoutJobsTest.way(0));
		// The next step is tapped only once the map text shows the distance, so the route has been
		// worked out first.
		TestEnv.waitFor(() -> w1.mapInfoText.getText().toString().startsWith("路程"));
		w1.findViewById(R.id.next_Btn).performClick();
		ConfirmDeliveryOrderActivity o = Ui.open(ConfirmDeliveryOrderActivity.class, Ui.next(w1, ConfirmDeliveryOrderActivity.class));
		TestEnv.waitFor(() -> o.savedAmount > 0 && o.freightCouponButton.getText().toString().startsWith("我有")
				&& o.couponButton.getText().toString().startsWith("我有"));
		CheckoutJobsTest.chooseCoupon(o, o.freightCouponButton, 0);
		assertEquals("服务点自提模式下无法使用配送券！", ShadowToast.getTextOfLatestToast());
		// The refused freight coupon leaves the code empty and the sum unchanged at 53.0.
		assertEquals("", o.freightCouponCode);
		assertEquals("订单应付：￥53.0", o.orderSumView.getText().toString());

		CheckoutJobsTest.chooseCoupon(o, o.couponButton, 0);
		// The first goods coupon takes 5 off: 53.0 becomes 48.0.
		TestEnv.waitFor(() -> o.orderSumView.getText().toString().equals("订单应付：￥48.0"));
		CheckoutJobsTest.chooseCoupon(o, o.couponButton, 0); // tapping the chosen coupon again drops it
		assertEquals("订单应付：￥53.0", o.orderSumView.getText().toString());
		assertEquals("", o.couponCode);
	}

	@Test
	public void couponTheServerNoLongerAcceptsIsDropped() {
		ConfirmDeliveryOrderActivity o = CheckoutJobsTest.order(0);
		CheckoutJobsTest.chooseCoupon(o, o.couponButton, 0, () -> {
			// The edit holds the server's monitor, so it does not interleave with other code
			// synchronized on the same object.
			synchronized (server) {
				server.data.coupons.get(0).State = 2; // used elsewhere while the list was open
			}
		});
		TestEnv.waitFor(() -> "优惠券已使用".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("", o.couponCode);
		// With the coupon dropped, this order keeps its full sum of 55.0.
		assertEquals("订单应付：￥55.0", o.orderSumView.getText().toString());
	}

	@Test
	public void emptyCartOrderIsRefusedWithTheServersMessage() {
		ConfirmDeliveryOrderActivity o = CheckoutJobsTest.order(0);
		// The cart is emptied after the order screen has loaded, so only the server's check can
		// catch it.
		server.cart(1001).clear();
		// The order count is taken first, to prove the refused tap created no order.
		int before = server.orders(1001).size();
		o.findViewById(R.id.confirm_delivery_nextBtn).performClick();
		TestEnv.waitFor(() -> "购物车是空的，请先选购商品".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(o.isFinishing());
		assertEquals(before, server.orders(1001).size());
	}

	@Test
	public void withoutAnAddressTheDeliveryStepShakesAndStays() {
		synchronized (server) {
			// Removing every address of user 1001 leaves the delivery step with nothing to deliver
			// to.
			server.data.addresses.removeIf(a -> a.UserId == 1001);
		}
		ConfirmDeliveryActivity a = CheckoutJobsTest.delivery();
		a.findViewById(R.id.confirm_delivery_nextBtn).performClick();
		// A set animation means the address view was shaken.
		assertNotNull(a.addressView.getAnimation());
		assertNull(shadowOf(a).getNextStartedActivity());
	}
}
