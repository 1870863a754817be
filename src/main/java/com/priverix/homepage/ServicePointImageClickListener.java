/*
 * Opens the service-point screen when clicked, just as ServicePointClickListener does; the
 * fragment attaches it to the second service-point image.
 */
package com.priverix.homepage;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.ServicePointShowActivity;

class ServicePointImageClickListener implements View.OnClickListener {
    final GoodsDetailsFragment fragment;

    ServicePointImageClickListener(GoodsDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(fragment.getActivity(), ServicePointShowActivity.class);
        fragment.getActivity().startActivity(intent);

    }
}
