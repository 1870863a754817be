/*
 * Starts order submission on a new thread and covers the screen with a loading overlay while it
 * runs.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

/**
 * 提交监听器
 */
class ConfirmDeliveryOrderSubmitClickListener implements View.OnClickListener
{

	/** 活动*/
	private final ConfirmDeliveryOrderActivity activity;

    /**
     * 构造函数
     * @param activity 送货活动
     */
	ConfirmDeliveryOrderSubmitClickListener(ConfirmDeliveryOrderActivity activity)
	{
		this.activity = activity;
	}
	
	/** @see View.OnClickListener#onClick(View) */
	@Override
	public void onClick(View v)
	{
		// The click returns at once. The thread is started first, then the cover is shown on the
		// UI thread.
		new Thread(new SubmitOrderRunnable(activity))
		.start();
		LoadingCover.showLoadingCover(activity, R.id.cover, null, null);	
	}
}
