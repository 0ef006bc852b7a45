/*
 * A modal loading dialog built from a given layout. It sets an indeterminate spinner and an
 * optional message, and applies one cancelable flag to both the back key and outside touches.
 * isReleased unwraps a context to its Activity and reports whether that Activity has finished or
 * been destroyed. ReturnDialog reuses it so callers can avoid showing a dialog on a dead Activity.
 */
package com.minevo.wmpos.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.minevo.wmpos.R;

/**
 * 加载中对话框：布局里的 ProgressBar 转圈，tv_msg 显示提示文字
 */
public class LoadingDialog extends Dialog {

    private final Context mContext;
    private TextView tvMsg;

    /**
     * @param layoutResId    对话框布局（dialog_loading）
     * @param msg            提示文字，为空时用布局里的默认文字
     * @param cancelListener 取消回调，可为空
     * @param cancelable     能否用返回键和点外部取消
     */
    public LoadingDialog(Context context, int layoutResId, String msg, DialogInterface.OnCancelListener cancelListener,
                         boolean cancelable) {
        // AlertDialogStyle supplies the dialog theme. The content layout is set right after, so it
        // is inflated with that theme.
        super(context, R.style.AlertDialogStyle);
        mContext = context;
        setContentView(layoutResId);
        // tvMsg may be null when the layout lacks tv_msg. Every later use checks for that.
        tvMsg = findViewById(R.id.tv_msg);
        View progressBar = findViewById(R.id.progress_bar);
        // The instanceof check also covers a layout without progress_bar, where findViewById
        // returns null.
        if (progressBar instanceof android.widget.ProgressBar) {
            ((android.widget.ProgressBar) progressBar).setIndeterminate(true);
        }
        // A null or empty msg leaves the layout's own text in place.
        if (tvMsg != null && !TextUtils.isEmpty(msg)) {
            tvMsg.setText(msg);
        }
        // One flag controls both the back key and touches outside, so they are always enabled or
        // disabled together.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        if (cancelListener != null) {
            setOnCancelListener(cancelListener);
        }
    }

    /**
     * 只显示转圈，不显示文字
     */
    public void setHideMessage() {
        // The message view is hidden entirely, not just emptied, so its space is removed from the
        // layout.
        if (tvMsg != null) {
            tvMsg.setVisibility(View.GONE);
        }
    }

    /**
     * 创建对话框的 Activity 已结束或销毁时为 true，此时对话框不能再显示
     */
    public boolean isContextRelease() {
        return isReleased(mContext);
    }

    /**
     * Walks through ContextWrapper layers, for example a ContextThemeWrapper around an Activity,
     * until it reaches an Activity. A context that never leads to an Activity, such as the
     * application context, gives false. A null context gives true.
     */
    static boolean isReleased(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            return activity.isFinishing() || activity.isDestroyed();
        }
        return context == null;
    }
}
