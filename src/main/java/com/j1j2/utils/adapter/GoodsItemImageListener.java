/*
 * Image load callback for one GoodsItemAdapter row that sets the visibility of the holder's
 * overlay image after a load ends. It reads the product from the adapter's goodsSimple list at the
 * position captured at construction.
 */
package com.j1j2.utils.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.telneza.utils.ImageLoadingListenerBase;
import com.shop.vo.Product;
import com.nostra13.universalimageloader.core.assist.FailReason;

class GoodsItemImageListener extends ImageLoadingListenerBase {
	
	final GoodsItemAdapter adapter;
	private final int position;
	private final GoodsItemHolder holder;
	
	GoodsItemImageListener(GoodsItemAdapter adapter, int whichView, int position, GoodsItemHolder holder) {
		// whichView is only handed on to ImageLoadingListenerBase; this class never reads it.
		super(whichView);
		
		this.adapter = adapter;
		this.position = position;
		this.holder = holder;
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
		super.onLoadingCancelled(imageUri, view);
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		super.onLoadingComplete(imageUri, view, loadedImage);
		
		// An empty thumbnail path hides the overlay every time; otherwise it is shown only while
		// getCurrentPosition still equals this listener's position.
		if(((Product)adapter.goodsSimple.get(position)).getThumbImgPath().equals("")) {
			holder.imageView.setVisibility(View.INVISIBLE);
		}else if(getCurrentPosition() == position) {
			holder.imageView.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		
		if(getCurrentPosition() == position) {
			// On failure the overlay is hidden only when the positions match; the thumbnail path
			// is not checked here.
			holder.imageView.setVisibility(View.INVISIBLE);
		}	
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}
}
