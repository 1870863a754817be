/*
 * Base class for the data that a WheelView shows. Subclasses map an index to a label and to an int
 * value and back. The view registers itself through setWheelView, so that notifyDataChanged can
 * ask it to remeasure and redraw.
 */
package com.j1j2.utils.widget.timepicker.wheel;

import android.graphics.Paint;

/**
 * 
 * 1. 表示WheelView数据适配器
 * <p/>
 */
public abstract class WheelAdapter {

    private WheelView wheelView;

    /**
     * 获取子项数目
     */
    public abstract int getItemCount();

    /**
     * 获取index 索引对应的子项字符串
     */
    public abstract String getItem(int index);

    public abstract void setStartValue(int startValue);

    public void setWheelView(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    /**
     * Measures only the first and last items, so the widest label must be one of those two. With
     * no items this calls getItem(-1).
     */
    public float getMaxItemWidth(Paint textPaint) {
        String longestText = getItem(0);
        String anotherLongest = getItem(getItemCount() - 1);
        return Math.max(textPaint.measureText(longestText),
                textPaint.measureText(anotherLongest));
    }

    public abstract int getValue(int index);

    public abstract int getIndexOf(int i);

    /**
     * Requires setWheelView to have been called first. Metrics are updated before the redraw so
     * that the new item count is used.
     */
    public void notifyDataChanged() {
        wheelView.updateMetrics();
        wheelView.refreshView();
    }

}
