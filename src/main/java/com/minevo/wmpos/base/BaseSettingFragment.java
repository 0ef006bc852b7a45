/*
 * Gives settings pages a fixed setup order. onAttach keeps the host context, and onCreateView
 * takes the shared setting object before asking the subclass for its root view. onViewCreated then
 * runs initView, initData and initListener in that order. Subclasses therefore build their view
 * without the inflater and can already read mSetting inside getRootView.
 */
package com.minevo.wmpos.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.model.PosProjectSetting;

/**
 * 设置页面的基类：视图创建后依次调用 initView、initData、initListener。
 * 所有设置页共用 WMPOSApplication 的同一个 posProjectSetting，保存时由 saveConfig 返回。
 */
public abstract class BaseSettingFragment extends Fragment {

    protected PosProjectSetting mSetting;
    protected Activity mActivity;
    protected Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Throws ClassCastException if the fragment is attached to a context that is not an
        // Activity.
        mActivity = (Activity) context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assigned before getRootView, so subclasses can use it there. getScreenMode fails with a
        // NullPointerException if called before onCreateView.
        mSetting = WMPOSApplication.getInstance().posProjectSetting;
        return getRootView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initListener();
    }

    /**
     * 屏幕方向
     */
    protected PosProjectSetting.ScreenMode getScreenMode() {
        return mSetting.getScreenMode();
    }

    protected abstract View getRootView();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 把页面上的设置写回 mSetting 并返回；没有设置项的页面返回 null
     */
    protected abstract PosProjectSetting saveConfig();
}
