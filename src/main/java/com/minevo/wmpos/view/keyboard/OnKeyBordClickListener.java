package com.minevo.wmpos.view.keyboard;

import com.minevo.wmpos.model.event.KeyBordEvent;

/**
 * 称重页键盘（数字键盘、字母键盘、锁屏键盘）的按键回调
 */
public interface OnKeyBordClickListener {

    /**
     * 按键点击，键码见各键盘的 KEY_* 常量
     */
    void keyBordClick(KeyBordEvent event);

    /**
     * 按键长按：0 为去皮键
     */
    void keyBoradLongClick(int keyCode);
}
