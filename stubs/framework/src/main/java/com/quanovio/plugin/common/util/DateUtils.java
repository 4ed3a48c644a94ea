package com.quanovio.plugin.common.util;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Stand-in (stubs/framework) for the platform's date helper.
 */
public final class DateUtils {

    private DateUtils() {
    }

    /** Parses text in the given pattern; blank text gives null, text not in the pattern is refused. */
    public static Date strToDate(String text, String pattern) {
        if (text == null || text.trim().isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        format.setLenient(false);
        try {
            return format.parse(text.trim());
        } catch (ParseException e) {
            throw new ZTBusinessException("日期[" + text + "]不符合格式" + pattern);
        }
    }
}
