/*
 * Binds the update_dialog_bg layout, rooted in a LinearLayout, to fields for one ImageView and
 * four TextViews under it. Both inflate overloads end in bind. bind looks the views up in field
 * order and stops at the first one missing, so the private constructor only ever receives non-null
 * views.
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

public final class UpdateDialogBgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound as a TextView, so the view with id btn_update must be a TextView or a subclass such as
   * Button; any other type throws ClassCastException in bind.
   */
  @NonNull
  public final TextView btnUpdate;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TextView newVersion;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvMsg;

  private UpdateDialogBgBinding(@NonNull LinearLayout rootView, @NonNull TextView btnUpdate,
      @NonNull ImageView ivCancel, @NonNull TextView newVersion, @NonNull TextView tvCancel,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.ivCancel = ivCancel;
    this.newVersion = newVersion;
    this.tvCancel = tvCancel;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView below adds
    // it to parent, which must then be non-null.
    View root = inflater.inflate(R.layout.update_dialog_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Worked case: if btn_update and iv_cancel resolve but new_version does not, id holds
    // R.id.new_version when the break leaves this block, and the thrown message carries that
    // resource's full name.
    missingId: {
      id = R.id.btn_update;
      TextView btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.new_version;
      TextView newVersion = ViewBindings.findChildViewById(rootView, id);
      if (newVersion == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_msg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      return new UpdateDialogBgBinding((LinearLayout) rootView, btnUpdate, ivCancel, newVersion,
          tvCancel, tvMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
