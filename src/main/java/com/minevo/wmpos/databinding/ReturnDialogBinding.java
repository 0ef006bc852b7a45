/*
 * Wraps the return_dialog view tree, exposing cancel and confirm texts, a delete image, a title
 * text and an order price text. Both inflate overloads build the tree and pass it to bind, which
 * finds each child by ID and throws a NullPointerException naming the first missing one. The root
 * is stored twice: in a private field for getRoot and in the public rootView field.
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

public final class ReturnDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView confirm;

  @NonNull
  public final ImageView delete;

  /**
   * Not found by ID: bind fills it with the root view itself, so it equals getRoot().
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView top;

  @NonNull
  public final TextView txtOrderPrice;

  private ReturnDialogBinding(@NonNull RelativeLayout rootView_, @NonNull TextView cancel,
      @NonNull TextView confirm, @NonNull ImageView delete, @NonNull RelativeLayout rootView,
      @NonNull TextView top, @NonNull TextView txtOrderPrice) {
    this.rootView_ = rootView_;
    this.cancel = cancel;
    this.confirm = confirm;
    this.delete = delete;
    this.rootView = rootView;
    this.top = top;
    this.txtOrderPrice = txtOrderPrice;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ReturnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReturnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.return_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReturnDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after cancel, confirm and delete have been found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.top;
      TextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.txt_order_price;
      TextView txtOrderPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderPrice == null) {
        break missingId;
      }

      // The local rootView_ is the root and fills the public rootView field. The cast parameter
      // fills the private rootView_ field, so both fields hold one object.
      return new ReturnDialogBinding((RelativeLayout) rootView, cancel, confirm, delete, rootView_,
          top, txtOrderPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
