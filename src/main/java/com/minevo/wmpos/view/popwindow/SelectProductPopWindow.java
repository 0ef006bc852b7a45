/*
 * Shows a centered product popup with image, name, unit price, weight and line total, and closes
 * it after a three-second countdown. The constructor builds the window and reads the total-price
 * format from the stored price-tag template into typeTotal. It then fills the views and schedules
 * mRunnable on mHandler. Each tick lowers countdown, refreshes the label and reposts itself until
 * the count reaches zero, then calls dismissWindow. dismissWindow cancels pending ticks, so
 * closing early stops the countdown. Callers must still call showWindow to display the popup.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elvishew.xlog.XLog;
import com.google.gson.reflect.TypeToken;
import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.bean.TemplateContentBean;
import com.minevo.wmpos.model.swagger.PriceTagTemplateDTO;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.GsonJsonMapper;
import com.minevo.wmpos.utils.ScreenUtils;

import java.math.BigDecimal;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class SelectProductPopWindow extends BasePopWindow {

    /**
     * Both sizes are computed once when the class loads, from the screen size at that moment: half
     * its width and 70% of its height.
     */
    private static final int windowWidth = (int) (ScreenUtils.getRelWidth() * 0.5f);
    private static final int windowHeight = (int) (ScreenUtils.getRelHeight() * 0.7f);
    private Activity activity;
    private PopupWindow window;
    private View parentView;

    // 总价格式类型，取自价签模板中 TotalPrice 组件
    private int typeTotal = 1;
    TextView txt_countdown;
    /**
     * Seconds left before auto-close. Trace: the label shows 3 at construction, then ticks 1000 ms
     * apart lower it to 2, 1 and 0; at 0 the runnable stops reposting and calls dismissWindow,
     * about three seconds after construction.
     */
    private int countdown = 3;
    private Handler mHandler = new Handler();
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            countdown--;
            // The label change goes through runOnUiThread, while the count check and the reposting
            // run on the looper the Handler was bound to when this object was created.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    txt_countdown.setText("(" + countdown + "秒后自动关闭)");
                }
            });
            if (countdown > 0) {
                mHandler.postDelayed(this, 1000);
            } else {
                dismissWindow();
            }
        }
    };

    public SelectProductPopWindow(Activity activity, View parentView, StoreProductDTO mProduct, float mw) {
        this.activity = activity;
        this.parentView = parentView;
        View view = LayoutInflater.from(activity).inflate(R.layout.pop_layout_select_product, null, false);
        window = new PopupWindow(view, windowWidth, windowHeight, true);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(this);
        // Must run before the total is formatted below, because getTypeTotal reads typeTotal; with
        // no template or no TotalPrice entry, the default of 1 (two decimal places) stays.
        getTotalPrice();
        ImageView productItem_img = view.findViewById(R.id.productItem_img);
        TextView productItem_name = view.findViewById(R.id.productItem_name);
        TextView productItem_price = view.findViewById(R.id.productItem_price);
        TextView txt_weight = view.findViewById(R.id.txt_weight);
        TextView txt_total = view.findViewById(R.id.txt_total);
        txt_countdown = view.findViewById(R.id.txt_countdown);
        View layout_close = view.findViewById(R.id.layout_close);
        layout_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissWindow();
            }
        });
        GlideApp.with(activity).load(mProduct.getImageUrl()).placeholder(R.mipmap.placeholder_product)
                .error(R.mipmap.placeholder_product).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(productItem_img);
        productItem_name.setText(mProduct.getName() == null ? "" : mProduct.getName());
        String price = "";
        if (mProduct.getSellPrice() != null) {
            price = activity.getString(R.string.money) + BigDecimalUtils.forMate(mProduct.getSellPrice()).toString();
        }
        // Without a sale unit the price text is shown alone. The replacements act on the whole
        // joined string, so "12.50/kg" becomes "12.50/LB" and "12.50/份" becomes "12.50/PCS".
        String unit = price;
        if (mProduct.getSaleUnit() != null) {
            unit = price + "/" + mProduct.getSaleUnit().getCaption();
            unit = unit.replace("kg", "LB");
            unit = unit.replace("千克", "LB");
            unit = unit.replace("份", "PCS");
        }
        productItem_price.setText(unit);
        BigDecimal bigDecimal = new BigDecimal("1000");
        // mw is divided by 1000 before being formatted to three places, so 1250 becomes 1.25 and
        // is then shown in 3-place form. Dividing by 1000 always ends in a finite decimal, so
        // divide without a scale cannot throw here.
        txt_weight.setText(BigDecimalUtils.forMate(new BigDecimal(mw).divide(bigDecimal), 3).toString());
        // The total is the sell price times the product's net quantity, formatted by typeTotal;
        // without a sell price the field stays empty.
        txt_total.setText(mProduct.getSellPrice() == null ? "" : getTypeTotal(mProduct.getSellPrice(), mProduct.getNet()));
        txt_countdown.setText("(" + countdown + "秒后自动关闭)");
        // The countdown starts here at construction, not in showWindow.
        mHandler.postDelayed(mRunnable, 1000);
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
        // Removing the callbacks stops pending ticks when the user closes early. If the window is
        // not showing, nothing is removed and the ticks go on until countdown reaches 0.
        if (window.isShowing()) {
            mHandler.removeCallbacks(mRunnable);
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    /**
     * Reads the stored template JSON as a list and takes the component type of the first entry
     * whose type is "TotalPrice". A missing template, empty JSON or no match leaves typeTotal
     * unchanged. Any exception, such as malformed JSON or an entry with a null type, is logged and
     * also leaves typeTotal unchanged.
     */
    private void getTotalPrice() {
        PriceTagTemplateDTO dto = PreferencesManager.getInstance().getPosTemplate();
        if (dto != null) {
            String templateJson = dto.getTemplateJson();
            if (StringUtils.isNoneEmpty(templateJson)) {
                try {
                    List<TemplateContentBean> list = GsonJsonMapper.getInstance()
                            .fromJson(templateJson, new TypeToken<List<TemplateContentBean>>() {
                            }.getType());
                    if (CollectionUtils.isNotEmpty(list)) {
                        TemplateContentBean bean = null;
                        for (int i = 0; i < list.size(); i++) {
                            TemplateContentBean item = list.get(i);
                            if (item.getType().equals("TotalPrice")) {
                                bean = list.get(i);
                                break;
                            }
                        }
                        if (bean != null) {
                            typeTotal = bean.getComponent().getType();
                        }
                    }
                } catch (Exception e) {
                    XLog.e(e);
                }
            }
        }
    }

    /**
     * Multiplies price by quantity and formats the product by typeTotal. Modes 0 and 3 use one
     * place and mode 1 uses two. Mode 2 uses one place and appends a "0", so 12.3 becomes "12.30".
     * Mode 4 uses forMate2 with two places. Any other value returns an empty string.
     */
    public String getTypeTotal(BigDecimal sellPrice, BigDecimal productNum) {
        String price = "";
        switch (typeTotal) {
            case 0:
                price = BigDecimalUtils.forMate(sellPrice.multiply(productNum), 1).toString();
                break;
            case 1:
                price = BigDecimalUtils.forMate(sellPrice.multiply(productNum), 2).toString();
                break;
            case 2:
                price = BigDecimalUtils.forMate(sellPrice.multiply(productNum), 1).toString();
                price += "0";
                break;
            case 3:
                price = BigDecimalUtils.forMate(sellPrice.multiply(productNum), 1).toString();
                break;
            case 4:
                price = BigDecimalUtils.forMate2(sellPrice.multiply(productNum), 2).toString();
                break;
            default:
                break;
        }
        return price;
    }
}
