/*
 * Pins down TimeOper's time rules with fixed dates. It covers picking a reference time, stepping
 * back by cycles, snapping times to issue hours, hour and minute differences, matching stop-time
 * windows, and finding the task's procedure hour. Every check compares toString text, so both the
 * instant and its printed form matter.
 */
package com.hw.dc3.project.beijing.sourcedataget.nwp.grid.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.hw.commons.lang.type.TDateTime;

import org.junit.Test;

public class TimeOperTest {
    private static TDateTime t(String text) {
        return new TDateTime(text);
    }

    private static void assertTime(String expected, TDateTime actual) {
        assertEquals(expected, actual.toString());
    }

    @Test
    public void referenceTimesPreferTheTaskTimeAndCountBeforeInCycles() {
        // A non-empty task time wins; when it is empty, the second argument is returned instead.
        assertTime("2026-12-17 08:00:00", TimeOper.getAllReferenceTime("2026-12-17 08", "2026-12-16 20"));
        assertTime("2026-12-16 20:00:00", TimeOper.getAllReferenceTime("", "2026-12-16 20"));
        TDateTime ref = t("2026-12-17 10:00:00");
        // Given a task time, that time is used as it is.
        assertTime("2026-12-16 08:00:00", TimeOper.getTaskReferenceTime("2026-12-16 08", ref, 2));
        // With no task time, 2 cycles step 10:00 on the 17th back to 10:00 on the 16th. The true
        // flag instead gives 08:00 on the 17th, and false matches the default.
        assertTime("2026-12-16 10:00:00", TimeOper.getTaskReferenceTime("", ref, 2));
        assertTime("2026-12-17 08:00:00", TimeOper.getTaskReferenceTime("", ref, 2, true));
        assertTime("2026-12-16 10:00:00", TimeOper.getTaskReferenceTime("", ref, 2, false));
        // None of the calls above changed ref.
        assertTime("2026-12-17 10:00:00", ref);
        // The period is padded to three digits, and longer numbers stay as they are.
        assertEquals("006", TimeOper.getTimePeriod(6));
        assertEquals("1000", TimeOper.getTimePeriod(1000));
    }

    @Test
    public void cycleRulesSnapToTheirIssueHours() {
        // Going forward, 03:40 becomes 08:00 and 15:10 becomes 20:00 on the same day.
        assertTime("2026-12-17 08:00:00", TimeOper.dealReTime1(t("2026-12-17 03:40:00")));
        assertTime("2026-12-17 20:00:00", TimeOper.dealReTime1(t("2026-12-17 15:10:00")));
        // At 15:10, a second argument of 14 gives 20:00, while 16 gives 08:00.
        assertTime("2026-12-17 20:00:00", TimeOper.dealSpecialTime1(t("2026-12-17 15:10:00"), 14));
        assertTime("2026-12-17 08:00:00", TimeOper.dealSpecialTime1(t("2026-12-17 15:10:00"), 16));
        // Going backward, 15:10 becomes 08:00 the same day and 03:40 becomes 20:00 the day before.
        assertTime("2026-12-17 08:00:00", TimeOper.dealReTime2(t("2026-12-17 15:10:00")));
        assertTime("2026-12-16 20:00:00", TimeOper.dealReTime2(t("2026-12-17 03:40:00")));
        assertTime("2026-12-16 20:00:00", TimeOper.dealReTime3(t("2026-12-17 05:00:00")));
        assertTime("2026-12-17 08:00:00", TimeOper.dealReTime3(t("2026-12-17 10:00:00")));
        assertTime("2026-12-17 20:00:00", TimeOper.dealReTime3(t("2026-12-17 21:00:00")));
        // 20:30 still gives 08:00, while 21:30 gives 20:00, and 08:30 gives 20:00 the day before.
        assertTime("2026-12-17 08:00:00", TimeOper.dealReTime4(t("2026-12-17 20:30:00")));
        assertTime("2026-12-16 20:00:00", TimeOper.dealReTime4(t("2026-12-17 08:30:00")));
        assertTime("2026-12-17 20:00:00", TimeOper.dealReTime4(t("2026-12-17 21:30:00")));
        assertTime("2026-12-17 02:00:00", TimeOper.dealReTime5(t("2026-12-17 10:15:00"), 2));
        assertTime("2026-12-17 14:00:00", TimeOper.dealReTime5(t("2026-12-17 13:00:00"), 2));
        assertTime("2026-12-17 02:30:00", TimeOper.dealReTimeSpecial(t("2026-12-17 11:30:00"), 6, 2, 1));
        assertTime("2026-12-17 14:30:00", TimeOper.dealReTimeSpecial_min(t("2026-12-17 14:37:00"), 10, 0, 0));
    }

    @Test
    public void differencesTruncateFirst() {
        // Both times are cut to whole hours first: 10:59 minus 09:01 is 10 minus 9 = 1, not about
        // 1.97. 09:00 on the 16th minus 10:00 on the 17th gives −25.
        assertEquals(1, TimeOper.getDifHours(t("2026-12-17 10:59:00"), t("2026-12-17 09:01:00")));
        assertEquals(-25, TimeOper.getDifHours(t("2026-12-16 09:00:00"), t("2026-12-17 10:00:00")));
        // The seconds are dropped first: 10:39 minus 09:01 gives 98 minutes.
        assertEquals(98, TimeOper.getDifMinutes(t("2026-12-17 10:39:59"), t("2026-12-17 09:01:00")));
    }

    @Test
    public void stopTimeMatchesOnlyTodaysInclusiveRanges() {
        // Ranges are separated by ^, and one matching range is enough; here that is the all-day
        // one.
        assertTrue(TimeOper.jugeStopTime("00:00:00-00:00:00^00:00:00-23:59:59"));
        // The window is picked away from the current hour, so the result does not depend on when
        // the test runs.
        String away = TDateTime.now().hour < 12 ? "13:00:00-14:00:00" : "01:00:00-02:00:00";
        assertFalse(TimeOper.jugeStopTime(away));
        // A reversed range does not wrap past midnight. Bare hours such as "8-20" and empty text
        // never match.
        assertFalse(TimeOper.jugeStopTime("23:59:59-00:00:00"));
        assertFalse(TimeOper.jugeStopTime("8-20"));
        assertFalse(TimeOper.jugeStopTime(""));
    }

    @Test
    public void taskTimeStepsBackToAProcedureHour() {
        TDateTime start = t("2026-12-17 11:25:00");
        // From 11:25 with procedure hours 8 and 20 and argument 1, the result is 08:00 the same
        // day. With no hours and argument 2, it is 09:00.
        assertTime("2026-12-17 08:00:00", TimeOper.getTaskTime(start, "8,20", 1));
        assertTime("2026-12-16 12:00:00", TimeOper.getTaskTime(start, "08", 0));
        assertTime("2026-12-17 09:00:00", TimeOper.getTaskTime(start, null, 2));
        // getTaskTime leaves start unchanged.
        assertTime("2026-12-17 11:25:00", start);
    }
}
