/*
 * Wraps the price-tag layout, a ConstraintLayout root holding one WebView. inflate creates the
 * layout detached, adds it to parent only on request, and passes it to bind, which looks up the
 * WebView and throws with its id's resource name if it is absent.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ActivityPriceTagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Must exist under the root with id web_price_tag; bind throws rather than leave it null.
     */
    @NonNull
    public final WebView webPriceTag;

    private ActivityPriceTagBinding(@NonNull ConstraintLayout rootView, @NonNull WebView webPriceTag) {
        this.rootView = rootView;
        this.webPriceTag = webPriceTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPriceTagBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPriceTagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false keeps the inflater from returning parent in place of the layout root, which bind
        // needs for its lookup and cast.
        View root = inflater.inflate(R.layout.activity_price_tag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPriceTagBinding bind(@NonNull View rootView) {
        // A missing child view breaks out of the block with its id for the error message.
        int id;
        missingId: {
            id = R.id.web_price_tag;
            WebView webPriceTag = ViewBindings.findChildViewById(rootView, id);
            if (webPriceTag == null) {
                break missingId;
            }

            // The cast happens only after the WebView is found, so a layout whose root isn't a
            // ConstraintLayout fails here with ClassCastException.
            return new ActivityPriceTagBinding((ConstraintLayout) rootView, webPriceTag);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
