/*
 * Stand-in for com.gomore.gomorelibrary.utils.StringUtils (not served): empty checks on text.
 */
package com.gomore.gomorelibrary.utils;

public final class StringUtils {
    private StringUtils() {
    }

    /** true for null or "". */
    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNotEmpty(CharSequence text) {
        return !isEmpty(text);
    }
}
