/*
 * Inflates the pop_layout_date_pick layout, or wraps an existing view, and exposes the root
 * LinearLayout and nine required descendant views as final fields. Both inflate overloads end in
 * bind, which is the only caller of the private constructor, so a binding exists only when every
 * one of the nine views was found. bind checks the ids in declaration order and throws a
 * NullPointerException naming the first one that is absent. The root is cast to LinearLayout only
 * after all nine checks pass.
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

public final class PopLayoutDatePickBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dateClick;

  @NonNull
  public final TextView deviceId;

  @NonNull
  public final TextView deviceId2;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView selectDate;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final TextView upload;

  /**
   * Called only from bind after all nine lookups have succeeded; each field is set once here.
   */
  private PopLayoutDatePickBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dateClick, @NonNull TextView deviceId, @NonNull TextView deviceId2,
      @NonNull ImageView imgCancel, @NonNull LinearLayout layout1, @NonNull LinearLayout layout2,
      @NonNull TextView selectDate, @NonNull TextView txtTitle, @NonNull TextView upload) {
    this.rootView = rootView;
    this.dateClick = dateClick;
    this.deviceId = deviceId;
    this.deviceId2 = deviceId2;
    this.imgCancel = imgCancel;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.selectDate = selectDate;
    this.txtTitle = txtTitle;
    this.upload = upload;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutDatePickBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout parameters
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutDatePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the result is the layout's own root; the parent, when given,
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.pop_layout_date_pick, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // binding is created.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutDatePickBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // The lookups run in declaration order, so the first absent id decides the message; if
      // date_click is present but device_id and upload are missing, it names device_id.
      id = R.id.date_click;
      LinearLayout dateClick = ViewBindings.findChildViewById(rootView, id);
      if (dateClick == null) {
        break missingId;
      }

      id = R.id.device_id;
      TextView deviceId = ViewBindings.findChildViewById(rootView, id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.device_id2;
      TextView deviceId2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceId2 == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.select_date;
      TextView selectDate = ViewBindings.findChildViewById(rootView, id);
      if (selectDate == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Last required view; reaching past this check means all nine were found.
      id = R.id.upload;
      TextView upload = ViewBindings.findChildViewById(rootView, id);
      if (upload == null) {
        break missingId;
      }

      // The LinearLayout cast happens only here, so a root of another type passes every id check
      // and then throws a ClassCastException.
      return new PopLayoutDatePickBinding((LinearLayout) rootView, dateClick, deviceId, deviceId2,
          imgCancel, layout1, layout2, selectDate, txtTitle, upload);
    }
    // Resolves the id held from the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
