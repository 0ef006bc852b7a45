/*
 * Binds the views of the pop_layout_change_price_portrait layout to typed fields. It uses the same
 * six ids and field types as PopLayoutChangePriceBinding but inflates a different layout resource.
 * The inflate methods hand the inflated root to bind. bind looks up each id in order and either
 * builds the binding or throws with the name of the first id that is missing.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

/**
 * The constructor is private, so instances come only from bind.
 */
public final class PopLayoutChangePricePortraitBinding implements ViewBinding {
  /**
   * Held as RelativeLayout because bind casts the root to it, which means the portrait layout must
   * also use that root type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnProductIdentify;

  @NonNull
  public final TextView btnSearchProduct;

  @NonNull
  public final EditText etProductSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout layoutProductSearch;

  /**
   * Bound as a RecyclerView, so the layout must declare that class or a subclass under
   * recycler_view_show_product.
   */
  @NonNull
  public final RecyclerView recyclerViewShowProduct;

  private PopLayoutChangePricePortraitBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnProductIdentify, @NonNull TextView btnSearchProduct,
      @NonNull EditText etProductSearch, @NonNull ImageView ivDelete,
      @NonNull LinearLayout layoutProductSearch, @NonNull RecyclerView recyclerViewShowProduct) {
    this.rootView = rootView;
    this.btnProductIdentify = btnProductIdentify;
    this.btnSearchProduct = btnSearchProduct;
    this.etProductSearch = etProductSearch;
    this.ivDelete = ivDelete;
    this.layoutProductSearch = layoutProductSearch;
    this.recyclerViewShowProduct = recyclerViewShowProduct;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutChangePricePortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutChangePricePortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false and added afterwards. When attachToParent is
    // true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.pop_layout_change_price_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutChangePricePortraitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if only recycler_view_show_product is absent, the first five lookups pass and the
    // sixth breaks out, so that id is the one named in the message.
    missingId: {
      // btn_product_Identify keeps its capital letter in R.id, and the portrait layout must use
      // the same spelling.
      id = R.id.btn_product_Identify;
      TextView btnProductIdentify = ViewBindings.findChildViewById(rootView, id);
      if (btnProductIdentify == null) {
        break missingId;
      }

      id = R.id.btn_search_product;
      TextView btnSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProduct == null) {
        break missingId;
      }

      id = R.id.et_product_search;
      EditText etProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (etProductSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.layout_product_search;
      LinearLayout layoutProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_show_product;
      RecyclerView recyclerViewShowProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShowProduct == null) {
        break missingId;
      }

      // Runs only after all six children were found. A non-RelativeLayout root throws
      // ClassCastException at this cast.
      return new PopLayoutChangePricePortraitBinding((RelativeLayout) rootView, btnProductIdentify,
          btnSearchProduct, etProductSearch, ivDelete, layoutProductSearch,
          recyclerViewShowProduct);
    }
    // The id left from the failing lookup is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
