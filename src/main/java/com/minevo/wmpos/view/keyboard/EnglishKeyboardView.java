/*
 * A letter keypad for the weighing page that turns each click into a KeyBordEvent for the single
 * registered OnKeyBordClickListener. Letter keys send Android's KEYCODE_A to KEYCODE_Z with the
 * capital letter as value. The delete and refresh keys reuse NumberKeyboardView's KEY_DELETE and
 * KEY_RE_DETECT codes with an empty value. One listener can therefore handle this keyboard and the
 * number keyboard the same way. This view never calls the long-click method.
 */
package com.minevo.wmpos.view.keyboard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.minevo.wmpos.databinding.EnglishKeyBordViewBinding;
import com.minevo.wmpos.model.event.KeyBordEvent;

/**
 * 称重页字母键盘：字母键把字母追加到搜索框（按首字母搜索），另有删除键和刷新（重新识别）键
 */
public class EnglishKeyboardView extends FrameLayout {

    /**
     * Uses the same interface as the other weighing keyboards. While null, clicks are dropped.
     */
    private OnKeyBordClickListener listener;

    public EnglishKeyboardView(Context context) {
        this(context, null);
    }

    public EnglishKeyboardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EnglishKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attachToRoot is true, so the inflated keys become children of this view.
        EnglishKeyBordViewBinding binding = EnglishKeyBordViewBinding.inflate(LayoutInflater.from(context), this, true);
        TextView[] letters = {binding.tvEnglishA, binding.tvEnglishB, binding.tvEnglishC, binding.tvEnglishD,
                binding.tvEnglishE, binding.tvEnglishF, binding.tvEnglishG, binding.tvEnglishH, binding.tvEnglishI,
                binding.tvEnglishJ, binding.tvEnglishK, binding.tvEnglishL, binding.tvEnglishM, binding.tvEnglishN,
                binding.tvEnglishO, binding.tvEnglishP, binding.tvEnglishQ, binding.tvEnglishR, binding.tvEnglishS,
                binding.tvEnglishT, binding.tvEnglishU, binding.tvEnglishV, binding.tvEnglishW, binding.tvEnglishX,
                binding.tvEnglishY, binding.tvEnglishZ};
        for (int i = 0; i < letters.length; i++) {
            // Android's letter key codes run in order from KEYCODE_A, so index i maps to letter i.
            // For example, i = 2 sends KEYCODE_C with "C". The array must stay in A to Z order.
            bindKey(letters[i], KeyEvent.KEYCODE_A + i, String.valueOf((char) ('A' + i)));
        }
        // Delete and refresh take the number keyboard's constants, so a shared listener does not
        // need separate codes for them.
        bindKey(binding.ivEditDelete, NumberKeyboardView.KEY_DELETE, "");
        bindKey(binding.tvLetterRefresh, NumberKeyboardView.KEY_RE_DETECT, "");
    }

    private void bindKey(View key, int keyCode, String keyValue) {
        key.setOnClickListener(v -> {
            // The listener is checked when the key is clicked, so one set after construction still
            // receives events.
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
