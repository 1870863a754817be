/*
 * Keeps the clear icon in the right compound-drawable slot only while the field has text, and
 * clears the text when a finger lifts inside that slot. The icon is the right drawable set in the
 * layout, or the platform delete icon when none is set.
 */
package com.j1j2.utils.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * An EditText with a clear icon at its right end, shown while it holds text; tapping the icon empties it.
 */
public class ClearEditText extends EditText {
	private final Drawable clearIcon;

	public ClearEditText(Context context) {
		this(context, null);
	}

	public ClearEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		// getCompoundDrawables returns left, top, right and bottom, so index 2 is the right-hand
		// drawable.
		Drawable right = getCompoundDrawables()[2];
		clearIcon = right != null ? right : getResources().getDrawable(android.R.drawable.ic_delete);
		clearIcon.setBounds(0, 0, clearIcon.getIntrinsicWidth(), clearIcon.getIntrinsicHeight());
		showClearIcon(false);
	}

	private void showClearIcon(boolean visible) {
		Drawable[] d = getCompoundDrawables();
		setCompoundDrawables(d[0], d[1], visible ? clearIcon : null, d[3]);
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		// onTextChanged can run from the EditText constructor before clearIcon is assigned, hence
		// the null check.
		if (clearIcon != null) {
			showClearIcon(text.length() > 0);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The tap counts only between the start of the total right padding and the plain right
		// padding, which is the strip the icon occupies.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getTotalPaddingRight() && event.getX() < getWidth() - getPaddingRight()) {
			setText("");
		}
		return super.onTouchEvent(event);
	}
}
