/*
 * Tests the promotion list, page 0 of the home tab, for a logged-in user. It covers the list's
 * three goods, adding one from the detail screen, the stock refresh after the detail screen
 * returns, and the end footer that switches to the category page. The stub server's stock is
 * changed by hand between the add and the returned result. The list therefore shows 47 only if it
 * fetches stock again after that result.
 */
package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.j1j2.priverix.MainActivity;
import com.j1j2.priverix.Ui;
import com.shop.vo.Product;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** The home tab's promotion list (page 0 of GoodsDisplayFragment), its detail and stock refresh, its end footer. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PromotionListTest {
	private final ShopServer server = TestEnv.server();

	@Test
	public void homeTabListsPromotionGoodsAndItsEndLeadsToAllGoods() {
		TestEnv.loggedIn(RuntimeEnvironment.getApplication());
		MainActivity main = Steps.main();
		GoodsDisplayFragment display = Steps.shown(main, GoodsDisplayFragment.class);
		GoodsListFragment list = (GoodsListFragment) display.currentFragment;
		// pageNo reads 2 once the first page has loaded.
		TestEnv.waitFor(() -> list.pageNo == 2);
		assertEquals(3, list.goodsList.size());
		Product rice = (Product) list.goodsList.get(0);
		assertEquals(50.0, rice.getRemains(), 0);

		list.listView.performItemClick(null, 1, 0);
		IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
		NewGoodsDetailsActivity goods = Ui.open(NewGoodsDetailsActivity.class, detail.intent);
		TestEnv.waitFor(() -> goods.goodsNameText.getText().length() > 0);
		assertEquals("东北大米5kg", goods.goodsNameText.getText().toString());
		goods.addBtn.performClick();
		TestEnv.waitFor(() -> shadowOf(goods).getResultCode() == 5);
		synchronized (server) {
			// One add moves the server's count for goods 1001 from 1 to 2.
			assertEquals(Integer.valueOf(2), server.data.carts.get(1001).get("1001"));
			server.data.products.get(0).Remains = 47;
		}
		// The detail screen's result code 5 is passed to the main activity by hand, since
		// Robolectric does not deliver it between separately built activities.
		shadowOf(main).receiveResult(detail.intent, 5, shadowOf(goods).getResultIntent());
		TestEnv.waitFor(() -> rice.getRemains() == 47.0);

		Steps.scrollToEnd(list.listView);
		Ui.find(list.listView.getAdapter().getView(list.listView.getCount() - 2, null, list.listView), "已经到底，点击查看全部..", false).performClick();
		TestEnv.waitFor(() -> Steps.shownPage(display).chooseListView.getChildCount() == 2);
	}
}
