package coder.mylibrary.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Formats and parses local times. Times are milliseconds.
 */
public class DateUtil {

    public static String getTime(long millis, String pattern) {
        // A new SimpleDateFormat per call, since one shared instance is not thread-safe. Uses the
        // default time zone and locale.
        return new SimpleDateFormat(pattern).format(new Date(millis));
    }

    public static String getMillon(long millis) {
        return getTime(millis, "yyyy-MM-dd HH:mm");
    }

    public static String getSecond(long millis) {
        return getTime(millis, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Parses date with format ("yyyy-MM-dd HH:mm:ss" when null); unpadded numbers such as
     * "2018-5-3" are accepted.
     */
    public static long date2TimeStamp(String date, String format) {
        try {
            return new SimpleDateFormat(format == null ? "yyyy-MM-dd HH:mm:ss" : format).parse(date).getTime();
        } catch (ParseException e) {
            // A bad date surfaces unchecked, so callers need no try block but must expect the
            // exception.
            throw new IllegalArgumentException(e);
        }
    }
}
