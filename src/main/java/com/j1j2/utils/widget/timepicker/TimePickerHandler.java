/*
 * Handles message 0 by calling the picker's listener with the selected date and time; the call is
 * skipped when no listener is set.
 */
package com.j1j2.utils.widget.timepicker;

import android.os.Handler;
import android.os.Message;

class TimePickerHandler extends Handler {
    final TimeIntervalPicker picker;

    TimePickerHandler(TimeIntervalPicker picker) {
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
