/*
 * Binds the tip_accuracy_dialog layout, whose root is a RelativeLayout, exposing five text views:
 * accurate, left, message, right and title. The inflate methods build the tree and hand it to
 * bind. bind looks up each child by ID and only then calls the private constructor. The first
 * missing child causes a NullPointerException naming its resource.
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

public final class TipAccuracyDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtAccurate;

  @NonNull
  public final TextView txtLeft;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtRight;

  @NonNull
  public final TextView txtTitle;

  private TipAccuracyDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView txtAccurate, @NonNull TextView txtLeft, @NonNull TextView txtMsg,
      @NonNull TextView txtRight, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.txtAccurate = txtAccurate;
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
  public static TipAccuracyDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipAccuracyDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params here; attaching, if requested, happens through
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tip_accuracy_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any addView, so a missing child throws with the root already attached.
    return bind(root);
  }

  @NonNull
  public static TipAccuracyDialogBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // Checked in the order accurate, left, msg, right, title; if several are missing, the first
      // in this order is the one reported.
      id = R.id.txt_accurate;
      TextView txtAccurate = ViewBindings.findChildViewById(rootView, id);
      if (txtAccurate == null) {
        break missingId;
      }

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

      // Reached only when all five views were found; the cast throws ClassCastException if
      // rootView is not a RelativeLayout.
      return new TipAccuracyDialogBinding((RelativeLayout) rootView, txtAccurate, txtLeft, txtMsg,
          txtRight, txtTitle);
    }
    // Converts the failed ID, held in id after the break, to its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
