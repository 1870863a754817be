/*
 * Receives the text picker's delayed message 0 but takes no action for it or for any other code.
 */
package com.j1j2.utils.widget.timepicker;

import android.os.Handler;
import android.os.Message;

class IntervalTextHandler extends Handler {
    final TimeIntervalPickerWithText text;

    IntervalTextHandler(TimeIntervalPickerWithText text) {
        this.text = text;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 0:
            break;
        }
    }
}
