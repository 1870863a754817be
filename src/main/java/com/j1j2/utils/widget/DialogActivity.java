/*
 * Lays out a white vertical panel in code: a title, a message with space above and below, and a
 * row of buttons that share the width. The dialog's cancelable flag comes from the constructor
 * argument. Each button's listener dismisses the dialog first, then calls its callback, if one is
 * given, with the clicked button.
 */
package com.j1j2.utils.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A prompt dialog with a title, a message and one or two buttons; a button closes the dialog and then calls its callback.
 * An empty or null right text leaves only the left button.
 */
public class DialogActivity extends Dialog {
	public DialogActivity(Context context, int theme, boolean cancelable, String title, String content, String leftText,
			String rightText, ViewClickCallback leftCallback, ViewClickCallback rightCallback) {
		super(context, theme);
		setCancelable(cancelable);
		// This is 16 dp in pixels; at density 3.0 it is 48 pixels, used for the outer padding and
		// for the space around the message.
		int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setBackgroundColor(0xffffffff);
		root.setPadding(pad, pad, pad, pad);
		TextView titleView = new TextView(context);
		titleView.setText(title);
		titleView.setTextSize(18);
		titleView.setTextColor(0xff333333);
		root.addView(titleView);
		TextView contentView = new TextView(context);
		contentView.setText(content);
		contentView.setTextColor(0xff666666);
		contentView.setPadding(0, pad, 0, pad);
		root.addView(contentView);
		LinearLayout buttons = new LinearLayout(context);
		buttons.setGravity(Gravity.CENTER);
		// Width 0 with weight 1 splits the row, so two buttons get half each and a lone left
		// button gets all of it; -2 is a WRAP_CONTENT height.
		buttons.addView(button(context, leftText, leftCallback), new LinearLayout.LayoutParams(0, -2, 1));
		if (rightText != null && rightText.length() > 0) {
			buttons.addView(button(context, rightText, rightCallback), new LinearLayout.LayoutParams(0, -2, 1));
		}
		root.addView(buttons);
		setContentView(root);
	}

	private Button button(Context context, String text, final ViewClickCallback callback) {
		Button button = new Button(context);
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
				if (callback != null) {
					callback.onViewClicked(v);
				}
			}
		});
		return button;
	}
}
