/*
 * Stand-in for com.hjq:toast's ToastUtils (not served): shows a short toast drawn with the style
 * set by initStyle, on the main thread whatever thread calls show.
 */
package com.hjq.toast;

import android.app.Application;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

public final class ToastUtils {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());
    private static Application sApplication;
    private static IToastStyle sStyle;
    private static Toast sToast;

    private ToastUtils() {
    }

    public static void init(Application application) {
        sApplication = application;
    }

    public static void initStyle(IToastStyle style) {
        sStyle = style;
    }

    public static void show(CharSequence text) {
        // Before init, this stub returns quietly. The library's show throws an
        // IllegalStateException instead.
        if (sApplication == null || TextUtils.isEmpty(text)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(text);
        } else {
            HANDLER.post(() -> showNow(text));
        }
    }

    private static void showNow(CharSequence text) {
        if (sToast != null) {
            sToast.cancel();
        }
        Toast toast = new Toast(sApplication);
        TextView view = new TextView(sApplication);
        view.setText(text);
        // Without initStyle, this stub draws a plain TextView. The library's init instead applies
        // its default black style.
        if (sStyle != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(sStyle.getBackgroundColor());
            background.setCornerRadius(sStyle.getCornerRadius());
            view.setBackground(background);
            view.setTextColor(sStyle.getTextColor());
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sStyle.getTextSize());
            view.setPadding(sStyle.getPaddingHorizontal(), sStyle.getPaddingVertical(),
                    sStyle.getPaddingHorizontal(), sStyle.getPaddingVertical());
            toast.setGravity(sStyle.getGravity(), 0, sStyle.getYOffset());
        }
        toast.setView(view);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
        sToast = toast;
    }
}
