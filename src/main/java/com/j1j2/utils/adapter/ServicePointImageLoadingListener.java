/*
 * Image loading callbacks for a service-point row. Each event goes to ImageLoadingListenerBase
 * first. On failure or completion, a point whose getImagePath() equals "" gets the ic_nopic
 * placeholder in the row's image view.
 */
package com.j1j2.utils.adapter;

import android.graphics.Bitmap;
import android.view.View;

import com.j1j2.priverix.R;
import com.telneza.utils.ImageLoadingListenerBase;
import com.nostra13.universalimageloader.core.assist.FailReason;

/**
 * 服务点图片加载监听器
 */
class ServicePointImageLoadingListener extends ImageLoadingListenerBase {
    final ServicePointListAdapter adapter;
    private final int position;
    private final ServicePointViewHolder viewHolder;

    /**
     * The loaded argument goes to the base class unchanged. The position and view holder pick the
     * service point and image view to adjust.
     */
    ServicePointImageLoadingListener(ServicePointListAdapter adapter, int loaded, int p, ServicePointViewHolder vh) {
        super(loaded);
        this.adapter = adapter;
        position = p;
        viewHolder = vh;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        super.onLoadingStarted(imageUri, view);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        super.onLoadingFailed(imageUri, view, failReason);
        handleLoadingFailed();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        super.onLoadingComplete(imageUri, view, loadedImage);
        // This check runs after a successful load too, so a point with an empty image path still
        // ends up showing ic_nopic.
        if (adapter.servicePoints.get(position).getImagePath().equals(""))
            viewHolder.imageView.setImageResource(R.drawable.ic_nopic);
    }

    /** An empty route label means the point has no picture: show that rather than a failed load. */
    private void handleLoadingFailed() {
        if (adapter.servicePoints.get(position).getImagePath().equals(""))
            viewHolder.imageView.setImageResource(R.drawable.ic_nopic);
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {
        super.onLoadingCancelled(imageUri, view);
    }
}
