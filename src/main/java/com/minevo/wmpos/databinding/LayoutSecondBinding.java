/*
 * Binds the views of one inflated layout, the root RelativeLayout plus fifteen named descendants,
 * to final public fields. The inflate methods create the view tree from the layout resource,
 * optionally add it to a parent, and pass the root to bind. bind finds each required id in a fixed
 * sequence. It returns a finished binding only if all are present, and otherwise throws a
 * NullPointerException for the first absent one. The constructor is private, so every instance
 * comes through bind with all fields non-null.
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

public final class LayoutSecondBinding implements ViewBinding {
  /**
   * Private root of the bound tree, returned by getRoot; bind supplies it after casting the view
   * it was given to RelativeLayout.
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
   * Only bind invokes this, and only once every lookup has produced a view, so no public field can
   * ever be null.
   */
  private LayoutSecondBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout aLoginAccountParent, @NonNull ImageView aLoginImg,
      @NonNull ImageView ivProductImg, @NonNull RelativeLayout rlProduct,
      @NonNull RelativeLayout showProduct, @NonNull TextView tvProductBarcode,
      @NonNull TextView tvProductName, @NonNull TextView tvProductNum,
      @NonNull TextView tvProductNumUnit, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductPriceUnit, @NonNull TextView tvProductTotalPrice,
      @NonNull TextView tvTotal, @NonNull LinearLayout welcome, @NonNull TextView welcomeText) {
    this.rootView = rootView;
    this.aLoginAccountParent = aLoginAccountParent;
    this.aLoginImg = aLoginImg;
    this.ivProductImg = ivProductImg;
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

  /**
   * Hands back the root the caller should attach or show; each public view field sits under this
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, leaving the returned tree detached until the caller
   * adds getRoot() somewhere.
   */
  @NonNull
  public static LayoutSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since the root is added via parent.addView.
   * With false, a supplied parent is used only to give the root its layout parameters.
   */
  @NonNull
  public static LayoutSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument makes the inflater return the layout's own root rather than the parent
    // view, which is the view bind must receive; attaching happens in the next step instead.
    View root = inflater.inflate(R.layout.layout_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Failure reporting depends on the lookup order: with rl_product and welcome_text both missing,
   * the error names rl_product because it comes first.
   */
  @NonNull
  public static LayoutSecondBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below, with id naming that view.
    int id;
    missingId: {
      // Setting id before every lookup means that a break leaves id naming exactly the view whose
      // lookup came back null.
      id = R.id.a_login_account_parent;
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

      // Only reached after all fifteen views were found; the cast raises ClassCastException unless
      // rootView is a RelativeLayout, so the view passed in must be this layout's root.
      return new LayoutSecondBinding((RelativeLayout) rootView, aLoginAccountParent, aLoginImg,
          ivProductImg, rlProduct, showProduct, tvProductBarcode, tvProductName, tvProductNum,
          tvProductNumUnit, tvProductPrice, tvProductPriceUnit, tvProductTotalPrice, tvTotal,
          welcome, welcomeText);
    }
    // Turns the numeric id into its resource name so the message names the view, e.g.
    // com.minevo.wmpos:id/welcome.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is always signalled with this exception rather than a null result, so a
    // returned binding is always complete.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
