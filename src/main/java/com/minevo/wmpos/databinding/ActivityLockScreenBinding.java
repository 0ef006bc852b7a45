/*
 * Wraps the lock-screen layout so callers reach its root and two text views as typed fields
 * instead of looking them up by id. Both inflate overloads build the layout and pass it to bind,
 * which checks that each required child exists; the private constructor makes bind the only way to
 * get an instance.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ActivityLockScreenBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as the root returned by getRoot, not a separate child found by id.
     */
    @NonNull
    public final LinearLayout main;

    @NonNull
    public final TextView nowDate;

    @NonNull
    public final TextView nowDetailedTime;

    private ActivityLockScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
            @NonNull TextView nowDate, @NonNull TextView nowDetailedTime) {
        this.rootView = rootView;
        this.main = main;
        this.nowDate = nowDate;
        this.nowDetailedTime = nowDetailedTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null, because the inflated view is added to
     * it by hand after inflation.
     */
    @NonNull
    public static ActivityLockScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_lock_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockScreenBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            // This cast runs before any child lookup, so a root of another type fails with
            // ClassCastException rather than a missing-id error.
            LinearLayout main = (LinearLayout) rootView;

            id = R.id.now_date;
            TextView nowDate = ViewBindings.findChildViewById(rootView, id);
            if (nowDate == null) {
                break missingId;
            }

            // Lookups run in field order and the first missing one is reported; with now_date
            // present but now_detailed_time absent, the message names now_detailed_time.
            id = R.id.now_detailed_time;
            TextView nowDetailedTime = ViewBindings.findChildViewById(rootView, id);
            if (nowDetailedTime == null) {
                break missingId;
            }

            return new ActivityLockScreenBinding((LinearLayout) rootView, main, nowDate, nowDetailedTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
