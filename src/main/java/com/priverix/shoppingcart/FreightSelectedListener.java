/*
 * Recomputes the shipping fee and order total whenever a freight rule is picked in the spinner.
 */
package com.priverix.shoppingcart;

import android.view.View;
import android.widget.AdapterView;

import com.telneza.utils.PriceCalculator;

/**
 * 运费选择事件类
 */
class FreightSelectedListener implements AdapterView.OnItemSelectedListener {
	final ConfirmActivityHandler handler;

	FreightSelectedListener(ConfirmActivityHandler handler) {
		this.handler = handler;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		// freightIndex is one more than the spinner position, so the first rule is stored as 1.
		handler.activity.freightIndex = position + 1;
		// Cart and freight rules are loaded by separate tasks; a selection made before both exist
		// only records the index.
		if (handler.activity.cart != null
				&& handler.activity.freightList != null) {
			handler.activity.freightText
					.setText(""
							+ PriceCalculator.shippingFee(
									handler.activity.cart,
									handler.activity.freightList,
									handler.activity.freightIndex));
			// totalWithExtra receives the same fee, computed again with identical arguments.
			handler.activity.totalText
					.setText("￥"
							+ PriceCalculator.totalWithExtra(
									handler.activity.cart,
									PriceCalculator.shippingFee(
											handler.activity.cart,
											handler.activity.freightList,
											handler.activity.freightIndex)));
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}
}
