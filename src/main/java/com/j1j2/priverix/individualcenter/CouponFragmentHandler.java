/*
 * Runs on the main thread and turns CouponLoader's result codes into screen changes. Code 0
 * filters the loaded coupons into a new adapter for the list. Code 1 only removes the loading
 * cover. Code 2 removes it and shows a network-failure toast.
 */
package com.j1j2.priverix.individualcenter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;
import com.j1j2.utils.adapter.CouponFragmentItemAdapter;
import com.shop.vo.UserCoupon;

import java.util.ArrayList;
import java.util.List;

class CouponFragmentHandler extends Handler {
	final CouponFragment fragment;

	CouponFragmentHandler(CouponFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			LoadingCover.hideCover(this.fragment.getActivity(),
					R.id.cover);
			List list = new ArrayList();
			// The host activity is cast to CouponActivity, so this fragment may only be shown
			// inside that activity; its couponType picks which coupon kind is listed.
			int couponType = ((CouponActivity) this.fragment.getActivity()).couponType;
			// Keeps only entries whose getType() is the screen's coupon type and whose getState() equals the
			// "couponState" argument (1, 2 or 3). The same state is passed to the adapter.
			switch (this.fragment.getArguments().getInt("couponState")) {
			case 1:
				for (int i = 0; i < this.fragment.coupons.size(); ++i) {
					if ((((UserCoupon) this.fragment.coupons.get(i)).getType() != couponType)
							|| (((UserCoupon) this.fragment.coupons.get(i))
									.getState() != 1))
						continue;
					list.add(this.fragment.coupons.get(i));
				}
				this.fragment.adapter = new CouponFragmentItemAdapter(
						this.fragment.getActivity(), list, 1);
				break;
			// Example: couponType 1 with couponState 2 keeps only coupons whose type is 1 and
			// whose state is 2, and the adapter is built with 2 as well.
			case 2:
				for (int i = 0; i < this.fragment.coupons.size(); ++i) {
					if ((((UserCoupon) this.fragment.coupons.get(i)).getType() != couponType)
							|| (((UserCoupon) this.fragment.coupons.get(i))
									.getState() != 2))
						continue;
					list.add(this.fragment.coupons.get(i));
				}
				this.fragment.adapter = new CouponFragmentItemAdapter(
						this.fragment.getActivity(), list, 2);
				break;
			case 3:
				for (int i = 0; i < this.fragment.coupons.size(); ++i) {
					if ((((UserCoupon) this.fragment.coupons.get(i)).getType() != couponType)
							|| (((UserCoupon) this.fragment.coupons.get(i))
									.getState() != 3))
						continue;
					list.add(this.fragment.coupons.get(i));
				}
				this.fragment.adapter = new CouponFragmentItemAdapter(
						this.fragment.getActivity(), list, 3);
				break;
			}

			// Setting a fresh adapter replaces the whole list with the filtered result of this
			// load, rather than adding to what was shown before.
			this.fragment.listView.setAdapter(this.fragment.adapter);
			break;
		// Code 1 arrives when the call reported failure or returned an empty "[]" data array, so
		// there is nothing to list.
		case 1:
			LoadingCover.hideCover(this.fragment.getActivity(),
					R.id.cover);
			break;
		// Code 2 arrives when the coupon query returned null.
		case 2:
			LoadingCover.hideCover(this.fragment.getActivity(),
					R.id.cover);
			Toast.makeText(this.fragment.getActivity(), "网络连接失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
