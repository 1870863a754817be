/*
 * Progress callback for Universal Image Loader tied to a NewOrderDetailsAdapter; onProgressUpdate
 * is empty, so reported download progress is ignored.
 */
package com.j1j2.utils.adapter;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

class ImageProgressListener implements ImageLoadingProgressListener{
	ImageProgressListener(NewOrderDetailsAdapter adapter) {
		this.adapter = adapter;
	}

	final NewOrderDetailsAdapter adapter;

	@Override
	public void onProgressUpdate(String imageUri, View view, int current,
			int total) {

	}
}
