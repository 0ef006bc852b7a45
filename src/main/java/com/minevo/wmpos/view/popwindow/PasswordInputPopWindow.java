/*
 * Asks for the permission password and reports one outcome, then onDismiss. A confirm with
 * non-empty input sets finished and calls onSuccess or onFail. Any close that happens before such
 * a confirm is reported as onFail from onDismiss. The stored value comes from the change-price
 * permission preference and falls back to DEFAULT_PASSWORD when empty.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.databinding.PopLayoutPwdInputBinding;
import com.minevo.wmpos.utils.ToastShowUtils;

/**
 * 权限密码输入框（进入设置、打开改价 / 折扣等权限）：密码与保存的权限密码一致时回调 onSuccess；
 * 密码错误、取消或关闭都回调 onFail，最后回调 onDismiss
 */
public class PasswordInputPopWindow extends BasePopWindow {

    /**
     * 未设置或已重置时的初始密码
     */
    public static final String DEFAULT_PASSWORD = "123456";

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    private final PopLayoutPwdInputBinding binding;
    private final OnPasswordInputListener listener;
    /**
     * 已经回调过 onSuccess 或 onFail
     */
    private boolean finished = false;

    public PasswordInputPopWindow(Activity activity, View parentView, OnPasswordInputListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.listener = listener;
        binding = PopLayoutPwdInputBinding.inflate(LayoutInflater.from(activity));
        window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(this);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    /**
     * 当前的权限密码，未设置时为初始密码
     */
    public static String getPermissionPassword() {
        // Every permission check shares this single preference.
        String password = PreferencesManager.getInstance().getChangePricePermissionPassword();
        return TextUtils.isEmpty(password) ? DEFAULT_PASSWORD : password;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String input = binding.edtPassword.getText().toString().trim();
            // Empty input only shows a toast. No outcome is reported and the dialog stays open.
            if (TextUtils.isEmpty(input)) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.password_not_filled_in));
                return;
            }
            // Set before calling the listener, so the dismiss that follows does not add a second
            // onFail.
            finished = true;
            if (input.equals(getPermissionPassword())) {
                listener.onSuccess();
            } else {
                ToastShowUtils.showToastMsg(activity.getString(R.string.wrong_password));
                listener.onFail();
            }
            // The dialog closes after both a right and a wrong password, so a retry needs a new
            // window.
            dismissWindow();
        } else if (v.getId() == R.id.tv_cancel) {
            // finished is still false here, so onDismiss reports the cancel as onFail.
            dismissWindow();
        }
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        // Covers cancel and any other dismissal that happens before a confirm.
        if (!finished) {
            finished = true;
            listener.onFail();
        }
        listener.onDismiss();
    }

    @Override
    public void showWindow() {
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    public interface OnPasswordInputListener {
        void onSuccess();

        void onFail();

        void onDismiss();
    }
}
