/*
 * The position is final and fixed at construction, so each load that needs a different position
 * needs its own listener instance.
 */
package com.telneza.utils;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

/**
 * 图片加载监听基类：记住发起加载的列表位置，子类只覆盖需要的回调
 */
public class ImageLoadingListenerBase extends SimpleImageLoadingListener {
	private final int currentPosition;

	public ImageLoadingListenerBase(int currentPosition) {
		this.currentPosition = currentPosition;
	}

	public int getCurrentPosition() {
		return currentPosition;
	}
}
