/*
 * Pins the calendar rules of DateUtils on day and month strings: weeks run Monday to Sunday, day
 * and month steps roll over month and year ends, and week labels count full weeks that start on a
 * Monday.
 */
package com.lanronia.YHM_APP.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void weekBoundsRunMondayToSunday() {
        // 2024-03-06 is a Wednesday.
        assertEquals("2024-03-04", DateUtils.getMondayOfWeek("2024-03-06"));
        assertEquals("2024-03-10", DateUtils.getSundayOfWeek("2024-03-06"));
        // a Sunday closes its own week; a week may span two months
        assertEquals("2024-03-04", DateUtils.getMondayOfWeek("2024-03-10"));
        assertEquals("2024-03-10", DateUtils.getSundayOfWeek("2024-03-10"));
        // In the leap year, Thursday 2024-02-29 belongs to the week that ends on Sunday
        // 2024-03-03.
        assertEquals("2024-03-03", DateUtils.getSundayOfWeek("2024-02-29"));
    }

    @Test
    public void weekStepsCrossMonthAndYear() {
        assertEquals("2023-12-25", DateUtils.minusDays("2024-01-01", 7));
        assertEquals("2024-03-04", DateUtils.plusDays("2024-02-26", 7));
        // Seven days back from 2016-01-04 lands on 2015-12-28, which must parse as earlier than
        // New Year's Day.
        assertTrue(DateUtils.parseTimestamp("yy-MM-dd", DateUtils.minusDays("2016-01-04", 7))
                < DateUtils.parseTimestamp("yy-MM-dd", "2016-01-01"));
    }

    @Test
    public void weekLabelCountsFullMondayWeeks() {
        // The first Monday of 2024 is Jan 1, and Mar 4 is 63 days (nine weeks) later, giving week
        // 10.
        assertEquals("2024-10", DateUtils.getWeekOfYearLabel("2024-03-04"));
        // The first Monday of 2021 is Jan 4, so it opens week 01.
        assertEquals("2021-01", DateUtils.getWeekOfYearLabel("2021-01-04"));
        // days before the first full week share the label of last year's final week (Monday 2020-12-28)
        assertEquals("2020-52", DateUtils.getWeekOfYearLabel("2020-12-28"));
        assertEquals("2020-52", DateUtils.getWeekOfYearLabel("2021-01-01"));
    }

    @Test
    public void monthStepsCrossYear() {
        assertEquals("2023-12", DateUtils.getPreviousMonth("2024-01"));
        assertEquals("2024-01", DateUtils.getNextMonth("2023-12"));
        assertEquals("2024-02", DateUtils.getPreviousMonth("2024-03"));
    }
}
