/*
 * Shows the loading cover over R.id.cover on click, passing null for both remaining arguments; the
 * confirm handler's cases hide it again.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class ShowCoverClickListener implements View.OnClickListener{
	final ShoppingCartConfirmActivity activity;

	ShowCoverClickListener(ShoppingCartConfirmActivity activity) {
		super();
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(View v) {
		LoadingCover.showLoadingCover(activity, 
				R.id.cover, null, null);
		
	}

}
