/*
 * Binds the three required child views of the dialog_sql_data_updater layout, a progress bar and
 * two text views, to typed fields under a ConstraintLayout root. Either inflate overload builds
 * the view tree and hands its root to bind. bind looks each view up by id and either returns a
 * filled instance or throws naming the first id it could not find. bind can also be called
 * directly on a tree inflated elsewhere.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class DialogSqlDataUpdaterBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it receives to
     * ConstraintLayout, so any other root type fails there with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 进度条
     */
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * 提示信息
     */
    @NonNull
    public final TextView tvMsg;

    /**
     * 进度
     */
    @NonNull
    public final TextView tvProgress;

    private DialogSqlDataUpdaterBinding(@NonNull ConstraintLayout rootView,
            @NonNull ContentLoadingProgressBar progressBar, @NonNull TextView tvMsg,
            @NonNull TextView tvProgress) {
        this.rootView = rootView;
        this.progressBar = progressBar;
        this.tvMsg = tvMsg;
        this.tvProgress = tvProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSqlDataUpdaterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogSqlDataUpdaterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so it can supply layout params while inflate
        // still returns the layout's own root instead of the parent. When attachToParent is true
        // the parent must be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.dialog_sql_data_updater, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogSqlDataUpdaterBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // Each lookup sets id before searching, so on a break id still names the missing view; if
        // tv_msg were absent, the error would name it and tv_progress would never be searched for.
        missingId: {
            id = R.id.progressBar;
            ContentLoadingProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.tv_msg;
            TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
            if (tvMsg == null) {
                break missingId;
            }

            id = R.id.tv_progress;
            TextView tvProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvProgress == null) {
                break missingId;
            }

            return new DialogSqlDataUpdaterBinding((ConstraintLayout) rootView, progressBar, tvMsg,
                    tvProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
