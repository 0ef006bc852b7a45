/*
 * Turns the tip_confirm_download_by_sn_dialog layout into one object whose fields hold its views,
 * so callers need no lookups of their own. Either inflate overload builds the view tree and hands
 * its root to bind. bind finds eleven required views under that root and passes them, with the
 * root, to the private constructor. That constructor is reached only after every lookup succeeds,
 * so a built instance never holds a null field, and a layout missing any of these views fails
 * inside bind instead.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class TipConfirmDownloadBySnDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtSncode;

  /**
   * Each of the five Guideline fields is bound like any other view, so each must exist in the
   * layout even if no caller ever touches it.
   */
  @NonNull
  public final Guideline glC1V1;

  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH2;

  @NonNull
  public final Guideline glV1;

  @NonNull
  public final Guideline glV2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvDeleteSn;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtTitle;

  private TipConfirmDownloadBySnDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtSncode, @NonNull Guideline glC1V1, @NonNull Guideline glH1,
      @NonNull Guideline glH2, @NonNull Guideline glV1, @NonNull Guideline glV2,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvDeleteSn,
      @NonNull TextView txtMsg, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtSncode = edtSncode;
    this.glC1V1 = glC1V1;
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvDeleteSn = tvDeleteSn;
    this.txtMsg = txtMsg;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with no parent, so the inflater has no parent to derive the
   * root's layout parameters from.
   */
  @NonNull
  public static TipConfirmDownloadBySnDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and parent only shapes the root's layout
   * parameters; attaching is done by addView below, which throws NullPointerException if
   * attachToParent is true and parent is null.
   */
  @NonNull
  public static TipConfirmDownloadBySnDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tip_confirm_download_by_sn_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipConfirmDownloadBySnDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each step stores its id before the lookup, so when a lookup returns null and breaks out of
    // this block, id still names the view that was missing.
    missingId: {
      id = R.id.edt_sncode;
      // The lookup's result type follows this variable, so a view with this id that is not an
      // EditText throws ClassCastException here instead of taking the null path.
      EditText edtSncode = ViewBindings.findChildViewById(rootView, id);
      if (edtSncode == null) {
        break missingId;
      }

      id = R.id.gl_c1_v1;
      Guideline glC1V1 = ViewBindings.findChildViewById(rootView, id);
      if (glC1V1 == null) {
        break missingId;
      }

      id = R.id.gl_h1;
      Guideline glH1 = ViewBindings.findChildViewById(rootView, id);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.gl_h2;
      Guideline glH2 = ViewBindings.findChildViewById(rootView, id);
      if (glH2 == null) {
        break missingId;
      }

      id = R.id.gl_v1;
      Guideline glV1 = ViewBindings.findChildViewById(rootView, id);
      if (glV1 == null) {
        break missingId;
      }

      id = R.id.gl_v2;
      Guideline glV2 = ViewBindings.findChildViewById(rootView, id);
      if (glV2 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_delete_sn;
      TextView tvDeleteSn = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteSn == null) {
        break missingId;
      }

      id = R.id.txt_msg;
      TextView txtMsg = ViewBindings.findChildViewById(rootView, id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast also requires the root itself to
      // be a ConstraintLayout.
      return new TipConfirmDownloadBySnDialogBinding((ConstraintLayout) rootView, edtSncode,
          glC1V1, glH1, glH2, glV1, glV2, tvCancel, tvConfirm, tvDeleteSn, txtMsg, txtTitle);
    }
    // Example: if every lookup up to gl_v2 succeeds but tv_cancel is absent, id holds
    // R.id.tv_cancel here, and the message ends with its resource name, of the form
    // package:id/tv_cancel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
