/*
 * Binds StoreProductDTO items for the weighing page into a portrait or landscape item layout,
 * chosen once in the constructor from the saved screen mode. Its helpers tolerate views missing
 * from one of the layouts, so one convert method serves both. Each bind writes name, number, unit
 * price and unit, a precomputed total price, and a struck-through original price when discounted.
 * It also sets the image (unless images are hidden) and a border that marks the first item when
 * oneIsTag is set.
 */
package com.minevo.wmpos.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 称重页的商品列表（识别结果或搜索结果）：名称、编号、单价、按当前重量算出的总价，打折时显示原价；
 * 识别结果的第一项（oneIsTag）加框突出显示
 */
public class ProductWeightAdapter extends BaseQuickAdapter<StoreProductDTO, BaseViewHolder> {

    /**
     * Used for Glide loading in convert, in place of the base class context.
     */
    private final Context context;
    private final boolean showTotalPrice;
    private final boolean goneImage;
    /**
     * Read on every bind. Changing it does not redraw existing rows until the adapter is notified.
     */
    private boolean oneIsTag = false;

    /**
     * @param showTotalPrice 显示总价
     * @param goneImage      不显示商品图片
     */
    public ProductWeightAdapter(Context context, @Nullable List<StoreProductDTO> data, boolean showTotalPrice, boolean goneImage) {
        // The layout is fixed when the adapter is built. A later screen-mode change needs a new
        // adapter.
        super(PreferencesManager.getInstance().getPosProjectSetting().getScreenMode() == PosProjectSetting.ScreenMode.PORTRAIT_MODE
                ? R.layout.weight_product_item_portrait : R.layout.weight_product_item, data);
        this.context = context;
        this.showTotalPrice = showTotalPrice;
        this.goneImage = goneImage;
    }

    /**
     * 第一项是否突出显示（识别结果时为 true，搜索结果时为 false）
     */
    public void setOneIsTag(boolean oneIsTag) {
        // Only stores the flag. The caller must refresh the list for the border to change.
        this.oneIsTag = oneIsTag;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProductDTO item) {
        // setText skips ids that are missing or are not TextViews, so a field present in only one
        // layout does not fail.
        setText(helper, R.id.productItem_name, item.getName());
        // The second name line is hidden on every bind in both layouts.
        setVisibility(helper, R.id.productItem_name2, View.GONE);
        setText(helper, R.id.productItem_number, item.getProductNumber());

        String unit = item.getSaleUnit() == null ? "" : item.getSaleUnit().getCaption();
        String price = price(item.getSellPrice());
        setText(helper, R.id.tv_product_price, price);
        // The unit label goes into two views because each layout may show it in a different one.
        // With no sale unit, both show just "/".
        setText(helper, R.id.tv_unit_price, "/" + unit);
        setText(helper, R.id.productItem_price, "/" + unit);

        // The total price value, its title and its container are shown or hidden together from the
        // constructor flag.
        int totalVisibility = showTotalPrice ? View.VISIBLE : View.GONE;
        // The total is a string stored on the item and shown as is. A null total is shown as
        // empty.
        setText(helper, R.id.tv_product_total_price, item.getTotalPrice() == null ? "" : item.getTotalPrice());
        setVisibility(helper, R.id.tv_product_total_price, totalVisibility);
        setVisibility(helper, R.id.tv_title_total, totalVisibility);
        setVisibility(helper, R.id.ll_total_price, totalVisibility);

        // 打折时显示划线原价
        boolean discounted = item.getDiscount() < 100 && item.getOriginalPrice() != null
                && item.getOriginalPrice().compareTo(BigDecimal.ZERO) > 0;
        TextView tvOriginalPrice = helper.getView(R.id.tv_original_price);
        // Only the layout that has an original-price view gets this handling, and its title view
        // follows the same visibility.
        if (tvOriginalPrice != null) {
            tvOriginalPrice.setText(discounted ? price(item.getOriginalPrice()) : "");
            // OR-ing the strike flag is harmless when repeated, so rebinding a recycled view does
            // not stack effects.
            tvOriginalPrice.setPaintFlags(tvOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvOriginalPrice.setVisibility(discounted ? View.VISIBLE : View.GONE);
            setVisibility(helper, R.id.tv_original_price_title, discounted ? View.VISIBLE : View.GONE);
        }

        ImageView ivProduct = helper.getView(R.id.productItem_img);
        if (goneImage) {
            ivProduct.setVisibility(View.GONE);
        } else {
            ivProduct.setVisibility(View.VISIBLE);
            GlideApp.with(context).load(item.getImageUrl()).placeholder(R.mipmap.placeholder_product)
                    .error(R.mipmap.placeholder_product).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProduct);
        }

        // indexOf compares with equals, so any item equal to the first element also reports index
        // 0 and gets the theme border. It scans the list on each bind.
        boolean tagged = oneIsTag && getData().indexOf(item) == 0;
        helper.itemView.setBackgroundResource(tagged ? R.drawable.border_theme : R.drawable.border_99);
    }

    private static void setText(BaseViewHolder helper, int viewId, String text) {
        View view = helper.getView(viewId);
        // instanceof is false for null, so a missing view is skipped here too.
        if (view instanceof TextView) {
            ((TextView) view).setText(text == null ? "" : text);
        }
    }

    private static void setVisibility(BaseViewHolder helper, int viewId, int visibility) {
        View view = helper.getView(viewId);
        // A missing view is ignored, which is what lets both layouts share these visibility calls.
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    private static String price(BigDecimal price) {
        // A null price becomes empty text, and a plain string avoids exponent form.
        return price == null ? "" : BigDecimalUtils.forMate(price).toPlainString();
    }
}
