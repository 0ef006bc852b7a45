/*
 * A TextView that always reports itself as focused, so single-line marquee scrolling keeps running
 * without the view ever taking real focus.
 */
package com.minevo.wmpos.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 始终处于焦点状态的 TextView，单行过长时跑马灯滚动显示
 */
public class MyTextView extends AppCompatTextView {

    public MyTextView(Context context) {
        super(context);
    }

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean isFocused() {
        // A TextView's marquee only scrolls while the view is focused or selected, which is why
        // this returns true.
        return true;
    }
}
