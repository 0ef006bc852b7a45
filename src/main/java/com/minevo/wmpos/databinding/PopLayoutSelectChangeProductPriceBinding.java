/*
 * Binds the views of the pop_layout_select_change_product_price layout, including a MyKeyBordView
 * from the app's own view package, to typed final fields. inflate builds the tree and delegates to
 * bind. bind resolves twenty child views by id in a fixed order, takes layer straight from the
 * root, and constructs the binding only when every lookup succeeds. Because layer is the root
 * itself, layer and getRoot() always return the same object, so changes made through either affect
 * the whole layout. A failed lookup ends in a NullPointerException that names the missing id's
 * resource.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyKeyBordView;

public final class PopLayoutSelectChangeProductPriceBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind sets it from the same object it also stores as layer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtDiscount;

  @NonNull
  public final EditText edtPrice;

  @NonNull
  public final EditText edtTotal;

  @NonNull
  public final FrameLayout frameLeftContent;

  @NonNull
  public final Guideline glV50;

  @NonNull
  public final ImageView ivClose;

  /**
   * Not a nested child: bind assigns it the root view itself, so it duplicates getRoot() rather
   * than pointing at an inner container.
   */
  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final TextView tvCurrencyTemp;

  @NonNull
  public final TextView tvDiscountAmount;

  @NonNull
  public final TextView tvDiscountAmountTitle;

  @NonNull
  public final TextView tvDiscountAmountUnit;

  @NonNull
  public final TextView tvDiscountUnit;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDiscount;

  @NonNull
  public final TextView tvTitleNet;

  @NonNull
  public final TextView tvTitleNetUnit;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView txtWeight;

  @NonNull
  public final MyKeyBordView viewKeyboard;

  private PopLayoutSelectChangeProductPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtDiscount, @NonNull EditText edtPrice, @NonNull EditText edtTotal,
      @NonNull FrameLayout frameLeftContent, @NonNull Guideline glV50, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layer, @NonNull TextView tvCurrencyTemp,
      @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountAmountTitle,
      @NonNull TextView tvDiscountAmountUnit, @NonNull TextView tvDiscountUnit,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDiscount, @NonNull TextView tvTitleNet,
      @NonNull TextView tvTitleNetUnit, @NonNull TextView tvTitlePrice,
      @NonNull TextView tvTitleTotal, @NonNull TextView tvUnit, @NonNull TextView txtWeight,
      @NonNull MyKeyBordView viewKeyboard) {
    this.rootView = rootView;
    this.edtDiscount = edtDiscount;
    this.edtPrice = edtPrice;
    this.edtTotal = edtTotal;
    this.frameLeftContent = frameLeftContent;
    this.glV50 = glV50;
    this.ivClose = ivClose;
    this.layer = layer;
    this.tvCurrencyTemp = tvCurrencyTemp;
    this.tvDiscountAmount = tvDiscountAmount;
    this.tvDiscountAmountTitle = tvDiscountAmountTitle;
    this.tvDiscountAmountUnit = tvDiscountAmountUnit;
    this.tvDiscountUnit = tvDiscountUnit;
    this.tvTitle = tvTitle;
    this.tvTitleDiscount = tvTitleDiscount;
    this.tvTitleNet = tvTitleNet;
    this.tvTitleNetUnit = tvTitleNetUnit;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleTotal = tvTitleTotal;
    this.tvUnit = tvUnit;
    this.txtWeight = txtWeight;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attachment; the caller must add getRoot() to a
   * container itself.
   */
  @NonNull
  public static PopLayoutSelectChangeProductPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutSelectChangeProductPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params since attachToRoot is false; attachment, when asked for,
    // is the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_layout_select_change_product_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutSelectChangeProductPriceBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // id is overwritten before each lookup, so after a break it identifies the view that was not
    // found; lookup order decides which one is reported when several are absent, for example
    // edt_price rather than view_keyboard when both are missing.
    missingId: {
      id = R.id.edt_discount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.edt_price;
      EditText edtPrice = ViewBindings.findChildViewById(rootView, id);
      if (edtPrice == null) {
        break missingId;
      }

      id = R.id.edt_total;
      EditText edtTotal = ViewBindings.findChildViewById(rootView, id);
      if (edtTotal == null) {
        break missingId;
      }

      id = R.id.frame_left_content;
      FrameLayout frameLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (frameLeftContent == null) {
        break missingId;
      }

      id = R.id.gl_v_50;
      Guideline glV50 = ViewBindings.findChildViewById(rootView, id);
      if (glV50 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast runs in the middle of the lookups. If the root is not a ConstraintLayout, it
      // throws ClassCastException here once the first six views are found, before any later id is
      // checked.
      ConstraintLayout layer = (ConstraintLayout) rootView;

      id = R.id.tv_currency_temp;
      TextView tvCurrencyTemp = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencyTemp == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount;
      TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmount == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount_title;
      TextView tvDiscountAmountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmountTitle == null) {
        break missingId;
      }

      id = R.id.tv_discount_amount_unit;
      TextView tvDiscountAmountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountAmountUnit == null) {
        break missingId;
      }

      id = R.id.tv_discount_unit;
      TextView tvDiscountUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountUnit == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_discount;
      TextView tvTitleDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDiscount == null) {
        break missingId;
      }

      id = R.id.tv_title_net;
      TextView tvTitleNet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNet == null) {
        break missingId;
      }

      id = R.id.tv_title_net_unit;
      TextView tvTitleNetUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNetUnit == null) {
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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.txt_weight;
      TextView txtWeight = ViewBindings.findChildViewById(rootView, id);
      if (txtWeight == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      // findChildViewById returns a generic type, so the cast to MyKeyBordView happens at this
      // assignment; a view with this id but another class fails with ClassCastException rather
      // than the missing-view error.
      MyKeyBordView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // Passing the root both as rootView and as layer makes the two fields the same object; the
      // cast here cannot fail because the one above already succeeded.
      return new PopLayoutSelectChangeProductPriceBinding((ConstraintLayout) rootView, edtDiscount,
          edtPrice, edtTotal, frameLeftContent, glV50, ivClose, layer, tvCurrencyTemp,
          tvDiscountAmount, tvDiscountAmountTitle, tvDiscountAmountUnit, tvDiscountUnit, tvTitle,
          tvTitleDiscount, tvTitleNet, tvTitleNetUnit, tvTitlePrice, tvTitleTotal, tvUnit,
          txtWeight, viewKeyboard);
    }
    // Only reached through a break; getResourceName converts the numeric id to its
    // package:type/entry form, so a missing iv_close gives a message ending in id/iv_close.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
