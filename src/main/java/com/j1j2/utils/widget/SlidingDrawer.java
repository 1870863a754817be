package com.j1j2.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * A drawer of two children, a handle (first) and its content (second). Closed, the handle rests at the bottom; a click on
 * it (unless locked) slides handle and content up to open, or back down to close, in steps driven by SlidingDrawerHandler.
 */
public class SlidingDrawer extends ViewGroup {
	boolean locked;
	boolean opened;
	private final SlidingDrawerHandler handler = new SlidingDrawerHandler(this);
	private SlidingDrawerStateListener stateListener;
	private View handle;
	private View content;
	private int position = -1;
	private int target;

	public SlidingDrawer(Context context) {
		super(context);
	}

	public SlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnStateListener(SlidingDrawerStateListener listener) {
		stateListener = listener;
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		handle = getChildAt(0);
		content = getChildAt(1);
		handle.setOnClickListener(new SlidingDrawerClickListener(this));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = MeasureSpec.getSize(heightMeasureSpec);
		handle.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.AT_MOST));
		content.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
				MeasureSpec.makeMeasureSpec(h - handle.getMeasuredHeight(), MeasureSpec.EXACTLY));
		setMeasuredDimension(w, h);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (position < 0 || position == target) {
			position = target = restPosition();
		}
		place();
	}

	private int restPosition() {
		return opened ? 0 : getHeight() - handle.getMeasuredHeight();
	}

	private void place() {
		int hh = handle.getMeasuredHeight();
		handle.layout(0, position, getWidth(), position + hh);
		content.layout(0, position + hh, getWidth(), position + hh + content.getMeasuredHeight());
		invalidate();
	}

	public void open() {
		opened = true;
		slide();
	}

	public void close() {
		opened = false;
		slide();
	}

	private void slide() {
		target = restPosition();
		handler.removeMessages(1000);
		handler.sendEmptyMessage(1000);
	}

	/** Moves a third of the way left to the target per step; at the target it tells the state listener. */
	void stepAnimation() {
		int step = (target - position) / 3;
		position = step == 0 ? target : position + step;
		place();
		if (position != target) {
			handler.sendEmptyMessageDelayed(1000, 16);
		} else if (stateListener != null) {
			if (opened) {
				stateListener.onOpen();
			} else {
				stateListener.onClose();
			}
		}
	}
}
