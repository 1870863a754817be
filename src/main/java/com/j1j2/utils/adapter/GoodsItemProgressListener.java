/*
 * Progress listener for goods row image loads; onProgressUpdate has an empty body, so every byte
 * count is dropped.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class GoodsItemProgressListener implements ImageLoadingProgressListener {
	
	final GoodsItemAdapter adapter;
	
	GoodsItemProgressListener(GoodsItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onProgressUpdate(String imageUri, View view, int current, int total) {
	}
}
