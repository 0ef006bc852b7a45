/*
 * Inflates the pop_layout_change_product_price_lasting_portrait layout, or wraps a view that is
 * already inflated, and exposes its root and required descendant views as final typed fields. Both
 * inflate overloads end in bind, and bind is the only caller of the private constructor, so a
 * binding exists only when every view was found. bind looks the views up in a fixed order and
 * throws a NullPointerException naming the first id it cannot find. The layer field is not looked
 * up: it is the root itself cast to ConstraintLayout, so layer and getRoot() return the same
 * object.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyKeyBordView;

public final class PopLayoutChangeProductPriceLastingPortraitBinding implements ViewBinding {
  /**
   * Root of the bound hierarchy, and the same object that bind also stores in layer.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout deleteImage;

  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final LinearLayout layoutPrintPrice;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final EditText productItemPrice;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final MyKeyBordView viewKeyboard;

  /**
   * Called only from bind, after every lookup has returned a view, so each argument is non-null.
   */
  private PopLayoutChangeProductPriceLastingPortraitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout deleteImage, @NonNull ConstraintLayout layer,
      @NonNull LinearLayout layoutPrintPrice, @NonNull ImageView productItemImg,
      @NonNull TextView productItemName, @NonNull EditText productItemPrice,
      @NonNull TextView tvUnit, @NonNull MyKeyBordView viewKeyboard) {
    this.rootView = rootView;
    this.deleteImage = deleteImage;
    this.layer = layer;
    this.layoutPrintPrice = layoutPrintPrice;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemPrice = productItemPrice;
    this.tvUnit = tvUnit;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutChangeProductPriceLastingPortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout parameters generated from a
    // parent and is not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutChangeProductPriceLastingPortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater even when attachToParent is false, so the root still
    // takes layout parameters from it; attaching is left to the next step so that bind receives
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.pop_layout_change_product_price_lasting_portrait, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null parent throws a NullPointerException
      // here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutChangeProductPriceLastingPortraitBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete_image;
      LinearLayout deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      // Taken from the root by a cast rather than an id lookup; a root that is not a
      // ConstraintLayout throws a ClassCastException here, before the remaining ids are checked.
      ConstraintLayout layer = (ConstraintLayout) rootView;

      id = R.id.layout_print_price;
      LinearLayout layoutPrintPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrintPrice == null) {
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
      EditText productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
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

      // Reached only when all seven lookups found a view; the root cast repeats the one already
      // made for layer.
      return new PopLayoutChangeProductPriceLastingPortraitBinding((ConstraintLayout) rootView,
          deleteImage, layer, layoutPrintPrice, productItemImg, productItemName, productItemPrice,
          tvUnit, viewKeyboard);
    }
    // Turns the id of the failed lookup into its resource name; for example, if delete_image
    // through productItem_price are present but tv_unit is absent, the message names tv_unit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
