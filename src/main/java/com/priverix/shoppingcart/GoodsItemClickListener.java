/*
 * Opens NewGoodsDetailsActivity for a tapped row of the confirm-goods list, reading the item from
 * the cart that ConfirmGoodsDetailLoader stored on the activity.
 */
package com.priverix.shoppingcart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.priverix.homepage.NewGoodsDetailsActivity;
import com.shop.vo.Product;

class GoodsItemClickListener implements AdapterView.OnItemClickListener{
	final GoodsDetailHandler owner;
	
	GoodsItemClickListener(GoodsDetailHandler owner){
		this.owner = owner;
	}
	
	public void onItemClick(AdapterView parent, View v, 
			int position, long id) {

			
		// The click reads goodsDetail, so it relies on ConfirmGoodsDetailLoader having stored a
		// cart first.
		Intent intent = new Intent(owner.activity,NewGoodsDetailsActivity.class);
		Bundle bundle = new Bundle();
		// The tapped position indexes getSelectedItems() directly, and that item's
		// getProductId() becomes the "goodsID" extra.
		bundle.putString("goodsID", ((Product) owner.activity.goodsDetail.getSelectedItems().get(position)).getProductId());
		intent.putExtras(bundle);
		owner.activity.startActivity(intent);
		}

}
