/*
 * Binds the views of the pop_layout_select_change_product_price_portrait layout, including a
 * MyKeyBordView, to typed final fields. inflate creates the tree and passes its root to bind. bind
 * looks up nine children by id, takes layer from the root itself, and builds the binding only when
 * all nine are found. layer and getRoot() are therefore the same ConstraintLayout, and a missing
 * child ends in a NullPointerException naming its resource.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyKeyBordView;

public final class PopLayoutSelectChangeProductPricePortraitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteImage;

  /**
   * Same object as the root: bind fills it by casting rootView, not by a child lookup.
   */
  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final LinearLayout layoutPrintPrice;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final EditText productItemPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final EditText txtTotal;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final MyKeyBordView viewKeyboard;

  private PopLayoutSelectChangeProductPricePortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteImage, @NonNull ConstraintLayout layer,
      @NonNull LinearLayout layoutPrintPrice, @NonNull ImageView productItemImg,
      @NonNull TextView productItemName, @NonNull EditText productItemPrice,
      @NonNull TextView tvUnit, @NonNull EditText txtTotal, @NonNull TextView txtWeight,
      @NonNull MyKeyBordView viewKeyboard) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.layer = layer;
    this.layoutPrintPrice = layoutPrintPrice;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemPrice = productItemPrice;
    this.tvUnit = tvUnit;
    this.txtTotal = txtTotal;
    this.txtWeight = txtWeight;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent and no attachment; callers add getRoot() to a container themselves.
   */
  @NonNull
  public static PopLayoutSelectChangeProductPricePortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutSelectChangeProductPricePortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so attachment happens only through the addView below, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_layout_select_change_product_price_portrait, parent, 
      false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutSelectChangeProductPricePortraitBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first absent view in this
    // order, for example productItem_name ahead of txt_total when both are missing.
    missingId: {
      id = R.id.delete_image;
      LinearLayout deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // The cast comes right after delete_image is found, so a root of another type throws
      // ClassCastException here before the remaining eight ids are checked.
      ConstraintLayout layer = (ConstraintLayout) rootView;

      id = R.id.layout_print_price;
      LinearLayout layoutPrintPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintPrice == null) {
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
      EditText productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.txt_total;
      EditText txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      MyKeyBordView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as layer; this second cast cannot fail
      // since the earlier one already succeeded.
      return new PopLayoutSelectChangeProductPricePortraitBinding((ConstraintLayout) rootView,
          deleteImage, layer, layoutPrintPrice, productItemImg, productItemName, productItemPrice,
          tvUnit, txtTotal, txtWeight, viewKeyboard);
    }
    // Reached only via a break; getResourceName gives the package:type/entry name used in the
    // message, for example one ending in id/view_keyboard when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
