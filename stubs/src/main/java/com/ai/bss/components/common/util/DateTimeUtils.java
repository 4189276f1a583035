package com.ai.bss.components.common.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in for the unpublished date helper of the common components: dates as
 * yyyy-MM-dd HH:mm:ss.
 */
public final class DateTimeUtils {
    public static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private DateTimeUtils() {
    }

    public static Date getDate(String dateTime) throws ParseException {
        return new SimpleDateFormat(DATE_TIME_PATTERN).parse(dateTime);
    }

    public static String getDateTimeString(Date date) {
        return new SimpleDateFormat(DATE_TIME_PATTERN).format(date);
    }
}
