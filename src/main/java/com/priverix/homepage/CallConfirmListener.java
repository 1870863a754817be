/*
 * Confirm callback of the call dialog that places a phone call, reaching the activity through the
 * CallPhoneClickListener that built it.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;

class CallConfirmListener implements ViewClickCallback {
	CallConfirmListener(CallPhoneClickListener callPhoneClickListener) {
		this.owner = callPhoneClickListener;
	}

	final CallPhoneClickListener owner;

	@Override
	public void onViewClicked(View view) {
		// ACTION_CALL dials the number directly instead of opening the dialer first.
		Intent intent = new Intent(Intent.ACTION_CALL,
				Uri.parse("tel://4005550100"));
		owner.activity.startActivity(intent);
	}
}
