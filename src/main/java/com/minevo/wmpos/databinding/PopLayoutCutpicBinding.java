/*
 * Inflates the pop_layout_cutpic layout, or wraps an existing view, and exposes the root
 * ConstraintLayout and four required descendants, a CropView, a Guideline and two TextViews, as
 * final fields. The inflate overloads funnel into bind, which looks up crop_img, guideline,
 * tv_cancel and tv_sure in that order. The first missing id causes a NullPointerException that
 * names it; otherwise bind builds the binding through the private constructor.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.module.ai.CropView;

public final class PopLayoutCutpicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CropView cropImg;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private PopLayoutCutpicBinding(@NonNull ConstraintLayout rootView, @NonNull CropView cropImg,
      @NonNull Guideline guideline, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.cropImg = cropImg;
    this.guideline = guideline;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutCutpicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutCutpicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout's own root; a non-null parent
    // still supplies its layout parameters.
    View root = inflater.inflate(R.layout.pop_layout_cutpic, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutCutpicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.crop_img;
      CropView cropImg = ViewBindings.findChildViewById(rootView, id);
      if (cropImg == null) {
        break missingId;
      }

      id = R.id.guideline;
      // The Guideline is required like every other view, so a layout without the guideline id
      // fails binding just as a missing TextView would.
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after every lookup, so a root of the wrong type shows up as
      // a ClassCastException, not as the missing-view message.
      return new PopLayoutCutpicBinding((ConstraintLayout) rootView, cropImg, guideline, tvCancel,
          tvSure);
    }
    // Resolves the id of the failed lookup to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
