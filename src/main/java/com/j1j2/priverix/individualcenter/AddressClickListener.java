/*
 * Opens the address manager screen when the bound view is tapped, starting it from the activity
 * that hosts the given individual-center fragment.
 */
package com.j1j2.priverix.individualcenter;

import android.content.Intent;
import android.view.View;

class AddressClickListener implements View.OnClickListener {

    final IndividualCenterFragment fragment;

    AddressClickListener(IndividualCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read when the tap arrives, so the fragment must still be attached at
        // that moment.
        Intent addressIntent = new Intent(fragment.getActivity(), AddressManagerActivity.class);
        fragment.getActivity().startActivity(addressIntent);
    }

}
