/*
 * A picker with two wheels of plain text items, one list of dates and one list of times, read back
 * as indexes or strings. Both adapters start from string resources and can be replaced with
 * setItems. setItems needs onInit to have run first; before that the adapters are null. Scrolling
 * only queues a delayed handler message, and IntervalTextHandler takes no action for it, so
 * callers read the getters.
 */
package com.j1j2.utils.widget.timepicker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import com.j1j2.priverix.R;
import com.j1j2.utils.widget.timepicker.base.BaseLayout;
import com.j1j2.utils.widget.timepicker.scroll.ScrollListener;
import com.j1j2.utils.widget.timepicker.util.CommonUtil;
import com.j1j2.utils.widget.timepicker.wheel.MutableArrayWheelAdapter;
import com.j1j2.utils.widget.timepicker.wheel.WheelView;

public class TimeIntervalPickerWithText extends BaseLayout {
    private WheelView dateWheel;
    private WheelView timeWheel;
    private MutableArrayWheelAdapter dateAdapter;
    private MutableArrayWheelAdapter timeAdapter;

    public TimeIntervalPickerWithText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    Handler handler = new IntervalTextHandler(this);

    private ScrollListener initLayout() {
        return new IntervalTextScrollListener(this);
    }

    private void initAdapters() {
        dateAdapter = new MutableArrayWheelAdapter(CommonUtil.getStringArray2(R.array.time_picker_date1));
        timeAdapter = new MutableArrayWheelAdapter(CommonUtil.getStringArray2(R.array.time_picker_time1));
    }

    @Override
    protected int getLayoutId() {
        // Uses the same layout as TimeIntervalPicker, so its wheel_view_date and wheel_view_hour
        // ids are used here too.
        return R.layout.time_picker_interval;
    }

    public void setItems(String[] dateItems, String[] timeItems) {
        dateAdapter.setItems(dateItems);
        timeAdapter.setItems(timeItems);
    }

    @Override
    protected void onInit() {
        dateWheel = (WheelView) findViewById(R.id.wheel_view_date);
        // The hour wheel in the shared layout shows the time items in this picker.
        timeWheel = (WheelView) findViewById(R.id.wheel_view_hour);

        initAdapters();

        dateWheel.setAdapter(dateAdapter);
        timeWheel.setAdapter(timeAdapter);

        ScrollListener scrollListener = initLayout();
        dateWheel.setScrollListener(scrollListener);
        timeWheel.setScrollListener(scrollListener);
    }

    public int getDateIndex() {
        return dateWheel.getCurrentItemIndex();
    }

    public String getDateText() {
        return dateWheel.getCurrentItemString();
    }

    public int getTimeIndex() {
        return timeWheel.getCurrentItemIndex();
    }

    public String getTimeText() {
        return timeWheel.getCurrentItemString();
    }

    /**
     * Passes the index to setCurrentValue: the adapter's value for each item is its index.
     */
    public void setDateIndex(int index) {
        dateWheel.setCurrentValue(index);
    }

    public void setTimeIndex(int index) {
        // Uses the same index-as-value rule as setDateIndex.
        timeWheel.setCurrentValue(index);
    }
}
