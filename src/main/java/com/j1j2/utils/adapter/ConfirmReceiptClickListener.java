/*
 * Asks before confirming receipt of the order at position. A click opens an AlertDialog whose OK
 * button gets a ConfirmReceiptOkListener carrying the same position, while its cancel button does
 * nothing.
 */
package com.j1j2.utils.adapter;

import android.app.AlertDialog;
import android.view.View;

class ConfirmReceiptClickListener implements View.OnClickListener {

	private final int position;

	ConfirmReceiptClickListener(NewOrderItemAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	final NewOrderItemAdapter adapter;

	@Override
	public void onClick(View v) {
		new AlertDialog.Builder(adapter.activity)
				.setTitle("提示") 
				.setMessage("确定确认收货？")
				.setPositiveButton("确定", new ConfirmReceiptOkListener(this, position))
				.setNegativeButton("取消", new ConfirmReceiptCancelListener(this)).show();
	}
}
