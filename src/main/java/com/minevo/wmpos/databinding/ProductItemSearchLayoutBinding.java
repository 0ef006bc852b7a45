/*
 * Wraps the product_item_search_layout view tree, exposing its image, name, number and price
 * views. Both inflate overloads build the tree and pass it to bind. bind casts the root to
 * RelativeLayout, finds the four children by ID in order, and returns an instance only when all of
 * them exist. The first missing one ends bind with a NullPointerException naming its ID.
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

public final class ProductItemSearchLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Filled with the root itself rather than a found child, so it is the same view that getRoot
   * returns.
   */
  @NonNull
  public final RelativeLayout productItemGroup;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemNumber;

  @NonNull
  public final TextView productItemPrice;

  private ProductItemSearchLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout productItemGroup, @NonNull ImageView productItemImg,
      @NonNull TextView productItemName, @NonNull TextView productItemNumber,
      @NonNull TextView productItemPrice) {
    this.rootView = rootView;
    this.productItemGroup = productItemGroup;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemNumber = productItemNumber;
    this.productItemPrice = productItemPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductItemSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the layout root; the parent, if any, only supplies
    // layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.product_item_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductItemSearchLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a RelativeLayout throws ClassCastException
      // before any missing child is reported.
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

      id = R.id.productItem_number;
      TextView productItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (productItemNumber == null) {
        break missingId;
      }

      id = R.id.productItem_price;
      TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      // root and the cast rootView are one object, so productItemGroup and getRoot() refer to the
      // same view.
      return new ProductItemSearchLayoutBinding((RelativeLayout) rootView, root, productItemImg,
          productItemName, productItemNumber, productItemPrice);
    }
    // Resolves the failing ID to its resource name; a missing number view, for example, gives a
    // name ending in id/productItem_number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
