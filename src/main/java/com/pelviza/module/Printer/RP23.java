package com.pelviza.module.Printer;

import android.content.Context;

/**
 * RP23 receipt printer on USB (HID class), the WSG-347F command set.
 */
public class RP23 extends Wsg347f2 {
    public RP23(Context context) {
        super(context);
    }
}
