/*
 * Holds a workflow schedule: a cron string, start and end times as "yyyy-MM-dd HH:mm:ss" text, and
 * a time zone id. Both constructors fix the zone to "Asia/Shanghai". The one-argument form also
 * fills the start time from the clock and the end time from a constant, so only the cron string is
 * needed.
 */
package com.quanovio.data.api.dolphinscheduler.bo;

import java.util.Date;

import org.apache.commons.lang3.time.DateFormatUtils;

public class CornBo {

    /**
     * 开始日期
     */
    private String starTime;

    /**
     * 结束日期
     */
    private String endTIme;

    /**
     * cron表达式
     */
    private String cronTab;

    /**
     * 默认"Asia/Shanghai"
     */
    private String timeZone;

    public CornBo(String cronTab){
        this.cronTab = cronTab;
        // The current instant is formatted in the JVM's default time zone, which need not match
        // timeZone.
        this.starTime = DateFormatUtils.format(new Date(), "yyyy-MM-dd HH:mm:ss");
        this.endTIme = "2099-12-12 00:00:00";
        this.timeZone = "Asia/Shanghai";
    }

    @Override
    public String toString() {
        return "CornBo{" +
                "starTime='" + starTime + '\'' +
                ", endTIme='" + endTIme + '\'' +
                ", cronTab='" + cronTab + '\'' +
                ", timeZone='" + timeZone + '\'' +
                '}';
    }

    /**
     * Both times are stored as given with no checks, so they must already be in the expected text
     * format.
     */
    public CornBo(String starTime, String endTIme, String cronTab) {
        this.starTime = starTime;
        this.endTIme = endTIme;
        this.cronTab = cronTab;
        this.timeZone = "Asia/Shanghai";
    }

    public String getStarTime() {
        return starTime;
    }

    public void setStarTime(String starTime) {
        this.starTime = starTime;
    }

    public String getEndTIme() {
        return endTIme;
    }

    public void setEndTIme(String endTIme) {
        this.endTIme = endTIme;
    }

    public String getCronTab() {
        return cronTab;
    }

    public void setCronTab(String cronTab) {
        this.cronTab = cronTab;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }
}
