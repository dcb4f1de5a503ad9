package org.cocos2dx.cpp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Helpers for the server's "yyyy-MM-dd HH:mm" time strings, read in the default time zone.
 */
public class DateUtil {
    private static final String PATTERN = "yyyy-MM-dd HH:mm";

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        // Tolerate spaces around the dashes and repeated spaces, e.g. "2024-3- 05 10:00".
        String s = date.trim().replaceAll("\\s*-\\s*", "-").replaceAll("\\s+", " ");
        try {
            return new SimpleDateFormat(PATTERN, Locale.CHINA).parse(s);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    private static int field(String date, int field) {
        Date d = parse(date);
        if (d == null) {
            return -1;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(d);
        return calendar.get(field);
    }

    /**
     * The year, e.g. 2024 for "2024-03-05 10:00"; -1 if the string can't be parsed.
     */
    public static int getyear(String date) {
        return field(date, Calendar.YEAR);
    }

    /**
     * The month 1..12 (not Calendar's 0..11), e.g. 3 for "2024-03-05 10:00"; -1 if the string
     * can't be parsed.
     */
    public static int getmonth(String date) {
        int month = field(date, Calendar.MONTH);
        return month < 0 ? -1 : month + 1;
    }

    /**
     * The day of the month 1..31, e.g. 5 for "2024-03-05 10:00"; -1 if the string can't be
     * parsed.
     */
    public static int getDayOfMounth(String date) {
        return field(date, Calendar.DAY_OF_MONTH);
    }

    /**
     * Milliseconds since the epoch of a "yyyy-MM-dd HH:mm" string (month and day may have one
     * digit, e.g. "2024-3-05 10:00"); 0 if the string can't be parsed.
     */
    public static long dateTomillisecond(String date) {
        Date d = parse(date);
        return d == null ? 0 : d.getTime();
    }
}
