/*
 * Specializes the shared password-change popup for the permission password behind temporary and
 * lasting price changes, discount and entering settings, by supplying its title and by reading and
 * writing that password through the preferences singleton; the input and checking flow stays in
 * the base class.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.view.View;

import com.minevo.wmpos.data.local.PreferencesManager;

/**
 * 修改权限密码（临时改价、长期改价、折扣、进入设置）
 */
public class ChangePricePasswordChangePopWindow extends PasswordChangePopWindow {

    public ChangePricePasswordChangePopWindow(Activity activity, View parentView, OnPasswordChangeInputListener listener) {
        super(activity, parentView, listener);
    }

    @Override
    protected String getTitle() {
        return "修改权限密码";
    }

    @Override
    protected String getSavedPassword() {
        return PreferencesManager.getInstance().getChangePricePermissionPassword();
    }

    @Override
    protected void savePassword(String password) {
        PreferencesManager.getInstance().setChangePricePermissionPassword(password);
    }
}
