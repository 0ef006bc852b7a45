/*
 * Gives typed access to the views of the item_check_hard_ware layout so callers can read and
 * change them without repeating id lookups. inflate builds the view tree and passes its root to
 * bind. bind finds each of the seven required children by id and either returns one instance
 * holding them all or throws. Since the constructor is private and only bind calls it, every
 * instance has all fields set, and none of them change afterwards.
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

public final class ItemCheckHardWareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView failReason;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final View line;

  @NonNull
  public final TextView retry;

  @NonNull
  public final TextView status;

  @NonNull
  public final ConstraintLayout top;

  private ItemCheckHardWareBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView failReason, @NonNull ImageView imageState, @NonNull TextView itemName,
      @NonNull View line, @NonNull TextView retry, @NonNull TextView status,
      @NonNull ConstraintLayout top) {
    this.rootView = rootView;
    this.failReason = failReason;
    this.imageState = imageState;
    this.itemName = itemName;
    this.line = line;
    this.retry = retry;
    this.status = status;
    this.top = top;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCheckHardWareBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCheckHardWareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent is only used to build the root's layout
    // params; attaching happens in the next step instead. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_check_hard_ware, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCheckHardWareBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the first view that
    // was not found.
    int id;
    // Lookups run in a fixed order and the first null breaks out of this block, skipping the
    // constructor; for example, if item_name is absent, id stays R.id.item_name and the four
    // lookups after it never run.
    missingId: {
      id = R.id.fail_reason;
      TextView failReason = ViewBindings.findChildViewById(rootView, id);
      if (failReason == null) {
        break missingId;
      }

      id = R.id.image_state;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.retry;
      TextView retry = ViewBindings.findChildViewById(rootView, id);
      if (retry == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.top;
      ConstraintLayout top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Assumes the layout's root is a ConstraintLayout; any other root type fails this cast with
      // ClassCastException.
      return new ItemCheckHardWareBinding((ConstraintLayout) rootView, failReason, imageState,
          itemName, line, retry, status, top);
    }
    // Reached only through a break, so id is always the view that was missing; the exception names
    // its resource instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
