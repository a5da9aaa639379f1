/*
 * Converts between epoch milliseconds and text or calendar fields through one shared locale and
 * time zone. getDateFormat and getCalendar build a fresh formatter or calendar on each call from
 * LOCALE_DEFAULT and TIMEZONE_DEFAULT, and the formatting methods pair the two. Every formatted
 * result is therefore in that zone whatever the device setting. yyyyMMdd2Time builds its own
 * formatter and so parses in the device's default zone.
 */
package com.ralvalor.eoa.commonutil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class CalendarUtils {
    /**
     * Public and not final, so reassigning it changes what getTimeString returns for every later
     * caller.
     */
    public static String PATTERN_TIME = "HH:mm";
    public static final String PATTERN_YYYY_MM_DD = "yyyyMMdd";
    /**
     * Both are mutable statics; changing either affects every formatter and calendar built
     * afterwards, but not ones already returned.
     */
    public static Locale LOCALE_DEFAULT = Locale.SIMPLIFIED_CHINESE;
    public static TimeZone TIMEZONE_DEFAULT = TimeZone.getTimeZone("GMT+8");

    /**
     * 把毫秒时间转换成HH:mm格式的字串，例如09:30、12:45
     *
     * @param time
     */
    public static String getTimeString(long time) {
        // SimpleDateFormat.format takes the long boxed as a Number and reads it as epoch
        // milliseconds.
        SimpleDateFormat dateFormat = getDateFormat(PATTERN_TIME);
        return dateFormat.format(time);
    }

    public static Calendar getCalendar() {
        return Calendar.getInstance(TIMEZONE_DEFAULT, LOCALE_DEFAULT);
    }

    public static SimpleDateFormat getDateFormat(String pattern) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, LOCALE_DEFAULT);
        simpleDateFormat.setTimeZone(TIMEZONE_DEFAULT);
        return simpleDateFormat;
    }

    /*获取年、月、日 , 输入毫秒时间*/
    public static String getYear(long timeMillisecond){
        SimpleDateFormat sFormat = getDateFormat("yyyy");
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeMillisecond);

        return sFormat.format(calendar.getTime());
    }
    public static String getMonth(long timeMillisecond){
        SimpleDateFormat sFormat = getDateFormat("MM");
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeMillisecond);

        return sFormat.format(calendar.getTime());
    }
    public static String getDay(long timeMillisecond){
        SimpleDateFormat sFormat = getDateFormat("dd");
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(timeMillisecond);

        return sFormat.format(calendar.getTime());
    }

    /**
     * Month is 1-based here and shifted to Calendar's 0-based field, so 3 sets MARCH. Hour,
     * minute, second and millisecond keep the values of the moment getCalendar ran, so the result
     * is not the start of that day.
     */
    public static long yearMonthDay2Long(int year, int month, int day) {
        Calendar calendar = getCalendar();
        calendar.set(year, month - 1, day);

        return calendar.getTimeInMillis();
    }


    public static String time2yyyyMMdd(long time){
        SimpleDateFormat sdFormat = getDateFormat(PATTERN_YYYY_MM_DD);
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(time);
        return sdFormat.format(calendar.getTime());
    }

    public static long yyyyMMdd2Time(long yyyyMMdd){
        SimpleDateFormat sdFormat = new SimpleDateFormat(PATTERN_YYYY_MM_DD, Locale.CHINA);
        long time = 0;
        try {
            // The number is parsed from its decimal digits; on a ParseException the stack trace is
            // printed and 0 is returned.
            Date date = sdFormat.parse(yyyyMMdd + "");
            time = date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String time2MMddEEEE(long time){
        SimpleDateFormat sFormat = getDateFormat("MM月dd日 EEEE");
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(time);
        return sFormat.format(calendar.getTime());
    }

    public static String time2yyyyMMddEEEE(long time){
        SimpleDateFormat sFormat = getDateFormat("yyyy年MM月dd日 EEEE");
        Calendar calendar = getCalendar();
        calendar.setTimeInMillis(time);
        return sFormat.format(calendar.getTime());
    }
}
