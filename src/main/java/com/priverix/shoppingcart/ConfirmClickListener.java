package com.priverix.shoppingcart;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final NewShoppingcartConfirmTwoActivity activity;

    ConfirmClickListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View arg0) {
        // All confirmation logic lives in the activity's confirmOrder.
        this.activity.confirmOrder();
    }


}
