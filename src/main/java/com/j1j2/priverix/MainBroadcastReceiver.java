/*
 * Receiver bound to the main activity that handles two actions. A barcode result switches to the
 * first tab and opens a goods list keyed by the scanned code. An icon jump maps its purpose extra
 * to a fixed result code and feeds it to the activity's onActivityResult.
 */
package com.j1j2.priverix;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.priverix.homepage.GoodsListFragment;

/**
 * 扫码及图标跳转广播
 */

class MainBroadcastReceiver extends BroadcastReceiver {

	final MainActivity mainActivity;
	
	MainBroadcastReceiver(MainActivity mainActivity) {
		this.mainActivity = mainActivity;
	}
	
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();
		// getAction is dereferenced with no null check, and the two action checks are separate
		// ifs, although an action can match only one of them.
		if (action.equals("com.barcode.sendBroadcast.MainActivity")) {
			// -------------------------------------------------start扫描二维码跳转------------------------------------------
			mainActivity.selectTab(0);

			String codeValue = intent.getStringExtra("BARCODE");
			Bundle b = new Bundle();
			// postTpye 4 and key carry the scanned text to GoodsListFragment, which is shown under
			// the tag bykey.
			b.putInt("postTpye", 4);
			b.putString("key", codeValue);
			mainActivity.showFragment(mainActivity.getSupportFragmentManager(), GoodsListFragment.class, "bykey", b);
			// -------------------------------------------------end扫描二维码跳转------------------------------------------
		}
		// -------------------------------------------------start图标跳转----------------------------------------------------
		if (action.equals("com.j1j2.priverix.MainActivity")) {
			// Each purpose maps to a result code sent with request code 0 and no data: homepage
			// gives 1580, order 1582 and individualcenter 1583. Any other purpose does nothing,
			// and a missing extra throws at equals.
			String string = intent.getStringExtra("purpose");
			if (string.equals("homepage")) {
				mainActivity.onActivityResult(0, 1580, null);
			}
			if (string.equals("order")) {
				mainActivity.onActivityResult(0, 1582, null);
			}
			if (string.equals("individualcenter")) {
				mainActivity.onActivityResult(0, 1583, null);
			}
		}
		// -------------------------------------------------end图标跳转----------------------------------------------------
	}

}
