/*
 * Formats a time through DateUtil.getLogTime, the same call XLogFlattener uses, so these strings
 * match the timestamps in log lines.
 */
package com.minevo.wmpos.utils;

/**
 * 带毫秒的时间文本，格式 yyyy-MM-dd HH:mm:ss.SSS
 */
public class MyDateUtils {

    public static String getCurrentMsTime() {
        return getCurrentMsTime(System.currentTimeMillis());
    }

    public static String getCurrentMsTime(long timeMillis) {
        return DateUtil.getLogTime(timeMillis);
    }
}
