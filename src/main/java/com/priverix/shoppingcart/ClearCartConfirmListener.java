/*
 * Confirm callback of the clear-cart dialog: it reaches the fragment through the click listener
 * that built it, starts the clear on a new thread, and raises the loading cover that CartHandler
 * later lowers.
 */
package com.priverix.shoppingcart;

import android.view.View;

import com.j1j2.utils.widget.ViewClickCallback;
import com.j1j2.priverix.R;
import com.telneza.utils.LoadingCover;

class ClearCartConfirmListener implements ViewClickCallback{
	final ClearCartClickListener clearListener;
	
	ClearCartConfirmListener(ClearCartClickListener clearListener){
		this.clearListener = clearListener;
	}

	@Override
	public void onViewClicked(View view) {
		// ClearCartRunnable makes the clear call. Its outcome reaches CartHandler as message 9, 10
		// or 11.
		Thread clearThread = new Thread(new ClearCartRunnable(clearListener.fragment));
		clearThread.start();
		LoadingCover.showLoadingCover(clearListener.fragment.getActivity(), R.id.cover, null, null);
	}
}
