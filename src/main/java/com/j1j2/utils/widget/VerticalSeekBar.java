/*
 * Turns the standard SeekBar vertical by swapping width and height during measuring and sizing,
 * and rotating the canvas before the base drawing. Touches are mapped to progress by their
 * distance above the bottom padding. Inside a scrolling container a press only records its Y.
 * Tracking starts once movement passes the touch slop, and a tap that never moves that far sets
 * progress on release.
 */
package com.j1j2.utils.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.SeekBar;

@SuppressWarnings("NullableProblems")
public class VerticalSeekBar extends SeekBar {

	private boolean inScrollingContainer = false;
	private float downY;
	private int touchSlop;
	/**
	 * Added to the computed progress only for touches inside the padded track; defaults to 0.
	 */
	float progressScale;
	private boolean tracking;

	public VerticalSeekBar(Context context) {
		super(context);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public VerticalSeekBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	/**
	 * 过去点击或滑动处到底部的距离 设置slidebar的实际值
	 */
	private void setProgressFromTouch(MotionEvent event) {
		int mPaddingBottom, mPaddingTop, mClickY, mWidth;
		float mProgress;
		float offset = 0;

		// 获取滑动组件的样式
		mWidth = getHeight();
		mPaddingBottom = getPaddingBottom();
		mPaddingTop = getPaddingTop();
		mProgress = 0;
		mClickY = (int) event.getY();

		// Example: height 200, paddings 10 and 10, touch at y 60 gives 130 / 180, about 0.72, so a
		// max of 100 yields 72 plus progressScale. Touches below the bottom padding give 0, and
		// touches above the top padding give max.
		if (mClickY > mWidth - mPaddingBottom) {
			mProgress = 0;
		} else if (mClickY < mPaddingTop) {
			mProgress = 1;
		} else {
			mClickY = mWidth - mClickY - mPaddingBottom;
			mProgress = (float) mClickY / (mWidth - mPaddingBottom - mPaddingTop);
			offset = progressScale;
		}

		// 按 offset + mProgress * Max 设置当前进度
		setProgress((int) (offset + mProgress * getMax()));
	}

	/**
	 * Keeps a parent such as a scrolling container from taking over the gesture once tracking
	 * begins.
	 */
	private void disallowParentIntercept() {
		ViewParent parent = getParent();
		if (parent != null) {
			parent.requestDisallowInterceptTouchEvent(true);
		}
	}

	public boolean isInScrollingContainer() {
		return inScrollingContainer;
	}

	void startTracking() {
		tracking = true;
	}

	void stopTracking() {
		tracking = false;
	}

	@Override
	protected synchronized void onDraw(Canvas c) {
		// 将此slideBar逆时针旋转90度
		c.rotate(-90);
		// The drawing rotated by -90 degrees would lie outside the view; shifting by the height
		// brings it back, with progress 0 at the bottom.
		c.translate(-getHeight(), 0);
		super.onDraw(c);
	}

	@Override
	protected synchronized void onMeasure(int widthMeasureSpec,
			int heightMeasureSpec) {
		// Measures with the specs swapped so the base bar sizes its length against the available
		// height, then swaps the measured result back.
		super.onMeasure(heightMeasureSpec, widthMeasureSpec);
		setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		// Passes the sizes swapped so the base class sizes its track for the rotated orientation.
		super.onSizeChanged(h, w, oldh, oldw);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// In a scrolling container the press is only noted, and the parent keeps the gesture
			// until movement exceeds touchSlop.
			if (isInScrollingContainer()) {
				downY = event.getY();
				return true;
			}
			setPressed(true);
			invalidate();
			startTracking();
			setProgressFromTouch(event);
			disallowParentIntercept();
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			break;
		case MotionEvent.ACTION_MOVE:
			if (tracking) {
				setProgressFromTouch(event);
			} else {
				final float y = event.getY();
				if (Math.abs(y - downY) > touchSlop) {
					setPressed(true);
					invalidate();
					startTracking();
					setProgressFromTouch(event);
					disallowParentIntercept();
				}
			}
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			break;
		case MotionEvent.ACTION_UP:
			if (tracking) {
				setProgressFromTouch(event);
				stopTracking();
				setPressed(false);
			} else {
				// A tap that never started tracking still sets progress once, bracketed by start
				// and stop tracking.
				startTracking();
				setProgressFromTouch(event);
				stopTracking();
			}
			onSizeChanged(getWidth(), getHeight(), 0, 0);
			invalidate();
			break;
		case MotionEvent.ACTION_CANCEL:
			if (tracking) {
				stopTracking();
				setPressed(false);
			}
			invalidate();
			break;
		}
		// Every event is consumed while enabled, including cancel and unlisted actions.
		return true;
	}

	public void setInScrollingContainer(boolean inScrollingContainer) {
		this.inScrollingContainer = inScrollingContainer;
	}

	@Override
	public synchronized void setProgress(int progress) {
		super.setProgress(progress);
		// Re-runs the swapped size update after every progress change, so the rotated drawing
		// follows the new value.
		onSizeChanged(getWidth(), getHeight(), 0, 0);
	}
}
