// Stand-in for the maker's TDateTime (its own library is not served by any registry).
package com.hw.commons.lang.type;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * A date-time to the millisecond. The public fields hour and minute follow every change.
 */
public class TDateTime implements Cloneable {
    private Calendar cal = Calendar.getInstance();
    public int hour;
    public int minute;

    public TDateTime() {
        sync();
    }

    /**
     * Reads "yyyy-MM-dd HH:mm:ss" and the digit forms yyyyMMddHHmmss, yyyyMMddHHmm and yyyyMMddHH.
     */
    public TDateTime(String text) {
        String pattern;
        if (text.contains("-")) {
            pattern = "yyyy-MM-dd HH:mm:ss";
        } else if (text.length() == 14) {
            pattern = "yyyyMMddHHmmss";
        } else if (text.length() == 12) {
            pattern = "yyyyMMddHHmm";
        } else {
            pattern = "yyyyMMddHH";
        }
        set(read(text, pattern));
    }

    public static TDateTime now() {
        return new TDateTime();
    }

    public static TDateTime parse(String text, String pattern) {
        TDateTime time = new TDateTime();
        time.set(read(text, pattern));
        return time;
    }

    private static Date read(String text, String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            throw new IllegalArgumentException("not a time of the form " + pattern + ": " + text, e);
        }
    }

    private void set(Date date) {
        cal.setTime(date);
        sync();
    }

    private TDateTime sync() {
        hour = cal.get(Calendar.HOUR_OF_DAY);
        minute = cal.get(Calendar.MINUTE);
        return this;
    }

    @Override
    public TDateTime clone() {
        TDateTime copy = new TDateTime();
        copy.cal.setTimeInMillis(cal.getTimeInMillis());
        return copy.sync();
    }

    public TDateTime addHours(int hours) {
        cal.add(Calendar.HOUR_OF_DAY, hours);
        return sync();
    }

    public TDateTime addDays(int days) {
        cal.add(Calendar.DAY_OF_MONTH, days);
        return sync();
    }

    public TDateTime addHoursToNew(int hours) {
        return clone().addHours(hours);
    }

    public TDateTime addMinutesToNew(int minutes) {
        TDateTime copy = clone();
        copy.cal.add(Calendar.MINUTE, minutes);
        return copy.sync();
    }

    public void setHour(int value) {
        cal.set(Calendar.HOUR_OF_DAY, value);
        sync();
    }

    public void setMinute(int value) {
        cal.set(Calendar.MINUTE, value);
        sync();
    }

    public void setSecond(int value) {
        cal.set(Calendar.SECOND, value);
    }

    public void setMillsecond(int value) {
        cal.set(Calendar.MILLISECOND, value);
    }

    /** Milliseconds since 1970-01-01 00:00 UTC. */
    public long ticks() {
        return cal.getTimeInMillis();
    }

    public String toString(String pattern) {
        return new SimpleDateFormat(pattern).format(cal.getTime());
    }

    @Override
    public String toString() {
        return toString("yyyy-MM-dd HH:mm:ss");
    }
}
