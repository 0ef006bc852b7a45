package com.minevo.wmpos.utils;

import android.os.SystemClock;

/**
 * 防止按钮重复点击：间隔内的第二次点击返回 true
 */
public class ClickUtils {
    private static final long INTERVAL = 1000;
    private static final long INTERVAL_2 = 500;
    private static long lastClickTime;
    private static long lastClickTime2;

    /**
     * 距上次调用不足 1 秒时为 true
     */
    public static synchronized boolean isFastDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < INTERVAL) {
            return true;
        }
        lastClickTime = now;
        return false;
    }

    /**
     * 距上次调用不足 0.5 秒时为 true（独立计时）
     */
    public static synchronized boolean isFastDoubleClick2() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime2 != 0 && now - lastClickTime2 < INTERVAL_2) {
            return true;
        }
        lastClickTime2 = now;
        return false;
    }
}
