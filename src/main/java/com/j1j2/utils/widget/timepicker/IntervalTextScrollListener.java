/*
 * Delays scroll events on the text picker: each scroll cancels any queued message 0 and queues a
 * new one 200 ms later.
 */
package com.j1j2.utils.widget.timepicker;

import android.view.View;

import com.j1j2.utils.widget.timepicker.scroll.ScrollListener;

class IntervalTextScrollListener implements ScrollListener {
    final TimeIntervalPickerWithText text;

    IntervalTextScrollListener(TimeIntervalPickerWithText text) {
        this.text = text;
    }

    @Override
    public void onScrolled(View view) {
        text.handler.removeMessages(0);
        text.handler.sendEmptyMessageDelayed(0, 200);
    }
}
