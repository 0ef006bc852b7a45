/*
 * A lock-screen PIN keypad that turns each click into a KeyBordEvent for the single registered
 * OnKeyBordClickListener. Digit keys send Android's KEYCODE_0 to KEYCODE_9 with the digit as
 * value. The cancel key sends KEY_DELETE with an empty value, so a receiver treats it as deleting
 * a character. There is no long-press handling.
 */
package com.minevo.wmpos.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minevo.wmpos.databinding.LockScreenPwdKeyBordViewBinding;
import com.minevo.wmpos.model.event.KeyBordEvent;

/**
 * 锁屏密码键盘：数字键发出 KEYCODE_0..9 和数字，取消键发出删除键码（67）
 */
public class LockScreenNumberKeyboardView extends FrameLayout {

    /**
     * Only one listener is held. Clicks made while it is null are dropped.
     */
    private OnKeyBordClickListener listener;

    public LockScreenNumberKeyboardView(Context context) {
        this(context, null);
    }

    public LockScreenNumberKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LockScreenNumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the keys are added to this FrameLayout when inflated.
        LockScreenPwdKeyBordViewBinding binding = LockScreenPwdKeyBordViewBinding.inflate(LayoutInflater.from(context), this, true);
        TextView[] digits = {binding.tvNumber0, binding.tvNumber1, binding.tvNumber2, binding.tvNumber3,
                binding.tvNumber4, binding.tvNumber5, binding.tvNumber6, binding.tvNumber7, binding.tvNumber8,
                binding.tvNumber9};
        for (int i = 0; i < digits.length; i++) {
            // Android's digit key codes are consecutive from KEYCODE_0, so index 3 sends KEYCODE_3
            // with "3". The array must stay in 0 to 9 order.
            bindKey(digits[i], KeyEvent.KEYCODE_0 + i, String.valueOf(i));
        }
        // Cancel shares the delete code, so a listener built for the number keyboard handles it
        // with no extra case.
        bindKey(binding.tvNumberCancel, NumberKeyboardView.KEY_DELETE, "");
    }

    private void bindKey(View key, int keyCode, String keyValue) {
        key.setOnClickListener(v -> {
            // The null check happens at click time, so setting the listener after construction is
            // enough.
            if (listener != null) {
                KeyBordEvent event = new KeyBordEvent();
                event.setKeyCode(keyCode);
                event.setKeyValue(keyValue);
                listener.keyBordClick(event);
            }
        });
    }

    public void setOnKeyBordClickListener(OnKeyBordClickListener listener) {
        this.listener = listener;
    }
}
