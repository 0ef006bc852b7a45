/*
 * Binds the permissions layout, whose root view is exposed twice: through getRoot and as image.
 * bind performs no child lookup, so any root view type is accepted.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.minevo.wmpos.R;

public final class ActivityPermissionsBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    /**
     * Refers to the root itself, not a child found by id.
     */
    @NonNull
    public final View image;

    private ActivityPermissionsBinding(@NonNull View rootView, @NonNull View image) {
        this.rootView = rootView;
        this.image = image;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPermissionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_permissions, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPermissionsBinding bind(@NonNull View rootView) {
        // The only failure path in bind: a null root throws with the message rootView instead of a
        // missing-id error.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        View image = rootView;

        return new ActivityPermissionsBinding(rootView, image);
    }
}
