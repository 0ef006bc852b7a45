/*
 * Lazily created singleton. Each method starts one screen from the given activity and does not
 * finish that activity.
 */
package com.minevo.wmpos.base;

import android.app.Activity;
import android.content.Intent;

import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.module.login.BandPosActivity;
import com.minevo.wmpos.module.login.LoginActivity;
import com.minevo.wmpos.module.weighting2.Weighing2Activity;

/**
 * 页面跳转：注册 POS、登录、称重
 */
public class IntentStart {

    private static IntentStart instance;

    public static synchronized IntentStart getInstance() {
        if (instance == null) {
            instance = new IntentStart();
        }
        return instance;
    }

    /**
     * 注册（绑定）POS
     */
    public void startRegisterPosActivity(Activity activity) {
        activity.startActivity(new Intent(activity, BandPosActivity.class));
    }

    /**
     * 登录页：已打开的登录页回到最前
     */
    public void startLoginActivity(Activity activity) {
        Intent intent = new Intent(activity, LoginActivity.class);
        // If LoginActivity is already in the task, the activities above it are finished. The
        // existing instance then receives the intent in onNewIntent instead of being recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    /**
     * 称重页：保存了试用到期日时带上它，称重页据此提示激活
     */
    public void startWeighing2Activity(Activity activity) {
        Intent intent = new Intent(activity, Weighing2Activity.class);
        long trialExpiredDate = PreferencesManager.getInstance().getTrialExpiredDate();
        // A stored 0 counts as no date, so the extra is left out and the weighing screen gets no
        // TRIAL_EXPIRED_DATE.
        if (trialExpiredDate != 0L) {
            intent.putExtra("TRIAL_EXPIRED_DATE", trialExpiredDate);
        }
        activity.startActivity(intent);
    }
}
