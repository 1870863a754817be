/*
 * Opens the service-point screen from the hosting activity when clicked; the fragment attaches it
 * to the first service-point image.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.ServicePointShowActivity;

class ServicePointClickListener implements View.OnClickListener {
    final GoodsDetailsFragment fragment;

    ServicePointClickListener(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ServicePointShowActivity.class);
        fragment.getActivity().startActivity(intent);
    }
}
