/*
 * Binds the views of the weight_product_item_two_lines_layout layout to typed fields: a selection
 * image, a mask view, a product container, the product image, and two name texts plus number and
 * price texts. Callers either inflate, which creates the layout and forwards its root to bind, or
 * call bind on a tree they already hold. bind finds each of the eight looked-up children, in a
 * fixed order, before it builds the object, and it takes the group field from the root instead of
 * searching for it. The root has to be a RelativeLayout.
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
 * Holds direct references only; fields are final and public, except the root, which is read
 * through getRoot.
 */
public final class WeightProductItemTwoLinesLayoutBinding implements ViewBinding {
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
   * Declared as plain View, so the view_mask lookup accepts any view type under that id.
   */
  @NonNull
  public final View viewMask;

  /**
   * Only bind calls this, and only after every argument has been found non-null.
   */
  private WeightProductItemTwoLinesLayoutBinding(@NonNull RelativeLayout rootView,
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
   * Shorthand for a null parent with attach false: the caller gets a detached root to place
   * itself.
   */
  @NonNull
  public static WeightProductItemTwoLinesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightProductItemTwoLinesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root receives matching layout parameters; attaching is left
    // to the addView call below.
    View root = inflater.inflate(R.layout.weight_product_item_two_lines_layout, parent, false);
    // With attachToParent true the parent must not be null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightProductItemTwoLinesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Order matters for the error: with img_select present but ll_product and view_mask both
      // missing, the exception names ll_product.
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

      // The group is the root itself, so it needs no lookup; a root of another class throws
      // ClassCastException here, after img_select and ll_product have been found.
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

      return new WeightProductItemTwoLinesLayoutBinding((RelativeLayout) rootView, imgSelect,
          llProduct, productItemGroup, productItemImg, productItemName, productItemName2,
          productItemNumber, productItemPrice, viewMask);
    }
    // Only a break reaches this point, so id is the view that was not found; its resource name
    // makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
