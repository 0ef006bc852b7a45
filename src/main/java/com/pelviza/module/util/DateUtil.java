package com.pelviza.module.util;

import java.util.Date;

/**
 * Time helpers for the printer's timing logs.
 */
public class DateUtil {
    /** The time from start to end as a Date counted from the epoch, ready for a date format. */
    public static Date getTimeDiff(Date start, Date end) {
        return new Date(end.getTime() - start.getTime());
    }
}
