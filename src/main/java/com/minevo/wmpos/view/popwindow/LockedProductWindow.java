/*
 * Shows one locked product in a full-screen popup and keeps its unit price, net and total on
 * screen. The constructor builds the view and calls resetPrice once. resetPrice is public and can
 * be called again with a new product or weight. Each print re-runs resetPrice before handing the
 * product to toPrint. resetPrice writes the net and total into the StoreProductDTO itself, so the
 * object the listener receives carries the values last shown. count lives in the window and
 * survives product changes, while net is replaced on every resetPrice.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.PriceUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 预包装（锁定商品）：窗口一直开着，随秤上重量刷新净重和总价，每次“打印”按当前重量打一张标签；
 * 计件商品用加减键改件数。“取消锁定”或关闭时回调 cancelLock
 */
public class LockedProductWindow extends BasePopWindow {

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    private final OnPrintCodeListener listener;
    /**
     * Not final because resetPrice replaces it whenever a new product is passed in.
     */
    private StoreProductDTO mProduct;
    private final TextView txtWeight;
    private final TextView txtTotal;
    private final TextView txtNumUnit;
    private final TextView tvPrice;
    /**
     * 称重商品的净重（克）
     */
    private BigDecimal net;
    /**
     * 计件商品的件数
     */
    private int count = 1;

    public LockedProductWindow(Activity activity, View parentView, StoreProductDTO product, float weight,
                               OnPrintCodeListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.mProduct = product;
        this.listener = listener;
        // Portrait and landscape use different layouts. That is why the title, name, image and
        // close views below are null-checked: either layout works whether or not it contains them.
        boolean portrait = getScreenMode() == PosProjectSetting.ScreenMode.PORTRAIT_MODE;
        View view = LayoutInflater.from(activity).inflate(portrait ? R.layout.pop_layout_lockedproduct_portrait
                : R.layout.pop_layout_lockedproduct, null, false);
        window = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A colour of 0 is fully transparent, so only the layout's own drawing shows.
        window.setBackgroundDrawable(new ColorDrawable(0));
        // 锁定期间点外部不关闭，只能取消锁定
        window.setOutsideTouchable(false);
        // Overrides the focusable flag given to the constructor, so the popup does not take input
        // focus while the product stays locked.
        window.setFocusable(false);
        window.setTouchable(true);
        window.setOnDismissListener(this);

        txtWeight = view.findViewById(R.id.txt_weight);
        txtTotal = view.findViewById(R.id.txt_total);
        txtNumUnit = view.findViewById(R.id.txt_num_unit);
        tvPrice = view.findViewById(R.id.productItem_price);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        if (tvTitle != null) {
            tvTitle.setText(product.getName());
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
        // Only piece-counted products show the plus/minus row; weighed products are priced from
        // net alone.
        boolean unit = product.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT;
        view.findViewById(R.id.change_layout).setVisibility(unit ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.img_select_unit_add).setOnClickListener(this);
        view.findViewById(R.id.img_select_unit_subtract).setOnClickListener(this);
        view.findViewById(R.id.tv_print).setOnClickListener(this);
        view.findViewById(R.id.tv_cancel_lock).setOnClickListener(this);
        View close = view.findViewById(R.id.iv_close);
        if (close != null) {
            close.setOnClickListener(this);
        }
        resetPrice(product, weight);
    }

    /**
     * 按新的商品和净重（克）刷新显示；计件商品按件数计价
     */
    public void resetPrice(StoreProductDTO product, float weight) {
        mProduct = product;
        // Negative readings become zero. The float is expanded exactly and then floored to three
        // decimals. For example, 152.7f is 152.6999969482421875 and is stored as 152.699 grams.
        net = new BigDecimal(Math.max(weight, 0f)).setScale(3, RoundingMode.FLOOR);
        String currencyText = WMPOSApplication.getInstance().posProjectSetting.getCurrencyText();
        tvPrice.setText(String.format("%s%s/%s", currencyText, PriceUtil.formatSellPrice(product.getSellPrice()),
                product.getSaleUnit().getCaption()));
        // The piece branch prices by count and ignores net. The weighed branch uses net in grams.
        if (product.getSaleUnit() == StoreProductDTO.SaleUnitEnum.UNIT) {
            txtNumUnit.setText(String.valueOf(count));
            txtWeight.setText(count + activity.getString(R.string.pcs));
            product.setNet(new BigDecimal(count));
        } else {
            // Division by 1000 always terminates, so the unbounded divide cannot throw. The
            // kilogram value is then formatted to three decimals for display.
            txtWeight.setText(BigDecimalUtils.forMate(net.divide(new BigDecimal(1000)), 3).toString());
            product.setNet(net);
        }
        // Reads back the net just stored on the product, which is the count or the grams, so the
        // price and the display agree.
        String total = PriceUtil.calculateTotalPrice(product.getSellPrice(), product.getNet(), product.getSaleUnit());
        product.setTotalPrice(total);
        txtTotal.setText(total);
    }

    /**
     * 按当前净重（件数）打一张标签
     */
    public void print() {
        // Passes the stored net back through resetPrice so the product is rewritten with the
        // current count or weight just before printing.
        resetPrice(mProduct, net.floatValue());
        listener.toPrint(mProduct);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_print) {
            print();
        } else if (id == R.id.img_select_unit_add) {
            // There is no upper limit on adding.
            count++;
            resetPrice(mProduct, net.floatValue());
        } else if (id == R.id.img_select_unit_subtract) {
            // Subtracting stops at one piece, so count never drops below 1.
            if (count > 1) {
                count--;
                resetPrice(mProduct, net.floatValue());
            }
        } else if (id == R.id.tv_cancel_lock || id == R.id.iv_close) {
            listener.cancelLock();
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
        // The isShowing guard makes repeated dismiss calls harmless.
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    public interface OnPrintCodeListener {
        /**
         * @param mSelectStoreProduct 已写入当前净重和总价的商品
         */
        void toPrint(StoreProductDTO mSelectStoreProduct);

        void cancelLock();
    }
}
