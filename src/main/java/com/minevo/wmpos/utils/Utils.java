/*
 * Static helpers that parse comma-separated feature values and find the Application without a
 * Context.
 */
package com.minevo.wmpos.utils;

import android.app.Application;

/**
 * 通用工具：特征字符串转换、取得应用 Context
 */
public class Utils {

    /**
     * 逗号分隔的特征值转为 float 数组，例如 "0.1,0.2,0.3" 得到长度 3 的数组；空的一段记为 0
     */
    public static float[] convertStringToFloatArray(String features) {
        // String.split drops trailing empty parts, so "0.1,0.2," gives length 2, while ",0.2"
        // keeps its empty first part as 0. Text that is not a number throws NumberFormatException.
        String[] values = features.split(",");
        float[] result = new float[values.length];
        for (int i = 0; i < values.length; i++) {
            String value = values[i].trim();
            if (!value.isEmpty()) {
                result[i] = Float.parseFloat(value);
            }
        }
        return result;
    }

    private static Application sApp;

    /**
     * 当前进程的 Application，取自 ActivityThread
     */
    public static Application getApp() {
        // Calls ActivityThread.currentApplication through reflection and caches the result. A null
        // result is not cached, so the lookup runs again on the next call.
        if (sApp == null) {
            try {
                Class<?> activityThread = Class.forName("android.app.ActivityThread");
                sApp = (Application) activityThread.getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application", e);
            }
        }
        return sApp;
    }
}
