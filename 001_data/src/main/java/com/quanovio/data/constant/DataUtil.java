/*
 * Formats the current system time with a caller-supplied SimpleDateFormat pattern, e.g. yyyy-MM-dd
 * gives today's date; an invalid pattern throws IllegalArgumentException.
 */
package com.quanovio.data.constant;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DataUtil {




    public static String getDate(String dateFormat) throws ZTBusinessException {
        Date sysDate = new Date();  // 创建一个Date对象，获取当前时间
        SimpleDateFormat format = new SimpleDateFormat(dateFormat);

        String dateString = format.format(sysDate);
        return dateString;
    }
}
