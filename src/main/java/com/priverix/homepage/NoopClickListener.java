package com.priverix.homepage;

import android.view.View;

/**
 * Any click on the view it is attached to is consumed with no effect.
 */
class NoopClickListener implements View.OnClickListener{

	final GoodsDetailsHandler3 owner;
	
	NoopClickListener(GoodsDetailsHandler3 owner){
		this.owner=owner;
	}
	
	@Override
	public void onClick(View v) {
		
	}

}
