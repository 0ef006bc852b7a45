/*
 * Gives typed access to the eight views of the item_price_tag layout, a container, an image and
 * six text views. inflate builds the tree and passes its root to bind. bind looks up each child by
 * id in turn and either returns one instance holding them all or throws naming the first missing
 * one. Every field is final and set once in the private constructor, so a caller never sees a
 * partly bound instance.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ItemPriceTagBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clIvPriceTag;

  @NonNull
  public final ImageView ivPriceTagBitmap;

  @NonNull
  public final TextView tvPriceTagCode;

  @NonNull
  public final TextView tvPriceTagDataFrom;

  @NonNull
  public final TextView tvPriceTagDefault;

  @NonNull
  public final TextView tvPriceTagDelete;

  @NonNull
  public final TextView tvPriceTagSize;

  @NonNull
  public final TextView tvPriceTagUpdate;

  private ItemPriceTagBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clIvPriceTag, @NonNull ImageView ivPriceTagBitmap,
      @NonNull TextView tvPriceTagCode, @NonNull TextView tvPriceTagDataFrom,
      @NonNull TextView tvPriceTagDefault, @NonNull TextView tvPriceTagDelete,
      @NonNull TextView tvPriceTagSize, @NonNull TextView tvPriceTagUpdate) {
    this.rootView = rootView;
    this.clIvPriceTag = clIvPriceTag;
    this.ivPriceTagBitmap = ivPriceTagBitmap;
    this.tvPriceTagCode = tvPriceTagCode;
    this.tvPriceTagDataFrom = tvPriceTagDataFrom;
    this.tvPriceTagDefault = tvPriceTagDefault;
    this.tvPriceTagDelete = tvPriceTagDelete;
    this.tvPriceTagSize = tvPriceTagSize;
    this.tvPriceTagUpdate = tvPriceTagUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceTagBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent is only used for layout params; attaching
    // happens just below. With attachToParent true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_price_tag, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceTagBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up, so after a failed lookup it still names the view that was
    // missing.
    int id;
    // Each lookup below follows the same pattern of setting id, searching under rootView and
    // breaking on null. The first missing view ends binding; for example, if tv_price_tag_size is
    // absent, the update view is never searched for and the throw below reports tv_price_tag_size.
    missingId: {
      id = R.id.cl_iv_price_tag;
      ConstraintLayout clIvPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (clIvPriceTag == null) {
        break missingId;
      }

      id = R.id.iv_price_tag_bitmap;
      ImageView ivPriceTagBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTagBitmap == null) {
        break missingId;
      }

      id = R.id.tv_price_tag_code;
      TextView tvPriceTagCode = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTagCode == null) {
        break missingId;
      }

      id = R.id.tv_price_tag_data_from;
      TextView tvPriceTagDataFrom = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTagDataFrom == null) {
        break missingId;
      }

      id = R.id.tv_price_tag_default;
      TextView tvPriceTagDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTagDefault == null) {
        break missingId;
      }

      id = R.id.tv_price_tag_delete;
      TextView tvPriceTagDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTagDelete == null) {
        break missingId;
      }

      id = R.id.tv_price_tag_size;
      TextView tvPriceTagSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTagSize == null) {
        break missingId;
      }

      id = R.id.tv_price_tag_update;
      TextView tvPriceTagUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTagUpdate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout with a different root type fails here with
      // ClassCastException, after all the lookups have already succeeded.
      return new ItemPriceTagBinding((ConstraintLayout) rootView, clIvPriceTag, ivPriceTagBitmap,
          tvPriceTagCode, tvPriceTagDataFrom, tvPriceTagDefault, tvPriceTagDelete, tvPriceTagSize,
          tvPriceTagUpdate);
    }
    // Reached only by a break, turning the numeric id into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
