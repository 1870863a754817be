/*
 * A radio-group listener with an empty callback, so attaching it makes selection changes trigger
 * no work at all.
 */
package com.priverix.shoppingcart;

import android.widget.RadioGroup;

class EmptyCheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    final NewShoppingcartConfirmTwoActivity activity;

    EmptyCheckedChangeListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
    }
}
