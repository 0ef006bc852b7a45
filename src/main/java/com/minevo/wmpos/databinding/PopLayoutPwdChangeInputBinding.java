/*
 * Binds the pop_layout_pwd_change_input layout, which has a ConstraintLayout root. Its children
 * are three password EditTexts, cancel, confirm and reset text views, a title and a LinearLayout.
 * inflate builds the tree and passes it to bind. bind casts the root, finds each child by id and
 * returns a binding with every field set, or throws an exception on the first id it cannot find.
 * The root is exposed both through getRoot() and as clParent.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutPwdChangeInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind fills it from the root itself, not from an id lookup.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText edtConfirmPwd;

  @NonNull
  public final EditText edtNewPwd;

  @NonNull
  public final EditText edtOriginalPwd;

  @NonNull
  public final LinearLayout layoutProductSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvResetPwd;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private: bind is the only caller, and it calls only after all its null checks pass.
   */
  private PopLayoutPwdChangeInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull EditText edtConfirmPwd,
      @NonNull EditText edtNewPwd, @NonNull EditText edtOriginalPwd,
      @NonNull LinearLayout layoutProductSearch, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView tvResetPwd, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.edtConfirmPwd = edtConfirmPwd;
    this.edtNewPwd = edtNewPwd;
    this.edtOriginalPwd = edtOriginalPwd;
    this.layoutProductSearch = layoutProductSearch;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvResetPwd = tvResetPwd;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutPwdChangeInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutPwdChangeInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Requires a non-null parent when attachToParent is true; otherwise the root is returned
    // detached.
    View root = inflater.inflate(R.layout.pop_layout_pwd_change_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutPwdChangeInputBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root of another type throws ClassCastException here, before any child is checked.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      // Lookups follow the alphabetical order of the ids, and this order decides which id the
      // error names when several are missing: with edt_new_pwd and tv_cancel both absent, it
      // reports edt_new_pwd.
      id = R.id.edt_confirm_pwd;
      EditText edtConfirmPwd = ViewBindings.findChildViewById(rootView, R.id.edt_confirm_pwd);
      if (edtConfirmPwd == null) {
        break missingId;
      }

      id = R.id.edt_new_pwd;
      EditText edtNewPwd = ViewBindings.findChildViewById(rootView, R.id.edt_new_pwd);
      if (edtNewPwd == null) {
        break missingId;
      }

      id = R.id.edt_original_pwd;
      EditText edtOriginalPwd = ViewBindings.findChildViewById(rootView, R.id.edt_original_pwd);
      if (edtOriginalPwd == null) {
        break missingId;
      }

      id = R.id.layout_product_search;
      LinearLayout layoutProductSearch = ViewBindings.findChildViewById(rootView, R.id.layout_product_search);
      if (layoutProductSearch == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.tv_cancel);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, R.id.tv_confirm);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_reset_pwd;
      TextView tvResetPwd = ViewBindings.findChildViewById(rootView, R.id.tv_reset_pwd);
      if (tvResetPwd == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView parameter; it is the same object already
      // held in clParent.
      return new PopLayoutPwdChangeInputBinding((ConstraintLayout) rootView, clParent,
          edtConfirmPwd, edtNewPwd, edtOriginalPwd, layoutProductSearch, tvCancel, tvConfirm,
          tvResetPwd, txtTitle);
    }
    // Converts the failing id into a package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
