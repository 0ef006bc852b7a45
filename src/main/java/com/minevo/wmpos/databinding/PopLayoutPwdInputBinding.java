/*
 * Binds the pop_layout_pwd_input layout, which has a ConstraintLayout root that is also exposed as
 * clParent. Its children are one password EditText, cancel and confirm text views, a title and a
 * LinearLayout. inflate creates the tree and calls bind, which either returns a fully populated
 * binding or throws an exception naming the first missing id.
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

public final class PopLayoutPwdInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Alias of the root; no id lookup backs it.
   */
  @NonNull
  public final ConstraintLayout clParent;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final LinearLayout layoutProductSearch;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView txtTitle;

  private PopLayoutPwdInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent, @NonNull EditText edtPassword,
      @NonNull LinearLayout layoutProductSearch, @NonNull TextView tvCancel,
      @NonNull TextView tvConfirm, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.edtPassword = edtPassword;
    this.layoutProductSearch = layoutProductSearch;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutPwdInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutPwdInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here; the explicit addView below is the only way the root gets
    // attached, and it needs parent to be non-null.
    View root = inflater.inflate(R.layout.pop_layout_pwd_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutPwdInputBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it names the view that was not found.
    int id;
    missingId: {
      // Casting first means a wrong root type fails before any of the child checks.
      ConstraintLayout clParent = (ConstraintLayout) rootView;

      id = R.id.edt_password;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, R.id.edt_password);
      if (edtPassword == null) {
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

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null.
      return new PopLayoutPwdInputBinding((ConstraintLayout) rootView, clParent, edtPassword,
          layoutProductSearch, tvCancel, tvConfirm, txtTitle);
    }
    // Example: if the layout has no edt_password, the first lookup fails and the exception message
    // ends with id/edt_password.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
