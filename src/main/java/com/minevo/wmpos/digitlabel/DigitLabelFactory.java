/*
 * Picks the price-label platform from the saved setting and treats a missing setting as brand 0;
 * every brand value, known or not, falls through to the same lazily made Hanshow instance.
 */
package com.minevo.wmpos.digitlabel;

import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;

/**
 * 按设置里的电子价签品牌（R.array.digit_label_brands）给出价签平台：0 汉朔
 */
public class DigitLabelFactory {

    private static DigitLabel hanshow;

    public static synchronized DigitLabel getDigitLabel() {
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        int brand = setting == null ? 0 : setting.getDigitLabelBrand();
        switch (brand) {
            case 0:
            default:
                // The instance is made inside the synchronized method, so callers on different
                // threads share one instance.
                if (hanshow == null) {
                    hanshow = new HanshowDigitLabel();
                }
                return hanshow;
        }
    }
}
