/*
 * Turns the outcome of the service point query and of route planning into screen updates for
 * ConfirmDeliveryWayTwoActivity. Code 0 sorts the fetched points, fills the popup list, selects a
 * point, starts route planning and shows the freight layout. Code -1, sent by the route plan
 * listener, then draws the planned route and removes the loading cover. Codes 1 and 2 remove the
 * cover and show a failure toast. All data comes from activity fields that each sender fills in
 * before posting.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.View;
import android.widget.Toast;

import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.telneza.utils.LoadingCover;
import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.ConfirmDeliveryServicePointWithDistanceAdapter;
import com.shop.vo.NearbyServicePoint;

import java.util.Collections;

class RouteResultHandler extends Handler{

	final ConfirmDeliveryWayTwoActivity activity;

	RouteResultHandler(ConfirmDeliveryWayTwoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {

		case -1:

			// The route plan listener stores selectedRoute before it sends -1. On success, the
			// cover is removed only here, after the route is drawn.
			activity.showDrivingRoute((DrivingRouteLine) activity.selectedRoute);
			LoadingCover.hideCover(activity, R.id.cover);

			break;

		// Sorting before the adapter is built puts the smallest getDistance() at index 0. That entry
		// is the one tagged " (路程最近)".
		case 0:

			// The sort must come before the adapter is built, because list rows, the nearest tag
			// and later order lookups all use positions in this list.
			ServicePointDistanceComparator servicePointDistanceComparator = new ServicePointDistanceComparator(this);
			Collections.sort(activity.servicePoints, servicePointDistanceComparator);

			// 设置listview的adapter和listener
			activity.servicePointAdapter = new ConfirmDeliveryServicePointWithDistanceAdapter(
					activity, activity.servicePoints, 0);
			activity.popupList.setAdapter(activity.servicePointAdapter);
			activity.popupList
					.setOnItemClickListener(new ConfirmDeliveryWayTwoServicePointItemClickListener(this));

			// When the intent carries isBack set to true, the earlier choice is restored from
			// servicePointListItem, which defaults to 0. Otherwise the point at index 0 is chosen.
			// Either way, the sorted list is expected to hold an entry at the chosen index.
			Intent intentBack = activity.getIntent();
			if (intentBack != null
					&& intentBack.getBooleanExtra("isBack", false)) {

				activity.planRoute(
						(((NearbyServicePoint) activity.servicePoints.get(
								intentBack.getIntExtra(
										"servicePointListItem", 0)))
								.getLat()),
						(((NearbyServicePoint) activity.servicePoints.get(intentBack
								.getIntExtra("servicePointListItem", 0)))
								.getLng()),
						activity.destLat, activity.destLng);
				// Only index 0 gets the nearest tag, the same rule the item click listener
				// applies.
				if (intentBack.getIntExtra("servicePointListItem", 0) == 0) {

					activity.servicePointText
							.setText((((NearbyServicePoint) activity.servicePoints
									.get(intentBack.getIntExtra(
											"servicePointListItem", 0)))
									.getName())
									+ " (路程最近)");
					// The last 6 characters are restyled. For a 10-character name the text is
					// 17 long and the span runs from 11 to 17, covering the bracketed tag but not
					// the space before it.
					SpannableStringBuilder ssb = new SpannableStringBuilder(
							activity.servicePointText.getText());
					ssb.setSpan(
							new RelativeSizeSpan(0.7f),
							ssb.length() - 6,
							ssb.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					ssb.setSpan(
							new ForegroundColorSpan(0xff539402),
							ssb.length() - 6,
							ssb.length(),
							Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
					activity.servicePointText.setText(ssb);
				} else {
					activity.servicePointText
							.setText(((NearbyServicePoint) activity.servicePoints
									.get(intentBack.getIntExtra(
											"servicePointListItem", 0)))
									.getName());
				}
				// Setting the adapter's item points OrderClickListener's later lookup at the
				// restored point.
				activity.servicePointAdapter
						.setServicePointItem(intentBack.getIntExtra(
								"servicePointListItem", 0));

			} else {

				activity.planRoute((((NearbyServicePoint) activity.servicePoints.get(0))
								.getLat()),
						(((NearbyServicePoint) activity.servicePoints.get(0))
								.getLng()),
						activity.destLat, activity.destLng);
				activity.servicePointText.setText((((NearbyServicePoint) activity.servicePoints
						.get(0)).getName())
						+ " (路程最近)");
				SpannableStringBuilder ssb = new SpannableStringBuilder(
						activity.servicePointText.getText());
				ssb.setSpan(new RelativeSizeSpan(0.7f),
						ssb.length() - 6, ssb.length(),
						Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				ssb.setSpan(new ForegroundColorSpan(0xff539402), ssb.length() - 6,
						ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				activity.servicePointText.setText(ssb);
				activity.servicePointAdapter.setServicePointItem(0);

			}

			// 显示运费计算的结果
			activity.freightComputingLayout.setVisibility(View.GONE);
			// The two layouts swap as soon as planning starts, before the route result arrives.
			activity.freightComputeLayout.setVisibility(View.VISIBLE);

			break;

		case 1:

			// 隐藏提示
			LoadingCover.hideCover(activity, R.id.cover);
			// Code 1 means the API replied but reported no success.
			Toast.makeText(activity, "查询失败！", Toast.LENGTH_SHORT).show();

			break;

		case 2:

			// 隐藏提示
			LoadingCover.hideCover(activity, R.id.cover);
			// Code 2 means the query got no reply at all.
			Toast.makeText(activity, "网络连接失败！", Toast.LENGTH_SHORT).show();

			break;

		default:
			break;
		}
	}

}
