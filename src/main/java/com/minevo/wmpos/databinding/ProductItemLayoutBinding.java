/*
 * Wraps the product_item_layout view tree, exposing its image, name and price views. Both inflate
 * overloads build the tree and pass it to bind. bind casts the root to RelativeLayout, finds the
 * three children by ID, and throws a NullPointerException naming the first missing one.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ProductItemLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Not a child lookup: bind stores the root itself here, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout productItemGroup;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemPrice;

  private ProductItemLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout productItemGroup, @NonNull ImageView productItemImg,
      @NonNull TextView productItemName, @NonNull TextView productItemPrice) {
    this.rootView = rootView;
    this.productItemGroup = productItemGroup;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemPrice = productItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, leaving the returned root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.product_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another class fails with ClassCastException
      // even if all children exist.
      RelativeLayout root = (RelativeLayout) rootView;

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

      // rootView and root are the same object, passed once as the root and once as
      // productItemGroup.
      return new ProductItemLayoutBinding((RelativeLayout) rootView, root, productItemImg,
          productItemName, productItemPrice);
    }
    // id keeps the ID of the failed lookup; an absent name view, for example, gives a name ending
    // in id/productItem_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
