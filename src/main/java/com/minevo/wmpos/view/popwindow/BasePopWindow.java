/*
 * A base class for popup windows. Subclasses own their PopupWindow, call addShadow when showing to
 * dim the whole Activity window, and register this class as the dismiss listener so onDismiss
 * restores full opacity. Both steps change the same window-level alpha through setWindowAlpha.
 * getActivity must return the Activity that was dimmed, or the dimming stays after the popup
 * closes. getScreenMode lets subclasses pick a layout from the saved setting.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;

/**
 * 弹窗基类：子类持有自己的 PopupWindow，显示时调用 addShadow 使背后的页面变暗，
 * 弹窗关闭（onDismiss）时恢复
 */
public abstract class BasePopWindow implements PopupWindow.OnDismissListener, View.OnClickListener {

    /**
     * 背景变暗时的透明度
     */
    private static final float SHADOW_ALPHA = 0.5f;

    public abstract void showWindow();

    public abstract void dismissWindow();

    protected abstract Activity getActivity();

    /**
     * 使 activity 的窗口变暗
     */
    protected void addShadow(Activity activity) {
        // Dims the window only. Restoring it relies on the subclass having set this object as its
        // PopupWindow's dismiss listener.
        setWindowAlpha(activity, SHADOW_ALPHA);
    }

    @Override
    public void onDismiss() {
        // Called on any dismissal, including outside touches and back presses. The Activity comes
        // from the subclass, which is why getActivity is abstract.
        setWindowAlpha(getActivity(), 1f);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 当前保存的屏幕模式（横屏 / 竖屏），决定弹窗用哪套布局
     */
    protected PosProjectSetting.ScreenMode getScreenMode() {
        PosProjectSetting.ScreenMode screenMode = PreferencesManager.getInstance().getPosProjectSetting().getScreenMode();
        // When no screen mode has been saved, landscape is used.
        return screenMode == null ? PosProjectSetting.ScreenMode.LANDSCAPE_MODE : screenMode;
    }

    private static void setWindowAlpha(Activity activity, float alpha) {
        // A missing Activity or window is skipped, so dismissing after the Activity is gone does
        // not fail here.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Alpha on the window attributes fades the whole Activity window, not just one view.
        lp.alpha = alpha;
        window.setAttributes(lp);
    }
}
