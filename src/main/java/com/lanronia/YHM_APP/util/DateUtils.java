/*
 * Date helpers working on date strings, mostly "yyyy-MM-dd" and "yyyy-MM", and on epoch
 * milliseconds. Each method builds its own formatter and Calendar per call, so no formatter state
 * is shared between calls. Week calculations treat Monday as the first day of the week. The
 * week-of-year label also requires a week to lie fully inside a year (minimal days 7) and corrects
 * the year for early-January days. Day and month shifts rely on the lenient Calendar rolling
 * overflowing fields into the neighbouring month or year.
 */
package com.lanronia.YHM_APP.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;

public class DateUtils {
    // 计算每周周日是当月第几天
    public static int getWeekEndDayOfMonth(Date date) {
        Calendar calendar = new GregorianCalendar();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.setTime(date);
        // Monday is Calendar constant 2, so end is 8. The lenient calendar resolves DAY_OF_WEEK 8
        // as six days after the week's Monday, which is the Sunday. That Sunday may fall in the
        // next month and then gives a small day number such as 2.
        int end = calendar.getFirstDayOfWeek() + 6;
        calendar.set(Calendar.DAY_OF_WEEK, end);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * Parses with the caller's pattern; on ParseException the result stays 0, the same value
     * formatTimestamp renders as "".
     */
    public static long parseTimestamp(String format, String timestamp) {
        long time = 0;

        DateFormat sdf = new SimpleDateFormat(format);
        try {
            time = sdf.parse(timestamp).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }


    public static String getCurrentDateTime() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        return formatter.format(c.getTime());
    }

    public static String formatTimestamp(long time) {
        String tsStr = "";
        // Zero is treated as no time and gives an empty string rather than the epoch.
        if (time == 0) {
            return "";
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            tsStr = sdf.format(new Date(time));
        }
        return tsStr;
    }

    /**
     * 获得某一天的前一天
     */
    public static String getPreviousDay(String strdate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            // With "yy", a four-digit year in the input is read literally, so "yyyy-MM-dd" strings
            // parse too. The output always uses a four-digit year.
            date = new SimpleDateFormat("yy-MM-dd").parse(strdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        // Day 1 minus 1 is day 0, which the lenient calendar turns into the last day of the
        // previous month, and of the previous year in January.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar
                .getTime());
    }

    /**
     * 获得某天若干天前的日期
     */
    public static String minusDays(String strdate, int day) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(strdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        // A negative day shifts forward instead, mirroring plusDays.
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) - day);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar
                .getTime());
    }

    /**
     * 比较两个日期的大小
     *
     * @param date1 前者
     * @param date2 后者
     * @return -1: date1 在 date2之后, 0: date1 在 date2同一天, 1: date1 在 date2之前
     */
    public static int compareDates(String date1, String date2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt1 = null;
        Date dt2 = null;
        // This also stays 0 when either string fails to parse, so a parse error gives the same
        // result as equal days.
        int result = 0;
        try {
            dt1 = df.parse(date1);
            dt2 = df.parse(date2);
            // Both strings parse to local midnight, so only the calendar day is compared.
            if (dt1.getTime() < dt2.getTime()) {
                result = 1;
                System.out.println("dt1 在dt2前");
            } else if (dt1.getTime() > dt2.getTime()) {
                result = -1;
                System.out.println("dt1在dt2后");
            } else {
                System.out.println("dt1与dt2为同一天");
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return result;
    }

    public static String getCurrentDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        Calendar c = Calendar.getInstance();
        c.setTime(curDate);
        return formatter.format(c.getTime());
    }

    public static String getTodayDate() {
        return getCurrentDate();
    }

    /**
     * 获得某一天的下一天
     */
    public static String getNextDay(String strdate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(strdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + 1);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar
                .getTime());
    }

    /**
     * 获得某天若干天后的日期
     */
    public static String plusDays(String strdate, int day) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM-dd").parse(strdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        calendar.set(Calendar.DATE, calendar.get(Calendar.DATE) + day);
        return new SimpleDateFormat("yyyy-MM-dd").format(calendar
                .getTime());
    }

    /**
     * 获得某一月的前一月
     */
    public static String getPreviousMonth(String strdate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            // With "yy-MM" the day of month defaults to 1, so stepping the month never overflows a
            // short month. January minus one becomes December of the previous year.
            date = new SimpleDateFormat("yy-MM").parse(strdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
        return new SimpleDateFormat("yyyy-MM").format(calendar
                .getTime());
    }

    public static String getNextMonth(String strdate) {
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        try {
            date = new SimpleDateFormat("yy-MM").parse(strdate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        calendar.setTime(date);
        // December plus one rolls into January of the following year.
        calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) + 1);
        return new SimpleDateFormat("yyyy-MM").format(calendar
                .getTime());
    }

    /**
     * Expects "yyyy-MM-dd": the string is split on "-" for year, month and day. The method returns
     * "" if the formatter cannot parse it.
     */
    public static String getWeekOfYearLabel(String date) {
        String year = date.split("-")[0];
        String month = date.split("-")[1];
        String day = date.split("-")[2];

        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date d = null;
        try {
            d = format.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        Calendar calendar = Calendar.getInstance();
        calendar.setFirstDayOfWeek(Calendar.MONDAY);
        // Minimal days 7 makes week 1 the first Monday-start week lying wholly in January. Earlier
        // January days get the previous year's last week number, 52 or 53.
        calendar.setMinimalDaysInFirstWeek(7);
        calendar.setTime(d);
        int week = calendar.get(Calendar.WEEK_OF_YEAR);
        // Pads to two digits, so week 5 becomes "05".
        String weekStr = week < 10 ? "0" + String.valueOf(week) : String.valueOf(week);

        int yearInt = Integer.valueOf(year);
        int monthInt = Integer.valueOf(month);
        int dayInt = Integer.valueOf(day);
        int weekEndDayOfMonth = getWeekEndDayOfMonth(d);//今周周日号数

        // Early-January days are detected by the week's Sunday falling on day 1 to 6 of its month.
        // Such a week began in December, so the year is lowered to match its week number. For
        // example, a Wednesday whose Sunday is the 5th gives the previous year with week 52 or 53.
        if (monthInt < 2 && dayInt < 15 && weekEndDayOfMonth < 7) {
            yearInt -= 1;
        }
        return yearInt + "-" + weekStr;
    }

    //参数格式：yyyy-MM-dd
    public static String getMondayOfWeek(String date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d = format.parse(date);
            Calendar calendar = new GregorianCalendar();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTime(d);
            // Setting DAY_OF_WEEK to the Monday constant moves within the same Monday-start week,
            // so a Sunday input returns the Monday six days earlier. On parse failure the result
            // is "".
            int start = calendar.getFirstDayOfWeek();       //周一,返回值2
            calendar.set(Calendar.DAY_OF_WEEK, start);
            result = format.format(calendar.getTime());
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static String getSundayOfWeek(String date) {
        String result = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date d = format.parse(date);
            Calendar calendar = new GregorianCalendar();
            calendar.setFirstDayOfWeek(Calendar.MONDAY);
            calendar.setTime(d);
            // As in getWeekEndDayOfMonth, 8 resolves to the Sunday closing the Monday-start week,
            // so a Sunday input returns itself.
            int end = calendar.getFirstDayOfWeek() + 6;       //周日
            calendar.set(Calendar.DAY_OF_WEEK, end);
            result = format.format(calendar.getTime());
            return result;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return result;
    }
}
