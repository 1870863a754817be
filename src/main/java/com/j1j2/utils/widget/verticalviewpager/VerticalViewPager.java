/*
 * Lays out the adapter's pages one view-height apart in a single column and uses the view's
 * vertical scroll offset to choose which page shows. populate keeps ItemInfo records, and
 * adapter-made pages, only for currentItem and its direct neighbours, wrapping the adapter's
 * create and destroy calls in startUpdate and finishUpdate. onInterceptTouchEvent takes over a
 * mainly vertical drag that no child under the finger can scroll. onTouchEvent then moves the
 * offset with the finger and, on release, hands a target page to setCurrentItem. setCurrentItem
 * clamps the target, repopulates and starts a Scroller animation that computeScroll advances on
 * each frame.
 */
package com.j1j2.utils.widget.verticalviewpager;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.os.ParcelableCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.Collections;

/**
 * A pager that stacks the adapter's pages vertically and shows one page at a time. A vertical drag that the touched page
 * cannot scroll itself moves the pages; on release it settles on the current, next or previous page.
 */
public class VerticalViewPager extends ViewGroup {
	VerticalPagerAdapter adapter;
	int currentItem;
	/**
	 * Records for the pages instantiated now; after populate there are at most three, sorted by
	 * position.
	 */
	private final ArrayList<ItemInfo> items = new ArrayList<ItemInfo>();
	private final PagerDataSetObserver observer = new PagerDataSetObserver(this);
	private final Scroller scroller;
	private final int touchSlop;
	private final int minFling;
	/**
	 * Set to 1 while the finger drags and 2 while a settle animation runs; computeScroll moves it
	 * from 2 to 3 when it posts EndScrollRunnable.
	 */
	private int scrollState;
	/**
	 * True while this pager owns a gesture; while it is set, onLayout leaves the scroll offset
	 * alone.
	 */
	private boolean dragging;
	private float downX;
	private float lastY;
	private VelocityTracker velocityTracker;

	public VerticalViewPager(Context context) {
		this(context, null);
	}

