/*
 * Binds each recognized product to one cell of a result list: a label made of the name and score,
 * the product image loaded with Glide, and a border that marks the chosen item.
 */
package com.minevo.wmpos.module.ai;

import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.wmpos.R;
import com.minevo.wmpos.model.ProductData;
import com.minevo.wmpos.utils.GlideApp;

/**
 * 识别结果（横向列表）：模型图片、名称和相似度；选中的一项加框
 */
public class RecognitionResultAdapter extends BaseQuickAdapter<ProductData, BaseViewHolder> {

    public RecognitionResultAdapter() {
        super(R.layout.item_recognition);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductData item) {
        // A null name becomes empty, so the label never shows the text null.
        String name = item.getName() == null ? "" : item.getName();
        if (item.getScore() != null) {
            // The score is appended with two decimals, e.g. name Apple with score 0.8731 gives
            // Apple 0.87; without a score only the name is shown.
            name = String.format("%s %.2f", name, item.getScore());
        }
        helper.setText(R.id.tv, name);
        ImageView image = helper.getView(R.id.image);
        // The placeholder is shown while loading and also when loading fails.
        GlideApp.with(mContext).load(item.getImage()).placeholder(R.mipmap.placeholder_product)
                .error(R.mipmap.placeholder_product).diskCacheStrategy(DiskCacheStrategy.ALL).into(image);
        helper.setBackgroundRes(R.id.ll_parent, item.isChoose() ? R.drawable.border_theme : R.drawable.border_99);
    }
}
