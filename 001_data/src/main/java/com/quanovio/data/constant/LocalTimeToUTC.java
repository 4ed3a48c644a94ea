/*
 * Formats a given Date, or the current time when null is passed, as year-month-day T hour:minute
 * text.
 */
package com.quanovio.data.constant;

import com.quanovio.plugin.base.exception.ZTBusinessException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class LocalTimeToUTC {

    public static String getDate(Date inputTime) throws ZTBusinessException {
        DateFormat baseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // The +0800 is quoted literal text, not a computed zone. The digits come from the JVM
        // default time zone, and the instant is not shifted to UTC.
        DateFormat UTCFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm'+0800'");
        StringBuffer b = new StringBuffer();
        Calendar cal = Calendar.getInstance();
        if(null!=inputTime){
            cal.setTimeInMillis(inputTime.getTime());
        }
        int offSet = cal.get(cal.ZONE_OFFSET);
        int dstOff = cal.get(cal.DST_OFFSET);
        Date utcDate = new Date(cal.getTimeInMillis());

        return UTCFormat.format(utcDate);
    }

    public static void main(String[] args) throws Exception {

    }
}
