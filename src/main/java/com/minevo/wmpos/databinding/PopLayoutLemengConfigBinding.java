/*
 * Gives typed access to the views of the pop_layout_lemeng_config layout: two EditText inputs,
 * five Guidelines and five TextViews under a ConstraintLayout root. Both inflate overloads end in
 * bind, and bind can also be called on a tree that is already inflated. bind looks up each child
 * by ID and hands them all to the private constructor. An instance therefore exists only when all
 * twelve children were found, and since every field is final there is no state to keep in step
 * after creation.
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

public final class PopLayoutLemengConfigBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; it is the view given to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText edtBranchNum;

  @NonNull
  public final EditText edtSystemBookCode;

  /**
   * Guidelines are required like the other children, so a layout lacking any of the five guideline
   * IDs makes bind throw.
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
  public final TextView tvBranchNumLabel;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSystemBookCodeLabel;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way in, and every field holds a view that was actually found.
   */
  private PopLayoutLemengConfigBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText edtBranchNum, @NonNull EditText edtSystemBookCode,
      @NonNull Guideline glC1V1, @NonNull Guideline glH1, @NonNull Guideline glH2,
      @NonNull Guideline glV1, @NonNull Guideline glV2, @NonNull TextView tvBranchNumLabel,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvSystemBookCodeLabel, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.edtBranchNum = edtBranchNum;
    this.edtSystemBookCode = edtSystemBookCode;
    this.glC1V1 = glC1V1;
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.glV1 = glV1;
    this.glV2 = glV2;
    this.tvBranchNumLabel = tvBranchNumLabel;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvSystemBookCodeLabel = tvSystemBookCodeLabel;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutLemengConfigBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutLemengConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because LayoutInflater would otherwise return the parent instead of
    // the inflated root that bind needs; the parent is still passed so the root receives layout
    // params suited to it.
    View root = inflater.inflate(R.layout.pop_layout_lemeng_config, parent, false);
    if (attachToParent) {
      // Attaching requires a non-null parent; a null one throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutLemengConfigBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the missing ID, skipping
    // the constructor call and falling through to the throw; the only normal exit is the return
    // inside.
    missingId: {
      // Lookups run in a fixed order, so when several IDs are absent only the first one checked is
      // named in the error.
      id = R.id.edt_branch_num;
      EditText edtBranchNum = ViewBindings.findChildViewById(rootView, id);
      if (edtBranchNum == null) {
        break missingId;
      }

      id = R.id.edt_system_book_code;
      EditText edtSystemBookCode = ViewBindings.findChildViewById(rootView, id);
      if (edtSystemBookCode == null) {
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

      id = R.id.tv_branch_num_label;
      TextView tvBranchNumLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBranchNumLabel == null) {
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

      id = R.id.tv_system_book_code_label;
      TextView tvSystemBookCodeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemBookCodeLabel == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast only after all twelve lookups succeed; a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new PopLayoutLemengConfigBinding((ConstraintLayout) rootView, edtBranchNum,
          edtSystemBookCode, glC1V1, glH1, glH2, glV1, glV2, tvBranchNumLabel, tvCancel, tvConfirm,
          tvSystemBookCodeLabel, txtTitle);
    }
    // Example: if tv_confirm is absent, id equals R.id.tv_confirm and getResourceName yields the
    // package-qualified name ending in id/tv_confirm, which becomes the end of the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
