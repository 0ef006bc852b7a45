package com.pelviza.module.util;

/**
 * Text formatting of the values sent to the scale.
 */
public class FormatterUtil {
    /**
     * Pads on the left with the given character up to the length; longer text is returned as is.
     */
    public static String padLeft(String s, int length, char pad) {
        StringBuilder sb = new StringBuilder();
        for (int i = (s == null ? 0 : s.length()); i < length; i++) {
            sb.append(pad);
        }
        if (s != null) {
            sb.append(s);
        }
        return sb.toString();
    }
}
