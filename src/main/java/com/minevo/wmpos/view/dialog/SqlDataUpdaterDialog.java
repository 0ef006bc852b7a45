/*
 * A non-cancelable progress dialog for local data updates. It shows itself on the first progress
 * report below 100 and closes on reaching 100. Each report is clamped to 0 to 100 and written to
 * the bar and a percentage label. Reports are ignored once the owning Activity is finishing or
 * destroyed.
 */
package com.minevo.wmpos.view.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.minevo.wmpos.R;
import com.minevo.wmpos.databinding.DialogSqlDataUpdaterBinding;

/**
 * 本地数据更新进度框（商品单位换算、特征索引加载）：第一次报进度时弹出，到 100 时关闭，
 * 进度中不能取消
 */
public class SqlDataUpdaterDialog extends Dialog {

    /**
     * 0：补全特征的商品编号
     */
    public static final int TYPE_FEATURE_PRODUCT_NUMBER = 0;
    /**
     * 1：商品单位与价格换算
     */
    public static final int TYPE_CONVERT_UNIT = 1;
    /**
     * 2：特征写入识别索引
     */
    public static final int TYPE_LOAD_FEATURE = 2;

    /**
     * Held to check its lifecycle before each update, because showing a dialog on a finished
     * Activity fails.
     */
    private final Activity activity;
    private final DialogSqlDataUpdaterBinding binding;

    public SqlDataUpdaterDialog(Activity activity) {
        super(activity, R.style.AlertDialogStyle);
        this.activity = activity;
        binding = DialogSqlDataUpdaterBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Neither the back key nor touches outside can close it, so only a report reaching 100
        // dismisses it.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        binding.progressBar.setMax(100);
    }

    /**
     * @param type     处理类型，见 TYPE_*
     * @param progress 0~100，到 100 时关闭
     */
    public void setProgress(int type, int progress) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Out-of-range reports are clamped, for example 130 becomes 100 and -5 becomes 0, so the
        // label never shows more than 100% or less than 0%.
        int value = Math.max(0, Math.min(100, progress));
        binding.tvMsg.setText(R.string.loading);
        binding.progressBar.setProgress(value);
        binding.tvProgress.setText(value + "%");
        // Reaching 100 closes the dialog if it is open. A first report of 100 never shows it at
        // all.
        if (value >= 100) {
            binding.tvMsg.setText(R.string.Data_update_completed);
            if (isShowing()) {
                dismiss();
            }
        } else if (!isShowing()) {
            // Shown only when not already showing, so repeated reports just update the bar.
            show();
        }
    }
}
