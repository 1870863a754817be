/*
 * Submit-button handler that starts PlaceOrderTask on a new thread and then shows the loading
 * cover. Handler cases 3, 4 and 5, posted by that task, hide the cover again.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class SubmitOrderClickListener implements View.OnClickListener {

    final NewShoppingcartConfirmTwoActivity activity;

    SubmitOrderClickListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Thread thread = new Thread(new PlaceOrderTask(this.activity));
        thread.start();
        LoadingCover.showLoadingCover(this.activity, R.id.cover, null, null);
    }

}
