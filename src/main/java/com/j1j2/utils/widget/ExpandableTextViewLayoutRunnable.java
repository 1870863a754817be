/*
 * When run, records how much taller the ExpandableTextView is than its inner text view, as
 * textBottomMargin for ExpandAnimation.
 */
package com.j1j2.utils.widget;

class ExpandableTextViewLayoutRunnable implements Runnable {

    final ExpandableTextView view;

    ExpandableTextViewLayoutRunnable(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        view.textBottomMargin = view.getHeight() - view.textView.getHeight();
    }
}
