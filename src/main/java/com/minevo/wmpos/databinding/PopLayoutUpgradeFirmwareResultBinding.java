/*
 * Wraps the view tree of the pop_layout_upgrade_firmware_result layout, giving typed fields for a
 * cancel image, a button row and three text views. Both inflate overloads create the tree and hand
 * it to bind. bind finds each child by ID in order and returns an instance only if all five exist;
 * otherwise it throws a NullPointerException naming the first missing ID. The root must be a
 * RelativeLayout, since bind casts it.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutUpgradeFirmwareResultBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final TextView txtBottom;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView txtUpgradeResult;

  /**
   * Private, so instances come only from bind, after every view has been found.
   */
  private PopLayoutUpgradeFirmwareResultBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgCancel, @NonNull LinearLayout layoutBtn, @NonNull TextView txtBottom,
      @NonNull TextView txtTitle, @NonNull TextView txtUpgradeResult) {
    this.rootView = rootView;
    this.imgCancel = imgCancel;
    this.layoutBtn = layoutBtn;
    this.txtBottom = txtBottom;
    this.txtTitle = txtTitle;
    this.txtUpgradeResult = txtUpgradeResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutUpgradeFirmwareResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutUpgradeFirmwareResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that inflate returns this layout's root, not the parent. The
    // parent still supplies layout params, and addView below does the attaching; a true
    // attachToParent with a null parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.pop_layout_upgrade_firmware_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutUpgradeFirmwareResultBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw below, so reaching the return
    // requires all five views.
    missingId: {
      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_btn;
      LinearLayout layoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.txt_bottom;
      TextView txtBottom = ViewBindings.findChildViewById(rootView, id);
      if (txtBottom == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.txt_upgrade_result;
      TextView txtUpgradeResult = ViewBindings.findChildViewById(rootView, id);
      if (txtUpgradeResult == null) {
        break missingId;
      }

      return new PopLayoutUpgradeFirmwareResultBinding((RelativeLayout) rootView, imgCancel,
          layoutBtn, txtBottom, txtTitle, txtUpgradeResult);
    }
    // id still holds the last ID tried, so the message names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
