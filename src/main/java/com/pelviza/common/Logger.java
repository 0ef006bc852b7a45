package com.pelviza.common;

import android.util.Log;

/**
 * Named logger of the driver classes, writing to the Android log under the given name.
 */
public class Logger {
    private final String tag;

    public Logger(String name) {
        String n = (name == null) ? "pelviza" : name;
        // keeps the class name when a canonical name is given
        int dot = n.lastIndexOf('.');
        tag = (dot >= 0 && dot < n.length() - 1) ? n.substring(dot + 1) : n;
    }

    public void debug(Object msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public void info(Object msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void error(Object msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void fatal(Object msg) {
        Log.wtf(tag, String.valueOf(msg));
    }
}
