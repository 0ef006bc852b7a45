/*
 * Binds the views of the pop_layout_change_product_price_lasting layout to typed fields. The
 * inflate methods pass the inflated root to bind. bind looks up six required child ids and also
 * exposes the root itself under the name layer. On success it builds the binding; otherwise it
 * throws, naming the first id it could not find.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyKeyBordView;

/**
 * The constructor is private, so bind is the only way to create an instance.
 */
public final class PopLayoutChangeProductPriceLastingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Refers to the same object as rootView, not to a separate child, because bind assigns the cast
   * root to it.
   */
  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final EditText productItemPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvUnit;

  /**
   * Typed as MyKeyBordView, so the layout must declare that class, or a subclass of it, under
   * view_keyboard.
   */
  @NonNull
  public final MyKeyBordView viewKeyboard;

  private PopLayoutChangeProductPriceLastingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layer,
      @NonNull EditText productItemPrice, @NonNull TextView tvTitle, @NonNull TextView tvTitlePrice,
      @NonNull TextView tvUnit, @NonNull MyKeyBordView viewKeyboard) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.layer = layer;
    this.productItemPrice = productItemPrice;
    this.tvTitle = tvTitle;
    this.tvTitlePrice = tvTitlePrice;
    this.tvUnit = tvUnit;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutChangeProductPriceLastingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutChangeProductPriceLastingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root separately. When attachToParent is true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.pop_layout_change_product_price_lasting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutChangeProductPriceLastingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if tv_title is absent, the lookups for iv_close and productItem_price succeed
    // first, and tv_title is the id reported.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // layer needs no lookup, so it can never be the missing id. The cast throws
      // ClassCastException before any later child is checked if the root is not a
      // ConstraintLayout.
      ConstraintLayout layer = (ConstraintLayout) rootView;

      // productItem_price keeps its mixed case in R.id and must match the layout exactly.
      id = R.id.productItem_price;
      EditText productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      MyKeyBordView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view. The same root object is passed both as
      // rootView and as layer.
      return new PopLayoutChangeProductPriceLastingBinding((ConstraintLayout) rootView, ivClose,
          layer, productItemPrice, tvTitle, tvTitlePrice, tvUnit, viewKeyboard);
    }
    // Turns the id saved before the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
