package com.j1j2.utils.widget.timepicker;

import datetime.DateTime;

/**
 * Interface for listening to time selection
 */
public interface TimeIntervalPickerListener {
    /**
     * Receives the selected time after scrolling settles for 200 ms.
     */
    void onTimeChanged(DateTime dt);
}
