/*
 * Main-thread handler that reacts only to message 0: it empties ThirdSortFragment's overlay layout
 * and then resets clearingViews, even if the removal threw.
 */
package com.priverix.homepage;

import android.os.Handler;
import android.os.Message;

class ClearViewsHandler extends Handler {
	final ThirdSortFragment thirdSortFragment;

	ClearViewsHandler(ThirdSortFragment fragment) {
		thirdSortFragment = fragment;
	}

	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			try {
				thirdSortFragment.contentLayout.removeAllViews();
			} catch (Exception e) {
			}
			thirdSortFragment.clearingViews = false;
		}
	}
}
