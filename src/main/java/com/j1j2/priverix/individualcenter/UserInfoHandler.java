/*
 * Receives both UserInfoLoader and UnreadCountLoader messages on the fragment's handler and reads
 * the fields they filled before sending; only the profile codes hide the loading cover.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

/**
 * Shows the profile (0; 1 and 2 are failures) and the unread badges (3) on the personal centre.
 */
class UserInfoHandler extends Handler {

	final IndividualCenterFragment fragment;

	UserInfoHandler(IndividualCenterFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			fragment.userNameView.setText(fragment.walletInfo.getRealName());
			// Membership level comes from the stored isVip preference, not from walletInfo; a
			// missing key shows the ordinary level.
			fragment.userLevelView.setText(fragment.prefs.getBoolean("isVip", false) ? "VIP会员" : "普通会员");
			fragment.userCostView.setText("￥" + fragment.walletInfo.getCost());
			fragment.userSaveView.setText("￥" + fragment.walletInfo.getSaveAmount());
			fragment.userPointView.setText("" + fragment.walletInfo.getPoint());
			break;
		case 1:
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			// Rejected requests show the server's message from the parsed result kept in
			// fragment.userInfo.
			Toast.makeText(fragment.getActivity(), fragment.userInfo.getMessage(), Toast.LENGTH_SHORT).show();
			break;
		case 2:
			LoadingCover.hideCover(fragment.getActivity(), R.id.cover);
			Toast.makeText(fragment.getActivity(), "网络连接失败", Toast.LENGTH_SHORT).show();
			break;
		case 3:
			fragment.orderBadge.showCount(fragment.unreadCount.getUnreadOrderCount());
			fragment.messageBadge.showCount(fragment.unreadCount.getUnreadMessageCount());
			break;
		// Codes 4 and 5, UnreadCountLoader's failures, land here and change nothing, so the badges
		// keep their old counts.
		default:
			break;
		}
	}
}
