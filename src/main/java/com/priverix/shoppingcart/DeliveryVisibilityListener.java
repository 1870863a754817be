/*
 * Shows or hides receiptContent whenever the checked radio in a group changes, based on how far
 * checkedId lies from R.id.un_cash modulo 3.
 */
package com.priverix.shoppingcart;

import android.util.Log;
import android.view.View;
import android.widget.RadioGroup;

import com.j1j2.priverix.R;

class DeliveryVisibilityListener implements RadioGroup.OnCheckedChangeListener {
    final NewShoppingcartConfirmTwoActivity activity;

    DeliveryVisibilityListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Example: un_cash itself gives 0 and hides; un_cash + 1 gives 1 and shows. An ID below
        // un_cash gives a remainder of zero or less.
        int offset = (checkedId - R.id.un_cash) % 3;
        Log.e("", "" + checkedId);
        Log.e("", "" + offset);
        if (offset == 0) {
            this.activity.receiptContent.setVisibility(View.GONE);
        } else {
            this.activity.receiptContent.setVisibility(View.VISIBLE);
        }
    }
}
