/*
 * Binds StoreProductDTO items into the search-result grid cells of product_item_search_layout.
 * Each cell shows the name, the product number, a price line of the money string, the formatted
 * sell price and an optional "/unit", and a Glide-loaded image. Unlike the candidate list, no cell
 * is ever highlighted.
 */
package com.minevo.wmpos.view.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.wmpos.R;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.BigDecimalUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 商品搜索弹窗的结果网格：图片、名称、编号、单价/单位
 */
public class SearchProductAdapter extends BaseQuickAdapter<StoreProductDTO, BaseViewHolder> {

    public SearchProductAdapter(@Nullable List<StoreProductDTO> data) {
        // The list passed in becomes the adapter's data and may be null.
        super(R.layout.product_item_search_layout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProductDTO item) {
        helper.setText(R.id.productItem_name, item.getName() == null ? "" : item.getName());
        // A null product number is shown as empty text.
        helper.setText(R.id.productItem_number, item.getProductNumber() == null ? "" : item.getProductNumber());
        // With no sale unit the slash is left out, so the line ends at the price.
        String unit = item.getSaleUnit() == null ? "" : "/" + item.getSaleUnit().getCaption();
        helper.setText(R.id.productItem_price, mContext.getString(R.string.money)
                + price(item.getSellPrice()) + unit);
        ImageView ivProduct = helper.getView(R.id.productItem_img);
        // The same placeholder is used while loading and on error, and images are cached on disk
        // both as fetched and as resized.
        GlideApp.with(mContext).load(item.getImageUrl()).placeholder(R.mipmap.placeholder_product)
                .error(R.mipmap.placeholder_product).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProduct);
    }

    private static String price(BigDecimal price) {
        // A null price becomes empty text, and toPlainString avoids exponent notation.
        return price == null ? "" : BigDecimalUtils.forMate(price).toPlainString();
    }
}
