// Replacement for the datetime library's mutable DateTime (local time, java.util.Calendar).
package datetime;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.TimeZone;

public class DateTime {
    private final Calendar cal = Calendar.getInstance();

    /** Now. */
    public DateTime() {
    }

    public DateTime(Date date) {
        cal.setTime(date);
    }

    public void addDay(int days) {
        cal.add(Calendar.DAY_OF_MONTH, days);
    }

    public void addMinute(int minutes) {
        cal.add(Calendar.MINUTE, minutes);
    }

    public void setHour(int hour) {
        cal.set(Calendar.HOUR_OF_DAY, hour);
    }

    /** Lenient: 60 rolls over to the next hour. */
    public void setMinute(int minute) {
        cal.set(Calendar.MINUTE, minute);
    }

    public void setSecond(int second) {
        cal.set(Calendar.SECOND, second);
    }

    /** Day of month. */
    public int getDay() {
        return cal.get(Calendar.DAY_OF_MONTH);
    }

    public int getHour() {
        return cal.get(Calendar.HOUR_OF_DAY);
    }

    public int getMinute() {
        return cal.get(Calendar.MINUTE);
    }

    /** ISO numbering: Monday 1 ... Saturday 6, Sunday 7. */
    public int getDayOfWeek() {
        return (cal.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
    }

    public boolean isBeforeDate(DateTime other) {
        return dayNumber() < other.dayNumber();
    }

    public boolean isAfterDate(DateTime other) {
        return dayNumber() > other.dayNumber();
    }

    /** Whole calendar days between the two dates, never negative. */
    public int daysBetween(DateTime other) {
        return (int) Math.abs(dayNumber() - other.dayNumber());
    }

    private long dayNumber() {
        Calendar utc = new GregorianCalendar(TimeZone.getTimeZone("UTC"));
        utc.clear();
        utc.set(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
        return utc.getTimeInMillis() / 86400000L;
    }
}
