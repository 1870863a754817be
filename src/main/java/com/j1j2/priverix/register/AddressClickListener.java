/*
 * Opens the location-confirm screen, handing it whatever is typed in the third step's address
 * field, and waits for its reply under request code 1111.
 */
package com.j1j2.priverix.register;

import android.content.Intent;
import android.view.View;

class AddressClickListener implements View.OnClickListener {

    final NewRegisterStepThirdActivity activity;

    AddressClickListener(NewRegisterStepThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, NewRegisterConfirmLocationActivity.class);
        intent.putExtra("address", this.activity.addressEdit.getText().toString());
        this.activity.startActivityForResult(intent, 1111);
    }
}
