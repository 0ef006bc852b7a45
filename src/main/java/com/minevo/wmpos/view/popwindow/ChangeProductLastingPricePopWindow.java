/*
 * Shows a full-screen popup where a new lasting unit price is typed on an embedded keypad, then
 * writes it into the product passed in. Keypad events and clicks on the confirm area both lead to
 * confirm(), which checks the text, sets the sell and original price, closes the popup and then
 * calls the listener. Cancel, the close icons and the background layer only close it. The product
 * object is changed in place, so the caller receives the same instance it passed in.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.event.KeyBordEvent;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.MyKeyBordView;

import java.math.BigDecimal;

/**
 * 长期改价：用键盘输入新的单价，确认后把商品的售价和原价都改成新价格（两位小数）并回调，
 * 保存和广播由调用方完成
 */
public class ChangeProductLastingPricePopWindow extends BasePopWindow implements MyKeyBordView.KeyBordClickListener {

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    private final StoreProductDTO mProduct;
    private final OnChangePriceListener listener;
    private final EditText edtPrice;

    public ChangeProductLastingPricePopWindow(Activity activity, View parentView, StoreProductDTO product,
                                              OnChangePriceListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.mProduct = product;
        this.listener = listener;
        // The layout follows the screen mode. Lookups below are null-checked because a view may be
        // missing from whichever layout was inflated.
        boolean portrait = getScreenMode() == PosProjectSetting.ScreenMode.PORTRAIT_MODE;
        View view = LayoutInflater.from(activity).inflate(portrait
                ? R.layout.pop_layout_change_product_price_lasting_portrait
                : R.layout.pop_layout_change_product_price_lasting, null, false);
        // The constructor's last argument makes the window focusable, but the setFocusable(false)
        // call below overrides it.
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        // 输入来自弹窗里的键盘，不弹系统输入法
        window.setFocusable(false);
        window.setTouchable(true);
        window.setOnDismissListener(this);

        edtPrice = view.findViewById(R.id.productItem_price);
        MyKeyBordView keyBordView = view.findViewById(R.id.view_keyboard);
        keyBordView.setKeyBordClickListener(this);

        // The unit label joins the currency text and the sale unit caption with a slash. A product
        // with no sale unit gets an empty caption, which leaves a trailing slash.
        String currencyText = WMPOSApplication.getInstance().posProjectSetting.getCurrencyText();
        String unit = product.getSaleUnit() == null ? "" : product.getSaleUnit().getCaption();
        TextView tvUnit = view.findViewById(R.id.tv_unit);
        tvUnit.setText(String.format("%s/%s", currencyText, unit));
        if (product.getSellPrice() != null) {
            // The current price only becomes a hint, so the field starts empty and keypad digits
            // build the new price from scratch.
            edtPrice.setHint(BigDecimalUtils.forMate(product.getSellPrice()).toString());
        }
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(String.format("长期改价（%s）", product.getName()));
        }
        TextView tvName = view.findViewById(R.id.productItem_name);
        if (tvName != null) {
            tvName.setText(product.getName());
        }
        ImageView ivProduct = view.findViewById(R.id.productItem_img);
        if (ivProduct != null) {
            GlideApp.with(activity).load(product.getImageUrl()).placeholder(R.mipmap.placeholder_product)
                    .error(R.mipmap.placeholder_product).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProduct);
        }
        // Each of these views closes the popup through onClick, because only the confirm area is
        // treated differently there.
        int[] closeIds = {R.id.iv_close, R.id.delete_image, R.id.layer};
        for (int id : closeIds) {
            View close = view.findViewById(id);
            if (close != null) {
                close.setOnClickListener(this);
            }
        }
        View confirm = view.findViewById(R.id.layout_print_price);
        if (confirm != null) {
            confirm.setOnClickListener(this);
        }
    }

    @Override
    public void keyBordClick(KeyBordEvent event) {
        // Keys other than clear, print and cancel append their value, decimal point included. Text
        // such as "1.2.3" can therefore reach confirm(), where it fails to parse.
        if (event.getKeyCode() == MyKeyBordView.KEY_CLEAR) {
            edtPrice.setText("");
        } else if (event.getKeyCode() == MyKeyBordView.KEY_PRINT) {
            confirm();
        } else if (event.getKeyCode() == MyKeyBordView.KEY_CANCEL) {
            dismissWindow();
        } else {
            edtPrice.append(event.getKeyValue());
        }
    }

    /**
     * Checks run in order: empty text, text that is not a number, then a value at or below zero.
     * Each shows its own toast and leaves the popup open for another try.
     */
    private void confirm() {
        String text = edtPrice.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            ToastShowUtils.showToastMsg(activity.getString(R.string.enter_product_price));
            return;
        }
        BigDecimal price;
        try {
            price = new BigDecimal(text);
        } catch (NumberFormatException e) {
            ToastShowUtils.showToastMsg(activity.getString(R.string.enter_fit_first));
            return;
        }
        if (price.compareTo(BigDecimal.ZERO) <= 0) {
            ToastShowUtils.showToastMsg(activity.getString(R.string.product_sellprice_cannot_zero));
            return;
        }
        // Sell and original price both get the same formatted value, so the original price no
        // longer holds the old value after a lasting change.
        BigDecimal sellPrice = PriceUtil.formatSellPrice(price);
        mProduct.setSellPrice(sellPrice);
        mProduct.setOriginalPrice(sellPrice);
        // The popup closes before the listener runs, so any window the listener opens is not
        // covered by this one.
        dismissWindow();
        listener.onChangePrice(mProduct);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.layout_print_price) {
            confirm();
        } else {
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

    public interface OnChangePriceListener {
        /**
         * @param storeProduct 售价已改为新价格的商品
         */
        void onChangePrice(StoreProductDTO storeProduct);
    }
}
