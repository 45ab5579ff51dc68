/*
 * Converts between date strings and epoch milliseconds with SimpleDateFormat in the default
 * locale, building a new formatter on each call.
 */
package com.dravonor.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * 按格式解析日期为毫秒，解析失败返回0
     */
    public static long parseDateToMillis(String date, String pattern) {
        try {
            // A ParseException returns 0, which looks the same as the epoch itself. Other
            // exceptions, such as one caused by a null date, are not caught.
            return new SimpleDateFormat(pattern, Locale.getDefault()).parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static String formatMillisToDate(String millis, String pattern) {
        // millis is a decimal string; text that is not a number throws NumberFormatException. The
        // result depends on the device's default time zone.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(Long.parseLong(millis)));
    }
}
