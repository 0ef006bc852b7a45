/*
 * A grid layout manager that catches IndexOutOfBoundsException from RecyclerView's layout pass and
 * logs it instead of letting it crash the app.
 */
package com.minevo.wmpos.view;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvishew.xlog.XLog;

/**
 * 网格布局：列表数据在布局过程中被替换时，RecyclerView 的越界异常只记录不崩溃
 */
public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            XLog.e("列表布局越界：" + e.getMessage());
        }
    }
}
