/*
 * Gives typed access to the RecyclerView and two title views of the fragment_data_setting layout,
 * whose root is a FrameLayout. Both inflate overloads end in bind, which requires all three views.
 * bind returns a new instance when they are all present and otherwise throws a
 * NullPointerException naming the first missing id.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class FragmentDataSettingBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * 功能列表
     */
    @NonNull
    public final RecyclerView rvFunctions;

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

    private FragmentDataSettingBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView rvFunctions, @NonNull TextView tvTitle, @NonNull View vTitle) {
        this.rootView = rootView;
        this.rvFunctions = rvFunctions;
        this.tvTitle = tvTitle;
        this.vTitle = vTitle;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDataSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDataSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing the parent with attach false gives the root layout params from that parent while
        // inflate still returns the root itself; addView then attaches it only on request and
        // needs a non-null parent when it does.
        View root = inflater.inflate(R.layout.fragment_data_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDataSettingBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // If rv_functions is missing, the block is left at once with id still R.id.rv_functions,
        // so the error names it and neither title view is searched for.
        missingId: {
            id = R.id.rv_functions;
            RecyclerView rvFunctions = ViewBindings.findChildViewById(rootView, id);
            if (rvFunctions == null) {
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

            // The cast assumes a FrameLayout root and throws ClassCastException otherwise.
            return new FragmentDataSettingBinding((FrameLayout) rootView, rvFunctions, tvTitle,
                    vTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
