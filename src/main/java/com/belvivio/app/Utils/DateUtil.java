package com.belvivio.app.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date parsing and formatting with Locale.US patterns.
 */
public abstract class DateUtil {

    /**
     * Null or unparsable text gives null.
     */
    public static Date parseDate(String sDate, String sFormat) {
        if (sDate == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(sFormat, Locale.US).parse(sDate);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * A null date gives "".
     */
    public static String formatDate(Date date, String sFormat) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(sFormat, Locale.US).format(date);
    }
}
