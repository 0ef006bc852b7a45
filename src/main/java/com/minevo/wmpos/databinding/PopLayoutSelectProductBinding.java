/*
 * Binds the pop_layout_select_product layout, whose root is a LinearLayout, and exposes seven
 * child views as public final fields. Both inflate overloads end in bind. bind is the only caller
 * of the private constructor, so a binding exists only when every child view was found. A missing
 * child ends in a NullPointerException that names its id.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutSelectProductBinding implements ViewBinding {
    /**
     * The same object the caller passed to bind, typed as LinearLayout; getRoot returns it so it
     * can be placed in a window or container.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout layoutClose;

    @NonNull
    public final ImageView productItemImg;

    @NonNull
    public final TextView productItemName;

    @NonNull
    public final TextView productItemPrice;

    @NonNull
    public final TextView txtCountdown;

    @NonNull
    public final TextView txtTotal;

    @NonNull
    public final TextView txtWeight;

    /**
     * Private so that bind is the only path that fills the fields, and it calls this only after
     * all seven lookups returned non-null; each argument is stored unchecked.
     */
    private PopLayoutSelectProductBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutClose, @NonNull ImageView productItemImg,
            @NonNull TextView productItemName, @NonNull TextView productItemPrice,
            @NonNull TextView txtCountdown, @NonNull TextView txtTotal,
            @NonNull TextView txtWeight) {
        this.rootView = rootView;
        this.layoutClose = layoutClose;
        this.productItemImg = productItemImg;
        this.productItemName = productItemName;
        this.productItemPrice = productItemPrice;
        this.txtCountdown = txtCountdown;
        this.txtTotal = txtTotal;
        this.txtWeight = txtWeight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLayoutSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLayoutSelectProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false and adds the view by hand afterwards. The
        // inflater then returns the layout's own root rather than the parent, and bind needs that
        // root. A parent, if given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.pop_layout_select_product, parent, false);
        // A true flag needs a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutSelectProductBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before its lookup, so a break out of this block leaves id holding the
        // view that was not found. Lookups run in a fixed order, and only the first missing view
        // is reported.
        missingId: {
            id = R.id.layout_close;
            LinearLayout layoutClose = ViewBindings.findChildViewById(rootView, id);
            if (layoutClose == null) {
                break missingId;
            }
            id = R.id.productItem_img;
            ImageView productItemImg = ViewBindings.findChildViewById(rootView, id);
            if (productItemImg == null) {
                break missingId;
            }
            id = R.id.productItem_name;
            TextView productItemName = ViewBindings.findChildViewById(rootView, id);
            if (productItemName == null) {
                break missingId;
            }
            id = R.id.productItem_price;
            TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (productItemPrice == null) {
                break missingId;
            }
            id = R.id.txt_countdown;
            TextView txtCountdown = ViewBindings.findChildViewById(rootView, id);
            if (txtCountdown == null) {
                break missingId;
            }
            id = R.id.txt_total;
            TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }
            id = R.id.txt_weight;
            TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
            if (txtWeight == null) {
                break missingId;
            }
            // The root is cast here, so a root that is not a LinearLayout throws
            // ClassCastException even when all seven children were found.
            return new PopLayoutSelectProductBinding((LinearLayout) rootView, layoutClose,
                    productItemImg, productItemName, productItemPrice, txtCountdown, txtTotal,
                    txtWeight);
        }
        // Yields a full resource name such as "com.minevo.wmpos:id/txt_total" for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
