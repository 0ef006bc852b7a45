/*
 * Holds typed references to the five required child views of the fragment_crop_setting layout
 * under a FrameLayout root, including an IrregularCropView. The inflate overloads build the tree
 * and pass its root to bind. bind checks each id in turn and returns an instance only when all
 * five are found; otherwise it throws a NullPointerException carrying the resource name of the
 * first missing id.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.module.ai.IrregularCropView;

public final class FragmentCropSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 裁剪区域
     */
    @NonNull
    public final IrregularCropView cropImg;

    /**
     * 恢复默认设置
     */
    @NonNull
    public final TextView tvRestoreDefaultSettings;

    /**
     * Bound to tv_tip_crop and required like every other view field here, so bind fails if the
     * layout lacks it.
     */
    @NonNull
    public final TextView tvTipCrop;

    /**
     * 标题
     */
    @NonNull
    public final TextView tvTitle;

    /**
     * 标题栏
     */
    @NonNull
    public final View vTitle;

    private FragmentCropSettingBinding(@NonNull FrameLayout rootView,
            @NonNull IrregularCropView cropImg, @NonNull TextView tvRestoreDefaultSettings,
            @NonNull TextView tvTipCrop, @NonNull TextView tvTitle, @NonNull View vTitle) {
        this.rootView = rootView;
        this.cropImg = cropImg;
        this.tvRestoreDefaultSettings = tvRestoreDefaultSettings;
        this.tvTipCrop = tvTipCrop;
        this.tvTitle = tvTitle;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCropSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCropSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false lets it supply layout params while inflate still
        // returns the layout's own root; addView then attaches that root only on request and needs
        // a non-null parent when it does.
        View root = inflater.inflate(R.layout.fragment_crop_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCropSettingBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // Lookups run in field order: if tv_title were absent, crop_img,
        // tv_restore_default_settings and tv_tip_crop would be found first, id would then hold
        // R.id.tv_title for the message, and v_title would never be looked up.
        missingId: {
            id = R.id.crop_img;
            IrregularCropView cropImg = ViewBindings.findChildViewById(rootView, id);
            if (cropImg == null) {
                break missingId;
            }

            id = R.id.tv_restore_default_settings;
            TextView tvRestoreDefaultSettings = ViewBindings.findChildViewById(rootView, id);
            if (tvRestoreDefaultSettings == null) {
                break missingId;
            }

            id = R.id.tv_tip_crop;
            TextView tvTipCrop = ViewBindings.findChildViewById(rootView, id);
            if (tvTipCrop == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.v_title;
            View vTitle = ViewBindings.findChildViewById(rootView, id);
            if (vTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise;
            // the found views are stored as given.
            return new FragmentCropSettingBinding((FrameLayout) rootView, cropImg,
                    tvRestoreDefaultSettings, tvTipCrop, tvTitle, vTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