	public VerticalViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context, new ScrollInterpolator());
		ViewConfiguration vc = ViewConfiguration.get(context);
		touchSlop = vc.getScaledTouchSlop();
		// Four times the platform minimum, in pixels per second, which matches the units
		// onTouchEvent asks VelocityTracker for.
		minFling = vc.getScaledMinimumFlingVelocity() * 4;
		ViewCompat.setAccessibilityDelegate(this, new PagerAccessibilityDelegate(this));
	}

	/**
	 * Pages made by the old adapter are destroyed through that same adapter, and its observer is
	 * removed, so only the new adapter can report changes. Any new adapter starts at item 0 with
	 * the scroll reset.
	 */
	public void setAdapter(VerticalPagerAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(observer);
			this.adapter.startUpdate(this);
			for (ItemInfo ii : items) {
				this.adapter.destroyItem(this, ii.position, ii.object);
			}
			this.adapter.finishUpdate(this);
			items.clear();
			removeAllViews();
		}
		this.adapter = adapter;
		currentItem = 0;
		scrollTo(0, 0);
		if (adapter != null) {
			adapter.registerDataSetObserver(observer);
			populate();
		}
		requestLayout();
	}

	public void setCurrentItem(int item) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		// Clamps to the valid range: with 5 pages, 7 becomes 4 and -1 becomes 0.
		currentItem = Math.max(0, Math.min(item, adapter.getCount() - 1));
		populate();
		// Without a height there is nothing to animate, so a layout pass is requested and onLayout
		// snaps the offset to the page.
		if (getHeight() > 0) {
			setScrollState(2);
			// Animates only the remaining distance over 400 ms; for example height 800, scrollY
			// 1000 and item 2 scroll by 1600 - 1000 = 600.
			scroller.startScroll(0, getScrollY(), 0, currentItem * getHeight() - getScrollY(), 400);
			ViewCompat.postInvalidateOnAnimation(this);
		} else {
			requestLayout();
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	void setScrollState(int state) {
		scrollState = state;
	}

	/** Keeps pages for the current item and its neighbours, drops the others. */
	void populate() {
		if (adapter == null) {
			return;
		}
		adapter.startUpdate(this);
		// Walks backwards so removing an entry does not shift the ones still to be checked.
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			// Drops pages more than one away from currentItem and pages past the end of a shrunken
			// data set; with currentItem 4, only positions 3, 4 and 5 survive.
			if (Math.abs(ii.position - currentItem) > 1 || ii.position >= adapter.getCount()) {
				adapter.destroyItem(this, ii.position, ii.object);
				items.remove(i);
			}
		}
		// Creates any missing neighbour page, trimmed at both ends: with 3 pages and currentItem 0
		// the range is 0 to 1, with currentItem 2 it is 1 to 2. With no pages the range is empty.
		for (int p = Math.max(0, currentItem - 1); p <= Math.min(adapter.getCount() - 1, currentItem + 1); p++) {
			if (infoForPosition(p) == null) {
				ItemInfo ii = new ItemInfo();
				ii.position = p;
				// Offset equals position, so onLayout puts page p exactly p heights down.
				ii.offset = p;
				ii.heightFactor = adapter.getPageHeight(p);
				ii.object = adapter.instantiateItem(this, p);
				items.add(ii);
			}
		}
		Collections.sort(items, new ItemPositionComparator());
		ItemInfo current = infoForPosition(currentItem);
		// With an empty adapter no record matches, so setPrimaryItem gets a null object.
		adapter.setPrimaryItem(this, currentItem, current == null ? null : current.object);
		adapter.finishUpdate(this);
		requestLayout();
	}

	void dataSetChanged() {
		for (int i = items.size() - 1; i >= 0; i--) {
			ItemInfo ii = items.get(i);
			// Only -2 destroys a page; the default getItemPosition returns -1, which keeps every
			// page.
			if (adapter.getItemPosition(ii.object) == -2) {
				adapter.destroyItem(this, ii.position, ii.object);
				items.remove(i);
			}
		}
		// An empty adapter gives Math.min(currentItem, -1), which the outer max lifts back to 0.
		currentItem = Math.max(0, Math.min(currentItem, adapter.getCount() - 1));
		populate();
	}

	private ItemInfo infoForPosition(int position) {
		for (ItemInfo ii : items) {
			if (ii.position == position) {
				return ii;
			}
		}
		return null;
	}

	private ItemInfo infoForChild(View child) {
		for (ItemInfo ii : items) {
			if (adapter.isViewFromObject(child, ii.object)) {
				return ii;
			}
		}
		return null;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int w = getDefaultSize(0, widthMeasureSpec);
		int h = getDefaultSize(0, heightMeasureSpec);
		setMeasuredDimension(w, h);
		// Every child is measured to the pager's full size, whatever its heightFactor.
		for (int i = 0; i < getChildCount(); i++) {
			getChildAt(i).measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY),
					MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int h = b - t;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			ItemInfo ii = infoForChild(child);
			if (ii != null) {
				((LayoutParams) child.getLayoutParams()).position = ii.position;
				// For height 800, the page at offset 2 spans 1600 to 2400 when its factor is 1.
				int top = (int) (ii.offset * h);
				child.layout(0, top, r - l, top + (int) (ii.heightFactor * h));
			}
		}
		// Snaps only when no animation or drag is in progress, so a layout pass cannot make a
		// moving page jump.
		if (scroller.isFinished() && !dragging) {
			scrollTo(0, currentItem * h);
		}
	}

	@Override
	public void computeScroll() {
		// Advances the settle one frame per draw; once it ends, EndScrollRunnable is posted a
		// single time, since state 3 stops this branch from firing again.
		if (!scroller.isFinished() && scroller.computeScrollOffset()) {
			scrollTo(0, scroller.getCurrY());
			ViewCompat.postInvalidateOnAnimation(this);
		} else if (scrollState == 2) {
			post(new EndScrollRunnable(this));
			scrollState = 3;
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			lastY = ev.getY();
			// Returning false on ACTION_DOWN lets the children receive the gesture until a drag is
			// detected.
			dragging = false;
			break;
		case MotionEvent.ACTION_MOVE:
			float dy = ev.getY() - lastY;
			// Until dragging starts lastY stays at the down point, so dy counts the whole travel.
			// A finger moving up gives direction 1, and y is shifted by scrollY into the
			// coordinates of the stacked pages.
			if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(ev.getX() - downX)
					&& !canScroll(this, dy < 0 ? 1 : -1, (int) ev.getX(), (int) ev.getY() + getScrollY(), false)) {
				dragging = true;
				lastY = ev.getY();
			}
			break;
		default:
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (adapter == null || adapter.getCount() == 0) {
			return false;
		}
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		}
		velocityTracker.addMovement(ev);
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// A touch that reaches here stops any running settle, so the page can be caught
			// mid-move.
			scroller.abortAnimation();
			lastY = ev.getY();
			dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			if (dragging) {
				// The offset stays between the first and last page: with 3 pages of height 800 it
				// is clamped to 0..1600. Moving the finger up raises the offset.
				int max = (adapter.getCount() - 1) * getHeight();
				int y = (int) Math.max(0, Math.min(max, getScrollY() + lastY - ev.getY()));
				lastY = ev.getY();
				scrollTo(0, y);
				setScrollState(1);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.computeCurrentVelocity(1000);
			float velocity = velocityTracker.getYVelocity();
			// Without a fling the nearest page wins: scrollY 1300 over height 800 is 1.625,
			// rounded to 2. Math.max keeps a zero height from dividing by zero.
			int target = Math.round((float) getScrollY() / Math.max(1, getHeight()));
			// A fast fling overrides that and moves one page from currentItem; negative velocity
			// (finger moving up) goes forward. setCurrentItem clamps a result of -1 or count.
			if (velocity < -minFling) {
				target = currentItem + 1;
			} else if (velocity > minFling) {
				target = currentItem - 1;
			}
			dragging = false;
			velocityTracker.recycle();
			velocityTracker = null;
			setCurrentItem(target);
			break;
		default:
			break;
		}
		return true;
	}

	/** Whether the view under (x, y), or one of its descendants there, can scroll itself in direction (1 = down). */
	private boolean canScroll(View v, int direction, int x, int y, boolean self) {
		// Tests children from the last drawn to the first, converting x and y into each hit
		// child's coordinates, including its own scroll. The root call passes self false so the
		// pager's own scrolling is not counted.
		if (v instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) v;
			for (int i = group.getChildCount() - 1; i >= 0; i--) {
				View c = group.getChildAt(i);
				if (x >= c.getLeft() && x < c.getRight() && y >= c.getTop() && y < c.getBottom()
						&& canScroll(c, direction, x - c.getLeft() + c.getScrollX(), y - c.getTop() + c.getScrollY(), true)) {
					return true;
				}
			}
		}
		if (!self) {
			return false;
		}
		return v instanceof ExtendedWebView ? ((ExtendedWebView) v).canScrollInDirection(direction)
				: ViewCompat.canScrollVertically(v, direction);
	}

	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		// Foreign layout params are swapped for this class's LayoutParams, which onLayout casts
		// to.
		super.addView(child, index, checkLayoutParams(params) ? params : generateLayoutParams(params));
	}

	@Override
	protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
		return new LayoutParams();
	}

	@Override
	protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
		return new LayoutParams();
	}

	@Override
	public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
		return p instanceof LayoutParams;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState ss = new SavedState(super.onSaveInstanceState());
		ss.position = currentItem;
		ss.adapterState = adapter == null ? null : adapter.saveState();
		return ss;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The state is cast without a check, so it must come from onSaveInstanceState. Saved page
		// and adapter state are applied only if an adapter is already set.
		SavedState ss = (SavedState) state;
		super.onRestoreInstanceState(ss.getSuperState());
		if (adapter != null) {
			adapter.restoreState(ss.adapterState, ss.loader);
			setCurrentItem(ss.position);
		}
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		boolean isDecor;
		int position;

		public LayoutParams() {
			super(MATCH_PARENT, MATCH_PARENT);
		}

		public LayoutParams(Context context, AttributeSet attrs) {
			super(context, attrs);
		}
	}

	public static class SavedState extends BaseSavedState {
		int position;
		Parcelable adapterState;
		ClassLoader loader;

		public static final Parcelable.Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

		SavedState(Parcelable superState) {
			super(superState);
		}

		SavedState(Parcel in, ClassLoader loader) {
			super(in);
			this.loader = loader == null ? getClass().getClassLoader() : loader;
			// Reads in the order writeToParcel writes: superclass state, position, then adapter
			// state.
			position = in.readInt();
			adapterState = in.readParcelable(this.loader);
		}

		@Override
		public void writeToParcel(Parcel out, int flags) {
			super.writeToParcel(out, flags);
			out.writeInt(position);
			out.writeParcelable(adapterState, flags);
		}
	}
}
