/*
 * Binds the views of the weight_product_item_portrait layout to typed fields, so callers can reach
 * the product image and its name, second name, number and price texts without looking them up
 * again. An instance comes either from inflate, which builds the layout and hands its root to
 * bind, or from bind alone on a view tree that already exists. bind resolves every required child
 * by id before it calls the private constructor, so a returned object never holds a null field.
 * The root must be a RelativeLayout, and getRoot and productItemGroup return that same object.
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
 * Immutable once built: every field is final and is set once, in the constructor.
 */
public final class WeightProductItemPortraitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that productItemGroup holds,
   * not a separate view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout LlPrice;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final LinearLayout llTotalPrice;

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

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTotalPrice;

  /**
   * Private, so bind is the only caller; it stores references that bind has already checked for
   * null.
   */
  private WeightProductItemPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout LlPrice, @NonNull LinearLayout llProduct,
      @NonNull LinearLayout llTotalPrice, @NonNull RelativeLayout productItemGroup,
      @NonNull ImageView productItemImg, @NonNull TextView productItemName,
      @NonNull TextView productItemName2, @NonNull TextView productItemNumber,
      @NonNull TextView productItemPrice, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTotalPrice) {
    this.rootView = rootView;
    this.LlPrice = LlPrice;
    this.llProduct = llProduct;
    this.llTotalPrice = llTotalPrice;
    this.productItemGroup = productItemGroup;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemName2 = productItemName2;
    this.productItemNumber = productItemNumber;
    this.productItemPrice = productItemPrice;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTotalPrice = tvProductTotalPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the inflated root gets no layout parameters from
   * any container.
   */
  @NonNull
  public static WeightProductItemPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent may be null only when attachToParent is false; with true and a null
   * parent, parent.addView throws NullPointerException.
   */
  @NonNull
  public static WeightProductItemPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build the root's layout parameters for it, while false
    // defers attaching to the explicit addView below.
    View root = inflater.inflate(R.layout.weight_product_item_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightProductItemPortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so a tree lacking both
      // ll_product and tv_product_price reports ll_product.
      id = R.id.Ll_price;
      LinearLayout LlPrice = ViewBindings.findChildViewById(rootView, id);
      if (LlPrice == null) {
        break missingId;
      }

      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.ll_total_price;
      LinearLayout llTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (llTotalPrice == null) {
        break missingId;
      }

      // No lookup here: the group is the root itself, so a root that is not a RelativeLayout fails
      // this cast with ClassCastException, but only after the three lookups above have succeeded.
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

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_total_price;
      TextView tvProductTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalPrice == null) {
        break missingId;
      }

      return new WeightProductItemPortraitBinding((RelativeLayout) rootView, LlPrice, llProduct,
          llTotalPrice, productItemGroup, productItemImg, productItemName, productItemName2,
          productItemNumber, productItemPrice, tvProductPrice, tvProductTotalPrice);
    }
    // Reached only through a break, with id still holding the failed lookup's id; getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
