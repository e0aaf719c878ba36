/*
 * Static helpers that turn task settings and the clock into forecast reference times. They pick an
 * explicit hour string or step back from a reference, snap times to 08/20 or other cycle hours,
 * and measure hour or minute gaps. They also check daily stop windows and find the latest allowed
 * procedure hour. Adjustments are made on clones or through the ...ToNew calls, so the TDateTime
 * passed in is not changed.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common;

import com.hw.commons.lang.type.TDateTime;

import java.text.DecimalFormat;

public class TimeOper {
    public static TDateTime getAllReferenceTime(String taskScrTime, String comScrTime) {
        // The task time wins over the common time; each is text ending at the hour, to which
        // ":00:00" is appended, and an empty pair falls back to new TDateTime().
        if (!taskScrTime.isEmpty()) {
            return new TDateTime(taskScrTime + ":00:00");
        } else if (!comScrTime.isEmpty()) {
            return new TDateTime(comScrTime + ":00:00");
        } else {
            return new TDateTime();
        }
    }

    public static TDateTime getTaskReferenceTime(String taskTime, TDateTime ReferenceTime, int before) {
        if (!taskTime.isEmpty()) {
            return new TDateTime(taskTime + ":00:00");
        } else {
            // Here before counts 12-hour cycles: before=2 steps back 24 hours.
            return ReferenceTime.clone().addHours(-before * 12);
        }
    }

    public static TDateTime getTaskReferenceTime(String taskTime, TDateTime ReferenceTime, int before, boolean Live) {
        if (!taskTime.isEmpty()) {
            return new TDateTime(taskTime + ":00:00");
        } else {
            // With Live set, before counts single hours: before=2 steps back 2 hours instead of
            // 24.
            if (Live) return ReferenceTime.clone().addHours(-before);
            else return ReferenceTime.clone().addHours(-before * 12);
        }
    }

    public static String getTimePeriod(int i) {
        // Zero-pads to at least three digits: 6 gives "006", 120 gives "120", 1234 stays "1234".
        DecimalFormat period = new DecimalFormat("000");
        return period.format(i);
    }

    public static TDateTime dealReTime1(TDateTime ReferenceTime) {
        TDateTime newTime = ReferenceTime.clone();
        newTime.setMinute(0);
        newTime.setSecond(0);
        // Hours 0–11 become 08:00 and hours 12–23 become 20:00 of the same day, so 03:40 maps to
        // 08:00, which is later than the input.
        if (newTime.hour < 12) {
            newTime.setHour(8);
        } else {
            newTime.setHour(20);
        }
        return newTime;
    }

    public static TDateTime dealSpecialTime1(TDateTime ReferenceTime, int thHour) {
        TDateTime newTime = ReferenceTime.clone();
        newTime.setMinute(0);
        newTime.setSecond(0);
        // Same snap with a movable threshold: with thHour=15, 14:30 gives 08:00 and 15:00 gives
        // 20:00.
        if (newTime.hour < thHour) {
            newTime.setHour(8);
        } else {
            newTime.setHour(20);
        }
        return newTime;
    }

    public static TDateTime dealReTime2(TDateTime ReferenceTime) {
        // 09:30 snaps to 08:00 and then moves back to 20:00 of the previous day.
        return dealReTime1(ReferenceTime).addHoursToNew(-12);
    }

    public static TDateTime dealReTime3(TDateTime ReferenceTime) {
        TDateTime newTime = ReferenceTime.clone();
        // Returns the latest 08:00 or 20:00 at or before the input: 07:59 gives the previous day's
        // 20:00, 08:00 stays 08:00, 20:30 gives 20:00.
        if (newTime.hour >= 20) {
            return new TDateTime(newTime.toString("yyyy-MM-dd") + " 20:00:00");
        } else if (newTime.hour < 8) {
            return new TDateTime(newTime.addDays(-1).toString("yyyy-MM-dd") + " 20:00:00");
        } else {
            return new TDateTime(newTime.toString("yyyy-MM-dd") + " 08:00:00");
        }
    }

    public static TDateTime dealReTime4(TDateTime ReferenceTime) {
        TDateTime newTime = ReferenceTime.clone();
        // Like dealReTime3 with a one-hour lag: 08:30 still gives the previous day's 20:00, 20:30
        // gives 08:00, and 21:00 gives 20:00.
        if (newTime.hour >= 21) {
            return new TDateTime(newTime.toString("yyyy-MM-dd") + " 20:00:00");
        } else if (newTime.hour < 9) {
            return new TDateTime(newTime.addDays(-1).toString("yyyy-MM-dd") + " 20:00:00");
        } else {
            return new TDateTime(newTime.toString("yyyy-MM-dd") + " 08:00:00");
        }
    }

    public static TDateTime dealReTime5(TDateTime ReferenceTime, int specialHourDev) {
        TDateTime newTime = ReferenceTime.clone();
        newTime.setMinute(0);
        newTime.setSecond(0);
        // With specialHourDev=2, 05:00 becomes 02:00 and 13:00 becomes 14:00.
        if (newTime.hour < 12) {
            newTime.setHour(specialHourDev);
        } else {
            newTime.setHour(specialHourDev + 12);
        }
        return newTime;
    }

    public static TDateTime dealReTimeSpecial(TDateTime ReferenceTime, int specialHour, int specialHourDev, int specialBefore) {
        TDateTime newTime = ReferenceTime.addHoursToNew(-specialHourDev);
        // Trace: 10:30 with specialHour 6, dev 2 and before 1 gives newTime 08:30 and remainder
        // 8%6=2, so the result is 10:30−2−6 = 02:30. That is the latest cycle hour matching the
        // offset, minus one cycle; minutes are kept.
        int corHour = newTime.hour % specialHour;
        return ReferenceTime.addHoursToNew(-corHour - specialBefore * specialHour);
    }

    public static TDateTime dealReTimeSpecial_min(TDateTime ReferenceTime, int specialmin, int specialminDev, int specialBefore) {
        TDateTime newTime = ReferenceTime.addMinutesToNew(-specialminDev);
        // Minute version: 10:47 with specialmin 15, dev 5 and before 0 gives 10:42 and 42%15=12,
        // so the result is 10:35.
        int corHour = newTime.minute % specialmin;
        return ReferenceTime.addMinutesToNew(-corHour - specialBefore * specialmin);
    }

    public static int getDifHours(TDateTime ReferenceTime, TDateTime supReferenceTime) {
        // Both times are cut to the hour first, so 10:59 against 09:01 gives 1. The result is
        // negative when ReferenceTime is earlier, and integer division truncates toward zero.
        TDateTime realReferenceTime = ReferenceTime.clone();
        realReferenceTime.setMillsecond(0);
        realReferenceTime.setSecond(0);
        realReferenceTime.setMinute(0);

        TDateTime realSupReferenceTime = supReferenceTime.clone();
        realSupReferenceTime.setMillsecond(0);
        realSupReferenceTime.setSecond(0);
        realSupReferenceTime.setMinute(0);

        return (int) ((realReferenceTime.ticks() - realSupReferenceTime.ticks()) / 3600000);
    }

    public static int getDifMinutes(TDateTime ReferenceTime, TDateTime supReferenceTime) {
        TDateTime realReferenceTime = ReferenceTime.clone();
        realReferenceTime.setMillsecond(0);
        realReferenceTime.setSecond(0);

        TDateTime realSupReferenceTime = supReferenceTime.clone();
        realSupReferenceTime.setMillsecond(0);
        realSupReferenceTime.setSecond(0);

        // Both times are cut to the minute, so 10:05:59 against 10:03:01 gives 2.
        return (int) ((realReferenceTime.ticks() - realSupReferenceTime.ticks()) / 60000);
    }

    public static boolean jugeStopTime(String stoptime) {
        try {
            if (stoptime == null || stoptime.isEmpty()) return false;
            // Windows are "begin-end" pairs separated by "^", each time-of-day text applied to
            // today's date. Both ends are inclusive, and a window whose end is before its begin
            // never matches.
            String[] stoptimes = stoptime.split("\\^");
            String[] time = null;
            TDateTime begin = null;
            TDateTime end = null;
            TDateTime timeNow = TDateTime.now();

            for (int i = 0; i < stoptimes.length; i++) {
                time = stoptimes[i].split("-");
                begin = new TDateTime(timeNow.toString("yyyy-MM-dd ") + time[0]);
                end = new TDateTime(timeNow.toString("yyyy-MM-dd ") + time[1]);
                if (timeNow.ticks() >= begin.ticks() && timeNow.ticks() <= end.ticks()) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }

    }

    public static TDateTime getTaskTime(TDateTime taskReferTime, String proceduretime, int beforetime)
    {
        // The search starts beforetime hours back from the task reference, at the top of that
        // hour.
        TDateTime taskTime = taskReferTime.addHoursToNew(-beforetime);
        taskTime.setMinute(0);
        taskTime.setSecond(0);
        if ( proceduretime == null) return taskTime;


        // step back hour by hour until the hour matches one of the procedure times
        String[] proceduretimes = proceduretime.split(",");
        // At most 23 earlier hours are tried. With "8,20" and a 15:00 start, it steps back to
        // 08:00. Matching compares the unpadded hour text, so "08" or " 20" never match, and if
        // nothing matches the time 23 hours before the start is returned.
        for (int i=0;i<23;i++)
        {
            for(String oneTime:proceduretimes)
            {
                if (oneTime.equals(taskTime.hour+""))
                {
                    return taskTime;
                }
            }
            taskTime.addHours(-1);
        }
        return taskTime;
    }
}
