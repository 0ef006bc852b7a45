/*
 * Binds each DataSystemFunction to a row of the data settings list, showing its name as the title
 * and its icon resource in the image view.
 */
package com.minevo.wmpos.module.setting.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.minevo.wmpos.R;
import com.minevo.wmpos.module.setting.bean.DataSystemFunction;

/**
 * 数据设置的功能列表
 */
public class DataSystemFunctionsAdapter extends BaseQuickAdapter<DataSystemFunction, BaseViewHolder> {
    public DataSystemFunctionsAdapter() {
        super(R.layout.item_settings_data_system);
    }

    @Override
    protected void convert(BaseViewHolder helper, DataSystemFunction item) {
        helper.setText(R.id.tv_title, item.getName());
        helper.setImageResource(R.id.iv_function, item.getIcon());
    }
}
