/*
 * Shows one filtered page of the user's coupons. onCreateView reads the stored user preferences,
 * creates CouponFragmentHandler on the main thread and starts CouponLoader on a new thread. The
 * loader fills jsonStr, response and coupons and posts a result code. The handler then builds the
 * adapter from coupons and attaches it to listView.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.j1j2.priverix.R;
import com.j1j2.utils.adapter.CouponFragmentItemAdapter;
import com.j1j2.utils.widget.JPTFListView;
import com.shop.vo.ApiResult;

import java.util.List;

/**
 * Lists the user's coupons. The list is fetched on a worker thread and handed to CouponFragmentHandler
 * for display.
 */
public class CouponFragment extends Fragment {

    JPTFListView listView;
    CouponFragmentItemAdapter adapter;
    SharedPreferences prefs;
    Handler handler;
    String jsonStr;
    List coupons;
    ApiResult response;
    private int defaultCouponState = 2;

    public CouponFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.coupon_fragment, container, false);
        // The "user" preferences supply the userid and username that CouponLoader sends with its
        // query.
        prefs = getActivity().getSharedPreferences("user", Context.MODE_PRIVATE);
        listView = (JPTFListView)view.findViewById(R.id.coupon_fragment_listview);
        // The handler must exist before the thread starts, because CouponLoader calls
        // handler.obtainMessage() as its first step.
        handler = new CouponFragmentHandler(this);
        new Thread(new CouponLoader(this)).start();
        return view;
    }
}
