/*
 * Draws a badge as a TextView that starts GONE. Its background is a rounded rectangle in
 * badgeColor, or an oval in the text colour when circle is set. The target constructor swaps the
 * target for a FrameLayout holding the target and the badge, so the gravity and margins set by
 * applyLayout place the badge on a corner of the target. show and hide keep the shown flag that
 * isShown reports, and showCount chooses between them.
 */
package com.j1j2.utils.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small count label hung on a corner of a target view (the target is wrapped in a FrameLayout). In circle mode it is a
 * plain dot drawn in the text colour.
 */
public class BadgeView extends TextView {
	public static final int POSITION_TOP_LEFT = 1;
	public static final int POSITION_TOP_RIGHT = 2;
	public static final int POSITION_BOTTOM_LEFT = 3;
	public static final int POSITION_BOTTOM_RIGHT = 4;
	public static final int POSITION_CENTER = 5;

	private boolean circle;
	private boolean shown;
	private int position = POSITION_TOP_RIGHT;
	private int marginH;
	private int marginV;
	private int badgeColor = Color.RED;

	public BadgeView(Context context) {
		super(context);
		init();
	}

	public BadgeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BadgeView(Context context, View target) {
		this(context, target, false);
	}

	/**
	 * circle is assigned before init because init reads it to choose the size and padding; the
	 * other constructors leave it false.
	 */
	public BadgeView(Context context, View target, boolean circle) {
		super(context);
		this.circle = circle;
		init();
		// The target must already have a parent ViewGroup. The container takes the target's index
		// and layout params, so the surrounding layout keeps its arrangement.
		ViewGroup parent = (ViewGroup) target.getParent();
		int index = parent.indexOfChild(target);
		ViewGroup.LayoutParams lp = target.getLayoutParams();
		parent.removeView(target);
		FrameLayout container = new FrameLayout(context);
		parent.addView(container, index, lp);
		container.addView(target);
		container.addView(this);
		applyLayout();
	}

	private void init() {
		// Sizes are dp converted by density: on a 2.0 density screen the dot is at least 16 by 16
		// pixels, and the text gets 10 pixels of padding on each side.
		float d = getResources().getDisplayMetrics().density;
		setTextColor(Color.WHITE);
		setTypeface(Typeface.DEFAULT_BOLD);
		setGravity(Gravity.CENTER);
		if (circle) {
			setMinWidth((int) (8 * d));
			setMinHeight((int) (8 * d));
		} else {
			setPadding((int) (5 * d), 0, (int) (5 * d), 0);
		}
		setVisibility(View.GONE);
		applyBackground();
	}

	private void applyBackground() {
		GradientDrawable shape = new GradientDrawable();
		shape.setShape(circle ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
		shape.setCornerRadius(8 * getResources().getDisplayMetrics().density);
		// In circle mode the fill follows the text colour, which is why setTextColor rebuilds the
		// background.
		shape.setColor(circle ? getCurrentTextColor() : badgeColor);
		setBackgroundDrawable(shape);
	}

	private void applyLayout() {
		// The order matches the POSITION constants, so position - 1 indexes it: POSITION_TOP_RIGHT
		// (2) picks RIGHT|TOP. A position outside 1 to 5 throws ArrayIndexOutOfBoundsException.
		int[] gravities = {Gravity.LEFT | Gravity.TOP, Gravity.RIGHT | Gravity.TOP, Gravity.LEFT | Gravity.BOTTOM,
				Gravity.RIGHT | Gravity.BOTTOM, Gravity.CENTER};
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, gravities[position - 1]);
		if (position != POSITION_CENTER) {
			lp.setMargins(marginH, marginV, marginH, marginV);
		}
		setLayoutParams(lp);
	}

	public void setBadgePosition(int position) {
		this.position = position;
		applyLayout();
	}

	public void setBadgeMargin(int horizontal, int vertical) {
		marginH = horizontal;
		marginV = vertical;
		applyLayout();
	}

	public void setBadgeBackgroundColor(int color) {
		badgeColor = color;
		applyBackground();
	}

	@Override
	public void setTextColor(int color) {
		super.setTextColor(color);
		if (circle) {
			applyBackground();
		}
	}

	@Override
	public boolean isShown() {
		// Returns the flag kept by show and hide rather than the view tree's visibility.
		return shown;
	}

	public void show() {
		show(false);
	}

	public void show(boolean animate) {
		shown = true;
		setVisibility(View.VISIBLE);
		if (animate) {
			fade(0, 1);
		}
	}

	public void hide() {
		hide(false);
	}

	public void hide(boolean animate) {
		shown = false;
		if (animate) {
			fade(1, 0);
		}
		setVisibility(View.GONE);
	}

	private void fade(float from, float to) {
		AlphaAnimation anim = new AlphaAnimation(from, to);
		anim.setDuration(200);
		startAnimation(anim);
	}

	/** Shows the count when it is above 0, else hides the badge. */
	public void showCount(int count) {
		if (count > 0) {
			setText("" + count);
			show();
		} else {
			hide();
		}
	}
}
