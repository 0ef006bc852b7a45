/*
 * Builds a search key from a product name in one pass over its characters. ASCII letters and
 * digits are kept in uppercase and other ASCII is dropped. Each other character adds the first
 * letter of its first pinyin reading from pinyin4j.
 */
package com.minevo.wmpos.utils;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 商品名的检索关键字：汉字取拼音首字母，英文字母与数字保留，均为大写，例如 "红富士苹果" 得 "HFSPG"
 */
public class GetKeyWordsUtils {
    /**
     * Shared by every call and set up once in the static block below, so each reading comes back
     * uppercase and without tone marks.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String getKeyWords(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder keywords = new StringBuilder();
        for (char c : name.toCharArray()) {
            // Spaces and punctuation land here and are dropped, so "Gala 2 苹果" gives "GALA2PG".
            if (c < 128) {
                if (Character.isLetterOrDigit(c)) {
                    keywords.append(Character.toUpperCase(c));
                }
                continue;
            }
            try {
                String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
                // A character that pinyin4j has no reading for gives null and adds nothing. For a
                // character with several readings, only the first counts.
                if (pinyin != null && pinyin.length > 0 && !pinyin[0].isEmpty()) {
                    keywords.append(pinyin[0].charAt(0));
                }
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // 不会发生：格式组合固定
            }
        }
        return keywords.toString();
    }
}
