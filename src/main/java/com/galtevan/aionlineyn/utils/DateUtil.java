/*
 * Parses date strings with an explicit pattern and compares the resulting Dates. MONTHS holds
 * English abbreviations, with index 0 for January.
 */
package com.galtevan.aionlineyn.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtil {
    public static final String DATE_FORMAT_20 = "yyyy-MM-dd HH:mm:ss";
    public static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun",
            "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    public static Date stringToTime(String time, String format) {
        try {
            // Locale.US keeps parsing independent of the device language; text that does not parse
            // returns null.
            return new SimpleDateFormat(format, Locale.US).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 第一个日期早于第二个时返回负数，相同返回 0，晚于返回正数
     */
    public static int getDateCompare(Date date1, Date date2) {
        // Neither date may be null, so a null from stringToTime has to be checked before calling
        // this.
        return date1.compareTo(date2);
    }
}
