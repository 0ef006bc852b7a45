package com.zensavik;

import android.util.Log;

/**
 * Log of the Longfly scale driver. i and e trace the reader's lock and frame checks and print only
 * when switched on by LogInit; BD (标定, calibration) results are always printed, at the level
 * given ('i' info, 'e' error, anything else debug).
 */
public class Lf_log {
    private static final String TAG = "Longfly";
    private static boolean bInfo = false;
    private static boolean bError = false;

    public static void LogInit(boolean bInfoLog, boolean bErrorLog) {
        bInfo = bInfoLog;
        bError = bErrorLog;
    }

    public static void i(String title, String msg) {
        if (bInfo) {
            Log.i(TAG, title + ": " + msg);
        }
    }

    public static void e(String title, String msg) {
        if (bError) {
            Log.e(TAG, title + ": " + msg);
        }
    }

    public static void BD(String title, String msg, char level) {
        if (level == 'i') {
            Log.i(TAG, title + ": " + msg);
        } else if (level == 'e') {
            Log.e(TAG, title + ": " + msg);
        } else {
            Log.d(TAG, title + ": " + msg);
        }
    }
}
