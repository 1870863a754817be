package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.utils.widget.BadgeView;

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
			activity.orderText1.setText("" + activity.orderCount.getSubmitOrderCount());
			activity.orderText2.setText("" + activity.orderCount.getExcutingOrderCount());
			activity.orderText3.setText("" + activity.orderCount.getClientWaitForRecevie());
			activity.orderText4.setText("" + activity.orderCount.getWaitForRate());
			activity.orderText5.setText("" + activity.orderCount.getInvalid());
			activity.orderText6.setText("" + activity.orderCount.getAllStateCount());
			showCount(activity.badgeState1, activity.orderCount.getSubmitUnReadCount());
			showCount(activity.badgeState2, activity.orderCount.getExcuteingUnReadCount());
			showCount(activity.badgeState3, activity.orderCount.getClientWaitForRecevieUnReadCount());
			showCount(activity.badgeState4, activity.orderCount.getWaitForRateUnReadCount());
			showCount(activity.badgeState5, activity.orderCount.getInvalidUnReadCount());
			break;
		case 1:
			Toast.makeText(activity, activity.userInfo.getMessage(), Toast.LENGTH_SHORT).show();
			break;
		case 2:
			Toast.makeText(activity, "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		default:
			break;
		}
	}

	private static void showCount(BadgeView badge, int count) {
		if (count > 0) {
			badge.setText("" + count);
			badge.show();
		} else {
			badge.hide();
		}
	}
}
