/*
 * A full-screen PopupWindow subclass for a whole-order discount, entered as an integer percentage
 * on an embedded keypad. The discount mode in the project settings picks the example text, the
 * hint and the accepted range. Showing the popup dims the activity window to half alpha, and every
 * dismissal restores it. Confirm validates through parseDiscount and, if that passes, closes the
 * popup and passes the number to the listener when one is set.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.databinding.PopLayoutEnterDiscountBinding;
import com.minevo.wmpos.model.event.KeyBordEvent;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.MyKeyBordView;

/**
 * 整单折扣输入：用键盘输入整数百分比，确认后把输入的数原样回调，按折扣模式换算由调用方完成。
 * 折扣模式 0 输入实收比例（1~100，80 即按八折收款），模式 1 输入减免比例（0~99）
 */
public class DiscountPopWindow extends PopupWindow implements MyKeyBordView.KeyBordClickListener {

    private final Activity activity;
    private final PopLayoutEnterDiscountBinding binding;
    private OnDiscountListener listener;

    public DiscountPopWindow(Activity activity) {
        // This PopupWindow constructor takes only a size, so the content view is attached
        // separately in the next steps.
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        this.activity = activity;
        binding = PopLayoutEnterDiscountBinding.inflate(LayoutInflater.from(activity));
        setContentView(binding.getRoot());
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        setTouchable(true);
        // 输入来自弹窗里的键盘
        setFocusable(false);

        // The mode is read once here for the labels, but confirm reads it again. A mode change
        // while the popup is open applies the new range to text entered under the old labels.
        boolean reductionMode = WMPOSApplication.getInstance().posProjectSetting.getDiscountMode() == 1;
        binding.tvTitle.setText(R.string.discount1);
        binding.tvTitleDiscount.setText(reductionMode ? R.string.example_discount_mode_2 : R.string.example_discount_mode_1);
        binding.tvUnit.setText("%");
        binding.edtDiscount.setHint(reductionMode ? "0" : "100");
        binding.viewKeyboard.setKeyBordClickListener(this);
        binding.ivClose.setOnClickListener(v -> dismiss());
        binding.layer.setOnClickListener(v -> dismiss());
        // Dismissal by close icon, background layer, cancel key or confirm all pass through here,
        // so the dimming is always undone.
        setOnDismissListener(() -> setWindowAlpha(1f));
    }

    public void setListener(OnDiscountListener listener) {
        this.listener = listener;
    }

    @Override
    public void showAtLocation(android.view.View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        setWindowAlpha(0.5f);
    }

    /**
     * The alpha is set on the activity window's attributes, not on the popup, so the screen behind
     * the popup changes.
     */
    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 校验输入的百分比，不合法时返回 -1
     */
    static int parseDiscount(String text, int discountMode) {
        // Mode 1 accepts 0 to 99 and every other mode accepts 1 to 100. For example "80" returns
        // 80 in either mode, "0" is valid only in mode 1, and "100" only outside it. Text too long
        // for an int fails to parse and returns -1.
        int discount;
        try {
            discount = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
        if (discountMode == 1) {
            return discount >= 0 && discount < 100 ? discount : -1;
        }
        return discount > 0 && discount <= 100 ? discount : -1;
    }

    @Override
    public void keyBordClick(KeyBordEvent event) {
        if (event.getKeyCode() == MyKeyBordView.KEY_CLEAR) {
            binding.edtDiscount.setText("");
        } else if (event.getKeyCode() == MyKeyBordView.KEY_PRINT) {
            String text = binding.edtDiscount.getText().toString();
            int discount = TextUtils.isEmpty(text) ? -1
                    : parseDiscount(text, WMPOSApplication.getInstance().posProjectSetting.getDiscountMode());
            if (discount < 0) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.enter_fit_first));
                return;
            }
            // Closing first restores the activity alpha before the listener runs. With no listener
            // set, the popup just closes.
            dismiss();
            if (listener != null) {
                listener.onDiscount(discount);
            }
        } else if (event.getKeyCode() == MyKeyBordView.KEY_CANCEL) {
            dismiss();
        } else if (event.getKeyCode() != MyKeyBordView.KEY_POINT) {
            // 折扣只取整数
            binding.edtDiscount.append(event.getKeyValue());
        }
    }

    public interface OnDiscountListener {
        /**
         * @param discount 输入的百分比
         */
        void onDiscount(int discount);
    }
}
