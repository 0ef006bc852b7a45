/*
 * Checks the default locale's language code for "zh"; the region plays no part.
 */
package com.minevo.common.utils;

import java.util.Locale;

/**
 * 系统语言
 */
public class LanguageUtils {

    /**
     * 系统语言为中文（任何地区）时为 true
     */
    public static boolean isSystemContainsZh() {
        return Locale.getDefault().getLanguage().contains("zh");
    }
}
