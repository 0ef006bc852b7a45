/*
 * Finds a display that a Presentation can use. It returns the first display in the presentation
 * category. If there is none, it falls back to the first display that is not the default one. It
 * returns null when only the main display exists, and callers must handle that. The class is a
 * lazily created singleton.
 */
package com.minevo.wmpos.module.secondscreen;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.view.Display;

/**
 * 副屏工具：找出可用于演示(Presentation)的显示屏
 */
public class DisPlayUtils {

    private static DisPlayUtils instance;

    /**
     * synchronized ensures that concurrent first calls create only one instance.
     */
    public static synchronized DisPlayUtils getInstance() {
        if (instance == null) {
            instance = new DisPlayUtils();
        }
        return instance;
    }

    /**
     * 第一个演示用的显示屏；只有主屏时为 null
     */
    public Display getPresentationDisplays(Context context) {
        DisplayManager displayManager = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
        if (displayManager == null) {
            return null;
        }
        Display[] displays = displayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION);
        if (displays.length == 0) {
            // 有的副屏不标记为演示屏：取主屏以外的第一个
            for (Display display : displayManager.getDisplays()) {
                if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
                    return display;
                }
            }
            return null;
        }
        return displays[0];
    }
}
