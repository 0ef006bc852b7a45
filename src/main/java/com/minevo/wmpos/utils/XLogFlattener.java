/*
 * Formats each log record as one line for XLog, using DateUtil.getLogTime for the timestamp and
 * XLog's short level name, such as "D" or "E".
 */
package com.minevo.wmpos.utils;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.flattener.Flattener2;

/**
 * 日志文件的行格式：yyyy-MM-dd HH:mm:ss.SSS 级别/标签: 内容
 */
public class XLogFlattener implements Flattener2 {

    @Override
    public CharSequence flatten(long timeMillis, int logLevel, String tag, String message) {
        return DateUtil.getLogTime(timeMillis) + " " + LogLevel.getShortLevelName(logLevel) + "/" + tag + ": " + message;
    }
}
