/*
 * Inflates the pop_layout_digital_tare_input layout, or wraps an existing view, and exposes the
 * root LinearLayout and five required descendants, one EditText, one LinearLayout and three
 * TextViews, as final fields. The inflate overloads end in bind, and bind is the only path to the
 * private constructor. bind checks et_fixed_weight, layout_product_search, tv_cancel, tv_confirm
 * and txt_title in that order and throws a NullPointerException naming the first missing one.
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

public final class PopLayoutDigitalTareInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etFixedWeight;

  @NonNull
  public final LinearLayout layoutProductSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind once every lookup has returned a view; the fields are final and set once
   * here.
   */
  private PopLayoutDigitalTareInputBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etFixedWeight, @NonNull LinearLayout layoutProductSearch,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.etFixedWeight = etFixedWeight;
    this.layoutProductSearch = layoutProductSearch;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutDigitalTareInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root keeps only the layout parameters the inflater
    // gives it without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutDigitalTareInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so bind receives the layout root rather than the parent it might
    // be added to.
    View root = inflater.inflate(R.layout.pop_layout_digital_tare_input, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutDigitalTareInputBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First check in the chain: if this view is absent, the later ids are never looked up and
      // the message names et_fixed_weight.
      id = R.id.et_fixed_weight;
      EditText etFixedWeight = ViewBindings.findChildViewById(rootView, id);
      if (etFixedWeight == null) {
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

      // The LinearLayout cast runs after all five checks, so a root of another type fails here
      // with a ClassCastException.
      return new PopLayoutDigitalTareInputBinding((LinearLayout) rootView, etFixedWeight,
          layoutProductSearch, tvCancel, tvConfirm, txtTitle);
    }
    // Resolves the id of the failed lookup into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
