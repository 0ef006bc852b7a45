/*
 * Binds the pop_layout_product_image layout, which has a LinearLayout root. Its children are a
 * search EditText with its search row and button, a RecyclerView, two ImageViews and three more
 * text views. inflate creates the tree and calls bind. bind looks up each of the nine children in
 * turn and either returns an instance whose fields are all non-null or throws an exception naming
 * the missing id. The root is kept only in rootView and has no second field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutProductImageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etProductSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final LinearLayout layoutProductSearch;

  /**
   * Typed as RecyclerView: if the layout puts a view of another type under rv_product, bind throws
   * ClassCastException when it assigns it, instead of the missing-view error.
   */
  @NonNull
  public final RecyclerView rvProduct;

  /**
   * Field names follow the ids with their casing folded, so tvProductSearchButton maps to
   * R.id.tv_product_searchButton, tvRemake to R.id.tv_Remake and tvUploadImage to
   * R.id.tv_Upload_image.
   */
  @NonNull
  public final TextView tvProductSearchButton;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvScalePicture;

  @NonNull
  public final TextView tvUploadImage;

  private PopLayoutProductImageBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etProductSearch, @NonNull ImageView ivDelete,
      @NonNull ImageView ivProductImage, @NonNull LinearLayout layoutProductSearch,
      @NonNull RecyclerView rvProduct, @NonNull TextView tvProductSearchButton,
      @NonNull TextView tvRemake, @NonNull TextView tvScalePicture,
      @NonNull TextView tvUploadImage) {
    this.rootView = rootView;
    this.etProductSearch = etProductSearch;
    this.ivDelete = ivDelete;
    this.ivProductImage = ivProductImage;
    this.layoutProductSearch = layoutProductSearch;
    this.rvProduct = rvProduct;
    this.tvProductSearchButton = tvProductSearchButton;
    this.tvRemake = tvRemake;
    this.tvScalePicture = tvScalePicture;
    this.tvUploadImage = tvUploadImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent and no attach.
   */
  @NonNull
  public static PopLayoutProductImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutProductImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; because inflate never attaches, the addView
    // below is the only place the root joins the parent.
    View root = inflater.inflate(R.layout.pop_layout_product_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutProductImageBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so the error path below can name it.
    int id;
    missingId: {
      id = R.id.et_product_search;
      EditText etProductSearch = ViewBindings.findChildViewById(rootView, R.id.et_product_search);
      if (etProductSearch == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.iv_delete);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, R.id.iv_product_image);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.layout_product_search;
      LinearLayout layoutProductSearch = ViewBindings.findChildViewById(rootView, R.id.layout_product_search);
      if (layoutProductSearch == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, R.id.rv_product);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_searchButton;
      TextView tvProductSearchButton = ViewBindings.findChildViewById(rootView, R.id.tv_product_searchButton);
      if (tvProductSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_Remake;
      TextView tvRemake = ViewBindings.findChildViewById(rootView, R.id.tv_Remake);
      if (tvRemake == null) {
        break missingId;
      }

      id = R.id.tv_ScalePicture;
      TextView tvScalePicture = ViewBindings.findChildViewById(rootView, R.id.tv_ScalePicture);
      if (tvScalePicture == null) {
        break missingId;
      }

      id = R.id.tv_Upload_image;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, R.id.tv_Upload_image);
      if (tvUploadImage == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups, so if the root is not a LinearLayout
      // and a child is also missing, the missing child is what gets reported.
      return new PopLayoutProductImageBinding((LinearLayout) rootView, etProductSearch, ivDelete,
          ivProductImage, layoutProductSearch, rvProduct, tvProductSearchButton, tvRemake,
          tvScalePicture, tvUploadImage);
    }
    // Reached only through a break. For example, if rv_product is absent, id is R.id.rv_product
    // and the message ends with id/rv_product.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
