/*
 * Negative-button handler for the confirm-receipt dialog; onClick is empty, so pressing cancel
 * only closes the dialog.
 */
package com.j1j2.utils.adapter;

import android.content.DialogInterface;

class ConfirmReceiptCancelListener implements DialogInterface.OnClickListener {
	ConfirmReceiptCancelListener(ConfirmReceiptClickListener outer) {
		this.outer = outer;
	}

	final ConfirmReceiptClickListener outer;
	
	@Override
	public void onClick(DialogInterface dialog, int which) {

	}
}
