package com.j1j2.utils.widget.timepicker;

import datetime.DateTime;

/**
 * Interface for listening to time selection
 */
public interface TimePickerListener {
    /**
     * Called with the selected time once scrolling pauses for 200 ms.
     */
    void onTimeChanged(DateTime dt);
}
