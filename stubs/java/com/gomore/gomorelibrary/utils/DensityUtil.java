/*
 * Stand-in for com.gomore.gomorelibrary.utils.DensityUtil (not served): the screen's size in px.
 */
package com.gomore.gomorelibrary.utils;

import android.content.Context;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
