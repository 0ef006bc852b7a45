/*
 * Shows a full-screen popup for typing a preset tare in kilograms and passes it to the listener as
 * whole grams. toGram does the conversion and validation. Confirm only closes the popup and calls
 * the listener when the result is a positive gram count; otherwise it shows a toast and stays
 * open. Cancel closes without a callback.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.minevo.wmpos.R;
import com.minevo.wmpos.databinding.PopLayoutDigitalTareInputBinding;
import com.minevo.wmpos.utils.ToastShowUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 预置皮重：输入皮重（千克，最多三位小数），确认后以克回调，例如 0.15 回调 150
 */
public class DigitalTareInputPopWindow extends BasePopWindow {

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    private final PopLayoutDigitalTareInputBinding binding;
    private final OnTareInputListener listener;

    public DigitalTareInputPopWindow(Activity activity, View parentView, OnTareInputListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.listener = listener;
        binding = PopLayoutDigitalTareInputBinding.inflate(LayoutInflater.from(activity));
        window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(this);
        binding.txtTitle.setText("预置皮重（kg）");
        // Number input with a decimal flag and no sign flag, so the system keyboard offers digits
        // and a point but no minus sign.
        binding.etFixedWeight.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    /**
     * 千克文本换算为克，不是大于 0 的数时返回 -1
     */
    static int toGram(String kgText) {
        try {
            // Multiplying by 1000 and rounding half up gives grams, for example "0.1505" gives
            // 150.5, which becomes 151. "0.0004" rounds to 0 and returns -1. Values beyond the int
            // range make intValueExact throw, and that exception, a parse failure or a null text
            // all land in the catch and return -1.
            int gram = new BigDecimal(kgText.trim()).multiply(new BigDecimal(1000))
                    .setScale(0, RoundingMode.HALF_UP).intValueExact();
            return gram > 0 ? gram : -1;
        } catch (Exception e) {
            return -1;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String text = binding.etFixedWeight.getText().toString();
            // Empty text skips parsing and counts as invalid.
            int gram = TextUtils.isEmpty(text) ? -1 : toGram(text);
            if (gram <= 0) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.enter_fit_first));
                return;
            }
            // The popup closes before the callback, so the listener runs with the popup already
            // gone.
            dismissWindow();
            listener.onTareInput(gram);
        } else if (v.getId() == R.id.tv_cancel) {
            dismissWindow();
        }
    }

    @Override
    public void showWindow() {
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    public interface OnTareInputListener {
        /**
         * @param gram 预置皮重，单位克
         */
        void onTareInput(int gram);
    }
}
