/*
 * Stand-in for the pelviza SDK's MainBoard (not served): tells which Rockchip board the app runs on
 * from android.os.Build.HARDWARE ("rk31...", "rk32...", "rk39..."); on any other host it is none.
 */
package com.pelviza.module.mainboard;

import android.os.Build;

import java.util.Locale;

public class MainBoard {
    private static boolean hardwareStartsWith(String prefix) {
        String hw = Build.HARDWARE == null ? "" : Build.HARDWARE.toLowerCase(Locale.ROOT);
        return hw.startsWith(prefix);
    }

    public static boolean isRK31() {
        return hardwareStartsWith("rk31");
    }

    public static boolean isRK32() {
        return hardwareStartsWith("rk32");
    }

    public static boolean isRK39() {
        return hardwareStartsWith("rk39");
    }
}
