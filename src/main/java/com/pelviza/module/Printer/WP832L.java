package com.pelviza.module.Printer;

import android.content.Context;

/**
 * WP832L receipt printer on USB (HID class), the WSG-347F command set.
 */
public class WP832L extends Wsg347f2 {
    public WP832L(Context context) {
        super(context);
    }
}
