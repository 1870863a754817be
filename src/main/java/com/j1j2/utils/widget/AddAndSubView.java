/*
 * Builds a horizontal row of a "-" button, a numeric EditText and a "+" button, with num holding
 * the current value, which starts at 1. Button clicks and text edits go to separate helper
 * listeners that receive this view, and setOnNumChangeListener stores the callback in
 * numberListener, where those helpers can reach it.
 */
package com.j1j2.utils.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A quantity stepper: "-" button, number field, "+" button; the number never goes below 1.
 */
public class AddAndSubView extends LinearLayout {
	final Context context;
	final EditText editText;
	int num = 1;
	AddAndSubViewNumberListener numberListener;

	public AddAndSubView(Context context) {
		this(context, null);
	}

	public AddAndSubView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		editText = new EditText(context);
		editText.setInputType(InputType.TYPE_CLASS_NUMBER);
		editText.setGravity(Gravity.CENTER);
		editText.setMinEms(2);
		editText.setText(String.valueOf(num));
		editText.addTextChangedListener(new AddAndSubViewTextWatcher(this));
		addView(button("-"));
		addView(editText);
		addView(button("+"));
	}

	private Button button(String sign) {
		Button b = new Button(context);
		b.setText(sign);
		// Both buttons share one listener class, and the tag carries "-" or "+" so the clicked
		// view identifies itself.
		b.setTag(sign);
		b.setOnClickListener(new AddAndSubViewClickListener(this));
		return b;
	}

	public int getNum() {
		return num;
	}

	/**
	 * num is set before setText because setText triggers the text watcher, so num already holds
	 * the new value when that watcher runs.
	 */
	public void setNum(int num) {
		this.num = num;
		editText.setText(String.valueOf(num));
	}

	public void setOnNumChangeListener(AddAndSubViewNumberListener listener) {
		numberListener = listener;
	}
}
