/*
 * Opens the VIP upgrade screen when the upgrade button on the individual-center page is tapped.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class UpdateVipClickListener implements View.OnClickListener {

    final IndividualCenterFragment fragment;

    UpdateVipClickListener(IndividualCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent orderIntent = new Intent(fragment.getActivity(), UpdateVipActivity.class);
        // Launched through the fragment itself, which still requires the fragment to be attached
        // to an activity.
        fragment.startActivity(orderIntent);
    }

}
