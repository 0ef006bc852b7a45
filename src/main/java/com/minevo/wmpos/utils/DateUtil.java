/*
 * Converts between strings, Date, Calendar and epoch milliseconds using the fixed SimpleDateFormat
 * patterns declared at the top, and renders the current date, or the date shifted by a number of
 * days, in those patterns. Most methods read the clock with new Date() or Calendar.getInstance()
 * and format it with a new SimpleDateFormat built on each call, so no formatter instance is shared
 * between calls. Offset variants move the date with Calendar.add on DATE before formatting. For
 * parsing, stringToLong chains stringToDate into dateToLong, and isIncludeTime builds on that
 * chain. Times use the default time zone, and the default locale unless Locale.CHINA is passed.
 */
package com.minevo.wmpos.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class DateUtil {
    /**
     * Pattern letters follow SimpleDateFormat: MM is month, mm is minute, HH is the 0–23 hour and
     * SSS is milliseconds; this first pattern separates the date parts with colons rather than
     * dashes.
     */
    public static final String DATE_FORMATTER = "yyyy:MM:dd HH:mm:ss";
    public static final String DATE_FORMATTER_1 = "yyyy-MM-dd HH:mm:ss";
    public static final String DATE_FORMATTER_2 = "yyyy-MM-dd";
    public static final String DATE_FORMATTER_3 = "yyyyMMdd";
    public static final String DATE_FORMATTER_4 = "HH:mm";
    public static final String DATE_FORMATTER_5 = "HH:mm:ss";
    public static final String DATE_FORMATTER_6 = "MM.dd";
    public static final String DATE_FORMATTER_7 = "MM月dd日";
    public static final String DATE_FORMATTER_8 = "yyyy.MM.dd";
    public static final String DATE_FORMATTER_9 = "yy/MM/dd";
    public static final String DATE_FORMATTER_10 = "yy.MM.dd";

    public static final String DATE_FORMATTER_11 = "yyyy-MM-dd HH:mm:ss.SSS";


    public static final String DATE_FORMATTER_12 = "yyyy/MM/dd HH:mm:ss";

    public static final String DATE_FORMATTER_13 = "yy-MM-dd";

    public static final String DATE_FORMATTER_MMddHHmmss = "MMddHHmmss";

    public static final String DATE_FORMATTER_14 = "yyMMdd";

    public static final String DATE_FORMATTER_15 = "yyyy年MM月dd日";


    //将yyyy-MM-dd格式的字符串转为java.util.Calendar类型，解析失败返回null
    public static Calendar getCalendar(String val) {
        try {
            // The default formatter is lenient, so an out-of-range day such as "2024-02-30" rolls
            // over to 1 March instead of failing; only a ParseException is turned into null.
            Date date = new SimpleDateFormat(DATE_FORMATTER_2).parse(val);
            Calendar cal = Calendar.getInstance();
            cal.setTime(date);
            return cal;
        } catch (ParseException e) {
            return null;
        }
    }

    // 获取yyyy-MM-dd HH:mm:ss格式的日期
    public static String getTodayTime() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_1);
        return df.format(date);
    }
    /**
     * Same as getTodayTime but with the colon-separated date pattern, e.g. "2024:05:01 08:05:09".
     */
    public static String getTodayTime2() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER);
        return df.format(date);
    }

    // 获取yyyy-MM-dd格式的日期
    public static String getTodayDate() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_2);
        return df.format(date);
    }


    /**
     * Returns seven yyyy-MM-dd strings, today first and going back one day at a time, so index 6
     * is six days ago.
     */
    public static List<String> getRecentSevenDaysDate() {
        Calendar calendar = Calendar.getInstance();
        Date currentDate = calendar.getTime();
        List<Date> dates = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            // Resetting to the captured instant each pass makes every offset relative to today
            // rather than cumulative; without it, i=2 would land three days back.
            calendar.setTime(currentDate);
            calendar.add(Calendar.DATE, -i);
            dates.add(calendar.getTime());
        }
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        List<String> dateList = new ArrayList<>();
        for (Date date : dates) {
            dateList.add(sdf.format(date));
        }
        return dateList;
    }


    // 获取yyyy-MM-dd格式的日期
    public static String getTodayDateAdd(int dateOffset) {
        Date date = new Date();

        // 得到当前日期
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 按偏移天数调整
        c.add(Calendar.DATE, dateOffset);

        Date time = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_2);
        return df.format(time);
    }

    // 获取yyyy.MM.dd格式的日期
    public static String getTodayDate8() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_8);
        return df.format(date);
    }

    // 获取yyyy.MM.dd格式的日期
    public static String getTodayDate8Add(int time) {
        Date date = new Date();

        // 得到当前日期
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 按偏移天数调整
        c.add(Calendar.DATE, time);

        Date time1 = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_8);
        return df.format(time1);
    }

    // 获取yy-MM-dd格式的日期
    public static String getTodayDate13() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_13);
        return df.format(date);
    }

    // 获取yy-MM-dd格式的日期
    public static String getTodayDate13Add(int time) {
        Date date = new Date();

        // 得到当前日期
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 按偏移天数调整
        c.add(Calendar.DATE, time);

        Date time1 = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_13);
        return df.format(time1);
    }

    // 获取yyMMdd格式的日期
    public static String getTodayDate14Add(int time) {
        Date date = new Date();

        // 得到当前日期
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        // 按偏移天数调整
        c.add(Calendar.DATE, time);

        Date time1 = c.getTime();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_14);
        return df.format(time1);
    }

    // 获取HH:mm格式的日期
    public static String getTodayDate4() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_4);
        return df.format(date);
    }

    // 获取yy/MM/dd换行HH:mm:ss格式的日期
    public static String getTodayDate9() {
        Date date = new Date();

        // Both parts are formatted from the same Date, so the date line and the time line always
        // describe one instant, separated by a newline.
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_9);
        SimpleDateFormat df2 = new SimpleDateFormat(DATE_FORMATTER_5);
        return df.format(date) + "\n" + df2.format(date);
    }

    // 获取HH:mm:ss格式的日期
    public static String getTodayDate5() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_5);
        return df.format(date);
    }

    // 获取yy.MM.dd格式的日期
    public static String getTodayDate10() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_10);
        return df.format(date);
    }

    // 获取MMddHHmmss格式的日期
    public static String getTodayDateMMddHHmmss() {
        Date date = new Date();
        //指定数据格式
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMATTER_MMddHHmmss, Locale.getDefault());
        return format.format(date);
    }

    // 获取开始时间
    public static String getDayStart(String date) {
        // Plain concatenation with no validation; given "2024-05-01" it yields "2024-05-01
        // 00:00:00", which matches DATE_FORMATTER_1 as used by isIncludeTime.
        return date + " 00:00:00";
    }

    // 获取结束时间
    public static String getDayEnd(String date) {
        return date + " 23:59:59";
    }

    // 获取MM.dd格式的日期
    public static String getMonthDay() {
        Date date = new Date();
        SimpleDateFormat df = new SimpleDateFormat(DATE_FORMATTER_6);
        return df.format(date);
    }

    // yyyy-MM-dd --》 MM月dd日
    public static String forMatStringToString(String time) throws ParseException {
        // Parses yyyy-MM-dd then re-formats with the month/day pattern; a ParseException from
        // stringToDate propagates to the caller.
        return formatDate(stringToDate(time, DATE_FORMATTER_2), DATE_FORMATTER_7);
    }

    // yyyy-MM-dd --》 MM.dd
    public static String forMatStringToString2(String time) throws ParseException {
        return formatDate(stringToDate(time, DATE_FORMATTER_2), DATE_FORMATTER_6);
    }

    public static String formatDate(Date date, String type) {
        SimpleDateFormat formatter = new SimpleDateFormat(type);
        return formatter.format(date);
    }

    public static Date calendarToDate(Calendar calendar) {
        return calendar.getTime();
    }

    //格式Date -> String
    public static String fomatforDate(Date date, String format) {
        // A null date yields an empty string here, whereas dateToString and formatDate pass the
        // date straight to the formatter.
        if (date == null) {
            return "";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }


    /**
     * date to string
     */
    public static String dateToString(Date data, String formatType) {
        return new SimpleDateFormat(formatType).format(data);
    }
    /**
     * long转string
     */
    public static String longToString(long dateLong, String formatType) throws ParseException {
        // Passes through longToDate and then formats again with the same pattern, so the result
        // equals formatting the timestamp directly.
        return dateToString(longToDate(dateLong, formatType), formatType);
    }
    /**
     * string转data
     */
    public static Date stringToDate(String strTime, String formatType)
            throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat(formatType);
        Date date = null;
        date = formatter.parse(strTime);
        return date;
    }
    /**
     * long转data
     */
    public static Date longToDate(long dateLong, String formatType)
            throws ParseException {
        // Formats the timestamp and parses it back, dropping anything the pattern cannot hold;
        // with "yyyy-MM-dd" the result is midnight of that day in the default time zone.
        return stringToDate(dateToString(new Date(dateLong), formatType),
                formatType);
    }
    /**
     * string转long
     */
    public static long stringToLong(String strTime, String formatType)
            throws ParseException {
        Date date = stringToDate(strTime, formatType); // String类型转成date类型
        if (date == null) {
            return 0;
        } else {
            // Milliseconds since the epoch, as used by isIncludeTime.
            long currentTime = dateToLong(date); // date类型转成long类型
            return currentTime;
        }
    }
    /**
     * data转long
     */
    public static long dateToLong(Date date) {
        return date.getTime();
    }

    /**
     * Both comparisons are strict, so a nowTime equal to beginTime or endTime returns false.
     */
    public static boolean belongCalendar(Date nowTime, Date beginTime,
                                         Date endTime) {
        // 设置当前时间
        Calendar date = Calendar.getInstance();
        date.setTime(nowTime);

        // 设置开始时间
        Calendar begin = Calendar.getInstance();
        begin.setTime(beginTime);

        // 设置结束时间
        Calendar end = Calendar.getInstance();
        end.setTime(endTime);

        // 处于开始时间之后，和结束时间之前的判断
        if (date.after(begin) && date.before(end)) {
            return true;
        } else {
            return false;
        }
    }


    // 将秒数转为 时:分:秒: 格式
    public static String formatLongToTimeStr(long l) {
        long hour = 0;
        long miniute;
        if (l >= 60) {
            miniute = l / 60;
            l %= 60;
        } else {
            miniute = 0;
        }
        // Hours are not capped at 24, so 90000 seconds gives "25:00:00:"; the padding check only
        // adds a zero below 10.
        if (miniute >= 60) {
            hour = miniute / 60;
            miniute %= 60;
        }
        StringBuilder str = new StringBuilder();

        if (hour > 9) {
            str.append(hour + ":");
        } else {
            str.append("0" + hour + ":");
        }
        if (miniute > 9) {
            str.append(miniute + ":");
        } else {
            str.append("0" + miniute + ":");
        }
        if (l > 9) {
            str.append(l + ":");
        } else {
            str.append("0" + l + ":");
        }
        return str.toString();
    }


    /**
     * 当前时间 是否是 今天
     */
    public static boolean isToday(Date time) {
        Date now = new Date();
        //指定数据格式
        SimpleDateFormat format = new SimpleDateFormat(DATE_FORMATTER_3);

        String formatDate = format.format(now);//格式化当前日期

        String judgeDate = format.format(time);//格式传入进来的日期

        if (judgeDate.equals(formatDate)) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * 获取当前date的hour小时
     */
    public static int getDateHour(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH");
        try {
            // Any exception, such as one from formatting, returns 0, which cannot be told apart
            // from hour 0.
            return Integer.parseInt(sdf.format(date));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取当前date的minute分钟
     */
    public static int getDateMinute(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("mm");
        try {
            return Integer.parseInt(sdf.format(date));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取当前date的seconds秒钟
     */
    public static int getDateSecond(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("ss");
        try {
            return Integer.parseInt(sdf.format(date));
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 获取delayDay天后的日期
     */
    public static String getAfterDayDate(int delayDay) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATTER_8);
        Calendar canlendar = Calendar.getInstance(); // java.util包
        // Using a negative delayDay gives an earlier date; the pattern here is yyyy.MM.dd.
        canlendar.add(Calendar.DATE, delayDay); // 日期加减，跨月时月份随之变动
        Date date = canlendar.getTime();
        return sdf.format(date);
    }

    /**
     * 获取delayDay天后的日期
     */
    public static String getAfterDayDate10(int delayDay) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATTER_10);
        Calendar canlendar = Calendar.getInstance(); // java.util包
        canlendar.add(Calendar.DATE, delayDay); // 日期加减，跨月时月份随之变动
        Date date = canlendar.getTime();
        return sdf.format(date);
    }

    /**
     * 获取天数加加日期
     */
    public static String getAfterDayDate13(int delayDay) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATTER_13);
        Calendar canlendar = Calendar.getInstance(); // java.util包
        canlendar.add(Calendar.DATE, delayDay); // 日期加减，跨月时月份随之变动
        Date date = canlendar.getTime();
        return sdf.format(date);
    }

    /**
     * 计量设备获取偏移delayDay天的日期
     */
    public static String getWeighingDate(String format,int delayDay) {
        // The caller supplies the pattern; Locale.CHINA decides how any locale-sensitive fields,
        // such as month or weekday names, are written.
        SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.CHINA);
        Calendar canlendar = Calendar.getInstance(); // java.util包
        canlendar.add(Calendar.DATE, delayDay); // 日期加减，跨月时月份随之变动
        Date date = canlendar.getTime();
        return sdf.format(date);
    }

    public static long getBeforeMonthDate() {
        Calendar c = Calendar.getInstance();
        // Calendar clamps the day to the shorter month, so 31 March steps back to 28 or 29
        // February; the result is epoch milliseconds.
        c.add(Calendar.MONTH, -1);
        return c.getTime().getTime();

    }

    public static long getWeightingStartTime(String time) {
        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMATTER_11, Locale.CHINA);
        try {
            // Expects the millisecond pattern, e.g. "2024-05-01 08:05:09.123"; on a parse failure
            // it prints the stack trace and returns 0.
            Date date = formatter.parse(time);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static String getWeightingTime() {
        return formatDate(new Date(), DATE_FORMATTER_12);
    }

    /**
     * 判断nowTime(毫秒)是否处于开始时间与结束时间之间
     */
    public static boolean isIncludeTime(String startTime, String endTime, long nowTime) {

        try {
            long startTimeMils = stringToLong(startTime, DATE_FORMATTER_1);
            long endTimeMils = stringToLong(endTime, DATE_FORMATTER_1);
            // Strict on both ends, so a nowTime exactly on either bound is outside; a bound that
            // fails to parse is caught below and gives false.
            return nowTime > startTimeMils && nowTime < endTimeMils;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static long getToLong(String DateTime) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATTER_1, Locale.CHINA);
        // Unlike getWeightingStartTime, a parse failure is thrown to the caller instead of
        // becoming 0.
        Date date = sdf.parse(DateTime);
        return date.getTime();
    }

    public static String getLogTime(long time) {
        //格式化输出为yyyy-MM-dd HH:mm:ss.SSS格式的时间
        SimpleDateFormat sdf= new SimpleDateFormat(DateUtil.DATE_FORMATTER_11, Locale.CHINA);
        // The inverse of getWeightingStartTime's parse: epoch milliseconds rendered with
        // millisecond precision.
        return sdf.format(new Date(time));
    }


    /**
     * 时间戳转日期
     */
    public static String formatTimeStampToDate(long endDate) {
        SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMATTER_8, Locale.CHINA);
        // DateFormat.format(Object) accepts the boxed long as milliseconds since the epoch, giving
        // e.g. "2024.05.01".
        return sdf.format(endDate);
    }

}
