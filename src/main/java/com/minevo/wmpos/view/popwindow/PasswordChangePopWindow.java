/*
 * Runs the shared change-password dialog; subclasses supply the title, how the saved password is
 * read, and where a new one is stored. getTitle is called from this constructor, so an override
 * must not depend on subclass fields, which are still unset at that point. On confirm, the trimmed
 * inputs are checked in this order: all filled, original matches the current password, new matches
 * the confirmation. savePassword runs only when every check passes. Reset skips all checks and
 * saves null.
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
import com.minevo.wmpos.databinding.PopLayoutPwdChangeInputBinding;
import com.minevo.wmpos.utils.ToastShowUtils;

/**
 * 修改密码弹窗：输入原密码、新密码和确认密码。原密码正确且两次新密码一致时保存并回调 onSuccess，
 * 原密码错误时回调 onFail；“重置密码”把密码恢复为初始密码。子类决定修改哪个密码
 */
public abstract class PasswordChangePopWindow extends BasePopWindow {

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    /**
     * Protected so subclasses can reach the dialog's fields.
     */
    protected final PopLayoutPwdChangeInputBinding binding;
    private final OnPasswordChangeInputListener listener;

    public PasswordChangePopWindow(Activity activity, View parentView, OnPasswordChangeInputListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.listener = listener;
        binding = PopLayoutPwdChangeInputBinding.inflate(LayoutInflater.from(activity));
        window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(this);
        binding.txtTitle.setText(getTitle());
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvResetPwd.setOnClickListener(this);
    }

    /**
     * 弹窗标题
     */
    protected abstract String getTitle();

    /**
     * 保存的密码，未设置时为 null
     */
    protected abstract String getSavedPassword();

    /**
     * 保存新密码，null 表示恢复初始密码
     */
    protected abstract void savePassword(String password);

    /**
     * An empty or null saved value falls back to DEFAULT_PASSWORD. After a reset has saved null,
     * that default is what must be typed as the original.
     */
    private String getCurrentPassword() {
        String password = getSavedPassword();
        return TextUtils.isEmpty(password) ? PasswordInputPopWindow.DEFAULT_PASSWORD : password;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_confirm) {
            String original = binding.edtOriginalPwd.getText().toString().trim();
            String newPwd = binding.edtNewPwd.getText().toString().trim();
            String confirmPwd = binding.edtConfirmPwd.getText().toString().trim();
            // Inputs are trimmed first, so fields holding only spaces count as empty. This case
            // shows a toast only and calls no listener method.
            if (TextUtils.isEmpty(original) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(confirmPwd)) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.password_not_filled_in));
                return;
            }
            // A wrong original clears only that field and calls onFail. The dialog stays open so
            // the user can try again.
            if (!original.equals(getCurrentPassword())) {
                binding.edtOriginalPwd.setText("");
                ToastShowUtils.showToastMsg(activity.getString(R.string.wrong_password));
                listener.onFail();
                return;
            }
            // A mismatch clears only the confirmation field and notifies no listener.
            if (!newPwd.equals(confirmPwd)) {
                binding.edtConfirmPwd.setText("");
                ToastShowUtils.showToastMsg("两次输入的新密码不一致");
                return;
            }
            // The order is save, toast, then onSuccess. Dismissing last means listener.onDismiss
            // always follows onSuccess.
            savePassword(newPwd);
            ToastShowUtils.showToastMsg("密码修改成功");
            listener.onSuccess();
            dismissWindow();
        } else if (id == R.id.tv_reset_pwd) {
            // Reset asks for no original password.
            savePassword(null);
            ToastShowUtils.showToastMsg(activity.getString(R.string.pwd_reset_succeeded));
            listener.onSuccess();
            dismissWindow();
        } else if (id == R.id.tv_cancel) {
            dismissWindow();
        }
    }

    @Override
    public void onDismiss() {
        // Runs for every close, including cancel, success and reset, because the window's dismiss
        // listener is this object.
        super.onDismiss();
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

    public interface OnPasswordChangeInputListener {
        void onSuccess();

        void onFail();

        void onDismiss();
    }
}
