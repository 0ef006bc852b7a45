/*
 * Binds the key_bord_view layout: a ConstraintLayout root holding six Guidelines (gl_h_25,
 * gl_h_50, gl_h_75, gl_v_25, gl_v_50, gl_v_75) and fifteen TextViews (txt_0 to txt_9, txt_00,
 * txt_cancel, txt_clear, txt_point and txt_print). inflate creates the view tree and hands it to
 * bind. bind looks up all twenty-one children in a fixed order and either builds the binding or
 * throws for the first one missing. Callers then reach each key through the public final fields
 * and the root through getRoot.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class KeyBordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH25;

  @NonNull
  public final Guideline glH50;

  @NonNull
  public final Guideline glH75;

  @NonNull
  public final Guideline glV25;

  @NonNull
  public final Guideline glV50;

  @NonNull
  public final Guideline glV75;

  @NonNull
  public final TextView txt0;

  @NonNull
  public final TextView txt00;

  @NonNull
  public final TextView txt1;

  @NonNull
  public final TextView txt2;

  @NonNull
  public final TextView txt3;

  @NonNull
  public final TextView txt4;

  @NonNull
  public final TextView txt5;

  @NonNull
  public final TextView txt6;

  @NonNull
  public final TextView txt7;

  @NonNull
  public final TextView txt8;

  @NonNull
  public final TextView txt9;

  @NonNull
  public final TextView txtCancel;

  @NonNull
  public final TextView txtClear;

  @NonNull
  public final TextView txtPoint;

  @NonNull
  public final TextView txtPrint;

  /**
   * Private, so instances come only from bind after every lookup has passed. Fifteen arguments
   * share the type TextView and six share Guideline, so the order here must match the call in
   * bind; a swapped pair would compile but put the wrong view in a field.
   */
  private KeyBordViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glH25,
      @NonNull Guideline glH50, @NonNull Guideline glH75, @NonNull Guideline glV25,
      @NonNull Guideline glV50, @NonNull Guideline glV75, @NonNull TextView txt0,
      @NonNull TextView txt00, @NonNull TextView txt1, @NonNull TextView txt2,
      @NonNull TextView txt3, @NonNull TextView txt4, @NonNull TextView txt5,
      @NonNull TextView txt6, @NonNull TextView txt7, @NonNull TextView txt8,
      @NonNull TextView txt9, @NonNull TextView txtCancel, @NonNull TextView txtClear,
      @NonNull TextView txtPoint, @NonNull TextView txtPrint) {
    this.rootView = rootView;
    this.glH25 = glH25;
    this.glH50 = glH50;
    this.glH75 = glH75;
    this.glV25 = glV25;
    this.glV50 = glV50;
    this.glV75 = glV75;
    this.txt0 = txt0;
    this.txt00 = txt00;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtCancel = txtCancel;
    this.txtClear = txtClear;
    this.txtPoint = txtPoint;
    this.txtPrint = txtPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KeyBordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KeyBordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the inflated ConstraintLayout itself,
    // which bind needs, instead of parent. parent is still passed so the root can take its layout
    // parameters from it.
    View root = inflater.inflate(R.layout.key_bord_view, parent, false);
    if (attachToParent) {
      // The root is added to parent only when attachToParent is true, after inflation, and it goes
      // at the end of parent's children.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KeyBordViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in declaration order, and the first null ends the block. For example, with
      // both gl_v_50 and txt_print absent, the message names gl_v_50 only.
      id = R.id.gl_h_25;
      Guideline glH25 = ViewBindings.findChildViewById(rootView, id);
      if (glH25 == null) {
        break missingId;
      }

      id = R.id.gl_h_50;
      Guideline glH50 = ViewBindings.findChildViewById(rootView, id);
      if (glH50 == null) {
        break missingId;
      }

      id = R.id.gl_h_75;
      Guideline glH75 = ViewBindings.findChildViewById(rootView, id);
      if (glH75 == null) {
        break missingId;
      }

      id = R.id.gl_v_25;
      Guideline glV25 = ViewBindings.findChildViewById(rootView, id);
      if (glV25 == null) {
        break missingId;
      }

      id = R.id.gl_v_50;
      Guideline glV50 = ViewBindings.findChildViewById(rootView, id);
      if (glV50 == null) {
        break missingId;
      }

      id = R.id.gl_v_75;
      Guideline glV75 = ViewBindings.findChildViewById(rootView, id);
      if (glV75 == null) {
        break missingId;
      }

      id = R.id.txt_0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, id);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt_00;
      TextView txt00 = ViewBindings.findChildViewById(rootView, id);
      if (txt00 == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, id);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, id);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, id);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, id);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, id);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, id);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, id);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, id);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, id);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_cancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txt_clear;
      TextView txtClear = ViewBindings.findChildViewById(rootView, id);
      if (txtClear == null) {
        break missingId;
      }

      id = R.id.txt_point;
      TextView txtPoint = ViewBindings.findChildViewById(rootView, id);
      if (txtPoint == null) {
        break missingId;
      }

      id = R.id.txt_print;
      TextView txtPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtPrint == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded. The cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new KeyBordViewBinding((ConstraintLayout) rootView, glH25, glH50, glH75, glV25, glV50,
          glV75, txt0, txt00, txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txtCancel,
          txtClear, txtPoint, txtPrint);
    }
    // Resources.getResourceName returns package:type/entry, so a missing txt_point gives a message
    // ending in id/txt_point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
