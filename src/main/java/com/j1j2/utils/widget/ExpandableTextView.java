/*
 * The text child is looked up in onFinishInflate, so the view must be inflated from a layout that
 * contains it before setText or a click. setText flags relayout. The next onMeasure then measures
 * the text with no line limit to record its full height, clips it to maxCollapsedLines and records
 * the collapsed height. A click flips collapsed and animates the layout's height between those two
 * figures. While animating is true, onInterceptTouchEvent takes every touch away from the
 * children.
 */
package com.j1j2.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.j1j2.priverix.R;

/**
 * A LinearLayout round a text child (id expandable_text) that shows at most maxCollapsedLines lines; a click animates it
 * open to its full height or shut again.
 */
public class ExpandableTextView extends LinearLayout implements View.OnClickListener {
	int animationDuration = 300;
	float animAlphaStart = 0.7f;
	int textBottomMargin;
	boolean animating;
	TextView textView;
	private int maxCollapsedLines = 3;
	private boolean collapsed = true;
	private boolean relayout;
	private int textHeightWithMaxLines;
	private int collapsedHeight;

	public ExpandableTextView(Context context) {
		this(context, null);
	}

	public ExpandableTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		setOnClickListener(this);
	}

	static void setViewAlpha(View view, float alpha) {
		view.setAlpha(alpha);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		textView = (TextView) findViewById(R.id.expandable_text);
		textView.setOnClickListener(this);
	}

	public void setText(CharSequence text) {
		relayout = true;
		textView.setText(text);
		setVisibility(text == null || text.length() == 0 ? View.GONE : View.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		if (textView.getLineCount() <= maxCollapsedLines) {
			return;
		}
		collapsed = !collapsed;
		animating = true;
		// The expanded height is the current height plus the gap between the full text height and
		// the shown text height. With the layout at 200, the text shown at 120 and the full text
		// at 300, the end is 380.
		int end = collapsed ? collapsedHeight : getHeight() + textHeightWithMaxLines - textView.getHeight();
		ExpandAnimation animation = new ExpandAnimation(this, this, getHeight(), end);
		animation.setFillAfter(true);
		animation.setAnimationListener(new ExpandableTextViewAnimationListener(this));
		clearAnimation();
		startAnimation(animation);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		return animating;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (!relayout || getVisibility() == View.GONE) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		relayout = false;
		textView.setMaxLines(Integer.MAX_VALUE);
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (textView.getLineCount() <= maxCollapsedLines) {
			return;
		}
		// The full text height is the top of the line after the last one, which is the bottom of
		// the last line, plus the top and bottom compound padding.
		textHeightWithMaxLines = textView.getLayout().getLineTop(textView.getLineCount())
				+ textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom();
		if (collapsed) {
			textView.setMaxLines(maxCollapsedLines);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		if (collapsed) {
			post(new ExpandableTextViewLayoutRunnable(this));
			collapsedHeight = getMeasuredHeight();
		}
	}
}
