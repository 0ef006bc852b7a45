/*
 * Inflates the pop_layout_enter_discount layout, or wraps an existing view, and exposes the root
 * ConstraintLayout and its required descendant views as final fields. Both inflate overloads end
 * in bind, which looks up six views by id in a fixed order and throws a NullPointerException
 * naming the first one missing. The layer field is not found by id: it is the root cast to
 * ConstraintLayout, so layer and getRoot() return the same object.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyKeyBordView;

public final class PopLayoutEnterDiscountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtDiscount;

  @NonNull
  public final ImageView ivClose;

  /**
   * Holds the root itself, not a separate descendant.
   */
  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDiscount;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final MyKeyBordView viewKeyboard;

  /**
   * Called only from bind after every lookup has succeeded; rootView and layer receive the same
   * object.
   */
  private PopLayoutEnterDiscountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtDiscount, @NonNull ImageView ivClose, @NonNull ConstraintLayout layer,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleDiscount, @NonNull TextView tvUnit,
      @NonNull MyKeyBordView viewKeyboard) {
    this.rootView = rootView;
    this.edtDiscount = edtDiscount;
    this.ivClose = ivClose;
    this.layer = layer;
    this.tvTitle = tvTitle;
    this.tvTitleDiscount = tvTitleDiscount;
    this.tvUnit = tvUnit;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutEnterDiscountBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and gets no parent-derived
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutEnterDiscountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching so the result is the layout root; a given parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.pop_layout_enter_discount, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutEnterDiscountBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.edt_discount;
      EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (edtDiscount == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // This cast sits between the iv_close and tv_title lookups, so a root that is not a
      // ConstraintLayout throws a ClassCastException after edt_discount and iv_close are found but
      // before tv_title is checked.
      ConstraintLayout layer = (ConstraintLayout) rootView;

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

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      MyKeyBordView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the root cast repeats the one made for
      // layer.
      return new PopLayoutEnterDiscountBinding((ConstraintLayout) rootView, edtDiscount, ivClose,
          layer, tvTitle, tvTitleDiscount, tvUnit, viewKeyboard);
    }
    // Resolves the id of the failed lookup into its resource name; if only view_keyboard is
    // missing, the message names view_keyboard.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
