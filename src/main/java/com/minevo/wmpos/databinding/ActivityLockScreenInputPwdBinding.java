/*
 * Wraps the lock-screen password layout: a logo image, a number keyboard view, a container, and
 * six text views numbered 1 to 6. inflate builds the layout without attaching it, adds it to
 * parent only on request, then hands it to bind. bind looks up each child in a fixed order, stops
 * at the first missing id and throws with that id's resource name, and otherwise passes every view
 * to the private constructor. Each field is final, so a binding always refers to the views of one
 * inflated layout.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.keyboard.LockScreenNumberKeyboardView;

public final class ActivityLockScreenInputPwdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView ivLockScreenInputLogo;

    @NonNull
    public final LockScreenNumberKeyboardView lockScreenKeyboardViewNumber;

    @NonNull
    public final LinearLayout login;

    /**
     * Not a child lookup: bind fills this with the root view itself, so it and getRoot return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout main;

    /**
     * The six input views are checked in order 1 through 6 during bind; if several are absent,
     * only the lowest-numbered one is named in the error.
     */
    @NonNull
    public final TextView tvInputNumber1;

    @NonNull
    public final TextView tvInputNumber2;

    @NonNull
    public final TextView tvInputNumber3;

    @NonNull
    public final TextView tvInputNumber4;

    @NonNull
    public final TextView tvInputNumber5;

    @NonNull
    public final TextView tvInputNumber6;

    private ActivityLockScreenInputPwdBinding(@NonNull RelativeLayout rootView,
            @NonNull ImageView ivLockScreenInputLogo,
            @NonNull LockScreenNumberKeyboardView lockScreenKeyboardViewNumber, @NonNull LinearLayout login,
            @NonNull RelativeLayout main, @NonNull TextView tvInputNumber1, @NonNull TextView tvInputNumber2,
            @NonNull TextView tvInputNumber3, @NonNull TextView tvInputNumber4, @NonNull TextView tvInputNumber5,
            @NonNull TextView tvInputNumber6) {
        this.rootView = rootView;
        this.ivLockScreenInputLogo = ivLockScreenInputLogo;
        this.lockScreenKeyboardViewNumber = lockScreenKeyboardViewNumber;
        this.login = login;
        this.main = main;
        this.tvInputNumber1 = tvInputNumber1;
        this.tvInputNumber2 = tvInputNumber2;
        this.tvInputNumber3 = tvInputNumber3;
        this.tvInputNumber4 = tvInputNumber4;
        this.tvInputNumber5 = tvInputNumber5;
        this.tvInputNumber6 = tvInputNumber6;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockScreenInputPwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent only supplies layout parameters during inflation; passing attachToParent true with a
     * null parent ends in a NullPointerException from addView.
     */
    @NonNull
    public static ActivityLockScreenInputPwdBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing true here would make the inflater return parent instead of the layout root, and
        // bind needs the layout root to find and cast its views.
        View root = inflater.inflate(R.layout.activity_lock_screen_input_pwd, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityLockScreenInputPwdBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.iv_lock_screen_input_logo;
            ImageView ivLockScreenInputLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLockScreenInputLogo == null) {
                break missingId;
            }

            id = R.id.lock_screen_keyboard_view_number;
            // The lookup matches by id only and the result takes the variable's type, so a view of
            // another class under this id fails with ClassCastException rather than the missing-id
            // message.
            LockScreenNumberKeyboardView lockScreenKeyboardViewNumber = ViewBindings.findChildViewById(rootView, id);
            if (lockScreenKeyboardViewNumber == null) {
                break missingId;
            }

            id = R.id.login;
            LinearLayout login = ViewBindings.findChildViewById(rootView, id);
            if (login == null) {
                break missingId;
            }

            // The root cast comes after three lookups, so a missing logo, keyboard or login view
            // is reported before a wrong root type would surface as ClassCastException.
            RelativeLayout main = (RelativeLayout) rootView;

            id = R.id.tv_input_number_1;
            TextView tvInputNumber1 = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNumber1 == null) {
                break missingId;
            }

            id = R.id.tv_input_number_2;
            TextView tvInputNumber2 = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNumber2 == null) {
                break missingId;
            }

            id = R.id.tv_input_number_3;
            TextView tvInputNumber3 = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNumber3 == null) {
                break missingId;
            }

            id = R.id.tv_input_number_4;
            TextView tvInputNumber4 = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNumber4 == null) {
                break missingId;
            }

            id = R.id.tv_input_number_5;
            TextView tvInputNumber5 = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNumber5 == null) {
                break missingId;
            }

            id = R.id.tv_input_number_6;
            TextView tvInputNumber6 = ViewBindings.findChildViewById(rootView, id);
            if (tvInputNumber6 == null) {
                break missingId;
            }

            return new ActivityLockScreenInputPwdBinding((RelativeLayout) rootView, ivLockScreenInputLogo,
                    lockScreenKeyboardViewNumber, login, main, tvInputNumber1, tvInputNumber2, tvInputNumber3,
                    tvInputNumber4, tvInputNumber5, tvInputNumber6);
        }
        // getResourceName returns a package:type/entry string, so a missing logo gives a message
        // ending in id/iv_lock_screen_input_logo.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
