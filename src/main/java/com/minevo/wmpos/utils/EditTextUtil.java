package com.minevo.wmpos.utils;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * 数字输入框：限制小数位数、把输入的数值回调出来
 */
public class EditTextUtil {

    public interface EditTextNumberListener {
        /**
         * 输入框文本改变后的数值，空或无法解析时为 0
         */
        void editTextNumber(double number);
    }

    /**
     * 只能输入数字和小数点，小数点后最多两位
     */
    public static void inputDotTwo(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new DecimalFilter(2)});
    }

    /**
     * 只能输入数字和小数点，小数位数不限
     */
    public static void inputNumberNotTwo(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        editText.setFilters(new InputFilter[]{new DecimalFilter(-1)});
    }

    /**
     * 每次文本改变后回调当前数值
     */
    public static void numberDotTwoEditText(EditText editText, EditTextNumberListener listener) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                double number = 0;
                String text = s.toString().trim();
                if (!text.isEmpty()) {
                    try {
                        number = Double.parseDouble(text);
                    } catch (NumberFormatException e) {
                        number = 0;
                    }
                }
                listener.editTextNumber(number);
            }
        });
    }

    /**
     * 拒绝会让文本不再是数字（至多一个小数点）的输入；小数位数超过 maxDecimals（小于 0 不限）时去掉多出的位数
     */
    private static class DecimalFilter implements InputFilter {
        private final int maxDecimals;

        DecimalFilter(int maxDecimals) {
            this.maxDecimals = maxDecimals;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                    + dest.subSequence(dend, dest.length());
            if (!result.matches("\\d*(\\.\\d*)?")) {
                return "";
            }
            int dot = result.indexOf('.');
            int excess = dot < 0 || maxDecimals < 0 ? 0 : result.length() - dot - 1 - maxDecimals;
            if (excess > 0) {
                // 多出的小数位从新输入的内容末尾去掉，例如 setText("6.005") 得到 "6.00"
                return end - start > excess ? source.subSequence(start, end - excess) : "";
            }
            return null;
        }
    }
}
