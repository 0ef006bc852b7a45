/*
 * Entry screen with no layout: it opens login if preferences show a registered POS and
 * registration otherwise, then finishes at once so it leaves the back stack.
 */
package com.minevo.wmpos.module.login;

import android.app.Activity;
import android.os.Bundle;

import com.minevo.wmpos.base.IntentStart;
import com.minevo.wmpos.data.local.PreferencesManager;

/**
 * 启动页：POS 未注册时打开注册页，否则打开登录页
 */
public class LaunchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (PreferencesManager.getInstance().isPosRegister()) {
            IntentStart.getInstance().startLoginActivity(this);
        } else {
            IntentStart.getInstance().startRegisterPosActivity(this);
        }
        finish();
    }
}
