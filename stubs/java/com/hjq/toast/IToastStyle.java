/*
 * Stand-in for the style interface of com.hjq:toast (not served): how ToastUtils draws its toast.
 */
package com.hjq.toast;

public interface IToastStyle {
    int getGravity();

    int getYOffset();

    int getBackgroundColor();

    int getTextColor();

    /** Text size in sp. */
    float getTextSize();

    /** Corner radius in px. */
    int getCornerRadius();

    /** Horizontal and vertical padding in px. */
    int getPaddingHorizontal();

    int getPaddingVertical();
}
