/*
 * Binds the views of the pop_layout_search_product layout, whose root is a RelativeLayout, to
 * typed final fields. The inflate methods create the tree and pass its root to bind. bind resolves
 * six required children by id in a fixed order and constructs the binding only when all are
 * present. A missing one ends in a NullPointerException naming its resource.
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

public final class PopLayoutSearchProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText aMainProductSearch;

  @NonNull
  public final TextView aMainProductSearchButton;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout layoutProductSearch;

  @NonNull
  public final RecyclerView recyclerViewSearchProduct;

  @NonNull
  public final TextView txtTitle;

  private PopLayoutSearchProductBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText aMainProductSearch, @NonNull TextView aMainProductSearchButton,
      @NonNull ImageView imgCancel, @NonNull LinearLayout layoutProductSearch,
      @NonNull RecyclerView recyclerViewSearchProduct, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.aMainProductSearch = aMainProductSearch;
    this.aMainProductSearchButton = aMainProductSearchButton;
    this.imgCancel = imgCancel;
    this.layoutProductSearch = layoutProductSearch;
    this.recyclerViewSearchProduct = recyclerViewSearchProduct;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the returned root has no container layout params
   * until the caller adds it somewhere.
   */
  @NonNull
  public static PopLayoutSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent shape the root's layout
    // params while attachment is decided here; attachToParent true therefore requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.pop_layout_search_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutSearchProductBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its resource name.
    int id;
    // Each failed lookup leaves id set to that view's id before breaking, so the throw below
    // reports the first absent view in this order, for example a_main_product_searchButton when
    // both it and img_cancel are missing.
    missingId: {
      id = R.id.a_main_product_search;
      EditText aMainProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (aMainProductSearch == null) {
        break missingId;
      }

      id = R.id.a_main_product_searchButton;
      TextView aMainProductSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (aMainProductSearchButton == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_product_search;
      LinearLayout layoutProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductSearch == null) {
        break missingId;
      }

      id = R.id.recycler_view_search_product;
      RecyclerView recyclerViewSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSearchProduct == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after the lookups, so a root of another type passes every
      // id check and then fails with ClassCastException.
      return new PopLayoutSearchProductBinding((RelativeLayout) rootView, aMainProductSearch,
          aMainProductSearchButton, imgCancel, layoutProductSearch, recyclerViewSearchProduct,
          txtTitle);
    }
    // Only reached through a break; getResourceName converts the numeric id into its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
