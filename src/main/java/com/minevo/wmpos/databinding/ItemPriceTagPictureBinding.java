/*
 * Gives typed access to the item_price_tag_picture layout, whose only looked-up child is one image
 * view. bind finds that image by id or throws, and llParent is the root itself. inflate builds the
 * tree and hands it to bind, so both entry points end in the same checks.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ItemPriceTagPictureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivPriceTag;

  @NonNull
  public final ConstraintLayout llParent;

  private ItemPriceTagPictureBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivPriceTag, @NonNull ConstraintLayout llParent) {
    this.rootView = rootView;
    this.ivPriceTag = ivPriceTag;
    // Holds the same object as rootView.
    this.llParent = llParent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPriceTagPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPriceTagPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here; with attachToParent true, a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_price_tag_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPriceTagPictureBinding bind(@NonNull View rootView) {
    int id;
    // If the image lookup returns null, control breaks to the throw with id still set to
    // R.id.iv_price_tag.
    missingId: {
      id = R.id.iv_price_tag;
      ImageView ivPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPriceTag == null) {
        break missingId;
      }

      // Needs no lookup because the root is this view; a root that is not a ConstraintLayout fails
      // this cast with ClassCastException.
      ConstraintLayout llParent = (ConstraintLayout) rootView;

      return new ItemPriceTagPictureBinding((ConstraintLayout) rootView, ivPriceTag, llParent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
