/*
 * The weighing page's main keypad, which turns each key click into a KeyBordEvent for the single
 * registered OnKeyBordClickListener. Digit keys send Android's KEYCODE_0 to KEYCODE_9 with the
 * digit as value. The 00 key sends KEYCODE_0 with "00". Function keys send the constants below
 * with an empty value. A long press on tare goes to the separate long-click callback with
 * LONG_KEY_TARE. These constants are also used by the letter and lock-screen keyboards, so one
 * listener can serve all three.
 */
package com.minevo.wmpos.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minevo.wmpos.databinding.NumberKeyBordViewBinding;
import com.minevo.wmpos.model.event.KeyBordEvent;

/**
 * 称重页数字键盘：数字键把键值追加到搜索框，功能键发出各自的键码。
 * “返回”键（tv_number_back）由称重页自己绑定，清空搜索框
 */
public class NumberKeyboardView extends FrameLayout {

    /**
     * Delete and re-detect use Android's own KEYCODE_DEL and KEYCODE_CAMERA values. The other
     * function keys use the fixed numbers listed.
     */
    public static final int KEY_DELETE = KeyEvent.KEYCODE_DEL;         // 67 删除
    public static final int KEY_RE_DETECT = KeyEvent.KEYCODE_CAMERA;   // 27 重新识别
    public static final int KEY_ZERO = 168;                            // 置零
    public static final int KEY_TARE = 170;                            // 去皮
    public static final int KEY_BARCODE = 171;                         // 条码查询并打印
    public static final int KEY_SETTING = 176;                         // 进入设置
    public static final int KEY_PAPER_FEED = 223;                      // 走纸

    /**
     * 长按去皮键的键码
     */
    public static final int LONG_KEY_TARE = 0;

    private OnKeyBordClickListener listener;

    public NumberKeyboardView(Context context) {
        this(context, null);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the keys become children of this view when inflated.
        NumberKeyBordViewBinding binding = NumberKeyBordViewBinding.inflate(LayoutInflater.from(context), this, true);
        TextView[] digits = {binding.tvNumber0, binding.tvNumber1, binding.tvNumber2, binding.tvNumber3,
                binding.tvNumber4, binding.tvNumber5, binding.tvNumber6, binding.tvNumber7, binding.tvNumber8,
                binding.tvNumber9};
        for (int i = 0; i < digits.length; i++) {
            // Index i maps to KEYCODE_0 + i with value i, for example index 5 sends KEYCODE_5 and
            // "5". The array must stay in 0 to 9 order.
            bindKey(digits[i], KeyEvent.KEYCODE_0 + i, String.valueOf(i));
        }
        // The 00 key shares KEYCODE_0, so a receiver that checks only the code sees a zero key.
        // One that appends the value adds "00".
        bindKey(binding.tvNumberDouble0, KeyEvent.KEYCODE_0, "00");
        bindKey(binding.tvNumberDel, KEY_DELETE, "");
        bindKey(binding.tvNumberReDetect, KEY_RE_DETECT, "");
        bindKey(binding.tvNumberZero, KEY_ZERO, "");
        bindKey(binding.tvNumberTare, KEY_TARE, "");
        bindKey(binding.txtPrint, KEY_BARCODE, "");
        bindKey(binding.tvNumberSetting, KEY_SETTING, "");
        bindKey(binding.tvPaperFeed, KEY_PAPER_FEED, "");
        // The tare key has both a click and a long-click handler. The long press goes to the other
        // callback, with no KeyBordEvent.
        binding.tvNumberTare.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.keyBoradLongClick(LONG_KEY_TARE);
            }
            // Returning true consumes the long press, so the tare click does not also fire after
            // the finger is lifted.
            return true;
        });
    }

    private void bindKey(View key, int keyCode, String keyValue) {
        key.setOnClickListener(v -> {
            // Read at click time, so a listener registered after construction still receives every
            // key.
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
