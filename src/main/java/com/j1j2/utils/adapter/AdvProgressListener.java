/*
 * Progress callback passed to the image loader for each product image page; every update is
 * ignored, so no download progress is shown.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class AdvProgressListener implements ImageLoadingProgressListener {

	final GoodsDetailsAdvAdapter adapter;
	
	AdvProgressListener(GoodsDetailsAdvAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
	}
}
