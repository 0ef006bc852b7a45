/*
 * Binds the activity_advert layout to typed fields: inflate builds the view tree and passes its
 * root to bind, which finds the image child by ID and wraps it with the root in a new binding. A
 * missing child makes bind throw a NullPointerException naming the absent ID instead of returning
 * a partial binding.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ActivityAdvertBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgAdvert;

  @NonNull
  public final RelativeLayout layout;

  private ActivityAdvertBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgAdvert,
      @NonNull RelativeLayout layout) {
    this.rootView = rootView;
    this.imgAdvert = imgAdvert;
    this.layout = layout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdvertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns this layout's own root rather than the parent; the
    // parent still supplies layout params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_advert, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAdvertBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.img_advert;
      ImageView imgAdvert = ViewBindings.findChildViewById(rootView, id);
      if (imgAdvert == null) {
        break missingId;
      }

      // The layout field is the root itself, taken by cast rather than by ID lookup, so it cannot
      // be missing, but a root of another type throws ClassCastException.
      RelativeLayout layout = (RelativeLayout) rootView;

      return new ActivityAdvertBinding((RelativeLayout) rootView, imgAdvert, layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
