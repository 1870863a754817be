/*
 * Money helpers for the cart. Most totals multiply each selected product's trade price by the
 * quantity at the same index in ShoppingCart.getQuantities(), then round through roundTo, which
 * goes through BigDecimal and rounds half up. The cart-based methods expect getSelectedItems() to
 * hold Product objects and the quantities array to be at least as long as that list.
 */
package com.telneza.utils;

import java.math.BigDecimal;
import java.util.List;

import com.shop.vo.Product;
import com.shop.vo.ShoppingCart;
import com.shop.vo.CartItem;

/**
 * 价格计算器工具。 工具虽然提供双精度算术类型的运算符，但有一个基本精度问题，因此在进行财务计算时应使用此工具
 */
public class PriceCalculator {

	/**
	 * 价格减一，不低于2
	 * 
	 * @param originalPrice
	 *            原价
	 * @return 原价不超过3时返回2，否则返回原价减1，保留一位小数
	 */
	public static double roundPrice(double originalPrice) {
		final double threshold = 3.f;
		final double defaultPrice = 2.f;
		final double decrement = 1.f;
		final int decimals = 1;

		// Prices up to 3 become 2, and higher prices drop by 1 and round to one decimal; for
		// example, 2.5 gives 2.0, and 5.37 gives 4.37, rounded to 4.4.
		if (originalPrice <= threshold) {
			return roundTo(defaultPrice, decimals);
		} else {
			return roundTo(originalPrice - decrement, decimals);
		}
	}

	/**
	 * 两数之差
	 * 
	 * @param a
	 *            一个价值
	 * @param b
	 *            另一个值
	 * @return b 与 a 的差，保留两位小数
	 */
	public static double roundDifference(double a, double b) {
		final int decimals = 2;
		// The result is b minus a; for example, a = 8.5 and b = 10 give 1.5.
		return roundTo(b - a, decimals);
	}

	/** @see #roundDifference(double, double) */
	public static double roundScaledDifference(double a, double b, int scale) {
		final int decimals = 2;
		// Scaling happens before rounding; for example, a = 1.234, b = 2 and scale 3 give 2.298,
		// which rounds to 2.3.
		return roundTo((b - a) * scale, decimals);
	}

	/**
	 * 四舍五入保留指定位小数
	 * @see BigDecimal
	 */
	public static double roundTo(double value, int decimals) {
		// BigDecimal.valueOf works from the double's shortest decimal string, so 2.345 rounds to
		// 2.35 and its binary form does not affect the result.
		BigDecimal bd = BigDecimal.valueOf(value);
		bd = bd.setScale(decimals, BigDecimal.ROUND_HALF_UP);
		return bd.doubleValue();
	}

    /** 总数 */
    public static double totalAmount(ShoppingCart state) {
        double sum = 0.;
        for (int i = 0; i < state.getSelectedItems().size(); i++) {
            sum += ((Product) state.getSelectedItems().get(i)).getTradePrice() * state.getQuantities()[i];
        }
        return roundTo(sum, 2);
    }

    /** 加上附加费用  */
    public static double totalWithExtra(ShoppingCart state, double extra) {
        double sum = 0.;
        for (int i = 0; i < state.getSelectedItems().size(); i++) {
            sum += ((Product) state.getSelectedItems().get(i)).getTradePrice() * state.getQuantities()[i];
        }
        return roundTo(sum + extra, 2);
    }

    /**
     * 获取运费
     * @param state 存放订单订单的容器
     * @param shippingInfos 运送信息
     * @param shippingMethod 装运方式
     * @return 运费
     */
	public static double shippingFee(ShoppingCart state, List shippingInfos,
                                     int shippingMethod) {
		final double fixedFee = 3.f;
		final double standardFee = 2.f;

        double itemTotal = 0.;
        for (int i = 0; i < state.getSelectedItems().size(); i++) {
            itemTotal += ((Product) state.getSelectedItems().get(i)).getTradePrice() * state.getQuantities()[i];
        }

        // Method 2 charges a flat 3; method 3 charges 2 unless the items total at least 50; method
        // 4 charges 3% rounded to cents, so 120 gives 3.6; any other method is free.
        switch (shippingMethod) {
			case 2:
				return fixedFee;
			case 3:
				// 满50免运费
				return itemTotal >= 50.f ? 0.f : standardFee;
			case 4:
				return roundTo(itemTotal * .03, 2);
			default:
				return 0.f;
		}
	}

    /** 各行金额之和 */
    public static double sumLineAmounts(List merchandiseInfos) {
        double sum = 0;
        for (int i = 0; i < merchandiseInfos.size(); i++) {
            sum += ((CartItem) merchandiseInfos.get(i)).getTradePrice()
                    * ((CartItem) merchandiseInfos.get(i)).getQuantity();
        }
        return roundTo(sum, 2);
    }

    /**
     * 得到所有商品的折扣总和
     * @param state 状态
     * @return 商家折扣之和
     */
    public static double totalDiscounted(ShoppingCart state) {
        double sum = 0.;
        for (int i = 0; i < state.getSelectedItems().size(); i++) {
            // Each line's saving, retail minus trade, is rounded before it is multiplied by the
            // quantity; for example, retail 12.99, trade 10.5 and quantity 3 give 2.49 × 3 = 7.47.
            sum += roundDifference(((Product) state.getSelectedItems().get(i)).getTradePrice(),
                    ((Product) state.getSelectedItems().get(i)).getRetailPrice())
                    * state.getQuantities()[i];
        }
        return roundTo(sum, 2);
    }

    /**
     * Computes the same per-line saving sum as totalDiscounted, but over a list of CartItem
     * objects, using each item's own quantity.
     */
    public static double sumDiscountedLines(List cartItems) {
        double sum = 0.;
        for (int i = 0; i < cartItems.size(); i++) {
            sum += roundDifference(((CartItem) cartItems.get(i)).
                    getTradePrice(), ((CartItem) cartItems.get(i)).getRetailPrice())*
                    ((CartItem) cartItems.get(i)).getQuantity();
        }
        return roundTo(sum, 2);
    }

    /**
     * 获取商品总数
     * @param state 状态
     * @return 返回所选商品的总数量
     */
    public static int totalQuantity(ShoppingCart state) {
        int cnt = 0;
        // Sums the whole quantities array, not only as many entries as there are selected items.
        for (int i = 0; i < state.getQuantities().length; i++) {
            cnt += state.getQuantities()[i];
        }
        return cnt;
    }
}
