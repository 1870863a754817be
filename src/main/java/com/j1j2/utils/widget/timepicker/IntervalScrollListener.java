/*
 * On each wheel scroll, applies the picker's date and hour limits again, then restarts a 200 ms
 * wait for message 0. The listener therefore hears only after scrolling pauses.
 */
package com.j1j2.utils.widget.timepicker;

import android.view.View;

import com.j1j2.utils.widget.timepicker.scroll.ScrollListener;

class IntervalScrollListener implements ScrollListener {
    final TimeIntervalPicker picker;

    IntervalScrollListener(TimeIntervalPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onScrolled(View view) {
        picker.refreshAvailability(view);
        picker.handler.removeMessages(0);
        picker.handler.sendEmptyMessageDelayed(0, 200);
    }
}
