/*
 * Shows a centered popup for changing a product's price on the spot, either by unit price, by
 * subtotal or by discount percent. Focus on one of the three inputs sets selectType. Only that
 * input's number listener acts, and it rewrites the other two inputs from the shared fields net,
 * originalTotal, total and discountAmount. The on-screen keyboard appends digits to the selected
 * input, clears all inputs or confirms. Confirming validates the inputs, writes price, subtotal
 * and net into the product, passes it to PriceListener and dismisses the popup.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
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
import com.minevo.wmpos.utils.ScreenUtils;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.MyKeyBordView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 选择商品更改价格
 */
public class SelectChangeProductPricePopWindow extends BasePopWindow implements MyKeyBordView.KeyBordClickListener {

    private final PopupWindow window;
    private final View parentView;
    private final Activity activity;
    private static final int windowWidth = (int) (ScreenUtils.getRelWidth() * 0.6f);
    private static final int windowHeight = (int) (ScreenUtils.getRelHeight() * 0.7f);

    /**
     * Product being repriced. Its sell price stays the baseline until confirm, which overwrites
     * its price, total and net in place.
     */
    private StoreProductDTO mProduct;

    private TextView tvUnit;
    private TextView tvTitleNet;
    private TextView tvCurrencyTemp;
    private TextView tvDiscountAmount;
    private TextView tvDiscountCurrencyUnit;
    private final EditText edtPrice;
    private final TextView txt_weight;
    private final EditText edtTotal;
    private final MyKeyBordView view_keyboard;
    private final TextView tvTitle;
    private final EditText edtDiscountPercent;
    private ImageView ivClose;

    //0 = 单价  1 = 小计  2 = 折扣
    private int selectType = 0;
    /**
     * These flags record which input drove the latest recalculation. Each listener leaves exactly
     * one of them true.
     */
    private boolean editPrice = true;
    private boolean editTotal = false;
    private boolean editDiscount = false;
    /**
     * Decimal places used when the weight is shown after being divided by 1000.
     */
    private int digits = 3;


    private BigDecimal originalTotal; // 原始总金额
    private BigDecimal total; // 折扣后总金额
    private BigDecimal sellPrice; // 售价
    /**
     * Stays 1 for products sold by unit. Otherwise it holds the weight passed to the constructor,
     * and it is the divisor and multiplier for all unit/total conversions.
     */
    private BigDecimal net = BigDecimal.ZERO; // 重量 / 件数
    private BigDecimal discountAmount = BigDecimal.ZERO; // 折扣金额


    /**
     * Read from the project settings in initData and passed to PriceUtil.formatTotalPrice for
     * every discounted total and discount amount.
     */
    private int numberDecimalPlaces; //保留的小数位数
    private int remainderProcessingMethod;// 余数处理方式

    private PriceListener mPriceListener;

    /**
     * The weight argument is ignored for UNIT products. For other products it is wrapped with new
     * BigDecimal(float), which keeps the float's exact binary value. For example, 0.1f does not
     * become exactly 0.1.
     */
    public SelectChangeProductPricePopWindow(Activity activity, View parentView, StoreProductDTO product, float weight, PriceListener printTagInfoListener) {
        this.activity = activity;
        this.parentView = parentView;
        mProduct = product;
        mPriceListener = printTagInfoListener;

        this.sellPrice = product.getSellPrice();

        if (mProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT) {
            net = new BigDecimal(1);
        } else {
            net = new BigDecimal(weight);
        }

        // 加载布局
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_layout_select_change_product_price, null, false);

        // 设置popWindow
        window = new PopupWindow(view, -1, -1, true);
        // A transparent background drawable; PopupWindow relies on a background for outside
        // touches to dismiss it on older Android versions.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // 设置点击外部消失
        window.setOutsideTouchable(true);
        // Overrides the focusable flag passed to the PopupWindow constructor.
        window.setFocusable(false);
        window.setTouchable(true);
        window.setOnDismissListener(this);
        window.getContentView().setSystemUiVisibility(4870);

