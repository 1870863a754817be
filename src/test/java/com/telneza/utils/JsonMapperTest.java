/*
 * Tests JsonMapper reading server replies. An envelope with Value, ErrorMessage and Detail becomes
 * a ParsedApiResult, and its data goes on to parseShopCart. A reply without Value counts as a
 * failure. Coupon info keeps ids and names aligned.
 */
package com.telneza.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.shop.vo.Goods;
import com.shop.vo.ShoppingCart;
import com.shop.vo.ParsedApiResult;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JsonMapperTest {

	@Test
	public void cartReplyInEnvelopeIsReadAsTheCartListReadsIt() {
		// One cart line inside a successful envelope; Detail is the part parseShopCart reads.
		String reply = "{\"Value\":true,\"ErrorMessage\":\"\",\"Detail\":[{\"ProductId\":\"1001\",\"BarCode\":\"690\","
				+ "\"OwnCode\":\"A1\",\"ThumbImgPath\":\"http://127.0.0.1:9091/img/1.png\",\"ProductName\":\"东北大米5kg\","
				+ "\"RetailPrice\":45.5,\"TradePrice\":39.8,\"Unit\":\"袋\",\"Sells\":12,\"Quantity\":3}]}";
		ParsedApiResult result = JsonMapper.parseApiResult(reply);
		assertTrue(result.isSuccess());

		ShoppingCart cart = JsonMapper.parseShopCart(result.getData());
		Goods line = (Goods) cart.getSelectedItems().get(0);
		assertEquals("东北大米5kg", line.getProductName());
		// A delta of 0 demands exact equality of the parsed prices.
		assertEquals(39.8, line.getTradePrice(), 0);
		assertEquals(45.5, line.getRetailPrice(), 0);
		assertEquals("袋", line.getUnit());
		// The cast picks the numeric overload of assertEquals.
		assertEquals(12, (int) line.getSells());
		assertEquals("1001", cart.getGoodsList().get(0).getProductId());
		assertEquals(3, cart.getQuantities()[0]);
	}

	@Test
	public void replyWithoutValueIsAFailureThatKeepsDetail() {
		ParsedApiResult result = JsonMapper.parseApiResult("{\"Detail\":\"x\",\"ErrorMessage\":\"e\"}");
		assertFalse(result.isSuccess());
		assertEquals("x", result.getData());
		// The message stays null even though the reply carries ErrorMessage "e".
		assertEquals(null, result.getMessage());
	}

	@Test
	public void couponInfoKeepsNamesAndIdsAlignedUpToABadEntry() {
		// Three entries: a full coupon, one without CouponId, and a bare 7. Only two ids come
		// back, and the second is 0 where CouponId was absent.
		ShoppingCart info = JsonMapper.parseCouponInfo("[{\"CouponId\":5,\"CouponName\":\"满50减5\"},{\"CouponName\":\"免运费\"},7]");
		assertEquals(2, info.getCouponIds().length);
		assertEquals(5, info.getCouponIds()[0]);
		assertEquals(0, info.getCouponIds()[1]);
		assertEquals("免运费", ((com.shop.vo.Coupon) info.getCoupons().get(1)).getName());
	}
}
