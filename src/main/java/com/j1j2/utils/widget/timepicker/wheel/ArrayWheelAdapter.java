/*
 * Shows a fixed string array on a wheel, and each item's value is its own index.
 */
package com.j1j2.utils.widget.timepicker.wheel;

public class ArrayWheelAdapter extends WheelAdapter {

    String[] items;

    public ArrayWheelAdapter(String[] items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @Override
    public String getItem(int index) {
        return items[index];
    }

    @Override
    public int getValue(int index) {
        return index;
    }

    @Override
    public int getIndexOf(int value) {
        // Returns 0 for any value, so WheelView.setCurrentValue always scrolls to the first item.
        return 0;
    }

    @Override
    public void setStartValue(int value) {}

}
