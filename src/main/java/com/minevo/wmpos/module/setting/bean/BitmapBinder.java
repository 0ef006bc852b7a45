/*
 * Wraps one Bitmap so that Bundle.putBinder can hand the same object to another component in this
 * process.
 */
package com.minevo.wmpos.module.setting.bean;

import android.graphics.Bitmap;
import android.os.Binder;

/**
 * 通过Binder在进程内传递Bitmap（避免Intent大小限制）
 */
public class BitmapBinder extends Binder {
    private final Bitmap bitmap;

    public BitmapBinder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
