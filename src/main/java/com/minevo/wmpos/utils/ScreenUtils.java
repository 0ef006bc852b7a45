/*
 * Caches the full display size, including system bars, in static fields and in Constant once init
 * runs. The getters fall back to the system display metrics while the cache is still zero.
 */
package com.minevo.wmpos.utils;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.minevo.wmpos.base.Constant;

/**
 * 屏幕真实尺寸（含导航栏），init 时取得并记入 Constant
 */
public class ScreenUtils {
    private static int relWidth;
    private static int relHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = new DisplayMetrics();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (windowManager != null) {
            // getRealMetrics counts the status and navigation bars, unlike the resource metrics
            // used as the fallback.
            windowManager.getDefaultDisplay().getRealMetrics(metrics);
        } else {
            metrics = context.getResources().getDisplayMetrics();
        }
        relWidth = metrics.widthPixels;
        relHeight = metrics.heightPixels;
        Constant.screenWidth = relWidth;
        Constant.screenHeight = relHeight;
    }

    /**
     * 屏幕宽度（像素）；未 init 时取系统显示尺寸
     */
    public static int getRelWidth() {
        // Resources.getSystem() needs no Context, so this works before init, but it gives the
        // system's metrics rather than the app's.
        return relWidth > 0 ? relWidth : Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * 屏幕高度（像素）；未 init 时取系统显示尺寸
     */
    public static int getRelHeight() {
        return relHeight > 0 ? relHeight : Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
