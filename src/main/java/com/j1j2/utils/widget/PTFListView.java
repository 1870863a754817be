/*
 * The header text sits in a container whose top padding moves it: -headerHeight hides it, 0 shows
 * it, and values in between follow the finger. onTouchEvent turns a downward drag at the top of
 * the list into header padding and a state. A release past headerHeight sets REFRESHING, and
 * bounceBack then moves the header back and starts the refresh. The load-more flags are set by
 * prepareLoadMore, setIsThirdSot and onLoadMoreComplete.
 */
package com.j1j2.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

/**
 * A ListView with a pull-down header that asks for a refresh when released past its height, and a footer text line; going
 * idle at the end asks for more (see PTFListViewScrollListener).
 */
public class PTFListView extends ListView {
	enum State {
		PULL_TO_REFRESH, RELEASE_TO_REFRESH, REFRESHING
	}

	/**
	 * headerHeight is static, so the first list created measures it and every later list shares
	 * that value.
	 */
	static int headerHeight;
	final LinearLayout headerContainer;
	final TextView header;
	private final TextView footer;
	State state;
	boolean scrollbarEnabled;
	boolean pendingRefresh;
	boolean idleLoadOnly;
	boolean loadMorePrepared;
	boolean canLoadMore;
	private PTFListViewRefreshListener refreshListener;
	private float lastY = -1;
	private boolean pulling;

	public PTFListView(Context context) {
		this(context, null);
	}

	public PTFListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		int pad = (int) (15 * context.getResources().getDisplayMetrics().density);
		headerContainer = new LinearLayout(context);
		header = new TextView(context);
		header.setGravity(Gravity.CENTER);
		header.setPadding(0, pad, 0, pad);
		headerContainer.addView(header, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addHeaderView(headerContainer, null, false);
		footer = new TextView(context);
		footer.setGravity(Gravity.CENTER);
		footer.setPadding(0, pad, 0, pad);
		footer.setVisibility(View.GONE);
		addFooterView(footer, null, false);
		setState(State.PULL_TO_REFRESH);
		// measure(0, 0) passes UNSPECIFIED specs, which gives the header's natural height before
		// layout so the header can be hidden at once.
		header.measure(0, 0);
		if (headerHeight == 0) {
			headerHeight = header.getMeasuredHeight();
		}
		setHeaderPadding(-header.getMeasuredHeight());
		scrollbarEnabled = isVerticalScrollBarEnabled();
		getViewTreeObserver().addOnGlobalLayoutListener(layoutListener());
	}

	ViewTreeObserver.OnGlobalLayoutListener layoutListener() {
		return new PTFListViewLayoutListener(this);
	}

	Animation.AnimationListener animationListener(int heightOffset) {
		return new PTFListViewAnimationListener(this, heightOffset);
	}

	void setHeaderPadding(int padding) {
		headerContainer.setPadding(0, padding, 0, 0);
	}

	void setState(State state) {
		this.state = state;
		header.setText(state == State.REFRESHING ? "正在刷新..." : state == State.RELEASE_TO_REFRESH ? "松开刷新" : "下拉刷新");
	}

	void startRefresh() {
		setState(State.REFRESHING);
		setHeaderPadding(0);
		if (refreshListener != null) {
			refreshListener.onRefresh();
		}
	}

	void prepareLoadMore() {
		loadMorePrepared = true;
		canLoadMore = true;
	}

	public void setIsThirdSot(boolean thirdSort) {
		idleLoadOnly = thirdSort;
		canLoadMore = thirdSort;
	}

	public void setOnRefreshListener(PTFListViewRefreshListener listener) {
		refreshListener = listener;
	}

	public void setOnLoadMoreListener(PTFListViewLoadMoreListener listener) {
		setOnScrollListener(new PTFListViewScrollListener(this, listener));
	}

	public void setFooterText(String text) {
		footer.setText(text);
		footer.setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}

	public void setFooterTextColor(int color) {
		footer.setTextColor(color);
	}

	public void setFooterOnClickListener(View.OnClickListener listener) {
		footer.setOnClickListener(listener);
	}

	public void onRefreshComplete() {
		if (state == State.REFRESHING) {
			setState(State.PULL_TO_REFRESH);
			bounceBack();
		}
	}

	public void stopRefresh() {
		onRefreshComplete();
	}

	/** Ends a load: touch scrolling may prepare the next one; a third-sort list may load again at once. */
	public void onLoadMoreComplete() {
		loadMorePrepared = false;
		if (idleLoadOnly) {
			canLoadMore = true;
		}
	}

	public void stopLoadMore() {
		onLoadMoreComplete();
	}

	/** Moves the header back to its rest place: fully shown while refreshing, else hidden. */
	private void bounceBack() {
		// This is the header's bottom minus where it should rest. For a 60 pixel header pulled to
		// a bottom of 150 while refreshing, the list slides up 90 pixels; when not refreshing it
		// slides up the full 150.
		int distance = headerContainer.getBottom() - (state == State.REFRESHING ? headerHeight : 0);
		// When the header is scrolled off, already in place, or the list is not laid out yet, no
		// animation runs: the padding is set directly and any pending refresh starts at once.
		if (getFirstVisiblePosition() != 0 || distance <= 0 || getHeight() == 0) {
			setHeaderPadding(state == State.REFRESHING ? 0 : -headerHeight);
			if (pendingRefresh) {
				pendingRefresh = false;
				startRefresh();
			}
			return;
		}
		Animation animation = new TranslateAnimation(0, 0, 0, -distance);
		animation.setDuration(200);
		animation.setAnimationListener(animationListener(-distance));
		startAnimation(animation);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// While refreshing, or when there is no refresh listener, pulls are ignored and the list
		// scrolls normally.
		if (state == State.REFRESHING || refreshListener == null) {
			return super.onTouchEvent(ev);
		}
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// lastY is -1 when the touch starts below the first row; the first MOVE at the top
			// then takes its own Y as the start.
			lastY = getFirstVisiblePosition() == 0 ? ev.getY() : -1;
			break;
		case MotionEvent.ACTION_MOVE:
			if (getFirstVisiblePosition() != 0) {
				break;
			}
			if (lastY < 0) {
				lastY = ev.getY();
			}
			// Halving the drag makes the header trail the finger. A 200 pixel drag gives a pull of
			// 100, so with a 60 pixel header the padding is 40 and the state becomes
			// RELEASE_TO_REFRESH.
			int pull = (int) ((ev.getY() - lastY) / 2);
			if (pull > 0) {
				pulling = true;
				setHeaderPadding(pull - headerHeight);
				setState(pull > headerHeight ? State.RELEASE_TO_REFRESH : State.PULL_TO_REFRESH);
				// Returning true consumes the move, so the list does not scroll under the pull.
				return true;
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			lastY = -1;
			if (pulling) {
				pulling = false;
				if (state == State.RELEASE_TO_REFRESH) {
					setState(State.REFRESHING);
					// The refresh listener is not called here; bounceBack calls startRefresh
					// through pendingRefresh when it skips the animation.
					pendingRefresh = true;
				}
				bounceBack();
			}
			break;
		default:
			break;
		}
		return super.onTouchEvent(ev);
	}
}
