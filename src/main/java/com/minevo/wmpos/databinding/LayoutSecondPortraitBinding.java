/*
 * Wraps an inflated layout_second_portrait view tree in an object whose public final fields point
 * at sixteen named child views, plus the root RelativeLayout. Callers can go through either
 * inflate overload, and both end in bind, or they can pass an already inflated root straight to
 * bind. bind looks up every child by id in a fixed order and builds the object only when all of
 * them are present; otherwise it throws, naming the first missing id. Nothing is reassigned after
 * construction, so the fields stay tied to the views found at bind time.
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

public final class LayoutSecondPortraitBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns this same instance typed as
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout aLoginAccountParent;

  @NonNull
  public final ImageView aLoginImg;

  @NonNull
  public final ImageView ivProductImg;

  @NonNull
  public final LinearLayout llPrice;

  @NonNull
  public final RelativeLayout rlProduct;

  @NonNull
  public final RelativeLayout showProduct;

  @NonNull
  public final TextView tvProductBarcode;

  @NonNull
  public final TextView tvProductName;

  @NonNull
  public final TextView tvProductNum;

  @NonNull
  public final TextView tvProductNumUnit;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductPriceUnit;

  @NonNull
  public final TextView tvProductTotalPrice;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final LinearLayout welcome;

  @NonNull
  public final TextView welcomeText;

  /**
   * Private, so bind is the only way to create an instance; the arguments are stored without
   * checks because bind has already rejected any null.
   */
  private LayoutSecondPortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aLoginAccountParent, @NonNull ImageView aLoginImg,
      @NonNull ImageView ivProductImg, @NonNull LinearLayout llPrice,
      @NonNull RelativeLayout rlProduct, @NonNull RelativeLayout showProduct,
      @NonNull TextView tvProductBarcode, @NonNull TextView tvProductName,
      @NonNull TextView tvProductNum, @NonNull TextView tvProductNumUnit,
      @NonNull TextView tvProductPrice, @NonNull TextView tvProductPriceUnit,
      @NonNull TextView tvProductTotalPrice, @NonNull TextView tvTotal,
      @NonNull LinearLayout welcome, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.aLoginAccountParent = aLoginAccountParent;
    this.aLoginImg = aLoginImg;
    this.ivProductImg = ivProductImg;
    this.llPrice = llPrice;
    this.rlProduct = rlProduct;
    this.showProduct = showProduct;
    this.tvProductBarcode = tvProductBarcode;
    this.tvProductName = tvProductName;
    this.tvProductNum = tvProductNum;
    this.tvProductNumUnit = tvProductNumUnit;
    this.tvProductPrice = tvProductPrice;
    this.tvProductPriceUnit = tvProductPriceUnit;
    this.tvProductTotalPrice = tvProductTotalPrice;
    this.tvTotal = tvTotal;
    this.welcome = welcome;
    this.welcomeText = welcomeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static LayoutSecondPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only helps build layout params;
    // attaching, when asked for, happens explicitly below, and the result is bound the same way as
    // a detached view.
    View root = inflater.inflate(R.layout.layout_second_portrait, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws a NullPointerException,
      // so callers that attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the last id tried, so when a lookup returns null and the code breaks out of
    // this block, the message after it names exactly that view. For example, if both
    // tv_product_name and welcome are absent, the lookups up to tv_product_barcode succeed,
    // tv_product_name fails first, and only it is reported.
    missingId: {
      id = R.id.a_login_account_parent;
      // findChildViewById searches the root's descendants rather than the root itself, so every id
      // here must belong to a view inside the root.
      LinearLayout aLoginAccountParent = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountParent == null) {
        break missingId;
      }

      id = R.id.a_login_img;
      ImageView aLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (aLoginImg == null) {
        break missingId;
      }

      id = R.id.iv_product_img;
      ImageView ivProductImg = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImg == null) {
        break missingId;
      }

      id = R.id.ll_price;
      LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
      if (llPrice == null) {
        break missingId;
      }

      id = R.id.rl_product;
      RelativeLayout rlProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlProduct == null) {
        break missingId;
      }

      id = R.id.show_product;
      RelativeLayout showProduct = ViewBindings.findChildViewById(rootView, id);
      if (showProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_barcode;
      TextView tvProductBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvProductBarcode == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_product_num;
      TextView tvProductNum = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNum == null) {
        break missingId;
      }

      id = R.id.tv_product_num_unit;
      TextView tvProductNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNumUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_price_unit;
      TextView tvProductPriceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPriceUnit == null) {
        break missingId;
      }

      id = R.id.tv_product_total_price;
      TextView tvProductTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.welcome;
      LinearLayout welcome = ViewBindings.findChildViewById(rootView, id);
      if (welcome == null) {
        break missingId;
      }

      id = R.id.welcome_text;
      TextView welcomeText = ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root is cast only after all sixteen lookups succeed; a root that is not a
      // RelativeLayout fails here with a ClassCastException rather than the missing-view error.
      return new LayoutSecondPortraitBinding((RelativeLayout) rootView, aLoginAccountParent,
          aLoginImg, ivProductImg, llPrice, rlProduct, showProduct, tvProductBarcode, tvProductName,
          tvProductNum, tvProductNumUnit, tvProductPrice, tvProductPriceUnit, tvProductTotalPrice,
          tvTotal, welcome, welcomeText);
    }
    // getResourceName turns the numeric id into its readable package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
