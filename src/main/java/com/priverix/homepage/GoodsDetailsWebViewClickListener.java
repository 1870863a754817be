/*
 * Sends a tap on the goods details back control to the screen's goBack method.
 */
package com.priverix.homepage;

import android.view.View;

class GoodsDetailsWebViewClickListener implements View.OnClickListener{

		final NewGoodsDetailsWebViewActivity activity;
		
		GoodsDetailsWebViewClickListener(NewGoodsDetailsWebViewActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			activity.goBack();
		}
		
	}
