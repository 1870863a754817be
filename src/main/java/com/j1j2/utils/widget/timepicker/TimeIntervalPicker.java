/*
 * A picker with two wheels, one for the day and one for the hour. It builds a DateTime from the
 * current time, moved forward by the selected day value and set to the selected hour, with seconds
 * zeroed. Every scroll calls refreshAvailability. That call moves the date wheel off today when
 * today has no time left, and raises the hour wheel's start to the earliest allowed hour. The
 * earliest hour is 13, unless the selected day is today (or tomorrow, when today is full) and the
 * soonest bookable time is already later. Listeners receive the DateTime through a handler message
 * delayed by 200 ms.
 */
package com.j1j2.utils.widget.timepicker;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.j1j2.priverix.R;
import com.j1j2.utils.widget.timepicker.base.BaseLayout;
import com.j1j2.utils.widget.timepicker.scroll.ScrollListener;
import com.j1j2.utils.widget.timepicker.util.CommonUtil;
import com.j1j2.utils.widget.timepicker.wheel.ArrayWheelAdapter;
import com.j1j2.utils.widget.timepicker.wheel.HourRangeWheelAdapter;
import com.j1j2.utils.widget.timepicker.wheel.WheelAdapter;
import com.j1j2.utils.widget.timepicker.wheel.WheelView;

import datetime.DateTime;

public class TimeIntervalPicker extends BaseLayout {
    private WheelView dateWheel;
    private WheelView hourWheel;

    private WheelAdapter dateAdapter;
    private HourRangeWheelAdapter hourAdapter;

    public TimeIntervalPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void applyDay(DateTime dt) {
        // Adds the date wheel's current value to dt as a number of days, changing dt in place.
        dt.addDay(dateWheel.getCurrentValue());
    }

    private void applyHour(DateTime dt) {
        dt.setHour(hourWheel.getCurrentValue());
    }

    private void clearSecond(DateTime dt) {
        dt.setSecond(0);
    }

    private void syncHourWheel() {
        // 小时不能早于所选日期的最早可选小时
        int min = getAvailableHourInSelectedDate();
        // getDateTime applies the hour wheel's value, so cur is the hour currently selected.
        int cur = getDateTime().getHour();
        hourWheel.setStartValue(min);
        // Example: min 13 with hour 10 selected moves the wheel to 13; with hour 15 selected it
        // stays at 15.
        if (cur < min) {
            hourWheel.setCurrentValue(min);
        } else {
            hourWheel.setCurrentValue(cur);
        }
    }

    private boolean isAvailableToday() {
        DateTime now = getCurrentDateTime();
        DateTime available = getAvailableDateTime();
        // Today stays selectable only while the soonest bookable time has the same getDay() as
        // now.
        return available.getDay() == now.getDay();
    }

    private boolean isFirstDateSelected() {
        // Today is found by the item's text, so this works only while the date string array holds
        // this exact label.
        return dateAdapter.getItem(dateWheel.getCurrentItemIndex()).equalsIgnoreCase("今天");
    }

    private boolean isSecondDateSelected() {
        return dateAdapter.getItem(dateWheel.getCurrentItemIndex()).equalsIgnoreCase("明天");
    }

    /**
     * 如果今天已经不能选择，那么直接选择明天
     */
    private void selectTomorrow() {
        dateWheel.scrollToItem(1);
    }

    /**
     * 滚动变更的时候，根据滑动的情况变更选择的时间点
     */
    private void ensureValidDay() {
        if (isFirstDateSelected()) { //如果是第一天
            if (!isAvailableToday()) {
                selectTomorrow();
            }
        }
    }

    /**
     * 根据今天是星期几加载不同的日期选项
     */
    private void setupDateAdapters() {
        // Both branches give the hour wheel the same adapter arguments; only the date labels
        // differ, with time_picker_date2 used when getDayOfWeek returns 6.
        int day = getCurrentDateTime().getDayOfWeek();
        if (day == 6) {
            dateAdapter = new ArrayWheelAdapter(CommonUtil.getStringArray2(R.array.time_picker_date2));
            hourAdapter = new HourRangeWheelAdapter(0, 18, 1);
        } else {
            dateAdapter = new ArrayWheelAdapter(CommonUtil.getStringArray2(R.array.time_picker_date1));
            hourAdapter = new HourRangeWheelAdapter(0, 18, 1);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.time_picker_interval;
    }

    public void refreshAvailability(View view) {
        // Runs on every change: an earlier selection is moved up to the earliest available time,
        // and the hour wheel's start follows the selected date.
        ensureValidDay();
        // Runs after ensureValidDay because the minimum hour depends on which date ends up
        // selected.
        syncHourWheel();
    }

    /**
     * 限制时间为明天或者今天13点以后
     */
    @Override
    protected void onInit() {
        dateWheel = (WheelView) findViewById(R.id.wheel_view_date); //日历栏
        hourWheel = (WheelView) findViewById(R.id.wheel_view_hour); //时辰栏

        // The adapters must exist before setAdapter below and before refreshAvailability reads
        // dateAdapter.
        setupDateAdapters();

        dateWheel.setAdapter(dateAdapter);
        hourWheel.setAdapter(hourAdapter);

        //然后开始监听了
        ScrollListener scrollListener = initLayout();
        dateWheel.setScrollListener(scrollListener);
        hourWheel.setScrollListener(scrollListener);

        //设置完毕了，在这里进一步限制可选时间
        refreshAvailability(null);
    }

    public DateTime getAvailableDateTime() {
        // Example: at 14:07, adding 15 minutes gives 14:22, and rounding up gives (22 + 9) / 10 *
        // 10 = 30, so 14:30.
        DateTime dt = getCurrentDateTime();

        // 提前15分钟
        dt.addMinute(15);
        // 分钟向上取整到10的倍数
        dt.setMinute((dt.getMinute() + 9) / 10 * 10);

        return dt;
    }

    public int getAvailableHourInSelectedDate() {
        // Example: at 15:20 with today selected, the soonest time is 15:40, so 15 replaces the
        // default 13; at 10:00 it stays 13.
        int hour = 13;
        DateTime available = getAvailableDateTime();
        if (isFirstDateSelected()) { //如果当前选择的是今天
            if (available.getHour() >= 13) {
                hour = available.getHour();
            }
        } else if (isSecondDateSelected()) { //如果当前选择的是明天
            if (!isAvailableToday()) { //如果今天不能预定了
                if (available.getHour() >= 13) {
                    hour = available.getHour();
                }
            }
        }
        return hour;
    }

    //获得当前时间
    public DateTime getCurrentDateTime() {
        // Each call reads the clock again, so the getters below may see slightly different
        // instants.
        return new DateTime();
    }

    //选择的日期和小时，秒清零
    public DateTime getDateTime() {
        DateTime dt = getCurrentDateTime(); //当前时间
        applyDay(dt); //这些都是时间选择器的时间
        applyHour(dt);
        clearSecond(dt);
        // Minutes keep the current clock minute; only the day, hour and seconds are changed.
        return dt;
    }

    public String getDayString() {
        return dateWheel.getCurrentItemString();
    }

    /**
     * Package-private so IntervalPickerHandler can read it; null until a listener is set.
     */
    TimeIntervalPickerListener timePickerListener;

    public void setTimePickerListener(TimeIntervalPickerListener timePickerListener) {
        this.timePickerListener = timePickerListener;
    }

    /**
     * Built by the field initializer with Handler(), so it uses the looper of the thread that
     * constructs the view.
     */
    Handler handler = new IntervalPickerHandler(this);

    private ScrollListener initLayout() {
        return new IntervalScrollListener(this);
    }

}
