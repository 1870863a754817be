/*
 * Forwards every click on the bound view to the activity's closeScreen.
 */
package com.priverix.shoppingcart;

import android.view.View;

class NewShoppingcartConfirmTwoBackClickListener implements View.OnClickListener {
    /**
     * Set once in the constructor and kept for as long as the view holds this listener.
     */
    final NewShoppingcartConfirmTwoActivity activity;

    NewShoppingcartConfirmTwoBackClickListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // Closing lives in the activity's closeScreen.
        this.activity.closeScreen();
    }


}
