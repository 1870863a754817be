package com.priverix.homepage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import com.j1j2.priverix.MainActivity;
import com.shop.vo.MerchantInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import stubserver.ShopServer;
import testsupport.TestEnv;

/** Job 6: the promotion list (GoodsListFragment type 1, page 0 of GoodsDisplayFragment) and the stock refresh. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PromotionListTest {
	private final ShopServer server = TestEnv.server();

	@Test
	public void promotionGoodsAndRemainingStockAfterTheCartChanged() {
		MainActivity main = Steps.main();
		main.showFragment(main.getSupportFragmentManager(), GoodsDisplayFragment.class, "display", new Bundle());
		GoodsDisplayFragment display = Steps.shown(main, GoodsDisplayFragment.class);
		GoodsListFragment list = (GoodsListFragment) display.currentFragment;
		TestEnv.waitFor(() -> list.pageNo == 2);
		assertEquals(3, list.goodsList.size());
		MerchantInfo rice = (MerchantInfo) list.goodsList.get(0);
		assertEquals(50.0, rice.getDeliveryFee(), 0);

		list.listView.performItemClick(null, 1, 0);
		IntentForResult detail = shadowOf(main).getNextStartedActivityForResult();
		assertEquals("1001", detail.intent.getExtras().getString("goodsID"));
		synchronized (server) {
			server.data.products.get(0).Remains = 47;
		}
		shadowOf(main).receiveResult(detail.intent, 5, new Intent().putExtra("isupdateshopcart", true));
		TestEnv.waitFor(() -> rice.getDeliveryFee() == 47.0);
	}
}
