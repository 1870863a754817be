/*
 * Opens the goods detail web page screen for the fragment's current goods, passing its id under
 * "goodsID".
 */
package com.priverix.homepage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

class GoodsDetailsClickListener implements View.OnClickListener{

	final GoodsDetailsFragmentHandler owner;
	
	GoodsDetailsClickListener(GoodsDetailsFragmentHandler owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(owner.fragment.getActivity(),NewGoodsDetailsWebViewActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("goodsID", owner.fragment.goods.getGoodsId());
		intent.putExtras(bundle);
		// The activity starts it with request code 1, so the result arrives at the activity's
		// onActivityResult.
		owner.fragment.getActivity().startActivityForResult(intent,1);
	}
	
}
