/*
 * Opens the order manager screen when the order row on the individual-center page is tapped,
 * starting it from the fragment's host activity.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class OrderClickListener implements View.OnClickListener {

    final IndividualCenterFragment fragment;

    OrderClickListener(IndividualCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent orderIntent = new Intent(fragment.getActivity(), OrderManagerActivity.class);
        fragment.getActivity().startActivity(orderIntent);
    }

}
