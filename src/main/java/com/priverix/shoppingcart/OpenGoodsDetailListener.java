/*
 * Click handler that opens the goods-detail screen with startActivity, not for a result, so no
 * request code is involved.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.view.View;

class OpenGoodsDetailListener implements View.OnClickListener {

    final NewShoppingcartConfirmTwoActivity activity;

    OpenGoodsDetailListener(NewShoppingcartConfirmTwoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ShoppingCartConfirmGoodsDetailActivity.class);
        this.activity.startActivity(intent);
    }

}
