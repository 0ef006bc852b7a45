/*
 * Converts dp to pixels with the system density and rounds to the nearest value: 3 dp at density
 * 1.5 gives 4.5 + 0.5, so 5.
 */
package com.minevo.wmpos.utils;

import android.content.res.Resources;

/**
 * 尺寸换算
 */
public class SizeUtils {

    public static int dp2px(float dpValue) {
        float scale = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
