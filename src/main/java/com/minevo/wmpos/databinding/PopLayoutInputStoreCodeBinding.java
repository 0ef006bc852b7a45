/*
 * Binds the five children of the pop_layout_input_store_code layout to typed final fields. The
 * inflate methods inflate the layout and hand its root to bind, which checks each id in order and
 * throws a NullPointerException naming the first absent one. Only a fully bound object is
 * returned.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutInputStoreCodeBinding implements ViewBinding {
    /**
     * Unlike the other bindings nearby, the root here is a LinearLayout, so bind casts to that
     * type and the layout's top element must match it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final EditText etStoreCode;

    /**
     * A LinearLayout found by the id layout_product_search; it is a child of the root, not the
     * root itself.
     */
    @NonNull
    public final LinearLayout layoutProductSearch;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView txtTitle;

    private PopLayoutInputStoreCodeBinding(@NonNull LinearLayout rootView, @NonNull EditText etStoreCode,
            @NonNull LinearLayout layoutProductSearch, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
            @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.etStoreCode = etStoreCode;
        this.layoutProductSearch = layoutProductSearch;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopLayoutInputStoreCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot false keeps the returned view as the layout's root for bind; when
     * attachToParent is true, parent must be non-null or addView throws.
     */
    @NonNull
    public static PopLayoutInputStoreCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_layout_input_store_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutInputStoreCodeBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // Each break leaves the block early and reaches the exception code; a successful run
        // returns from inside the block instead.
        missingId: {
            id = R.id.et_store_code;
            EditText etStoreCode = ViewBindings.findChildViewById(rootView, id);
            if (etStoreCode == null) {
                break missingId;
            }

            id = R.id.layout_product_search;
            LinearLayout layoutProductSearch = ViewBindings.findChildViewById(rootView, id);
            if (layoutProductSearch == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout, otherwise it throws ClassCastException
            // after all lookups have passed.
            return new PopLayoutInputStoreCodeBinding((LinearLayout) rootView, etStoreCode, layoutProductSearch,
                    tvCancel, tvConfirm, txtTitle);
        }
        // For example, with tv_confirm missing, id still holds R.id.tv_confirm and the message
        // ends in id/tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
