/*
 * Runs on the looper of the thread that creates it and turns background results into UI changes on
 * the activity. what 0 means the service points have loaded: it sorts them nearest first, marks
 * them on the map, fills the popup list, selects a point and asks for a driving route to it. The
 * route result comes back through RoutePlanResultListener as what -1, which draws the overlay for
 * the adapter's selected index. what 1 and 2 report query and network failures, and what 3 moves
 * on the counter flipper fed by ProgressAnimationTask.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.ConfirmDeliveryServicePointWithDistanceAdapter;
import com.shop.vo.ReceiverAddress;

import java.util.Collections;

class ServicePointHandler extends Handler {

	final ConfirmDeliveryWayOneActivity activity;

	ServicePointHandler(ConfirmDeliveryWayOneActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		// 服务点加载成功
		case 0:
			// 距离排序
			Collections.sort(activity.servicePoints, new DistanceComparator(
					this));
			// 在地图上标记服务点
			for (int i = 0; i < activity.servicePoints.size(); i++) {
				// Marker i is placed for list index i, so this loop must come after the sort for
				// markers and rows to match.
				activity.showLocationMarker(new LatLng(
						activity.servicePoints.get(i).getLat(),
						activity.servicePoints.get(i).getLng()), i);
			}
			
			// ServicePointItemClickListener uses a clicked row position directly as an index into
			// servicePoints.
			activity.servicePointAdapter = new ConfirmDeliveryServicePointWithDistanceAdapter(
					activity, activity.servicePoints, 0);
			activity.popupList.setAdapter(activity.servicePointAdapter);
			activity.popupList
					.setOnItemClickListener(new ServicePointItemClickListener(
							this));
			Intent intent = activity.getIntent();
			// When started with isBack, the index in the servicePointListItem extra is restored
			// (default 0); otherwise the nearest point, index 0, is used. Both paths need a
			// non-empty list.
			if (intent != null && intent.getBooleanExtra("isBack", false)) {
				activity.mapInfoText.setVisibility(View.VISIBLE);
				activity.noChooseLayout.setVisibility(View.GONE);
				activity.chooseLayout.setVisibility(View.VISIBLE);
				// 绘制配送路径
				activity.planDrivingRoute(
						((ReceiverAddress) activity.getIntent()
								.getSerializableExtra("deliveryInformation"))
								.getLat(),
						((ReceiverAddress) activity.getIntent()
								.getSerializableExtra("deliveryInformation"))
								.getLng(),
						activity.servicePoints
								.get(intent.getIntExtra("servicePointListItem",
										0)).getLat(),
						activity.servicePoints
								.get(intent.getIntExtra("servicePointListItem",
										0)).getLng(),
						intent.getIntExtra("servicePointListItem", 0));
				// 将首选门店应用前面的默认显示
				if (intent.getIntExtra("servicePointListItem", 0) == 0) {
					activity.servicePointText.setText(activity.servicePoints
							.get(intent.getIntExtra("servicePointListItem", 0))
							.getName() + " (路程最近)");
					SpannableStringBuilder style = new SpannableStringBuilder(
							activity.servicePointText.getText());
					// Only index 0, the nearest after the sort, gets the suffix. The suffix "
					// (路程最近)" has 7 characters, so length - 6 starts at the opening parenthesis
					// and leaves the space unstyled.
					style.setSpan(new RelativeSizeSpan(0.7f),
							style.length() - 6, style.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					style.setSpan(new ForegroundColorSpan(0xff539402),
							style.length() - 6, style.length(),
							Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.servicePointText.setText(style);
				} else {
					activity.servicePointText.setText(activity.servicePoints
							.get(intent.getIntExtra("servicePointListItem", 0))
							.getName());
				}
				// 显示详细门店信息
				activity.servicePointNameText.setText(activity.servicePoints
						.get(intent.getIntExtra("servicePointListItem", 0))
						.getName()
						+ " (距离"
						+ activity.servicePoints.get(
								intent.getIntExtra("servicePointListItem", 0))
								.getDistance() + "km)");
				SpannableStringBuilder style = new SpannableStringBuilder(
						activity.servicePointNameText.getText());
				// Styling starts at the name length, so the " (距离N km)" part is smaller and
				// orange. With a 4-character name it starts at index 4.
				style.setSpan(
						new RelativeSizeSpan(0.8f),
						activity.servicePoints
								.get(intent.getIntExtra("servicePointListItem",
										0)).getName().length(),
						style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(
						new ForegroundColorSpan(0xffff9900),
						activity.servicePoints
								.get(intent.getIntExtra("servicePointListItem",
										0)).getName().length(),
						style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.servicePointNameText.setText(style);
				activity.servicePointPhoneText.setText("电话："
						+ activity.servicePoints.get(
								intent.getIntExtra("servicePointListItem", 0))
								.getPhone());
				activity.servicePointAddressText.setText("地址："
						+ activity.servicePoints.get(
								intent.getIntExtra("servicePointListItem", 0))
								.getAddress());
				// The what -1 case reads this index when it draws the route overlay.
				activity.servicePointAdapter.setServicePointItem(intent
						.getIntExtra("servicePointListItem", 0));
			} else {
				// Fresh entry: the nearest point, index 0, is planned, labelled and selected, the
				// same steps as the isBack path with index 0.
				activity.mapInfoText.setVisibility(View.VISIBLE);
				activity.noChooseLayout.setVisibility(View.GONE);
				activity.chooseLayout.setVisibility(View.VISIBLE);
				// 绘制配送路径
				activity.planDrivingRoute(
						((ReceiverAddress) activity.getIntent()
								.getSerializableExtra("deliveryInformation"))
								.getLat(),
						((ReceiverAddress) activity.getIntent()
								.getSerializableExtra("deliveryInformation"))
								.getLng(), activity.servicePoints.get(0)
								.getLat(), activity.servicePoints.get(0)
								.getLng(), 0);
				activity.servicePointText.setText(activity.servicePoints.get(0)
						.getName() + " (路程最短)");
				SpannableStringBuilder style = new SpannableStringBuilder(
						activity.servicePointText.getText());
				// This suffix differs in text but is also 7 characters long, so length - 6 again
				// starts at the parenthesis.
				style.setSpan(new RelativeSizeSpan(0.7f), style.length() - 6,
						style.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				style.setSpan(new ForegroundColorSpan(0xff539402),
						style.length() - 6, style.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.servicePointText.setText(style);
				// 显示详细门店信息
				activity.servicePointNameText.setText(activity.servicePoints
						.get(0).getName()
						+ " (距离"
						+ activity.servicePoints.get(0).getDistance() + "km)");
				SpannableStringBuilder style2 = new SpannableStringBuilder(
						activity.servicePointNameText.getText());
				style2.setSpan(
						new RelativeSizeSpan(0.8f),
						activity.servicePoints.get(0).getName().length(),
						style2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				style2.setSpan(
						new ForegroundColorSpan(0xffff9900),
						activity.servicePoints.get(0).getName().length(),
						style2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.servicePointNameText.setText(style2);
				activity.servicePointPhoneText.setText("电话："
						+ activity.servicePoints.get(0).getPhone());
				activity.servicePointAddressText.setText("地址："
						+ activity.servicePoints.get(0).getAddress());
				activity.servicePointAdapter.setServicePointItem(0);
			}
			activity.loadServicePoint(activity.servicePoints.size());
			// The loading cover is hidden on every outcome: after the UI is filled here, and
			// before the toast in cases 1 and 2.
			LoadingCover.hideCover(activity, R.id.cover);
			break;
		case 1:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "查询失败！", Toast.LENGTH_SHORT).show();
			break;
		case 2:
			LoadingCover.hideCover(activity, R.id.cover);
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();
			break;
		// selectedRoute was set by RoutePlanResultListener just before it posted, and the overlay
		// is tied to the adapter's selected index.
		case -1:
			// 通知Activity构建DrivingRouteOverly
			activity.drawRouteOverlay(
					(DrivingRouteLine) activity.selectedRoute,
					activity.servicePointAdapter.getServicePointItem());
			break;
		case 3:
			// Odd and even steps write to two alternating text views, each showing arg1 + 1: arg1
			// 1 sets numPlusText2 to 2, and arg1 2 sets numPlusText1 to 3.
			if (msg.arg1 % 2 == 1) {
				activity.numPlusText2.setText((msg.arg1 + 1) + "");
			} else {
				activity.numPlusText1.setText((msg.arg1 + 1) + "");
			}
			activity.numPlusFlipper.showNext();
			break;
		default:
			break;
		}
	}

}
