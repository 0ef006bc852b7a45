/*
 * Gives typed access to the twelve views of the item_products_1 layout, whose root is a CardView.
 * inflate builds the tree and passes its root to bind. bind looks up each child by id in a fixed
 * order and either returns one instance holding them all or throws naming the first missing one.
 * All fields are final and set once in the private constructor, so a bound instance always has
 * every view and is never changed afterwards.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ItemProducts1Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout llProduct;

  @NonNull
  public final ConstraintLayout productItemGroup;

  @NonNull
  public final ImageView productItemImg;

  @NonNull
  public final TextView productItemName;

  @NonNull
  public final TextView productItemName2;

  @NonNull
  public final TextView productItemNumber;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvOriginalPriceTitle;

  @NonNull
  public final TextView tvProductPrice;

  @NonNull
  public final TextView tvProductTotalPrice;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvUnitPrice;

  /**
   * Only bind calls this, after all twelve lookups succeeded, so each argument is a found view.
   */
  private ItemProducts1Binding(@NonNull CardView rootView, @NonNull LinearLayout llProduct,
      @NonNull ConstraintLayout productItemGroup, @NonNull ImageView productItemImg,
      @NonNull TextView productItemName, @NonNull TextView productItemName2,
      @NonNull TextView productItemNumber, @NonNull TextView tvOriginalPrice,
      @NonNull TextView tvOriginalPriceTitle, @NonNull TextView tvProductPrice,
      @NonNull TextView tvProductTotalPrice, @NonNull TextView tvTitleTotal,
      @NonNull TextView tvUnitPrice) {
    this.rootView = rootView;
    this.llProduct = llProduct;
    this.productItemGroup = productItemGroup;
    this.productItemImg = productItemImg;
    this.productItemName = productItemName;
    this.productItemName2 = productItemName2;
    this.productItemNumber = productItemNumber;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvOriginalPriceTitle = tvOriginalPriceTitle;
    this.tvProductPrice = tvProductPrice;
    this.tvProductTotalPrice = tvProductTotalPrice;
    this.tvTitleTotal = tvTitleTotal;
    this.tvUnitPrice = tvUnitPrice;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProducts1Binding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout params are not built against a container and the view is
    // not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProducts1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so parent is only used to build layout params; addView
    // below does the attaching. If attachToParent is true, parent must be non-null or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_products_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProducts1Binding bind(@NonNull View rootView) {
    // Always set just before each lookup, so after a break it holds the id that was not found.
    int id;
    // The first null lookup breaks out of this block and skips the rest; for example, if
    // tv_original_price is absent, id stays R.id.tv_original_price and the five lookups after it
    // never run.
    missingId: {
      id = R.id.ll_product;
      LinearLayout llProduct = ViewBindings.findChildViewById(rootView, id);
      if (llProduct == null) {
        break missingId;
      }

      id = R.id.productItem_group;
      ConstraintLayout productItemGroup = ViewBindings.findChildViewById(rootView, id);
      if (productItemGroup == null) {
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

      id = R.id.productItem_name2;
      TextView productItemName2 = ViewBindings.findChildViewById(rootView, id);
      if (productItemName2 == null) {
        break missingId;
      }

      id = R.id.productItem_number;
      TextView productItemNumber = ViewBindings.findChildViewById(rootView, id);
      if (productItemNumber == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_original_price_title;
      TextView tvOriginalPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_price;
      TextView tvProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_total_price;
      TextView tvProductTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvProductTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tv_unit_price;
      TextView tvUnitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitPrice == null) {
        break missingId;
      }

      // The root is cast to CardView, so this binding only works for a layout whose root is a
      // CardView; any other root fails here with ClassCastException.
      return new ItemProducts1Binding((CardView) rootView, llProduct, productItemGroup,
          productItemImg, productItemName, productItemName2, productItemNumber, tvOriginalPrice,
          tvOriginalPriceTitle, tvProductPrice, tvProductTotalPrice, tvTitleTotal, tvUnitPrice);
    }
    // Reached only through a break, so the message names the missing view's resource rather than a
    // raw int.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
