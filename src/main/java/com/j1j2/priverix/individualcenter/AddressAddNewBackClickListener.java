/*
 * Sends a back click on the new-address screen to goBack on the activity it was built with.
 */
package com.j1j2.priverix.individualcenter;

import android.view.View;

class AddressAddNewBackClickListener implements View.OnClickListener {
    AddressAddNewBackClickListener(AddressAddNewActivity addNewActivity) {
        activity = addNewActivity;
    }

    public void onClick(View view) {
        activity.goBack();
    }

    final AddressAddNewActivity activity;
}
