/*
 * Click handler that opens the address manager for a result under request code 999, the same code
 * the two coupon-picker listeners use.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

import com.j1j2.priverix.individualcenter.AddressManagerActivity;

class OpenAddressManagerListener implements View.OnClickListener {
    final NewShoppingcartConfirmTwoActivity activity;

    OpenAddressManagerListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, AddressManagerActivity.class);
        this.activity.startActivityForResult(intent, 999);
    }
}
