/*
 * Gives typed access to the views of the pop_layout_lockedproduct layout, whose root is a
 * ConstraintLayout holding a LinearLayout, a ConstraintLayout, three Guidelines, three ImageViews
 * and ten TextViews. Both inflate overloads end in bind, which looks up those eighteen children by
 * ID and passes them, together with the root, to the private constructor. One field, layer, is not
 * looked up at all but is the root itself, so the instance holds the root under two names. An
 * instance exists only when every looked-up child was found; otherwise bind throws, naming the
 * first missing ID.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutLockedproductBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; the layer field refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout changeLayout;

  /**
   * Looked up by its own ID in bind, unlike layer, which takes the root without any lookup.
   */
  @NonNull
  public final ConstraintLayout clBoxPrice;

  /**
   * All three guidelines are required; a layout missing any of their IDs makes bind throw.
   */
  @NonNull
  public final Guideline glV33;

  @NonNull
  public final Guideline glV50;

  @NonNull
  public final Guideline glV67;

  @NonNull
  public final ImageView imgSelectUnitAdd;

  @NonNull
  public final ImageView imgSelectUnitSubtract;

  @NonNull
  public final ImageView ivClose;

  /**
   * Same object as rootView: bind fills it by casting the root rather than by an ID lookup, so it
   * can never be the view reported missing.
   */
  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final TextView productItemPrice;

  @NonNull
  public final TextView tvCancelLock;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNet;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView txtNumUnit;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private, so instances come only from bind, with every argument either a view that was found or
   * the root.
   */
  private PopLayoutLockedproductBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout changeLayout, @NonNull ConstraintLayout clBoxPrice,
      @NonNull Guideline glV33, @NonNull Guideline glV50, @NonNull Guideline glV67,
      @NonNull ImageView imgSelectUnitAdd, @NonNull ImageView imgSelectUnitSubtract,
      @NonNull ImageView ivClose, @NonNull ConstraintLayout layer,
      @NonNull TextView productItemPrice, @NonNull TextView tvCancelLock, @NonNull TextView tvPrint,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleNet, @NonNull TextView tvTitlePrice,
      @NonNull TextView tvTitleTotal, @NonNull TextView txtNumUnit, @NonNull TextView txtTotal,
      @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.changeLayout = changeLayout;
    this.clBoxPrice = clBoxPrice;
    this.glV33 = glV33;
    this.glV50 = glV50;
    this.glV67 = glV67;
    this.imgSelectUnitAdd = imgSelectUnitAdd;
    this.imgSelectUnitSubtract = imgSelectUnitSubtract;
    this.ivClose = ivClose;
    this.layer = layer;
    this.productItemPrice = productItemPrice;
    this.tvCancelLock = tvCancelLock;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
    this.tvTitleNet = tvTitleNet;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleTotal = tvTitleTotal;
    this.txtNumUnit = txtNumUnit;
    this.txtTotal = txtTotal;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object as the layer field.
    return rootView;
  }

  @NonNull
  public static PopLayoutLockedproductBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root is neither given a container's layout params nor
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutLockedproductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent rather
    // than the inflated root that bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.pop_layout_lockedproduct, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutLockedproductBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out of this block with id holding the missing ID, skipping the return
    // and reaching the throw below.
    missingId: {
      // Lookups run in a fixed order, so when several IDs are absent only the first checked
      // appears in the error.
      id = R.id.change_layout;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
        break missingId;
      }

      id = R.id.cl_box_price;
      ConstraintLayout clBoxPrice = ViewBindings.findChildViewById(rootView, id);
      if (clBoxPrice == null) {
        break missingId;
      }

      id = R.id.gl_v_33;
      Guideline glV33 = ViewBindings.findChildViewById(rootView, id);
      if (glV33 == null) {
        break missingId;
      }

      id = R.id.gl_v_50;
      Guideline glV50 = ViewBindings.findChildViewById(rootView, id);
      if (glV50 == null) {
        break missingId;
      }

      id = R.id.gl_v_67;
      Guideline glV67 = ViewBindings.findChildViewById(rootView, id);
      if (glV67 == null) {
        break missingId;
      }

      id = R.id.img_select_unit_add;
      ImageView imgSelectUnitAdd = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectUnitAdd == null) {
        break missingId;
      }

      id = R.id.img_select_unit_subtract;
      ImageView imgSelectUnitSubtract = ViewBindings.findChildViewById(rootView, id);
      if (imgSelectUnitSubtract == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // Taken directly from the root with no null check, since the root is always present; if the
      // root is not a ConstraintLayout, the cast throws ClassCastException before the remaining
      // lookups run.
      ConstraintLayout layer = (ConstraintLayout) rootView;

      id = R.id.productItem_price;
      TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_cancel_lock;
      TextView tvCancelLock = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelLock == null) {
        break missingId;
      }

      id = R.id.tv_print;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_net;
      TextView tvTitleNet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNet == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.txt_num_unit;
      TextView txtNumUnit = ViewBindings.findChildViewById(rootView, id);
      if (txtNumUnit == null) {
        break missingId;
      }

      id = R.id.txt_total;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      // The root is cast a second time here for rootView; it is the same object already held in
      // layer.
      return new PopLayoutLockedproductBinding((ConstraintLayout) rootView, changeLayout,
          clBoxPrice, glV33, glV50, glV67, imgSelectUnitAdd, imgSelectUnitSubtract, ivClose, layer,
          productItemPrice, tvCancelLock, tvPrint, tvTitle, tvTitleNet, tvTitlePrice, tvTitleTotal,
          txtNumUnit, txtTotal, txtWeight);
    }
    // Example: if tv_print is absent, id equals R.id.tv_print, and getResourceName gives the
    // package-qualified name ending in id/tv_print, which finishes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
