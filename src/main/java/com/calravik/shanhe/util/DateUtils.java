package com.calravik.shanhe.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers. Day strings are "yyyy-MM-dd"; times sent as filters are "yyyy-MM-dd HH:mm".
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MINUTE = "yyyy-MM-dd HH:mm";
    private static final String SECOND = "yyyy-MM-dd HH:mm:ss";

    public static String formatToString(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * Parses date with the given pattern; null if it does not match.
     */
    public static Date formatToDate(String date, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * Re-formats a "yyyy-MM-dd[ HH:mm[:ss]]" string with the given pattern; the text is returned
     * unchanged when it has none of these forms.
     */
    public static String formatToString(String date, String pattern) {
        Date d = parse(date);
        return d == null ? date : formatToString(d, pattern);
    }

    /**
     * Time text of a millisecond timestamp ("yyyy-MM-dd HH:mm:ss"); other text is re-formatted the
     * same way.
     */
    public static String formatToString(String date) {
        if (date != null && date.matches("\\d{10,}")) {
            return longToStrLong(Long.parseLong(date));
        }
        return formatToString(date, SECOND);
    }

    /**
     * Day part ("yyyy-MM-dd") of a filter time.
     */
    public static String formatToStringNew(String date) {
        return formatToString(date, DAY);
    }

    public static String getToday() {
        return formatToString(new Date(), DAY);
    }

    public static String getNowDateStr() {
        return getToday();
    }

    public static String getStringDateShort() {
        return getToday();
    }

    public static String getStringDate() {
        return formatToString(new Date(), SECOND);
    }

    public static String getStringDateNotSS() {
        return formatToString(new Date(), MINUTE);
    }

    /**
     * Day string moved by delta days, e.g. getNextDay("2020-03-01", "-1") gives "2020-02-29".
     */
    public static String getNextDay(String date, String delta) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(formatToDate(date, DAY));
        calendar.add(Calendar.DAY_OF_MONTH, Integer.parseInt(delta));
        return formatToString(calendar.getTime(), DAY);
    }

    public static String getYesterDay(String date) {
        return getNextDay(date, "-1");
    }

    public static String getCurrent00Time() {
        return getToday() + " 00:00";
    }

    public static String getCurrent24Time() {
        return getToday() + " 23:59";
    }

    public static String getYesterday00Time() {
        return getYesterDay(getToday()) + " 00:00";
    }

    public static String getYesterday24Time() {
        return getYesterDay(getToday()) + " 23:59";
    }

    /**
     * [0] start of the day seven days ago, [1] end of today ("yyyy-MM-dd HH:mm").
     */
    public static String[] getSevenDays() {
        return new String[]{getNextDay(getToday(), "-7") + " 00:00", getCurrent24Time()};
    }

    public static String dateToStr(Date date) {
        return formatToString(date, DAY);
    }

    public static String dateToStrLong(Date date) {
        return formatToString(date, SECOND);
    }

    public static Date strToDateLong(String date) {
        return formatToDate(date, SECOND);
    }

    public static String longToStrLong(long millis) {
        return formatToString(new Date(millis), SECOND);
    }

    public static long getNowDateLong() {
        return System.currentTimeMillis();
    }

    /**
     * Days from the second day to the first ("yyyy-MM-dd"), negative when the first is earlier.
     */
    public static long getTwoDayLong(String date1, String date2) {
        Date d1 = formatToDate(date1, DAY);
        Date d2 = formatToDate(date2, DAY);
        return Math.round((d1.getTime() - d2.getTime()) / (24 * 60 * 60 * 1000.0));
    }

    private static Date parse(String date) {
        if (date == null) {
            return null;
        }
        String[] patterns = {SECOND, MINUTE, DAY};
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
            format.setLenient(false);
            try {
                return format.parse(date.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
