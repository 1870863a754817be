/*
 * Renders the order manager's counts from activity.orderCount, which must be set before a code 0
 * message arrives; code 1 reads activity.orderCountResult for its message.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;


/**
 * Shows the order counts per state and the unread badges (0); 1 and 2 are failures.
 */
class OrderManagerCountHandler extends Handler {

	final OrderManagerActivity activity;

	OrderManagerCountHandler(OrderManagerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			// Joining with "" turns each count into text for setText.
			activity.orderText1.setText("" + activity.orderCount.getSubmitOrderCount());
			activity.orderText2.setText("" + activity.orderCount.getExcutingOrderCount());
			activity.orderText3.setText("" + activity.orderCount.getClientWaitForRecevie());
			activity.orderText4.setText("" + activity.orderCount.getWaitForRate());
			activity.orderText5.setText("" + activity.orderCount.getInvalid());
			// The sixth field shows the total over all states and has no badge; only states one to
			// five get unread badges.
			activity.orderText6.setText("" + activity.orderCount.getAllStateCount());
			activity.badgeState1.showCount(activity.orderCount.getSubmitUnReadCount());
			activity.badgeState2.showCount(activity.orderCount.getExcuteingUnReadCount());
			activity.badgeState3.showCount(activity.orderCount.getClientWaitForRecevieUnReadCount());
			activity.badgeState4.showCount(activity.orderCount.getWaitForRateUnReadCount());
			activity.badgeState5.showCount(activity.orderCount.getInvalidUnReadCount());
			break;
		case 1:
			// The failure text comes from the server result; no loading cover is hidden by any
			// code in this handler.
			Toast.makeText(activity, activity.orderCountResult.getMessage(), Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}
}
