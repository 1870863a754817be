/*
 * Handles message 0 by sending the picker's current selected date and time to its listener, if one
 * is set; other message codes do nothing.
 */
package com.j1j2.utils.widget.timepicker;

import android.os.Handler;
import android.os.Message;

class IntervalPickerHandler extends Handler {
    final TimeIntervalPicker picker;

    IntervalPickerHandler(TimeIntervalPicker picker) {
        this.picker = picker;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            if (picker.timePickerListener != null) {
                picker.timePickerListener.onTimeChanged(picker.getDateTime());
            }
            break;
        }
    }
}
