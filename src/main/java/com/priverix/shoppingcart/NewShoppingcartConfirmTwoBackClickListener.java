package com.priverix.shoppingcart;

import android.view.View;

class NewShoppingcartConfirmTwoBackClickListener implements View.OnClickListener {
    final NewShoppingcartConfirmTwoActivity activity;

    NewShoppingcartConfirmTwoBackClickListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View arg0) {
        // All confirmation logic lives in the activity's confirmOrder.
        this.activity.confirmOrder();
    }


}
