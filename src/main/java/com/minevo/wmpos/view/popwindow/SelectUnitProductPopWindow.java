/*
 * Edits the quantity, unit price, line total and discount of a product sold by unit through an
 * on-screen keypad, then hands the adjusted product to a PriceListener for label printing. The
 * constructor first binds the views and builds the window. It then seeds originalTotal, total and
 * productPrice from the product and the project rounding settings. Next it wires focus and text
 * callbacks, and last it enables either all price fields or only the quantity. Focus sets
 * selectType, which routes keypad digits to one field. selectType also gates the text callbacks,
 * so a value one callback writes into another field does not start that field's own recalculation.
 * On confirm, the quantity, price and total are written into the passed product before the
 * listener is called.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.model.event.KeyBordEvent;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.weighting2.Weighing2Activity;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.EditTextUtil;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.MyKeyBordView;

import java.math.BigDecimal;

public class SelectUnitProductPopWindow extends BasePopWindow implements MyKeyBordView.KeyBordClickListener {

    /**
     * 实际产生的费用，单位元。
     */
    private BigDecimal total;
    /**
     * 折扣金额（优惠金额） 单位元。 原价（过滤临时调价） - 实际费用
     */
    private BigDecimal discountAmount = BigDecimal.ZERO;

    private Activity activity;
    private PopupWindow window;
    private View parentView;
    /**
     * The four input fields share the state below: edtNum feeds productCount, edtPrice feeds
     * productPrice, edtTotal feeds total, and edtDiscount derives total from originalTotal.
     */
    private EditText edtPrice, edtNum, edtTotal, edtDiscount;
    private ImageView ivClose;
    private TextView tvTitle, tvUnit, tvTitleDiscountAmount, tvDiscountAmount, tvUnitDiscountAmount, tvTitleDiscount,
            tvDiscountUnit;
    /**
     * Kept for recomputing totals and changed in place on confirm; the caller sees the new net,
     * sell price and total on the same object.
     */
    private final StoreProductDTO mProduct;
    private final PriceListener mListener;

    private MyKeyBordView keyBordView;
    private ConstraintLayout layer;

    /**
     * 小数位数
     */
    private int numberDecimalPlaces;
    /**
     * 剩余处理方式
     */
    private int remainderProcessingMethod;

    /**
     * Order matters: initData writes hints into views found by initView, and showOrHideView runs
     * after initListener so its requestFocus can reach the focus listeners that set selectType.
     */
    public SelectUnitProductPopWindow(Activity activity, View parentView, StoreProductDTO mProduct,
            boolean mPriceModification, PriceListener mListener) {
        this.activity = activity;
        this.parentView = parentView;
        this.mProduct = mProduct;
        this.mListener = mListener;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_layout_select_unit_product, null, false);
        // Returning false leaves every hardware key event unhandled here.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });
        initView(view);
        initData();
        initListener();
        showOrHideView(mPriceModification);
    }

    private void initListener() {
        layer.setOnClickListener(this);
        ivClose.setOnClickListener(this);
        keyBordView.setKeyBordClickListener(this);
        ivClose.setOnClickListener(this);
        edtPrice.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectType = TYPE_PRICE;
            }
        });
        edtTotal.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectType = TYPE_TOTAL;
            }
        });
        edtDiscount.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectType = TYPE_DISCOUNT;
            }
        });
        edtNum.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                selectType = TYPE_NUM;
            }
        });
        EditTextUtil.inputDotTwo(edtPrice);
        EditTextUtil.inputDotTwo(edtTotal);
        EditTextUtil.inputNumberNotTwo(edtDiscount);
        // A quantity of 0 falls back to 1. originalTotal is rebuilt here on the same price basis
        // that initData used.
        EditTextUtil.numberDotTwoEditText(edtNum, newNum -> {
            // Only the field being edited recalculates; changes written into edtNum by other code
            // paths are ignored.
            if (selectType != TYPE_NUM) {
                return;
            }
            // 商品数量
            if (newNum != 0) {
                productCount = new BigDecimal(newNum);
            } else {
                productCount = new BigDecimal(1);
            }

            // 计算总价vs原价差
            BigDecimal basePrice = mProduct.getOriginalPrice().compareTo(BigDecimal.ZERO) > 0
                    ? mProduct.getOriginalPrice() : mProduct.getSellPrice();
            originalTotal = new BigDecimal(PriceUtil.calculateTotalPrice(basePrice,
                    productCount, mProduct.getSaleUnit()));

            // A price the user has already typed is kept when only the quantity changes; an empty
            // price field falls back to the sell price.
            BigDecimal price = mProduct.getSellPrice();
            if (!TextUtils.isEmpty(edtPrice.getText())) {
                price = new BigDecimal(edtPrice.getText().toString());
            }
            total = new BigDecimal(PriceUtil.calculateTotalPrice(price,productCount, mProduct.getSaleUnit()));

            discountAmount = PriceUtil.formatTotalPrice(originalTotal.subtract(total), numberDecimalPlaces,
                    remainderProcessingMethod);
            tvDiscountAmount.setText(discountAmount.toString());

            // Writing the total does not recompute from it, because selectType is still TYPE_NUM.
            edtTotal.setText(total.toString());
        });

        EditTextUtil.numberDotTwoEditText(edtTotal, newTotal -> {
            if (selectType != TYPE_TOTAL) {
                return;
            }
            // A total of 0 means no price change, so total returns to originalTotal and the
            // discount becomes zero.
            if (newTotal != 0) {
                total = new BigDecimal(newTotal);
            } else {
                total = originalTotal;
            }

            discountAmount = PriceUtil.formatTotalPrice(originalTotal.subtract(total), numberDecimalPlaces,
                    remainderProcessingMethod);
            tvDiscountAmount.setText(discountAmount.toString());

            // (重新计算)根据总价 计算商品单价
            productPrice = PriceUtil.calculateUnitPrice(total, productCount, mProduct.getSaleUnit());
            edtPrice.setText(productPrice.toString());

            // The zero check prevents division by zero. Example: total 8, originalTotal 10 gives
            // 0.80000 times 100 = 80.00000 shown, or 20.00000 in discount mode 1; a result of 100
            // or more clears the field.
            if (originalTotal.compareTo(BigDecimal.ZERO) == 0) {
                edtDiscount.setText("");
            } else {
                BigDecimal discount = total.divide(originalTotal, 5, BigDecimal.ROUND_HALF_UP).multiply(
                        new BigDecimal(100));
                if (discount.compareTo(new BigDecimal(100)) < 0) {
                    /**
                     * 折扣模式：0：折率  1： 折扣率
                     */
                    if (1 == WMPOSApplication.getInstance().posProjectSetting.getDiscountMode()) {
                        discount = new BigDecimal(100).subtract(discount);
                    }
                    edtDiscount.setText(discount.toString());
                } else {
                    edtDiscount.setText("");
                }
            }
        });

        EditTextUtil.numberDotTwoEditText(edtPrice, newPrice -> {
            if (selectType != TYPE_PRICE) {
                return;
            }
            try {
                // A price of 0, or one forMate rejects with an exception, falls back to the
                // product's sell price.
                if (newPrice != 0) {
                    // 商品单价
                    productPrice = BigDecimalUtils.forMate(new BigDecimal(newPrice));
                } else {
                    productPrice = mProduct.getSellPrice();
                }
            } catch (Exception e) {
                // 无效的价格输入，商品单价重置为初始值
                productPrice = mProduct.getSellPrice();
            }

            // (重新计算)商品单价、数量 计算进货总价
            total = new BigDecimal(PriceUtil.calculateTotalPrice(productPrice, productCount,
                    mProduct.getSaleUnit()));
            edtTotal.setText(total.toString());
            // 更新折扣率
            if (newPrice > 0) {
                if (mProduct.getSellPrice().compareTo(BigDecimal.ZERO) == 0) {
                    edtDiscount.setText("");
                } else {
                    BigDecimal discount = new BigDecimal(newPrice).divide(mProduct.getSellPrice(),
                            5, BigDecimal.ROUND_HALF_UP).multiply(new BigDecimal(100));

                    if (discount.compareTo(new BigDecimal(100)) < 0) {
                        /**
                         * 折扣模式：0：折率  1： 折扣率
                         */
                        if (1 == WMPOSApplication.getInstance().posProjectSetting.getDiscountMode()) {
                            discount = new BigDecimal(100).subtract(discount);
                        }
                        edtDiscount.setText(discount.toString());
                    } else {
                        edtDiscount.setText("");
                    }
                }
            }
            // 刷新折减金额
            discountAmount = PriceUtil.formatTotalPrice(originalTotal.subtract(total),numberDecimalPlaces, remainderProcessingMethod);
            tvDiscountAmount.setText(discountAmount.toString());
        });

        EditTextUtil.numberDotTwoEditText(edtDiscount, newDiscount -> {
            if (selectType != TYPE_DISCOUNT) {
                return;
            }
            BigDecimal discount;
            try {
                /**
                 * 折扣模式：0：折率  1： 折扣率
                 */
                if (1 == WMPOSApplication.getInstance().posProjectSetting.getDiscountMode()) {
                    // In mode 1 the entry is the part given away, so entering 20 becomes 80
                    // percent paid before the factor is built.
                    newDiscount = 100 - newDiscount;
                }
                // 0 and 100 both mean no discount and give a factor of 1; otherwise 80 becomes
                // 0.8. Dividing by 100 always ends in a finite decimal, so this divide needs no
                // scale.
                if (newDiscount != 0 && newDiscount != 100) {
                    discount = new BigDecimal(newDiscount).divide(new BigDecimal(100));
                } else {
                    discount = new BigDecimal(1);
                }
            } catch (Exception e) {
                discount = new BigDecimal(1);
            }
            // 根据折率重新计算总价
            total = PriceUtil.formatTotalPrice(originalTotal.multiply(discount), numberDecimalPlaces,
                    remainderProcessingMethod);

            // 查新优惠金额
            discountAmount = PriceUtil.formatTotalPrice(originalTotal.subtract(total), numberDecimalPlaces,
                    remainderProcessingMethod);
            tvDiscountAmount.setText(discountAmount.toString());

            // This checks the converted value, so in mode 1 an entry of 100 becomes 0 and also
            // falls back to the sell price.
            if (newDiscount != 0 && newDiscount != 100) {
                // (重新计算)根据 进货总价、数量  计算商品单价
                productPrice = PriceUtil.calculateUnitPrice(total, productCount, mProduct.getSaleUnit());
            } else {
                productPrice = mProduct.getSellPrice();
            }
            edtPrice.setText(productPrice.toString());
            edtTotal.setText(total.toString());
        });
    }

    /**
     * Identify which field currently receives keypad input and which text callback may
     * recalculate.
     */
    private static final int TYPE_PRICE = 0;
    private static final int TYPE_TOTAL = 1;
    private static final int TYPE_DISCOUNT = 2;
    private static final int TYPE_NUM = 3;
    /**
     * Starts on the price field; showOrHideView moves focus to edtNum when prices cannot be
     * changed.
     */
    private int selectType = TYPE_PRICE;

    /**
     * 原商品总价，单位元
     */
    private BigDecimal originalTotal;
    /**
     * productCount starts at 1 so the first totals are for a single unit; productPrice is set in
     * initData.
     */
    private BigDecimal productPrice, productCount = new BigDecimal(1);

    /**
     * Rounding settings are read once here and used by every later formatTotalPrice call. Both
     * totals are computed for a quantity of 1. They match unless the original price is positive,
     * in which case originalTotal comes from it and the gap is the starting discount.
     */
    private void initData() {
        numberDecimalPlaces = WMPOSApplication.getInstance().posProjectSetting.getNumberDecimalPlaces();
        remainderProcessingMethod = WMPOSApplication.getInstance().posProjectSetting.getRemainderProcessingMethod();
        // 原价大于0，则原价总额按原价计算
        if (mProduct.getOriginalPrice().compareTo(BigDecimal.ZERO) > 0) {
            originalTotal = new BigDecimal(PriceUtil.calculateTotalPrice(mProduct.getOriginalPrice(),
                    productCount, mProduct.getSaleUnit()));
            total = new BigDecimal(PriceUtil.calculateTotalPrice(mProduct.getSellPrice(),
                    productCount, mProduct.getSaleUnit()));
        } else {
            total = originalTotal = new BigDecimal(PriceUtil.calculateTotalPrice(mProduct.getSellPrice(),
                    productCount, mProduct.getSaleUnit()));
        }

        productPrice = mProduct.getSellPrice();

        // Values go in as hints, so the fields start empty; an empty edtPrice makes the quantity
        // callback use the sell price.
        edtNum.setHint(productCount + "");
        edtTotal.setHint(total.toString());
        edtPrice.setHint(mProduct.getSellPrice().toString());
        // Each hint shows the no-discount value for its mode: 100 percent paid in mode 0, 0
        // percent off in mode 1.
        if (WMPOSApplication.getInstance().posProjectSetting.getDiscountMode() == 0) { // 按折扣率
            edtDiscount.setHint("100");
        } else { // 按让利率
            edtDiscount.setHint("0");
        }
        // 折减金额设0
        tvDiscountAmount.setText("0.00");
        tvUnit.setText(WMPOSApplication.getInstance().posProjectSetting.getCurrencyText() +
                getActivity().getString(R.string.pcs));
    }

    private void initView(View view) {
        // The window fills the screen so the layer view behind the dialog can catch taps that
        // dismiss it.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT,
                true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        // This overrides the focusable flag passed to the constructor; input arrives through the
        // in-window keypad and keyBordClick.
        window.setFocusable(false);
        window.setTouchable(true);
        window.setOnDismissListener(this);
        // Hides the status and navigation bars while the popup is shown.
        window.getContentView()
                .setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                                | View.SYSTEM_UI_FLAG_FULLSCREEN);

        layer = view.findViewById(R.id.layer);
        edtPrice = view.findViewById(R.id.productItem_price_input);
        edtNum = view.findViewById(R.id.txt_num_unit);
        edtTotal = view.findViewById(R.id.edt_total_price);
        keyBordView = view.findViewById(R.id.view_keyboard);
        tvUnit = view.findViewById(R.id.tv_unit);

        tvTitle = view.findViewById(R.id.tv_title);
        tvTitleDiscountAmount = view.findViewById(R.id.tv_discount_amount_title);
        tvDiscountAmount = view.findViewById(R.id.tv_discount_amount);
        tvUnitDiscountAmount = view.findViewById(R.id.tv_discount_amount_unit);
        tvTitleDiscount = view.findViewById(R.id.tv_title_discount);
        edtDiscount = view.findViewById(R.id.edt_discount);
        tvDiscountUnit = view.findViewById(R.id.tv_discount_unit);
        ivClose = view.findViewById(R.id.iv_close);
    }

    @Override
    public void showWindow() {
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        //背景变暗
        addShadow(activity);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    @Override
    public void dismissWindow() {
        // The flag in Weighing2Activity is cleared only when a showing window is actually
        // dismissed.
        if (window.isShowing()) {
            window.dismiss();
            Weighing2Activity.isShowChangePrice = false;
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the close icon or the full-screen backdrop both close the popup without
            // confirming.
            case R.id.iv_close:
            case R.id.layer:
                dismissWindow();
                break;
        }
    }

    public void showMessage(String strMsg) {
        if (strMsg != null)
            ToastShowUtils.showToastMsg(strMsg);
    }

    @Override
    public void keyBordClick(KeyBordEvent keyBordEvent) {
        // Key 12 clears the text of all four fields; the hints set in initData stay visible.
        if (keyBordEvent.getKeyCode() == 12) { // 处理输入删除
            edtNum.setText("");
            edtTotal.setText("");
            edtPrice.setText("");
            edtDiscount.setText("");
        } else if (keyBordEvent.getKeyCode() == 14) { // 处理输入确认
            // compareTo returns 1 only when productPrice is greater than zero, so a zero or
            // negative price is rejected before the quantity is checked.
            if (productPrice.compareTo(BigDecimal.ZERO) != 1) {
                showMessage(activity.getString(R.string.total_not_zero));
                return;
            }
            if (productCount.compareTo(BigDecimal.ZERO) <= 0) {
                showMessage(activity.getString(R.string.please_input_product_number));
                return;
            }
            // This total is always computed with the UNIT sale unit, whatever sale unit the
            // product has.
            String unitPrice = PriceUtil.calculateTotalPrice(productPrice, productCount, StoreProductDTO.
                    SaleUnitEnum.UNIT);
            // The product passed in is changed in place before it goes to the listener.
            // 原价大于0，则原价总额按原价计算
            if (mProduct.getOriginalPrice().compareTo(BigDecimal.ZERO) > 0) {
                // originalTotal is rebuilt from the confirmed quantity, so the listener gets the
                // pre-discount total for the same count.
                originalTotal = new BigDecimal(PriceUtil.calculateTotalPrice(mProduct.getOriginalPrice(),
                        productCount, mProduct.getSaleUnit()));
            } else {
                originalTotal = new BigDecimal(PriceUtil.calculateTotalPrice(mProduct.getSellPrice(),
                        productCount, mProduct.getSaleUnit()));
            }
            mProduct.setNet(productCount);
            mProduct.setSellPrice(PriceUtil.formatSellPrice(productPrice));
            mProduct.setTotalPrice(unitPrice);
            mListener.printPriceLabel(mProduct, originalTotal);
            dismissWindow();

        } else {// 处理输入数字
            if (selectType == TYPE_PRICE) {
                edtPrice.append(keyBordEvent.getKeyValue());
            } else if (selectType == TYPE_TOTAL) {
                edtTotal.append(keyBordEvent.getKeyValue());
            } else if (selectType == TYPE_DISCOUNT) {
                edtDiscount.append(keyBordEvent.getKeyValue());
            } else if (selectType == TYPE_NUM) {
                edtNum.append(keyBordEvent.getKeyValue());
            }
        }
    }

    /**
     * With price changes allowed, price, total and discount become editable and the discount rows
     * appear. Otherwise those three stay disabled and hidden, and only the quantity field, which
     * is never disabled here, can be edited.
     */
    private void showOrHideView(boolean mPriceModification) {
        if (mPriceModification) {
            edtTotal.setEnabled(true);
            edtPrice.setEnabled(true);
            edtDiscount.setEnabled(true);
            tvTitleDiscountAmount.setVisibility(View.VISIBLE);
            tvDiscountAmount.setVisibility(View.VISIBLE);
            tvUnitDiscountAmount.setVisibility(View.VISIBLE);
            tvTitleDiscount.setVisibility(View.VISIBLE);
            tvDiscountUnit.setVisibility(View.VISIBLE);
            edtDiscount.setVisibility(View.VISIBLE);
            tvTitle.setText(String.format(getActivity().getString(R.string.temporary_price_change) + "（%s）",
                    mProduct.getName()));
            edtPrice.requestFocus();
        } else {
            edtTotal.setEnabled(false);
            edtPrice.setEnabled(false);
            edtDiscount.setEnabled(false);
            tvTitleDiscountAmount.setVisibility(View.GONE);
            tvDiscountAmount.setVisibility(View.GONE);
            tvUnitDiscountAmount.setVisibility(View.GONE);
            tvTitleDiscount.setVisibility(View.GONE);
            tvDiscountUnit.setVisibility(View.GONE);
            edtDiscount.setVisibility(View.GONE);
            tvTitle.setText(String.format(getActivity().getString(R.string.Quantity_confirmation) + "（%s）",
                    mProduct.getName()));
            edtNum.requestFocus();
        }
    }

    /**
     * Receives the product after its net, sell price and total have been set, together with the
     * total before any discount.
     */
    public interface PriceListener {
        /**
         * 打印价格标签
         * @param product 商品信息
         * @param originalTotal 折前金额
         */
        void printPriceLabel(StoreProductDTO product, BigDecimal originalTotal);
    }
}
