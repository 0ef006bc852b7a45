/*
 * Gives fixed style values to the toast library's IToastStyle. The toast is centered with no
 * vertical offset and has a translucent black background and white text. Corner radius and padding
 * are given in dp and converted with the display metrics of the given context.
 */
package com.minevo.wmpos.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

import com.hjq.toast.IToastStyle;

/**
 * 黑底白字、圆角的吐司样式，显示在屏幕中央
 */
public class ToastBlackStyle2 implements IToastStyle {
    private final Context context;

    public ToastBlackStyle2(Context context) {
        this.context = context;
    }

    private int dp2px(float dp) {
        // The cast truncates, so fractional pixels are cut, unlike SizeUtils.dp2px, which rounds
        // to the nearest value.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getYOffset() {
        return 0;
    }

    @Override
    public int getBackgroundColor() {
        // ARGB int: alpha 0xCC over black.
        return 0xCC000000;
    }

    @Override
    public int getTextColor() {
        return Color.WHITE;
    }

    @Override
    public float getTextSize() {
        return 20;
    }

    @Override
    public int getCornerRadius() {
        return dp2px(8);
    }

    @Override
    public int getPaddingHorizontal() {
        return dp2px(24);
    }

    @Override
    public int getPaddingVertical() {
        return dp2px(14);
    }
}
