/*
 * Binds the views of the pop_layout_lockproduct layout to typed final fields, so callers reach
 * each child without their own lookups. Both inflate overloads end in bind, and a caller may also
 * hand an already inflated root straight to bind. bind looks up each child ID under the root in
 * one fixed order. It stops at the first required view that is absent and throws with that view's
 * resource name. Otherwise it builds the instance through the private constructor. Three views may
 * be absent and are then stored as null; the other twenty-three must be present.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

/**
 * The fields are assigned once in the constructor and never change, so a binding always reflects
 * the hierarchy it was built from.
 */
public final class PopLayoutLockproductBinding implements ViewBinding {
  /**
   * Holds the view given to bind after its cast to ConstraintLayout; it is private and exposed
   * only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBulkCommodity;

  @NonNull
  public final ConstraintLayout clDeleteTakePhoto;

  @NonNull
  public final ConstraintLayout clOffShelf;

  @NonNull
  public final ConstraintLayout clPermanentChangePrice;

  @NonNull
  public final ConstraintLayout clPrePackage;

  @NonNull
  public final ConstraintLayout clPreview;

  @NonNull
  public final ConstraintLayout clTempChangePrice;

  /**
   * bind stores null here without failing when the hierarchy has no frame_left_content view, so
   * any use needs a null check.
   */
  @Nullable
  public final ConstraintLayout frameLeftContent;

  @NonNull
  public final ImageView icBulkCommodity;

  @NonNull
  public final ImageView icOffShelf;

  @NonNull
  public final ImageView icPermanentChangePrice;

  @NonNull
  public final ImageView icPrePackage;

  @NonNull
  public final ImageView icPreview;

  @NonNull
  public final ImageView icTempChangePrice;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDeleteTakePhoto;

  /**
   * Optional in the same way as frameLeftContent: null when no iv_product view is found.
   */
  @Nullable
  public final ImageView ivProduct;

  @NonNull
  public final TextView tvBulkCommodity;

  @NonNull
  public final TextView tvChangePriceLasting;

  @NonNull
  public final TextView tvChangePriceTemp;

  @NonNull
  public final TextView tvDeleteTakePhoto;

  @NonNull
  public final TextView tvLock;

  @NonNull
  public final TextView tvOffShelf;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvProductName;

  /**
   * Optional like ivProduct: null when no tv_product_price view is found.
   */
  @Nullable
  public final TextView tvProductPrice;

