/*
 * Starts a new GoodsApplyTask thread on each tap of the goods apply submit control, so repeated
 * taps each launch their own task.
 */
package com.priverix.homepage;

import android.view.View;

class GoodsApplySubmitClickListener implements View.OnClickListener{

		final GoodsApplyActivity activity;
	
		GoodsApplySubmitClickListener(GoodsApplyActivity activity){
			this.activity = activity;
		}
		
		@Override
		public void onClick(View v) {
			new Thread(new GoodsApplyTask(activity)).start();
		}

	}
