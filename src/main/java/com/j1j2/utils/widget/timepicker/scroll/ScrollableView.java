package com.j1j2.utils.widget.timepicker.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import com.j1j2.utils.widget.timepicker.base.BaseView;

import java.util.LinkedList;

/**
 * A view scrolled by a ScrollerWrapper: each SCROLL message of its ScrollHandler moves it one frame (onScrollTo), redraws
 * it and tells the ScrollListener, until the scroll and any queued ScrollSteps are done.
 */
public class ScrollableView extends BaseView {
	private static final int SCROLL = 1;
	private ScrollerWrapper scroller;
	private ScrollHandler handler;
	private ScrollListener scrollListener;
	private LinkedList<ScrollStep> steps;

	public ScrollableView(Context context) {
		super(context);
	}

	public ScrollableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onInit() {
		initScroller();
	}

	protected void initScroller() {
		scroller = new ScrollerWrapper();
		handler = new ScrollHandler(this);
	}

	public void setInterpolator(Interpolator interpolator) {
		scroller = new ScrollerWrapper(interpolator);
	}

	public void setScrollListener(ScrollListener scrollListener) {
		this.scrollListener = scrollListener;
	}

	/** Moves the content to the scroller's position; subclasses that draw their own offset override it. */
	public void onScrollTo(int x, int y) {
		scrollTo(x, y);
	}

	/** Scrolls from (startX, startY) by (dx, dy) in the view's scroll coordinates, over duration ms. */
	public void startScrollBy(int startX, int startY, int dx, int dy, int duration) {
		stopScroll();
		scroller.startScroll(startX, startY, -dx, -dy, duration);
		handler.sendEmptyMessage(SCROLL);
	}

	public void startScrollTo(int startX, int startY, int destX, int destY, int duration) {
		startScrollBy(startX, startY, destX - startX, destY - startY, duration);
	}

	/** Runs the steps one after another, each from where the last one ended. */
	public void runScrollSteps(LinkedList<ScrollStep> steps) {
		stopScroll();
		this.steps = steps;
		nextStep();
	}

	private void nextStep() {
		ScrollStep step = steps == null ? null : steps.poll();
		if (step != null) {
			scroller.startScrollFromCurrent(step.getDistanceX(), step.getDistanceY(), step.getDuration());
			handler.sendEmptyMessage(SCROLL);
		}
	}

	public void stopScroll() {
		steps = null;
		scroller.stopScroll();
		handler.removeMessages(SCROLL);
	}

	void doScroll() {
		if (scroller.computeScrollOffset()) {
			onScrollTo(scroller.getScrollX(), scroller.getScrollY());
			redraw();
			if (scrollListener != null) {
				scrollListener.onScrolled(this);
			}
			handler.sendEmptyMessageDelayed(SCROLL, 16);
		} else {
			nextStep();
		}
	}

	void doZoom() {
		redraw();
	}

	public void redraw() {
		invalidate();
	}

	public void refreshView() {
		requestLayout();
		invalidate();
	}
}
