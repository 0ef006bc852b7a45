/*
 * Shows each captured image file path as a thumbnail with a delete button whose clicks go to the
 * adapter's child-click listener.
 */
package com.minevo.wmpos.module.ai;

import android.graphics.BitmapFactory;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.wmpos.R;

/**
 * 已采集的图片（文件路径，横向列表）：缩略图和删除按钮
 */
public class UploadImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public UploadImageAdapter() {
        super(R.layout.item_uploadimage);
    }

    @Override
    protected void convert(BaseViewHolder helper, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decodes at a quarter of the width and height, one sixteenth of the pixels; a null path
        // shows no image.
        options.inSampleSize = 4;
        helper.setImageBitmap(R.id.iv, path == null ? null : BitmapFactory.decodeFile(path, options));
        helper.addOnClickListener(R.id.iv_dele);
    }
}
