/*
 * Inflates the pop_layout_firmware_upgradeing layout, or wraps an existing view, and exposes the
 * root RelativeLayout, a ContentLoadingProgressBar and two TextViews as final fields. The inflate
 * overloads end in bind, which looks up progress, txt_progress and txt_title in that order. The
 * first missing id causes a NullPointerException naming it; otherwise bind casts the root and
 * builds the binding through the private constructor.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutFirmwareUpgradeingBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ContentLoadingProgressBar, so the layout must declare that class under the progress
   * id.
   */
  @NonNull
  public final ContentLoadingProgressBar progress;

  @NonNull
  public final TextView txtProgress;

  @NonNull
  public final TextView txtTitle;

  private PopLayoutFirmwareUpgradeingBinding(@NonNull RelativeLayout rootView,
      @NonNull ContentLoadingProgressBar progress, @NonNull TextView txtProgress,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.progress = progress;
    this.txtProgress = txtProgress;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutFirmwareUpgradeingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutFirmwareUpgradeingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; a non-null parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.pop_layout_firmware_upgradeing, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true; a null parent throws a
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutFirmwareUpgradeingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // First check: if progress is absent, the text views are never looked up and the message
      // names progress.
      id = R.id.progress;
      ContentLoadingProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.txt_progress;
      TextView txtProgress = ViewBindings.findChildViewById(rootView, id);
      if (txtProgress == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The RelativeLayout cast comes after the three lookups, so a root of another type throws a
      // ClassCastException rather than the missing-view message.
      return new PopLayoutFirmwareUpgradeingBinding((RelativeLayout) rootView, progress,
          txtProgress, txtTitle);
    }
    // Resolves the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
