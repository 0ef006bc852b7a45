/*
 * Gives typed access to the item_recognition layout: an image and a text view found by id, plus
 * the LinearLayout root, which appears both as getRoot() and as llParent. bind either returns an
 * instance with all three set or throws naming the missing view.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ItemRecognitionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tv;

  private ItemRecognitionBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull LinearLayout llParent, @NonNull TextView tv) {
    this.rootView = rootView;
    this.image = image;
    this.llParent = llParent;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; with attachToParent true, a null parent makes addView
    // throw NullPointerException.
    View root = inflater.inflate(R.layout.item_recognition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecognitionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // Needs no lookup because the root is this view. The cast throws ClassCastException if the
      // root is not a LinearLayout, and that happens only after the image was found.
      LinearLayout llParent = (LinearLayout) rootView;

      // Since id is reassigned here, a missing tv is reported as R.id.tv and not as the image id
      // set earlier.
      id = R.id.tv;
      TextView tv = ViewBindings.findChildViewById(rootView, id);
      if (tv == null) {
        break missingId;
      }

      return new ItemRecognitionBinding((LinearLayout) rootView, image, llParent, tv);
    }
    // The missing view's resource name is put into the message so the failure points at the layout
    // entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
