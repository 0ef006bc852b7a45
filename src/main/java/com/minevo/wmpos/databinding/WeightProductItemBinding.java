/*
 * Binds the weight_product_item layout, whose root is a CardView, to fields for its product views.
 * inflate builds the tree and hands the root to bind, which requires eleven views in field order
 * and throws, naming the first one it cannot find. tv_unit_price is looked up last and may be
 * absent, so tvUnitPrice is the only field that can be null in a built binding.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class WeightProductItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final ConstraintLayout productItemGroup;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemName2;

  @NonNull
  public final TextView productItemNumber;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTitle;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTotalPrice;

  @NonNull
  public final TextView tvTitleTotal;

  /**
   * Null when the bound layout has no tv_unit_price view; callers must check it before use, unlike
   * every other field here.
   */
  @Nullable
  public final TextView tvUnitPrice;

  /**
   * Private so that instances come only from bind, after the eleven required lookups have passed.
   */
  private WeightProductItemBinding(@NonNull CardView rootView, @NonNull LinearLayout llProduct,
      @NonNull ConstraintLayout productItemGroup, @NonNull ImageView productItemImg,
      @NonNull TextView productItemName, @NonNull TextView productItemName2,
      @NonNull TextView productItemNumber, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvOriginalPriceTitle, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTotalPrice, @NonNull TextView tvTitleTotal,
      @Nullable TextView tvUnitPrice) {
    this.rootView = rootView;
    this.llProduct = llProduct;
    this.productItemGroup = productItemGroup;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemName2 = productItemName2;
    this.productItemNumber = productItemNumber;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTitle = tvOriginalPriceTitle;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTotalPrice = tvProductTotalPrice;
    this.tvTitleTotal = tvTitleTotal;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightProductItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightProductItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and parent is used only for the root's layout
    // parameters; the explicit addView below requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.weight_product_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightProductItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each required lookup first stores its id, and a null result breaks out of this block with
    // that id kept for the error. Views are checked in field order, so the first absent one is
    // reported even if later ones are also missing.
    missingId: {
      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.productItem_group;
      // A match that is not a ConstraintLayout throws ClassCastException here rather than
      // following the null path.
      ConstraintLayout productItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (productItemGroup == null) {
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

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price_title;
      TextView tvOriginalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceTitle == null) {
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

      id = R.id.tv_title_total;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, R.id.tv_unit_price);

      // tvUnitPrice may be null here; id was not updated for its lookup, so its absence never
      // reaches the error path below. The root itself must be a CardView, or this cast throws
      // ClassCastException.
      return new WeightProductItemBinding((CardView) rootView, llProduct, productItemGroup,
          productItemImg, productItemName, productItemName2, productItemNumber, tvOriginalPrice,
          tvOriginalPriceTitle, tvProductPrice, tvProductTotalPrice, tvTitleTotal, tvUnitPrice);
    }
    // Example: if ll_product and productItem_group are found but productItem_img is not, id equals
    // R.id.productItem_img and the message ends with its name, of the form
    // package:id/productItem_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
