/*
 * A popup for bulk goods sold without the scale. The user types a net weight in kilograms on the
 * popup's own keypad, and every keypress redraws the total from the product's sell price and sale
 * unit. Print checks that the weight and the total are both positive. It then writes the weight in
 * grams, the total, the original total and an added flag into the product, closes the popup and
 * hands the product to the listener. Cancel, the close icon and the background layer only close
 * the popup.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.databinding.LayoutBulkcommodityBinding;
import com.minevo.wmpos.model.event.KeyBordEvent;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.MyKeyBordView;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 散货商品：不上秤，用键盘输入净重（千克），按商品单价算出总价；确认后把净重（克）和总价写入商品并回调打印
 */
public class BulkCommodityPopWindow extends BasePopWindow implements MyKeyBordView.KeyBordClickListener {

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    private final LayoutBulkcommodityBinding binding;
    /**
     * This product object is changed in place on print, so the caller's reference sees the new net
     * and total.
     */
    private final StoreProductDTO mProduct;
    private final ClickListener listener;

    public BulkCommodityPopWindow(Activity activity, View parentView, StoreProductDTO product, ClickListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.mProduct = product;
        this.listener = listener;
        binding = LayoutBulkcommodityBinding.inflate(LayoutInflater.from(activity));
        // The popup covers the whole screen, and its layer view handles taps on the backdrop.
        window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A transparent non-null background, so the backdrop shows through the popup.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        // 输入来自弹窗里的键盘
        window.setFocusable(false);
        window.setTouchable(true);
        window.setOnDismissListener(this);

        // The currency text labels both the unit price and the total.
        String currencyText = WMPOSApplication.getInstance().posProjectSetting.getCurrencyText();
        binding.tvTitle.setText(product.getName());
        binding.productItemPrice.setText(PriceUtil.formatSellPrice(product.getSellPrice()).toString());
        binding.tvUnit.setText(String.format("%s/%s", currencyText, product.getSaleUnit().getCaption()));
        // The input is always in kilograms, whatever the product's sale unit. inputGrams converts
        // it to grams.
        binding.tvSaleUnitBulk.setText("kg");
        binding.tvUnitTotal.setText(currencyText);
        // The first total is for zero weight, so it is already filled in before any key is
        // pressed.
        binding.tvTotal.setText(PriceUtil.calculateTotalPrice(product.getSellPrice(), BigDecimal.ZERO, product.getSaleUnit()));
        binding.viewKeyboard.setKeyBordClickListener(this);
        binding.ivClose.setOnClickListener(this);
        // Both the close icon and the backdrop layer go to onClick, which only closes the popup.
        binding.layer.setOnClickListener(this);
    }

    /**
     * 输入的千克数换算为克，不是数时为 null
     */
    private BigDecimal inputGrams() {
        // Empty or whitespace-only input returns null, and the total then shows the zero-weight
        // price.
        String text = binding.edtNet.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return null;
        }
        try {
            // Kilograms times 1000, kept to three decimals and rounded down. For example, "1.25"
            // gives 1250.000 g and "0.0012345" gives 1.234 g.
            return new BigDecimal(text).multiply(new BigDecimal(1000)).setScale(3, RoundingMode.FLOOR);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private void refreshTotal() {
        // Invalid input is priced as zero weight rather than leaving the previous total on screen.
        BigDecimal grams = inputGrams();
        binding.tvTotal.setText(PriceUtil.calculateTotalPrice(mProduct.getSellPrice(),
                grams == null ? BigDecimal.ZERO : grams, mProduct.getSaleUnit()));
    }

    @Override
    public void keyBordClick(KeyBordEvent event) {
        // Clear empties the input and resets the total to its zero-weight value.
        if (event.getKeyCode() == MyKeyBordView.KEY_CLEAR) {
            binding.edtNet.setText("");
            refreshTotal();
        } else if (event.getKeyCode() == MyKeyBordView.KEY_PRINT) {
            BigDecimal grams = inputGrams();
            // A missing, malformed, zero or negative weight stops here with a toast, so nothing is
            // printed.
            if (grams == null || grams.compareTo(BigDecimal.ZERO) <= 0) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.enter_fit_first));
                return;
            }
            // The total is recomputed from the exact grams used below, so the printed total
            // matches the stored net.
            String total = PriceUtil.calculateTotalPrice(mProduct.getSellPrice(), grams, mProduct.getSaleUnit());
            // A positive weight can still give a zero total. That case is stopped here too.
            if (new BigDecimal(total).compareTo(BigDecimal.ZERO) <= 0) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.total_not_zero));
                return;
            }
            // Net is stored in grams. The original total is set to the same value, and the added
            // flag marks the product as already weighed.
            mProduct.setNet(grams);
            mProduct.setWeightGoodHasAdd(true);
            mProduct.setTotalPrice(total);
            mProduct.setOriginalTotal(new BigDecimal(total));
            // The popup closes first, which restores the window's alpha through onDismiss, and
            // only then is the print callback run.
            dismissWindow();
            listener.printPriceLabel(mProduct);
        } else if (event.getKeyCode() == MyKeyBordView.KEY_CANCEL) {
            dismissWindow();
        } else {
            // Digits, "00" and "." are appended without checks. inputGrams rejects text that does
            // not parse.
            binding.edtNet.append(event.getKeyValue());
            refreshTotal();
        }
    }

    @Override
    public void onClick(View v) {
        // Any click routed here closes the popup. That covers the close icon and the backdrop
        // layer.
        dismissWindow();
    }

    @Override
    public void showWindow() {
        // Shown centred over the parent's window. The dimming is applied after it appears.
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        // The showing check makes repeated dismiss calls harmless. Only a real dismissal triggers
        // onDismiss.
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        // Returns the same Activity dimmed in showWindow, so onDismiss restores that window.
        return activity;
    }

    public interface ClickListener {
        /**
         * @param product 已写入净重（克）与总价的商品
         */
        void printPriceLabel(StoreProductDTO product);
    }
}
