/*
 * Wheel items are a string array that can be replaced at run time. Values and indices are the same
 * number in both directions.
 */
package com.j1j2.utils.widget.timepicker.wheel;

public class MutableArrayWheelAdapter extends WheelAdapter {

    String[] items;

    public MutableArrayWheelAdapter(String[] items) {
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

    /**
     * Must be called after WheelView.setAdapter, which attaches the view that notifyDataChanged
     * updates and redraws.
     */
    public void setItems(String[] items) {
        this.items = items;
        super.notifyDataChanged();
    }

    @Override
    public int getValue(int index) {
        return index;
    }

    @Override
    public int getIndexOf(int value) {
        return value;
    }

    @Override
    public void setStartValue(int value) {}

}
