/*
 * Handles the OK button of the confirm-receipt dialog by sending the order serial of the
 * OrderRecord at position to the activity's confirmReceipt.
 */
package com.j1j2.utils.adapter;

import android.content.DialogInterface;

import com.shop.vo.OrderRecord;

class ConfirmReceiptOkListener implements DialogInterface.OnClickListener {

	private final int position;

	ConfirmReceiptOkListener(ConfirmReceiptClickListener outer, int position) {
		this.outer = outer;
		this.position = position;
	}

	final ConfirmReceiptClickListener outer;

	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The record is read when OK is pressed, so the order confirmed is whatever orderList
		// holds at that index then.
		outer.adapter.activity.confirmReceipt((((OrderRecord)outer.adapter.orderList.get(position)).getOrderSn()));
	}
}
