package com.j1j2.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;

/**
 * The pull-to-refresh list whose listeners are handed the list itself; load-more is prepared by JPTFListViewScrollListener.
 */
public class JPTFListView extends PTFListView {
	public interface OnRefreshListener {
		void onRefresh(JPTFListView listView);
	}

	public interface OnMoreListener {
		void onMore(JPTFListView listView);
	}

	private JPTFListViewScrollListener scrollListener;

	public JPTFListView(Context context) {
		super(context);
	}

	public JPTFListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	ViewTreeObserver.OnGlobalLayoutListener layoutListener() {
		return new JPTFListViewLayoutListener(this);
	}

	@Override
	Animation.AnimationListener animationListener(int heightOffset) {
		return new JPTFListViewAnimationListener(this, heightOffset);
	}

	public void setOnRefreshListener(final OnRefreshListener listener) {
		setOnRefreshListener(() -> listener.onRefresh(this));
	}

	public void setOnLoadMoreListener(final OnMoreListener listener) {
		scrollListener = new JPTFListViewScrollListener(this, () -> listener.onMore(this));
		setOnScrollListener(scrollListener);
	}

	@Override
	public void onLoadMoreComplete() {
		super.onLoadMoreComplete();
		if (scrollListener != null) {
			scrollListener.loadingMore = false;
		}
	}

	/** Data arrived (or failed): both the refresh and the load-more end. */
	public void onDataLoaded() {
		stopRefresh();
		stopLoadMore();
	}

	/** Nothing more to load: the load-more ends. */
	public void onLoaded() {
		stopLoadMore();
	}
}
