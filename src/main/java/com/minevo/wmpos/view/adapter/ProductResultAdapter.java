/*
 * Binds StoreProductDTO items into product_item_layout cells for a horizontal candidate list. Each
 * cell shows the name, a price line of the money string, the formatted sell price and an optional
 * "/unit", and a Glide-loaded image. The cell border depends on the item's choose flag.
 */
package com.minevo.wmpos.view.adapter;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.wmpos.R;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.utils.GlideApp;
import com.minevo.wmpos.utils.BigDecimalUtils;

import java.math.BigDecimal;

/**
 * 商品图片弹窗里的候选商品（横向列表）：图片、名称、单价；选中的一项加框
 */
public class ProductResultAdapter extends BaseQuickAdapter<StoreProductDTO, BaseViewHolder> {

    public ProductResultAdapter() {
        super(R.layout.product_item_layout);
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreProductDTO item) {
        // A null name is shown as empty text rather than the word "null".
        helper.setText(R.id.productItem_name, item.getName() == null ? "" : item.getName());
        // Without a sale unit the price line has no slash. With a unit captioned kg it ends in
        // "/kg".
        String unit = item.getSaleUnit() == null ? "" : "/" + item.getSaleUnit().getCaption();
        helper.setText(R.id.productItem_price, mContext.getString(R.string.money)
                + price(item.getSellPrice()) + unit);
        ImageView ivProduct = helper.getView(R.id.productItem_img);
        // One placeholder image covers both loading and load failure, and DiskCacheStrategy.ALL
        // keeps both the original and the resized image on disk.
        GlideApp.with(mContext).load(item.getImageUrl()).placeholder(R.mipmap.placeholder_product)
                .error(R.mipmap.placeholder_product).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivProduct);
        // Both borders are set explicitly on every bind, because a recycled cell would otherwise
        // keep the previous item's highlight.
        helper.itemView.setBackgroundResource(item.isChoose() ? R.drawable.border_theme : R.drawable.border_99);
    }

    private static String price(BigDecimal price) {
        // A null price becomes empty text. toPlainString keeps values such as 100 from printing in
        // exponent form like 1E+2.
        return price == null ? "" : BigDecimalUtils.forMate(price).toPlainString();
    }
}
