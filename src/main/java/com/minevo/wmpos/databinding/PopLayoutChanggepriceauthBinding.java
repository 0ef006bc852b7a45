/*
 * Inflates the pop_layout_changgepriceauth layout, or wraps an existing view, and exposes the root
 * LinearLayout and seven required descendant views as final fields. Both inflate overloads funnel
 * into bind, and bind is the only caller of the private constructor, so a returned binding always
 * has every field set. bind checks the ids in a fixed order and throws a NullPointerException
 * naming the first one it cannot find. The root is cast to LinearLayout only after all the lookups
 * pass.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutChanggepriceauthBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView txtTitle;

  /**
   * Called only from bind once every lookup has succeeded; the fields are assigned here once and
   * never change.
   */
  private PopLayoutChanggepriceauthBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etAccount, @NonNull EditText etPwd, @NonNull ImageView imgCancel,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull TextView tvSure,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.etAccount = etAccount;
    this.etPwd = etPwd;
    this.imgCancel = imgCancel;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.tvSure = tvSure;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutChanggepriceauthBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root takes no layout parameters from a parent
    // and is not added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutChanggepriceauthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root that bind needs;
    // the parent, if any, still supplies layout parameters.
    View root = inflater.inflate(R.layout.pop_layout_changgepriceauth, parent, false);
    if (attachToParent) {
      // A null parent combined with a true attachToParent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutChanggepriceauthBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.et_account;
      EditText etAccount = ViewBindings.findChildViewById(rootView, id);
      if (etAccount == null) {
        break missingId;
      }

      // Because the lookups run in this order, the earliest absent id is the one reported; if
      // et_pwd and tv_sure are both missing, the message names et_pwd.
      id = R.id.et_pwd;
      EditText etPwd = ViewBindings.findChildViewById(rootView, id);
      if (etPwd == null) {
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

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The LinearLayout cast comes only after the id checks, so a root of another type passes
      // every lookup and then throws a ClassCastException instead of the missing-view message.
      return new PopLayoutChanggepriceauthBinding((LinearLayout) rootView, etAccount, etPwd,
          imgCancel, layout1, layout2, tvSure, txtTitle);
    }
    // The package-qualified name of the failed id goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
