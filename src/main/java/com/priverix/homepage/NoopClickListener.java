/*
 * Click listener whose onClick does nothing; taps on its view have no effect.
 */
package com.priverix.homepage;

import android.view.View;

class NoopClickListener implements View.OnClickListener{

	final GoodsDetailsFragmentHandler owner;
	
	NoopClickListener(GoodsDetailsFragmentHandler owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
