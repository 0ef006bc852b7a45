/*
 * Binds the views of the weight_product_item_two_lines_has_top_layout layout to typed fields: a
 * selection image, a mask view, the product image, and name, number and price texts. inflate
 * builds the layout and passes its root to bind, and bind may also be called directly on an
 * existing tree. bind checks every required child before it constructs the object, so no field of
 * a returned instance is null, and the root doubles as productItemGroup.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class WeightProductItemTwoLinesHasTopLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final RelativeLayout productItemGroup;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemNumber;

  @NonNull
  public final TextView productItemPrice;

  /**
   * Typed only as View, so any view class that carries the view_mask id satisfies the lookup.
   */
  @NonNull
  public final View viewMask;

  /**
   * Private; bind reaches it only after all six lookups have found their views.
   */
  private WeightProductItemTwoLinesHasTopLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull RelativeLayout productItemGroup,
      @NonNull ImageView productItemImg, @NonNull TextView productItemName,
      @NonNull TextView productItemNumber, @NonNull TextView productItemPrice,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.productItemGroup = productItemGroup;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemNumber = productItemNumber;
    this.productItemPrice = productItemPrice;
    this.viewMask = viewMask;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so nothing is attached and no parent supplies
   * layout parameters.
   */
  @NonNull
  public static WeightProductItemTwoLinesHasTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightProductItemTwoLinesHasTopLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters, but the inflater never attaches; the root is added
    // below only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.weight_product_item_two_lines_has_top_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightProductItemTwoLinesHasTopLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The first missing view ends the search, so a tree without both img_select and view_mask
      // reports img_select.
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      // The root is cast rather than searched, and only img_select has been checked by this point,
      // so a root that is not a RelativeLayout throws ClassCastException here once that view is
      // found.
      RelativeLayout productItemGroup = (RelativeLayout) rootView;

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

      id = R.id.productItem_number;
      TextView productItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (productItemNumber == null) {
        break missingId;
      }

      id = R.id.productItem_price;
      TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.view_mask;
      View viewMask = ViewBindings.findChildViewById(rootView, id);
      if (viewMask == null) {
        break missingId;
      }

      return new WeightProductItemTwoLinesHasTopLayoutBinding((RelativeLayout) rootView, imgSelect,
          productItemGroup, productItemImg, productItemName, productItemNumber, productItemPrice,
          viewMask);
    }
    // id still holds the lookup that failed; the thrown message carries its resource name rather
    // than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
