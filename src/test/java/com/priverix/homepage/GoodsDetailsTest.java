/*
 * Tests the goods detail screen. For a logged-in user it covers the fields, countdown, parameter
 * list, adding to the cart and the linked pages. It also checks the login request a guest gets and
 * how the stock and frozen states show. The static open helper starts the screen straight from a
 * goods id and waits until the goods info has loaded and the name is on screen, so callers can
 * inspect it at once.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.j1j2.priverix.LoginActivity;
import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.MainApplication;
import com.j1j2.priverix.R;
import com.j1j2.priverix.Ui;
import com.j1j2.priverix.ServicePointShowActivity;
import com.j1j2.priverix.StoreHouseShowActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** The goods detail screen. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class GoodsDetailsTest {
	private final ShopServer server = TestEnv.server();

	static NewGoodsDetailsActivity open(String goodsId) {
		NewGoodsDetailsActivity a = Ui.open(NewGoodsDetailsActivity.class,
				new Intent().putExtra("goodsID", goodsId));
		TestEnv.waitFor(() -> a.goodsInfo != null && a.goodsNameText.getText().length() > 0);
		return a;
	}

	@Test
	public void detailAddToCartCountdownAndLinkedPages() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Steps.main();
		// Position 1 of the category list opens goods 1001, the same row ThirdSortFragmentTest
		// checks.
		ThirdSortFragmentTest.openCategory(main, 0, 0).listView.performItemClick(null, 1, 0);
		NewGoodsDetailsActivity a = Ui.open(NewGoodsDetailsActivity.class, Ui.next(main, NewGoodsDetailsActivity.class));
		TestEnv.waitFor(() -> a.goodsNameText.getText().length() > 0);
		assertEquals("东北大米5kg", a.goodsNameText.getText().toString());
		assertEquals("￥39.9", a.goodsPriceText.getText().toString());
		assertEquals("累计销量：30", a.sellsText.getText().toString());
		// The cut-off title is read only after the countdown timer exists, since it is filled in
		// when that timer starts.
		TestEnv.waitFor(() -> a.countdownTimer != null);
		assertTrue(a.placeOrderTitle.getText().toString().startsWith("今日下单截止"));

		a.parameterLayout.performClick();
		assertEquals(View.VISIBLE, a.parameterList.getVisibility());

		a.addAndSubView.getChildAt(2).performClick(); // the stepper's "+": 2
		a.addAndSubView.getChildAt(2).performClick(); // 3
		a.addBtn.performClick();
		// Adding sets result code 5 once done. The stepper stands at 3 and the server count for
		// goods 1001 becomes 4, so 1 was there before. The badge goes from 13 to 16 the same way.
		TestEnv.waitFor(() -> shadowOf(a).getResultCode() == 5);
		synchronized (server) {
			assertEquals(Integer.valueOf(4), server.data.carts.get(1001).get("1001"));
		}
		assertTrue(MainApplication.getInstance().getGoodsList().contains("1001"));
		assertEquals("16", Steps.badge(a).getText().toString()); // 13 in the cart before

		a.recordsLayout.performClick();
		Intent records = Ui.next(a, NewGoodsDetailsRecordsActivity.class);
		NewGoodsDetailsRecordsActivity r = Ui.open(NewGoodsDetailsRecordsActivity.class, records);
		TestEnv.waitFor(() -> r.recordsAdapter != null);
		assertEquals(1, r.recordsAdapter.getCount());
		assertEquals("最近成交记录（30）", ((TextView) r.findViewById(R.id.goods_details_records_title)).getText().toString());
		a.introduceLayout.performClick();
		NewGoodsDetailsWebViewActivity web = Ui.open(NewGoodsDetailsWebViewActivity.class,
				Ui.next(a, NewGoodsDetailsWebViewActivity.class));
		// The web view is filled through loadDataWithBaseURL, so the test reads the HTML
		// Robolectric recorded. The goods note must arrive as an img tag with width=100%.
		TestEnv.waitFor(() -> shadowOf(web.webView).getLastLoadDataWithBaseURL() != null);
		assertTrue(shadowOf(web.webView).getLastLoadDataWithBaseURL().data.contains("img width=100% src=\"/Resources/img/1001_note.png\""));
		// Each icon, service point and storehouse, must start its own show screen.
		a.findViewById(R.id.new_goods_details_servicepoint_img1).performClick();
		Ui.next(a, ServicePointShowActivity.class);
		a.findViewById(R.id.new_goods_details_storehouse_img2).performClick();
		Ui.next(a, StoreHouseShowActivity.class);

		// The cart icon closes the detail screen with result code 681 for whoever started it.
		a.cartImg.performClick();
		assertEquals(681, shadowOf(a).getResultCode());
		assertTrue(a.isFinishing());
	}

	@Test
	public void guestIsSentToLoginBeforeAddingToCart() {
		// As a guest, the add button starts login for a result. The same value, 8426, is both the
		// request code and the questCode extra.
		NewGoodsDetailsActivity a = open("1001");
		a.addBtn.performClick();
		IntentForResult login = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
		assertEquals(8426, login.requestCode);
		assertEquals(8426, login.intent.getIntExtra("questCode", 0));
	}

	@Test
	public void outOfStockGoodsGreyTheButton() {
		// Goods 1003 shows the unusable overlay on the stepper, and goods 2003 relabels the add
		// button as frozen (已冻结).
		NewGoodsDetailsActivity a = open("1003");
		assertEquals(View.VISIBLE, a.addAndSubUnuseText.getVisibility());
		assertEquals("已冻结", open("2003").addBtn.getText().toString());
	}
}
