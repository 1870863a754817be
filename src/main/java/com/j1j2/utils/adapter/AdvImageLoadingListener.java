/*
 * Load callback for one page of GoodsDetailsAdvAdapter. When loading ends, it either swaps in a
 * fallback image or reveals the tag overlay, and on failure it shows another bundled drawable. The
 * position and holder are captured per page, so each callback acts on the views of the page that
 * started its load.
 */
package com.j1j2.utils.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class AdvImageLoadingListener extends SimpleImageLoadingListener {

	final GoodsDetailsAdvAdapter adapter;
	private final int position;
	private final AdvViewHolder holder;
	
	AdvImageLoadingListener(GoodsDetailsAdvAdapter adapter, int position, AdvViewHolder holder) {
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
		// Tests the URL stored in the adapter for this position, not the imageUri the loader
		// reports.
		if(adapter.imageUrls[position].equals(""))
		{
			// no image URL: show a bundled drawable instead
			adapter.imageLoader.displayImage("drawable://2130837819", holder.image, adapter.options, null, null);
			holder.tagImage.setVisibility(View.INVISIBLE);
		}
		else
		{
			holder.tagImage.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
		super.onLoadingFailed(imageUri, view, failReason);
		// No listener is passed, so loading the fallback image never calls back into this method.
		adapter.imageLoader.displayImage("drawable://2130837815", holder.image, adapter.options, null, null);
	}
	
	@Override
	public void onLoadingStarted(String imageUri, View view) {
		super.onLoadingStarted(imageUri, view);
	}
}
