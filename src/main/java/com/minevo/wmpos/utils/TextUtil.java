/*
 * Treats null, empty and whitespace-only text alike, so isValid("  ") is false.
 */
package com.minevo.wmpos.utils;

/**
 * 文本工具
 */
public class TextUtil {

    /**
     * 非 null 且去掉首尾空白后不为空
     */
    public static boolean isValid(String text) {
        return text != null && text.trim().length() > 0;
    }
}