  private PopLayoutLockproductBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBulkCommodity, @NonNull ConstraintLayout clDeleteTakePhoto,
      @NonNull ConstraintLayout clOffShelf, @NonNull ConstraintLayout clPermanentChangePrice,
      @NonNull ConstraintLayout clPrePackage, @NonNull ConstraintLayout clPreview,
      @NonNull ConstraintLayout clTempChangePrice, @Nullable ConstraintLayout frameLeftContent,
      @NonNull ImageView icBulkCommodity, @NonNull ImageView icOffShelf,
      @NonNull ImageView icPermanentChangePrice, @NonNull ImageView icPrePackage,
      @NonNull ImageView icPreview, @NonNull ImageView icTempChangePrice,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDeleteTakePhoto,
      @Nullable ImageView ivProduct, @NonNull TextView tvBulkCommodity,
      @NonNull TextView tvChangePriceLasting, @NonNull TextView tvChangePriceTemp,
      @NonNull TextView tvDeleteTakePhoto, @NonNull TextView tvLock, @NonNull TextView tvOffShelf,
      @NonNull TextView tvPreview, @NonNull TextView tvProductName,
      @Nullable TextView tvProductPrice) {
    this.rootView = rootView;
    this.clBulkCommodity = clBulkCommodity;
    this.clDeleteTakePhoto = clDeleteTakePhoto;
    this.clOffShelf = clOffShelf;
    this.clPermanentChangePrice = clPermanentChangePrice;
    this.clPrePackage = clPrePackage;
    this.clPreview = clPreview;
    this.clTempChangePrice = clTempChangePrice;
    this.frameLeftContent = frameLeftContent;
    this.icBulkCommodity = icBulkCommodity;
    this.icOffShelf = icOffShelf;
    this.icPermanentChangePrice = icPermanentChangePrice;
    this.icPrePackage = icPrePackage;
    this.icPreview = icPreview;
    this.icTempChangePrice = icTempChangePrice;
    this.ivDelete = ivDelete;
    this.ivDeleteTakePhoto = ivDeleteTakePhoto;
    this.ivProduct = ivProduct;
    this.tvBulkCommodity = tvBulkCommodity;
    this.tvChangePriceLasting = tvChangePriceLasting;
    this.tvChangePriceTemp = tvChangePriceTemp;
    this.tvDeleteTakePhoto = tvDeleteTakePhoto;
    this.tvLock = tvLock;
    this.tvOffShelf = tvOffShelf;
    this.tvPreview = tvPreview;
    this.tvProductName = tvProductName;
    this.tvProductPrice = tvProductPrice;
  }

  /**
   * The return type is narrowed to ConstraintLayout, so callers need no cast to use
   * layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutLockproductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no layout params from a parent and is not attached
    // anywhere; the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutLockproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent, while attaching is left to the explicit step below.
    View root = inflater.inflate(R.layout.pop_layout_lockproduct, parent, false);
    // Precondition: attachToParent true with a null parent fails at addView with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is attached before bind runs, so if a required view is missing the exception is
    // thrown with the root already added to parent.
    return bind(root);
  }

  /**
   * The lookups run before the cast to ConstraintLayout at the end, so a missing view is reported
   * before a wrong root type, which would throw ClassCastException.
   */
  @NonNull
  public static PopLayoutLockproductBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // Each break comes right after its own lookup, so at a break id holds exactly the ID that
    // returned null. For example, if cl_bulk_commodity is found but cl_delete_take_photo is not,
    // control leaves the block with id equal to R.id.cl_delete_take_photo.
    missingId: {
      id = R.id.cl_bulk_commodity;
      ConstraintLayout clBulkCommodity = ViewBindings.findChildViewById(rootView, id);
      if (clBulkCommodity == null) {
        break missingId;
      }

      id = R.id.cl_delete_take_photo;
      ConstraintLayout clDeleteTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (clDeleteTakePhoto == null) {
        break missingId;
      }

      id = R.id.cl_off_shelf;
      ConstraintLayout clOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (clOffShelf == null) {
        break missingId;
      }

      id = R.id.cl_permanent_change_price;
      ConstraintLayout clPermanentChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (clPermanentChangePrice == null) {
        break missingId;
      }

      id = R.id.cl_pre_package;
      ConstraintLayout clPrePackage = ViewBindings.findChildViewById(rootView, id);
      if (clPrePackage == null) {
        break missingId;
      }

      id = R.id.cl_preview;
      ConstraintLayout clPreview = ViewBindings.findChildViewById(rootView, id);
      if (clPreview == null) {
        break missingId;
      }

      id = R.id.cl_temp_change_price;
      ConstraintLayout clTempChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (clTempChangePrice == null) {
        break missingId;
      }

      // No null check follows, so a missing view moves on to the next lookup instead of breaking;
      // id is overwritten right after, so it never reaches the error path.
      id = R.id.frame_left_content;
      ConstraintLayout frameLeftContent = ViewBindings.findChildViewById(rootView, id);

      id = R.id.ic_bulk_commodity;
      ImageView icBulkCommodity = ViewBindings.findChildViewById(rootView, id);
      if (icBulkCommodity == null) {
        break missingId;
      }

      id = R.id.ic_off_shelf;
      ImageView icOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (icOffShelf == null) {
        break missingId;
      }

      id = R.id.ic_permanent_change_price;
      ImageView icPermanentChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (icPermanentChangePrice == null) {
        break missingId;
      }

      id = R.id.ic_pre_package;
      ImageView icPrePackage = ViewBindings.findChildViewById(rootView, id);
      if (icPrePackage == null) {
        break missingId;
      }

      id = R.id.ic_preview;
      ImageView icPreview = ViewBindings.findChildViewById(rootView, id);
      if (icPreview == null) {
        break missingId;
      }

      id = R.id.ic_temp_change_price;
      ImageView icTempChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (icTempChangePrice == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_delete_take_photo;
      ImageView ivDeleteTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (ivDeleteTakePhoto == null) {
        break missingId;
      }

      // Optional lookup like frame_left_content; a null result is passed to the constructor as is.
      id = R.id.iv_product;
      ImageView ivProduct = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_bulk_commodity;
      TextView tvBulkCommodity = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkCommodity == null) {
        break missingId;
      }

      id = R.id.tv_change_price_lasting;
      TextView tvChangePriceLasting = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePriceLasting == null) {
        break missingId;
      }

      id = R.id.tv_change_price_temp;
      TextView tvChangePriceTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePriceTemp == null) {
        break missingId;
      }

      id = R.id.tv_delete_take_photo;
      TextView tvDeleteTakePhoto = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteTakePhoto == null) {
        break missingId;
      }

      id = R.id.tv_lock;
      TextView tvLock = ViewBindings.findChildViewById(rootView, id);
      if (tvLock == null) {
        break missingId;
      }

      id = R.id.tv_off_shelf;
      TextView tvOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvOffShelf == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      TextView tvProductName = ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      // The last lookup is optional, so once the required ones above have passed, construction
      // always follows.
      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);

      // Reached only when no break happened; the argument order must match the constructor's
      // parameter order, because several arguments share a type and a swap would still compile.
      return new PopLayoutLockproductBinding((ConstraintLayout) rootView, clBulkCommodity,
          clDeleteTakePhoto, clOffShelf, clPermanentChangePrice, clPrePackage, clPreview,
          clTempChangePrice, frameLeftContent, icBulkCommodity, icOffShelf, icPermanentChangePrice,
          icPrePackage, icPreview, icTempChangePrice, ivDelete, ivDeleteTakePhoto, ivProduct,
          tvBulkCommodity, tvChangePriceLasting, tvChangePriceTemp, tvDeleteTakePhoto, tvLock,
          tvOffShelf, tvPreview, tvProductName, tvProductPrice);
    }
    // getResourceName turns the numeric ID into a readable name of the form package:id/entry, for
    // example ending in id/cl_delete_take_photo for the case traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as a NullPointerException with that message, not as a null
    // field later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
