/*
 * Binds the tip_confirm_dialog layout, whose root is a RelativeLayout, exposing four text views:
 * left, message, right and title. The inflate methods build the tree and pass it to bind, which
 * looks up each child by ID before calling the private constructor. The first missing child stops
 * the lookup and causes a NullPointerException naming its resource.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class TipConfirmDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  private TipConfirmDialogBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtLeft,
      @NonNull TextView txtMsg, @NonNull TextView txtRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtLeft = txtLeft;
    this.txtMsg = txtMsg;
    this.txtRight = txtRight;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root correct layout params without
    // attaching it; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.tip_confirm_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipConfirmDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked in the order left, msg, right, title, so the earliest missing ID in that order is
      // the one named in the exception.
      id = R.id.txt_left;
      TextView txtLeft = ViewBindings.findChildViewById(rootView, id);
      if (txtLeft == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_right;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the RelativeLayout cast fails with
      // ClassCastException for any other root type.
      return new TipConfirmDialogBinding((RelativeLayout) rootView, txtLeft, txtMsg, txtRight,
          txtTitle);
    }
    // id still holds the ID whose lookup returned null, and getResourceName gives its full
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
