/*
 * Static date and time helpers on SimpleDateFormat and Calendar, each building a fresh formatter
 * per call from a pattern returned by CipherHelper. They parse strings or ints into Date or epoch
 * milliseconds, format dates and durations, and compare times in the default time zone. On bad
 * input the methods differ: some return null, some 0, and parseToMillis returns the current time
 * for empty input.
 */
package com.tools.base.utils;

import android.text.TextUtils;

import com.quavafen.template.CipherHelper;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils2 {

    public static Date parseDateFromInt(int timeInt) {
        SimpleDateFormat sdf = new SimpleDateFormat(CipherHelper.decrypt(""));
        try {
            // The int becomes its decimal digits before parsing, so leading zeros cannot survive,
            // and a parse failure returns null.
            return sdf.parse(String.valueOf(timeInt));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static long parseToMillis(String time) {
        // Empty or null input yields the current time, while a string that fails to parse yields
        // 0, so callers must tell these apart.
        if (TextUtils.isEmpty(time)) {
            return System.currentTimeMillis();
        }
        SimpleDateFormat sdf = new SimpleDateFormat(CipherHelper.decrypt(""));
        try {
            Date date = sdf.parse(time);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getDatePart(String dateTimeStr) {
        // Returns everything before the first space, the whole string when there is no space, and
        // throws on null.
        String[] s = dateTimeStr.split(" ");
        return s[0];
    }

    public static Date parseDate(String date) {
        return new SimpleDateFormat(CipherHelper.decrypt("")).parse(date, new ParsePosition(0));
    }



    public static String formatDuration(long durationSec, boolean showHour) {
        StringBuilder sb = new StringBuilder();
        // Integer division splits the seconds, e.g. 3725 gives hour 1, leaves 125, then min 2 and
        // sec 5.
        int hour = (int) (durationSec / 3600);
        durationSec -= hour * 3600;
        int min = (int) (durationSec / 60);
        durationSec -= min * 60;
        int sec = (int) durationSec;

        // Hours are always subtracted first, so with showHour false 3725 prints only minutes 2 and
        // seconds 5, and the hour is dropped.
        if (showHour && hour >= 0) {
            // Values below 10 get an extra string prepended, and hours and minutes are followed by
            // another string, while seconds are not.
            if (hour < 10) {
                sb.append(CipherHelper.decrypt(""));
                sb.append(hour);
                sb.append(CipherHelper.decrypt(""));
            } else {
                sb.append(hour);
                sb.append(CipherHelper.decrypt(""));
            }
        }

        if (min >= 0) {
            if (min < 10) {
                sb.append(CipherHelper.decrypt(""));
                sb.append(min);
                sb.append(CipherHelper.decrypt(""));
            } else {
                sb.append(min);
                sb.append(CipherHelper.decrypt(""));
            }
        }

        if (sec >= 0) {
            if (sec < 10) {
                sb.append(CipherHelper.decrypt(""));
                sb.append(sec);
            } else {
                sb.append(sec);
            }
        }
        return sb.toString();
    }

    public static Long getMillisOfHour(int hour) {
        Calendar calendar = Calendar.getInstance();
        // Adding zero days keeps today's date, and the result is today at the given hour with
        // minutes, seconds and millis zeroed. A lenient Calendar rolls out-of-range hours over, so
        // 24 gives the next midnight.
        calendar.add(Calendar.DAY_OF_YEAR, 0);
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    public static String getCurrentDateTime() {
        Date curDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(CipherHelper.decrypt(""));
        return sdf.format(curDate);
    }


    public static String getCurrentDate() {
        Date time = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(CipherHelper.decrypt(""));//可以方便地修改日期格式
        return sdf.format(time);
    }

    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat(CipherHelper.decrypt(""));
        return sdf.format(date);
    }

    public static String formatTimestamp(long milliseconds) {
        SimpleDateFormat formatter = new SimpleDateFormat(CipherHelper.decrypt(""));
        return formatter.format(new Date(milliseconds));
    }

    public static String getNowTimestamp() {
        // formatMillis would scale shorter values as seconds, but current epoch millis already
        // have 13 digits, so none is applied.
        return formatMillis(System.currentTimeMillis(), CipherHelper.decrypt(""));
    }

    public static boolean isSameDay(long millisA, long millisB) {
        SimpleDateFormat sdf = new SimpleDateFormat(CipherHelper.decrypt(""));
        // Format.format accepts a Long as epoch millis, and the two instants count as the same day
        // when their formatted strings match.
        return sdf.format(millisA).equals(sdf.format(millisB));
    }

    public static boolean isInTimeRange(String start, String end) {
        Date curTime = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(CipherHelper.decrypt(""));//可以方便地修改日期格式
        String curTimeStr = sdf.format(curTime);
        // Lexicographic string comparison, inclusive at both ends, matches time order only when
        // start and end use the same fixed-width layout as the formatter.
        return curTimeStr.compareTo(start) >= 0 && curTimeStr.compareTo(end) <= 0;
    }

    public static String getMinutesOfHour(long millis) {
        long msInDay = DateUtils3.MILLIS_PER_DAY;
        long msInHour = DateUtils3.MILLIS_PER_HOUR;
        // Keeps the remainder within a day, then within an hour, then divides by a minute. With
        // hour and minute constants of 3,600,000 and 60,000 ms, 5,400,000 gives "30".
        long lastH = millis - millis / msInDay * msInDay;
        return String.valueOf((lastH - lastH / msInHour * msInHour) / DateUtils3.MILLIS_PER_MINUTE);
    }

    public static int daysBetween(Date startDate, Date endDate) {
        // Long division truncates toward zero, so a span shorter than MILLIS_PER_DAY gives 0 and
        // reversed dates give negative counts.
        return (int) ((endDate.getTime() - startDate.getTime()) / DateUtils3.MILLIS_PER_DAY);
    }

    //获取当前时间
    public static String getCurrentTime() {
        Date curDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(CipherHelper.decrypt(""));
        return sdf.format(curDate);
    }

    public static String formatMillis(long millis, String pattern) {
        long millisTemp = millis;

        /**
         * 小于13位视为秒级时间戳
         */
        if (String.valueOf(millisTemp).length() < 13) {
            millisTemp = millisTemp * DateUtils3.MILLIS_PER_SECOND;
        }
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(new Date(millisTemp));
    }

    public static long parseToMillisStrict(String timeStr) {
        long backTime;
        SimpleDateFormat time = new SimpleDateFormat(CipherHelper.decrypt(""));
        // The ParsePosition overload returns null instead of throwing, and that null is turned
        // into 0.
        Date date = time.parse(timeStr, new ParsePosition(0));
        backTime = date == null ? 0L : date.getTime();
        return backTime;
    }
}