        // Returning false leaves every key event unconsumed, so normal key handling continues.
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                return false;
            }
        });

        //全局布局
        ConstraintLayout layer = view.findViewById(R.id.layer);
        tvUnit = view.findViewById(R.id.tv_unit);
        tvTitleNet = view.findViewById(R.id.tv_title_net);
        tvCurrencyTemp = view.findViewById(R.id.tv_currency_temp);
        tvDiscountAmount = view.findViewById(R.id.tv_discount_amount);
        tvDiscountCurrencyUnit = view.findViewById(R.id.tv_discount_amount_unit);
        // Tapping the full-screen background layer dismisses the popup through onClick.
        layer.setOnClickListener(this);

        //单价
        edtPrice = view.findViewById(R.id.edt_price);
        txt_weight = view.findViewById(R.id.txt_weight);
        //总价
        edtTotal = view.findViewById(R.id.edt_total);
        //键盘
        view_keyboard = view.findViewById(R.id.view_keyboard);
        tvTitle = view.findViewById(R.id.tv_title);
        //折扣
        edtDiscountPercent = view.findViewById(R.id.edt_discount);
        ivClose = view.findViewById(R.id.iv_close);
        // initData must run before initListener, because the listeners read originalTotal, net and
        // the rounding settings that initData sets.
        initData();
        initListener();
    }

    private void initData() {
        numberDecimalPlaces = WMPOSApplication.getInstance().posProjectSetting.getNumberDecimalPlaces();
        remainderProcessingMethod = WMPOSApplication.getInstance().posProjectSetting.getRemainderProcessingMethod();

        WMPOSApplication.getInstance().posProjectSetting.getSaleUnitText();
        String currencyText = WMPOSApplication.getInstance().posProjectSetting.getCurrencyText();
        tvUnit.setText(String.format("%s/%s", currencyText, mProduct.getSaleUnit().getCaption()));
        tvCurrencyTemp.setText(currencyText);
        tvDiscountCurrencyUnit.setText(currencyText);

        tvTitle.setText(String.format(getActivity().getString(R.string.temporary_price_change)+"（%s）", mProduct.getName()));
        //单价
        if (mProduct.getSellPrice() != null) {
            // Only the hint is set, so the price input starts empty and shows the current price in
            // grey.
            edtPrice.setHint(BigDecimalUtils.forMate(mProduct.getSellPrice()).toString());
        }
        edtPrice.setSelection(edtPrice.getText().toString().length());
        // 净重
        if (mProduct.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT) {
            // Unit products show the count 1. Weighed products show net divided by 1000; dividing
            // by 1000 always terminates, so the unscaled divide cannot throw. For example, 1250 is
            // shown as 1.25.
            txt_weight.setText(net.toString());
        } else {
            txt_weight.setText(BigDecimalUtils.forMate(net.divide(new BigDecimal("1000")), digits).toString());
        }

        //总价
        edtTotal.setHint(PriceUtil.calculateTotalPrice(sellPrice, net, mProduct.getSaleUnit()));

        //折扣
        if (WMPOSApplication.getInstance().posProjectSetting.getDiscountMode() == 0) {
            edtDiscountPercent.setHint("100");
        } else {
            edtDiscountPercent.setHint("0");
        }
        // Undiscounted subtotal at the original price. Every discount percent and discount amount
        // below is measured against it.
        originalTotal = new BigDecimal(PriceUtil.calculateTotalPrice(mProduct.getSellPrice(), net, mProduct.getSaleUnit()));

    }

    private void initListener() {
        //键盘监听
        view_keyboard.setKeyBordClickListener(this);
        ivClose.setOnClickListener(this);

        //折扣
        EditTextUtil.inputNumberNotTwo(edtDiscountPercent);
        // Turns the entered percent into a paid proportion. In reduction mode, 20 becomes 80, a
        // proportion of 0.8. With originalTotal 12.50, total becomes 10.00 and discountAmount
        // becomes 2.50 after rounding. Inputs of 0 and 100 both mean full price. The listeners on
        // the other two inputs return early here because selectType stays 2 while this one writes
        // into them.
        EditTextUtil.numberDotTwoEditText(edtDiscountPercent, new EditTextUtil.EditTextNumberListener() {
            @Override
            public void editTextNumber(double number) {
                if (selectType != 2) return;
                if (1 == WMPOSApplication.getInstance().posProjectSetting.getDiscountMode()) {
                    number = 100 - number;
                }
                BigDecimal discountProportion;
                try {
                    if (number == 0 || number == 100) {
                        discountProportion = new BigDecimal(1);
                    } else {
                        discountProportion = new BigDecimal(number).divide(new BigDecimal(100));
                    }
                } catch (Exception e) {
                    discountProportion = new BigDecimal(1);
                }
                total = PriceUtil.formatTotalPrice(originalTotal.multiply(discountProportion), numberDecimalPlaces, remainderProcessingMethod);

                discountAmount = PriceUtil.formatTotalPrice(originalTotal.subtract(total), numberDecimalPlaces, remainderProcessingMethod);
                tvDiscountAmount.setText(discountAmount.toString());

                // With no discount, the original sell price is restored exactly instead of being
                // recomputed from the total, which could round differently.
                if (number == 0 || number == 100) {
                    edtPrice.setText(mProduct.getSellPrice().toString());
                } else {
                    BigDecimal unitPrice = PriceUtil.calculateUnitPrice(total, net, mProduct.getSaleUnit());
                    edtPrice.setText(unitPrice.toString());
                }
                edtTotal.setText(total.toString());
                editDiscount = true;
                editPrice = false;
                editTotal = false;
            }
        });

        //单价
        EditTextUtil.inputDotTwo(edtPrice);
        // Reprices from a new unit price. An entry of 0 falls back to the product's own price. The
        // total is recomputed through PriceUtil, and the discount percent is the new price over
        // the original price, rounded half-up to 5 places. For example, 8 against 10 gives
        // 80.00000, or 20.00000 in reduction mode.
        EditTextUtil.numberDotTwoEditText(edtPrice, new EditTextUtil.EditTextNumberListener() {
            @Override
            public void editTextNumber(double number) {
                if (selectType != 0) {
                    return;
                }
                try {
                    if (number == 0) {
                        sellPrice = mProduct.getSellPrice();
                    } else {
                        sellPrice = BigDecimalUtils.forMate(new BigDecimal(number));
                    }
                } catch (Exception e) {
                    sellPrice = mProduct.getSellPrice();
                }

                total = new BigDecimal(PriceUtil.calculateTotalPrice(sellPrice, net, mProduct.getSaleUnit()));
                edtTotal.setText(total.toString());
                if (number > 0) {
                    // A zero original price would make the division throw, so the discount input
                    // is cleared instead.
                    if (mProduct.getSellPrice().compareTo(BigDecimal.ZERO) == 0) {
                        edtDiscountPercent.setText("");
                    } else {
                        BigDecimal bigDecimal = new BigDecimal(number).divide(mProduct.getSellPrice(), 5, BigDecimal.ROUND_HALF_UP);
                        BigDecimal discount = bigDecimal.multiply(new BigDecimal(100));

                        if (discount.compareTo(new BigDecimal(100)) < 0) {
                            if (1 == WMPOSApplication.getInstance().posProjectSetting.getDiscountMode()) {
                                //减免模式
                                discount = new BigDecimal(100).subtract(discount);
                            }
                            edtDiscountPercent.setText(discount.toString());
                        } else {
                            edtDiscountPercent.setText("");
                        }
                    }
                }
                // Can turn negative when the new price is higher than the original.
                discountAmount = PriceUtil.formatTotalPrice(originalTotal.subtract(total), numberDecimalPlaces, remainderProcessingMethod);
                tvDiscountAmount.setText(discountAmount.toString());
                editPrice = true;
                editTotal = false;
                editDiscount = false;
            }
        });
        // 小计
        EditTextUtil.inputDotTwo(edtTotal);
        // Reprices from a typed subtotal. An entry of 0 falls back to the hint, which holds the
        // original subtotal string. The unit price is derived from total and net. The discount
        // percent is total over originalTotal; for example, 10 against 12.50 gives 80.00000.
        EditTextUtil.numberDotTwoEditText(edtTotal, new EditTextUtil.EditTextNumberListener() {
            @Override
            public void editTextNumber(double number) {
                if (selectType != 1) return;

                total = new BigDecimal(number);
                if (number == 0) {
                    total = new BigDecimal(edtTotal.getHint().toString());
                }

                // compareTo returning anything but 1 means net is zero or negative. That would
                // make a unit price meaningless, so 0.00 is shown instead.
                if (net.compareTo(BigDecimal.ZERO) != 1) {
                    edtPrice.setText("0.00");
                } else {
                    BigDecimal unitPrice = PriceUtil.calculateUnitPrice(total, net, mProduct.getSaleUnit());
                    edtPrice.setText(unitPrice.toString());
                }
                if (number > 0) {
                    // Both divisors are checked so that neither a zero sell price nor a zero
                    // original subtotal can reach the division.
                    if (mProduct.getSellPrice().compareTo(BigDecimal.ZERO) == 0 || originalTotal.compareTo(BigDecimal.ZERO) == 0) {
                        edtDiscountPercent.setText("");
                    } else {
                        BigDecimal bigDecimal = total.divide(originalTotal, 5, BigDecimal.ROUND_HALF_UP);
                        BigDecimal discount = bigDecimal.multiply(new BigDecimal(100));

                        if (discount.compareTo(new BigDecimal(100)) < 0) {
                            if (1 == WMPOSApplication.getInstance().posProjectSetting.getDiscountMode()) {
                                //减免模式
                                discount = new BigDecimal(100).subtract(discount);
                            }
                            edtDiscountPercent.setText(discount.toString());
                        } else {
                            edtDiscountPercent.setText("");
                        }
                    }
                }
                discountAmount = PriceUtil.formatTotalPrice(originalTotal.subtract(total), numberDecimalPlaces, remainderProcessingMethod);
                tvDiscountAmount.setText(discountAmount.toString());

                editPrice = false;
                editTotal = true;
                editDiscount = false;
            }
        });

        //单价
        edtPrice.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectType = 0;
                }
            }
        });
        //小计
        edtTotal.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectType = 1;
                }
            }
        });
        //折扣
        edtDiscountPercent.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    selectType = 2;
                }
            }
        });
        // The unit price is the active input when the popup opens.
        edtPrice.requestFocus();
    }

    /**
     * Null messages are dropped silently.
     */
    public void showMessage(String message) {
        if (message != null) {
            ToastShowUtils.showToastMsg(message);
        }
    }

    @Override
    public void showWindow() {
        // Centers the popup over parentView, then lets the base class dim the activity behind it.
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        addShadow(activity);
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    @Override
    public void dismissWindow() {
        // Dismissing only when showing means repeated calls neither dismiss twice nor reset the
        // activity's flag twice.
        if (window.isShowing()) {
            window.dismiss();
            Weighing2Activity.isShowChangePrice = false;
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }


    public void setWeight(float weight) {

    }

    @Override
    public void keyBordClick(KeyBordEvent event) {
        // Key code 12 clears all three inputs. The three branches differ only in the order in
        // which they clear the inputs.
        if (event.getKeyCode() == 12) {
            if (selectType == 0) {
                edtPrice.setText("");
                edtTotal.setText("");
                edtDiscountPercent.setText("");
            } else if (selectType == 1) {
                edtTotal.setText("");
                edtPrice.setText("");
                edtDiscountPercent.setText("");
            } else if (selectType == 2) {
                edtDiscountPercent.setText("");
                edtTotal.setText("");
                edtPrice.setText("");
            }

        } else if (event.getKeyCode() == 14) {
            String sellPrice = edtPrice.getText().toString();
            if (TextUtils.isEmpty(sellPrice)) {
                showMessage(activity.getString(R.string.enter_product_price));
                return;
            }
            if (new BigDecimal(edtPrice.getText().toString()).compareTo(BigDecimal.ZERO) != 1) {
                showMessage(activity.getString(R.string.product_sellprice_cannot_zero));
                return;
            }

            if (TextUtils.isEmpty(edtTotal.getText().toString())) {
                showMessage(activity.getString(R.string.enter_fit_first));
                return;
            }

            if (new BigDecimal(edtTotal.getText().toString()).compareTo(BigDecimal.ZERO) != 1) {
                showMessage(activity.getString(R.string.subtotal_not_zero));
                return;
            }

            // The subtotal is truncated, not rounded, to two decimals, so 10.239 is stored as
            // "10.23". The price is stored through BigDecimalUtils.forMate.
            mProduct.setSellPrice(BigDecimalUtils.forMate(new BigDecimal(sellPrice)));
            mProduct.setTotalPrice(new BigDecimal(edtTotal.getText().toString()).setScale(2, RoundingMode.FLOOR).toString());
            mProduct.setNet(net);

            // The listener receives the mutated product together with the pre-change subtotal
            // before the popup closes.
            mPriceListener.printPriceLabel(mProduct, originalTotal);
            dismissWindow();

        } else if (event.getKeyCode() == 15) {
            dismissWindow();
        } else {
            // Any other key appends its value to the active input. A selectType other than 0 or 1
            // sends it to the discount input.
            if (selectType == 0) {
                edtPrice.append(event.getKeyValue());
            } else if (selectType == 1) {
                edtTotal.append(event.getKeyValue());
            } else {
                edtDiscountPercent.append(event.getKeyValue());
            }
        }

    }


    /**
     * The close icon and the background layer both dismiss the popup without applying anything.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.layer) {
            dismissWindow();
        }
    }

    /**
     * Receives the repriced product and the subtotal at the original price when the cashier
     * confirms.
     */
    public interface PriceListener {
        void printPriceLabel(StoreProductDTO storeProductDTO, BigDecimal originalTotal);
    }
}
