/*
 * Binds the views of the weight_product_item_two_lines_layout_portrait layout to typed fields: a
 * selection image, a mask view, a product container, the product image, and two name texts plus
 * number and price texts. inflate creates the layout and hands the root to bind, and bind can also
 * wrap a tree created elsewhere. Each required child is searched by id under the root in a fixed
 * order, and the first one not found aborts with an exception naming it. The productItemGroup
 * field is the root cast to RelativeLayout, and getRoot returns that same object.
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

/**
 * Each public field is final and guaranteed non-null, because the only constructor is private and
 * is called only by bind after its checks.
 */
public final class WeightProductItemTwoLinesLayoutPortraitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgSelect;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final RelativeLayout productItemGroup;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemName2;

  @NonNull
  public final TextView productItemNumber;

  @NonNull
  public final TextView productItemPrice;

  /**
   * Plain View type: the lookup succeeds for any view class with the view_mask id.
   */
  @NonNull
  public final View viewMask;

  /**
   * Assigns the references bind found; it performs no checks of its own.
   */
  private WeightProductItemTwoLinesLayoutPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgSelect, @NonNull LinearLayout llProduct,
      @NonNull RelativeLayout productItemGroup, @NonNull ImageView productItemImg,
      @NonNull TextView productItemName, @NonNull TextView productItemName2,
      @NonNull TextView productItemNumber, @NonNull TextView productItemPrice,
      @NonNull View viewMask) {
    this.rootView = rootView;
    this.imgSelect = imgSelect;
    this.llProduct = llProduct;
    this.productItemGroup = productItemGroup;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemName2 = productItemName2;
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
   * Uses no parent and no attach, leaving the caller to add the returned root to a container.
   */
  @NonNull
  public static WeightProductItemTwoLinesLayoutPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightProductItemTwoLinesLayoutPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters but is never attached by the inflater; the
    // explicit addView handles attaching.
    View root = inflater.inflate(R.layout.weight_product_item_two_lines_layout_portrait, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException, so a parent
    // is required in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightProductItemTwoLinesLayoutPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Checks stop at the first null, so if productItem_name2 and productItem_price are both
      // missing, only productItem_name2 is reported.
      id = R.id.img_select;
      ImageView imgSelect = ViewBindings.findChildViewById(rootView, id);
      if (imgSelect == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      // The root is cast, not searched; a root that is not a RelativeLayout throws
      // ClassCastException here, once the two lookups above have succeeded.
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

      id = R.id.productItem_name2;
      TextView productItemName2 = ViewBindings.findChildViewById(rootView, id);
      if (productItemName2 == null) {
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

      return new WeightProductItemTwoLinesLayoutPortraitBinding((RelativeLayout) rootView, imgSelect,
          llProduct, productItemGroup, productItemImg, productItemName, productItemName2,
          productItemNumber, productItemPrice, viewMask);
    }
    // Converts the stored id of the failed lookup into its resource name, so the
    // NullPointerException message says which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
