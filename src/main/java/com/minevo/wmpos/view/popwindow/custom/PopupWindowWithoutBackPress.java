/*
 * Blocks dismissals that arrive through the popup's own key handling by inspecting the current
 * call stack inside dismiss. Every other dismiss path reaches PopupWindow.dismiss unchanged.
 */
package com.minevo.wmpos.view.popwindow.custom;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;

/**
 * 返回键关不掉的 PopupWindow（下载等进行中的弹窗）：由返回键引起的 dismiss 被忽略，
 * 其它关闭方式照常
 */
public class PopupWindowWithoutBackPress extends PopupWindow {

    protected Activity mActivity;

    public PopupWindowWithoutBackPress(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void dismiss() {
        if (isFromBackPress()) {
            return;
        }
        super.dismiss();
    }

    /**
     * 弹窗窗口处理按键时关闭自己的就是返回键
     */
    private static boolean isFromBackPress() {
        // Any dispatchKeyEvent frame in a class whose name starts with PopupWindow's counts, and
        // that includes its nested classes. The whole stack is walked on each dismiss.
        for (StackTraceElement element : Thread.currentThread().getStackTrace()) {
            if ("dispatchKeyEvent".equals(element.getMethodName())
                    && element.getClassName().startsWith(PopupWindow.class.getName())) {
                return true;
            }
        }
        return false;
    }
}
