/*
 * A numeric keypad for dialogs that inflates its keys into itself and turns each click into a
 * KeyBordEvent holding a key code and a text value. Each event goes to the single registered
 * KeyBordClickListener. Digit keys use the digit itself as both code and value. The 00 and point
 * keys send 10 and 11 with "00" and ".". Clear, print and cancel send 12, 14 and 15 with an empty
 * value, so a receiver can tell them apart only by code.
 */
package com.minevo.wmpos.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minevo.wmpos.databinding.KeyBordViewBinding;
import com.minevo.wmpos.model.event.KeyBordEvent;

/**
 * 弹窗里的数字键盘（改价、散货、折扣）：数字、00、小数点把键值追加到当前输入框，
 * 清空、打印（确认）、取消发出各自的键码
 */
public class MyKeyBordView extends FrameLayout {

    /**
     * 数字键 0~9 的键码就是数字本身
     */
    public static final int KEY_DOUBLE_ZERO = 10;
    public static final int KEY_POINT = 11;
    public static final int KEY_CLEAR = 12;
    public static final int KEY_PRINT = 14;
    public static final int KEY_CANCEL = 15;

    /**
     * Only one listener is held, and setting a new one replaces the old one. While it is null,
     * every key click is silently dropped.
     */
    private KeyBordClickListener listener;

    public MyKeyBordView(Context context) {
        this(context, null);
    }

    public MyKeyBordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyKeyBordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated keys become children of this FrameLayout and
        // nothing else has to add them.
        KeyBordViewBinding binding = KeyBordViewBinding.inflate(LayoutInflater.from(context), this, true);
        TextView[] digits = {binding.txt0, binding.txt1, binding.txt2, binding.txt3, binding.txt4,
                binding.txt5, binding.txt6, binding.txt7, binding.txt8, binding.txt9};
        for (int i = 0; i < digits.length; i++) {
            // The array index is both code and value, for example txt7 sends code 7 with "7". The
            // array must therefore stay in 0 to 9 order.
            bindKey(digits[i], i, String.valueOf(i));
        }
        bindKey(binding.txt00, KEY_DOUBLE_ZERO, "00");
        bindKey(binding.txtPoint, KEY_POINT, ".");
        bindKey(binding.txtClear, KEY_CLEAR, "");
        bindKey(binding.txtPrint, KEY_PRINT, "");
        bindKey(binding.txtCancel, KEY_CANCEL, "");
    }

    private void bindKey(View key, int keyCode, String keyValue) {
        key.setOnClickListener(v -> {
            // The listener is read when the click happens, not when the key is bound, so a
            // listener set after construction still gets every click.
            if (listener != null) {
                KeyBordEvent event = new KeyBordEvent();
                event.setKeyCode(keyCode);
                event.setKeyValue(keyValue);
                listener.keyBordClick(event);
            }
        });
    }

    public void setKeyBordClickListener(KeyBordClickListener listener) {
        this.listener = listener;
    }

    public interface KeyBordClickListener {
        void keyBordClick(KeyBordEvent event);
    }
}
