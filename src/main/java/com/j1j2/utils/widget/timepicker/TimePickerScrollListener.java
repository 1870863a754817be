/*
 * After each wheel scroll, applies the picker's limits again and restarts a 200 ms wait for
 * message 0, so quick scrolling sends one notification.
 */
package com.j1j2.utils.widget.timepicker;

import android.view.View;

import com.j1j2.utils.widget.timepicker.scroll.ScrollListener;

class TimePickerScrollListener implements ScrollListener {
    final TimeIntervalPicker picker;

    TimePickerScrollListener(TimeIntervalPicker picker) {
        this.picker = picker;
    }

    @Override
    public void onScrolled(View view) {
        picker.refreshAvailability(view);
        picker.handler.removeMessages(0);
        picker.handler.sendEmptyMessageDelayed(0, 200);
    }
}
