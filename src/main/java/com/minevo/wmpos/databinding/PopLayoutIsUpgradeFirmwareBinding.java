/*
 * Binds the five children of the pop_layout_is_upgrade_firmware layout to typed final fields.
 * Either inflate method inflates the layout and passes the root to bind; bind can also take an
 * already inflated root directly. It looks up each id in order, throws a NullPointerException
 * naming the first absent one, and otherwise builds the binding around a RelativeLayout root.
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

public final class PopLayoutIsUpgradeFirmwareBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView imgCancel;

    /**
     * A LinearLayout child found by layout_btn; the root itself must still be a RelativeLayout for
     * the cast in bind to succeed.
     */
    @NonNull
    public final LinearLayout layoutBtn;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so every instance passes through the null checks in bind; its argument order must
     * match the call there.
     */
    private PopLayoutIsUpgradeFirmwareBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull ImageView imgCancel, @NonNull LinearLayout layoutBtn,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imgCancel = imgCancel;
        this.layoutBtn = layoutBtn;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopLayoutIsUpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot false the inflater returns this layout's root for bind; a true
     * attachToParent needs a non-null parent, otherwise addView throws.
     */
    @NonNull
    public static PopLayoutIsUpgradeFirmwareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_layout_is_upgrade_firmware, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutIsUpgradeFirmwareBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // Lookups run in the order written: with img_cancel and txt_title both absent, the break
        // at img_cancel ends the search and only that id is reported.
        missingId: {
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.layout_btn;
            LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutBtn == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; a root of another type throws
            // ClassCastException at this cast.
            return new PopLayoutIsUpgradeFirmwareBinding((RelativeLayout) rootView, btnCancel, btnConfirm, imgCancel,
                    layoutBtn, txtTitle);
        }
        // id keeps the value assigned just before the failed lookup, so getResourceName names
        // exactly that view in the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
