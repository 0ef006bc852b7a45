/*
 * Binds the shared change-password dialog to the lock-screen password. The title, the stored value
 * that the original password is checked against, and the place a new value is written all go
 * through PreferencesManager. A reset writes null.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.view.View;

import com.minevo.wmpos.data.local.PreferencesManager;

/**
 * 修改锁屏密码
 */
public class LockScreenPasswordChangePopWindow extends PasswordChangePopWindow {

    public LockScreenPasswordChangePopWindow(Activity activity, View parentView, OnPasswordChangeInputListener listener) {
        super(activity, parentView, listener);
    }

    @Override
    protected String getTitle() {
        return "修改锁屏密码";
    }

    @Override
    protected String getSavedPassword() {
        return PreferencesManager.getInstance().getLockScreenPassword();
    }

    @Override
    protected void savePassword(String password) {
        // Receives null when the dialog's reset button is used.
        PreferencesManager.getInstance().setLockScreenPassword(password);
    }
}
