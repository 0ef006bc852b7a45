/*
 * Gives typed access to the views of the pop_layout_lockedproduct_portrait layout, whose root is a
 * LinearLayout holding one nested LinearLayout, three ImageViews and seven TextViews. Both inflate
 * overloads end in bind, which looks up each of these eleven children by ID and passes them with
 * the root to the private constructor. Compared with PopLayoutLockedproductBinding, it binds many
 * of the same IDs but adds productItem_img and productItem_name. It has no guidelines, no title
 * texts and no layer field. An instance exists only when every child was found; otherwise bind
 * throws, naming the first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutLockedproductPortraitBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the view given to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout changeLayout;

  @NonNull
  public final ImageView imgSelectUnitAdd;

  @NonNull
  public final ImageView imgSelectUnitSubtract;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemPrice;

  @NonNull
  public final TextView tvCancelLock;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView txtNumUnit;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtWeight;

  /**
   * Private, so instances come only from bind, with every field set to a view that was found.
   */
  private PopLayoutLockedproductPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout changeLayout, @NonNull ImageView imgSelectUnitAdd,
      @NonNull ImageView imgSelectUnitSubtract, @NonNull ImageView productItemImg,
      @NonNull TextView productItemName, @NonNull TextView productItemPrice,
      @NonNull TextView tvCancelLock, @NonNull TextView tvPrint, @NonNull TextView txtNumUnit,
      @NonNull TextView txtTotal, @NonNull TextView txtWeight) {
    this.rootView = rootView;
    this.changeLayout = changeLayout;
    this.imgSelectUnitAdd = imgSelectUnitAdd;
    this.imgSelectUnitSubtract = imgSelectUnitSubtract;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemPrice = productItemPrice;
    this.tvCancelLock = tvCancelLock;
    this.tvPrint = tvPrint;
    this.txtNumUnit = txtNumUnit;
    this.txtTotal = txtTotal;
    this.txtWeight = txtWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutLockedproductPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutLockedproductPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent, not the
    // inflated root that bind needs; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.pop_layout_lockedproduct_portrait, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutLockedproductPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id holding the missing ID, skipping the return and
    // reaching the throw below; checks run in a fixed order, so only the first absent ID is
    // reported.
    missingId: {
      id = R.id.change_layout;
      LinearLayout changeLayout = ViewBindings.findChildViewById(rootView, id);
      if (changeLayout == null) {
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

      // The cast runs only after all eleven lookups succeed; a root that is not a LinearLayout
      // throws ClassCastException here.
      return new PopLayoutLockedproductPortraitBinding((LinearLayout) rootView, changeLayout,
          imgSelectUnitAdd, imgSelectUnitSubtract, productItemImg, productItemName,
          productItemPrice, tvCancelLock, tvPrint, txtNumUnit, txtTotal, txtWeight);
    }
    // Example: if productItem_img is absent, id equals R.id.productItem_img and the message ends
    // with the package-qualified name ending in id/productItem_img.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
