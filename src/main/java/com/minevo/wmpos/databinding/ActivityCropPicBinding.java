/*
 * Binds the activity_crop_pic layout to twelve typed views under a FrameLayout root, among them a
 * custom IrregularCropView and a TextureView. inflate builds the tree, optionally attaches it,
 * then calls bind. bind looks each view up by ID in declaration order and builds the binding only
 * when all twelve are present; otherwise it throws, naming the first missing ID.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.module.ai.IrregularCropView;

public final class ActivityCropPicBinding implements ViewBinding {
  /**
   * Private root; getRoot returns it typed as FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Custom view class from the app's own module; bind requires the view under crop_img to be of
   * this type.
   */
  @NonNull
  public final IrregularCropView cropImg;

  @NonNull
  public final ConstraintLayout rlCrop;

  @NonNull
  public final ConstraintLayout rlPreview;

  @NonNull
  public final TextureView textCameraView;

  @NonNull
  public final TextView tvCrop;

  @NonNull
  public final TextView tvRestoreDefaultSettings;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTipCrop;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitlePreview;

  @NonNull
  public final View vTitle;

  @NonNull
  public final View vTitlePreview;

  /**
   * Private so a binding exists only after bind has found every view.
   */
  private ActivityCropPicBinding(@NonNull FrameLayout rootView,
      @NonNull IrregularCropView cropImg, @NonNull ConstraintLayout rlCrop,
      @NonNull ConstraintLayout rlPreview, @NonNull TextureView textCameraView,
      @NonNull TextView tvCrop, @NonNull TextView tvRestoreDefaultSettings,
      @NonNull TextView tvSure, @NonNull TextView tvTipCrop, @NonNull TextView tvTitle,
      @NonNull TextView tvTitlePreview, @NonNull View vTitle, @NonNull View vTitlePreview) {
    this.rootView = rootView;
    this.cropImg = cropImg;
    this.rlCrop = rlCrop;
    this.rlPreview = rlPreview;
    this.textCameraView = textCameraView;
    this.tvCrop = tvCrop;
    this.tvRestoreDefaultSettings = tvRestoreDefaultSettings;
    this.tvSure = tvSure;
    this.tvTipCrop = tvTipCrop;
    this.tvTitle = tvTitle;
    this.tvTitlePreview = tvTitlePreview;
    this.vTitle = vTitle;
    this.vTitlePreview = vTitlePreview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCropPicBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: nothing is attached and the root's layout params are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCropPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the root of this layout, not the parent, is returned and later
    // passed to bind.
    View root = inflater.inflate(R.layout.activity_crop_pic, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; the flag alone decides whether the view is added.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCropPicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block lets any failed lookup jump straight past the constructor call to the
    // error path with id still set.
    missingId: {
      id = R.id.crop_img;
      IrregularCropView cropImg = ViewBindings.findChildViewById(rootView, id);
      if (cropImg == null) {
        break missingId;
      }

      id = R.id.rl_crop;
      ConstraintLayout rlCrop = ViewBindings.findChildViewById(rootView, id);
      if (rlCrop == null) {
        break missingId;
      }

      // The resource ID is rl_Preview with a capital P, unlike the field name rlPreview.
      id = R.id.rl_Preview;
      ConstraintLayout rlPreview = ViewBindings.findChildViewById(rootView, id);
      if (rlPreview == null) {
        break missingId;
      }

      id = R.id.text_camera_view;
      // The TextureView is required like every other view; a layout variant without it cannot be
      // bound.
      TextureView textCameraView = ViewBindings.findChildViewById(rootView, id);
      if (textCameraView == null) {
        break missingId;
      }

      id = R.id.tv_crop;
      TextView tvCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvCrop == null) {
        break missingId;
      }

      id = R.id.tv_restore_default_settings;
      TextView tvRestoreDefaultSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvRestoreDefaultSettings == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_tip_crop;
      TextView tvTipCrop = ViewBindings.findChildViewById(rootView, id);
      if (tvTipCrop == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_preview;
      TextView tvTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePreview == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_title_preview;
      View vTitlePreview = ViewBindings.findChildViewById(rootView, id);
      if (vTitlePreview == null) {
        break missingId;
      }

      // The root is cast to FrameLayout, so a root of another type throws ClassCastException here
      // even after all lookups passed.
      return new ActivityCropPicBinding((FrameLayout) rootView, cropImg, rlCrop, rlPreview,
          textCameraView, tvCrop, tvRestoreDefaultSettings, tvSure, tvTipCrop, tvTitle,
          tvTitlePreview, vTitle, vTitlePreview);
    }
    // The ID is turned into its full resource name so the message reads, e.g.,
    // com.minevo.wmpos:id/tv_sure.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is named: with tv_sure and v_title both missing, the lookup for
    // tv_sure runs first and ends the search.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
