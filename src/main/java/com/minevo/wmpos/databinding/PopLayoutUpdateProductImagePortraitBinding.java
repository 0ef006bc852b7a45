/*
 * Wraps the view tree of the pop_layout_update_product_image_portrait layout in one object whose
 * fields give typed access to its search box, product list, image views and text views. Both
 * inflate overloads create the tree and pass it to bind. bind looks up each required child by ID
 * in a fixed order and builds the holder only when every lookup succeeds. The root must be a
 * LinearLayout, because bind casts it. A missing child makes bind throw a NullPointerException
 * naming the first ID not found, so a returned instance has no null fields.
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

public final class PopLayoutUpdateProductImagePortraitBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot; it is the view passed to bind,
   * not a child found by ID.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etProductSearch;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivProductImage;

  @NonNull
  public final ImageView ivProductImageBackground;

  @NonNull
  public final LinearLayout layoutProductSearch;

  /**
   * Typed as RecyclerView by assignment from findChildViewById, so a view with this ID but of
   * another class fails with ClassCastException inside bind.
   */
  @NonNull
  public final RecyclerView rvProduct;

  @NonNull
  public final TextView tvProductSearchButton;

  @NonNull
  public final TextView tvRemake;

  @NonNull
  public final TextView tvScalePicture;

  @NonNull
  public final TextView tvUploadImage;

  /**
   * Private so that bind is the only way to build an instance, which guarantees that every
   * argument here has passed a null check.
   */
  private PopLayoutUpdateProductImagePortraitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etProductSearch, @NonNull ImageView ivDelete,
      @NonNull ImageView ivProductImage, @NonNull ImageView ivProductImageBackground,
      @NonNull LinearLayout layoutProductSearch, @NonNull RecyclerView rvProduct,
      @NonNull TextView tvProductSearchButton, @NonNull TextView tvRemake,
      @NonNull TextView tvScalePicture, @NonNull TextView tvUploadImage) {
    this.rootView = rootView;
    this.etProductSearch = etProductSearch;
    this.ivDelete = ivDelete;
    this.ivProductImage = ivProductImage;
    this.ivProductImageBackground = ivProductImageBackground;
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

  @NonNull
  public static PopLayoutUpdateProductImagePortraitBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout params from a container and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutUpdateProductImagePortraitBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, even when attaching: the parent only supplies layout params, and
    // inflate returns the layout root instead of the parent it would return if told to attach.
    View root = inflater.inflate(R.layout.pop_layout_update_product_image_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutUpdateProductImagePortraitBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names exactly the view that was
    // missing.
    int id;
    missingId: {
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

      id = R.id.iv_product_image;
      ImageView ivProductImage = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_product_image_background;
      ImageView ivProductImageBackground = ViewBindings.findChildViewById(rootView, id);
      if (ivProductImageBackground == null) {
        break missingId;
      }

      id = R.id.layout_product_search;
      LinearLayout layoutProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductSearch == null) {
        break missingId;
      }

      id = R.id.rv_product;
      RecyclerView rvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rvProduct == null) {
        break missingId;
      }

      id = R.id.tv_product_searchButton;
      TextView tvProductSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (tvProductSearchButton == null) {
        break missingId;
      }

      id = R.id.tv_Remake;
      TextView tvRemake = ViewBindings.findChildViewById(rootView, id);
      if (tvRemake == null) {
        break missingId;
      }

      id = R.id.tv_ScalePicture;
      TextView tvScalePicture = ViewBindings.findChildViewById(rootView, id);
      if (tvScalePicture == null) {
        break missingId;
      }

      id = R.id.tv_Upload_image;
      TextView tvUploadImage = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadImage == null) {
        break missingId;
      }

      // The root cast happens only after all ten lookups pass, so a root of another class throws
      // ClassCastException here.
      return new PopLayoutUpdateProductImagePortraitBinding((LinearLayout) rootView, etProductSearch,
          ivDelete, ivProductImage, ivProductImageBackground, layoutProductSearch, rvProduct,
          tvProductSearchButton, tvRemake, tvScalePicture, tvUploadImage);
    }
    // Turns the numeric ID into its package:type/entry name for a readable error; a missing
    // ivDelete, for example, gives a name ending in id/iv_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
