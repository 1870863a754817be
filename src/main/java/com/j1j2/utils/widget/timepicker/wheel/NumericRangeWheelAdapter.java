/*
 * Lists the numbers from minValue up to maxValue, going by step, with an optional suffix on each
 * label, and maps indices to values and back.
 */
package com.j1j2.utils.widget.timepicker.wheel;

import com.j1j2.utils.widget.timepicker.util.CommonUtil;

/**
 * 
 * 1. 数值范围适配器
 * <p/>
 */
public class NumericRangeWheelAdapter extends WheelAdapter {

    private int minValue;

    private int maxValue;

    private int step;

    private String suffix;

    public NumericRangeWheelAdapter(int minValue, int maxValue, int step,
            String suffix) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.step = step;
        this.suffix = suffix;
    }

    @Override
    public int getItemCount() {
        // Integer division excludes maxValue. For example, 0, 60 and 5 give 12 items, showing 0
        // through 55.
        return (maxValue - minValue) / step;
    }

    @Override
    public String getItem(int index) {
        int item = minValue + index * step;
        // With a suffix, index 2 of that range becomes "10" plus the suffix. With no suffix it is
        // just "10".
        return CommonUtil.isBlankOrNull(suffix) ? String.valueOf(item) : item
                + suffix;
    }

    @Override
    public int getValue(int index) {
        return index * step + minValue;
    }

    @Override
    public int getIndexOf(int value) {
        // A value between two steps rounds down. For example, 12 with minValue 0 and step 5 gives
        // index 2.
        return (value - minValue) / step;
    }

    @Override
    public void setStartValue(int value) {
        minValue = value;
    }

}
