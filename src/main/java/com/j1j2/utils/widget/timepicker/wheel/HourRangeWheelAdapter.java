/*
 * Builds hour-range labels such as "8:00-9:00", starting at minValue and going up by step, and
 * converts between a list index and the starting hour.
 */
package com.j1j2.utils.widget.timepicker.wheel;

public class HourRangeWheelAdapter extends WheelAdapter {

    private int minValue;

    private int maxValue;

    private int step;

    public HourRangeWheelAdapter(int minValue, int maxValue, int step) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
    }

    @Override
    public int getItemCount() {
        // Integer division, so maxValue itself never starts a range. For example, 8, 20 and 1 give
        // 12 items, from "8:00-9:00" to "19:00-20:00". A step of 0 throws ArithmeticException.
        return (maxValue - minValue) / step;
    }

    @Override
    public String getItem(int index) {
        int item = minValue + index * step;
        return item + ":00-" + (item + 1) + ":00";
    }

    @Override
    public int getValue(int index) {
        return index * step + minValue;
    }

    @Override
    public int getIndexOf(int value) {
        // Inverse of getValue, so hour 10 with minValue 8 and step 1 gives index 2.
        return (value - minValue) / step;
    }

    @Override
    public void setStartValue(int value) {
        // Only the start moves, so the item count shrinks or grows against the fixed maxValue.
        minValue = value;
    }

}
