/*
 * Wraps the number_key_bord_view layout in typed references to its guidelines and key text views.
 * inflate builds the view tree, optionally attaches it to a parent, and hands the root to bind,
 * which looks each child up by id in a fixed order. Every view marked @NonNull must be present, or
 * bind throws a NullPointerException naming the first missing id, while glH80, tvNumberDel and
 * tvNumberSetting are stored even when null. The root must be a ConstraintLayout, because bind
 * casts it before building the binding.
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

public final class NumberKeyBordViewBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; it is the same view whose descendants supplied
   * every field below.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline glH20;

  @NonNull
  public final Guideline glH40;

  @NonNull
  public final Guideline glH60;

  /**
   * May be null, because bind passes the lookup result through without a check, so callers must
   * test it before use.
   */
  @Nullable
  public final Guideline glH80;

  @NonNull
  public final Guideline glV25;

  @NonNull
  public final Guideline glV50;

  @NonNull
  public final Guideline glV75;

  @NonNull
  public final TextView tvNumber0;

  @NonNull
  public final TextView tvNumber1;

  @NonNull
  public final TextView tvNumber2;

  @NonNull
  public final TextView tvNumber3;

  @NonNull
  public final TextView tvNumber4;

  @NonNull
  public final TextView tvNumber5;

  @NonNull
  public final TextView tvNumber6;

  @NonNull
  public final TextView tvNumber7;

  @NonNull
  public final TextView tvNumber8;

  @NonNull
  public final TextView tvNumber9;

  @NonNull
  public final TextView tvNumberBack;

  /**
   * Nullable like glH80, so code that sets listeners or text on it must first check for null.
   */
  @Nullable
  public final TextView tvNumberDel;

  @NonNull
  public final TextView tvNumberDouble0;

  @NonNull
  public final TextView tvNumberReDetect;

  /**
   * Also unchecked in bind, so it is null whenever the inflated layout lacks tv_number_setting.
   */
  @Nullable
  public final TextView tvNumberSetting;

  @NonNull
  public final TextView tvNumberTare;

  @NonNull
  public final TextView tvNumberZero;

  @NonNull
  public final TextView tvPaperFeed;

  @NonNull
  public final TextView txtPrint;

  private NumberKeyBordViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glH20,
      @NonNull Guideline glH40, @NonNull Guideline glH60, @Nullable Guideline glH80,
      @NonNull Guideline glV25, @NonNull Guideline glV50, @NonNull Guideline glV75,
      @NonNull TextView tvNumber0, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvNumber3, @NonNull TextView tvNumber4, @NonNull TextView tvNumber5,
      @NonNull TextView tvNumber6, @NonNull TextView tvNumber7, @NonNull TextView tvNumber8,
      @NonNull TextView tvNumber9, @NonNull TextView tvNumberBack, @Nullable TextView tvNumberDel,
      @NonNull TextView tvNumberDouble0, @NonNull TextView tvNumberReDetect,
      @Nullable TextView tvNumberSetting, @NonNull TextView tvNumberTare,
      @NonNull TextView tvNumberZero, @NonNull TextView tvPaperFeed, @NonNull TextView txtPrint) {
    this.rootView = rootView;
    this.glH20 = glH20;
    this.glH40 = glH40;
    this.glH60 = glH60;
    this.glH80 = glH80;
    this.glV25 = glV25;
    this.glV50 = glV50;
    this.glV75 = glV75;
    this.tvNumber0 = tvNumber0;
    this.tvNumber1 = tvNumber1;
    this.tvNumber2 = tvNumber2;
    this.tvNumber3 = tvNumber3;
    this.tvNumber4 = tvNumber4;
    this.tvNumber5 = tvNumber5;
    this.tvNumber6 = tvNumber6;
    this.tvNumber7 = tvNumber7;
    this.tvNumber8 = tvNumber8;
    this.tvNumber9 = tvNumber9;
    this.tvNumberBack = tvNumberBack;
    this.tvNumberDel = tvNumberDel;
    this.tvNumberDouble0 = tvNumberDouble0;
    this.tvNumberReDetect = tvNumberReDetect;
    this.tvNumberSetting = tvNumberSetting;
    this.tvNumberTare = tvNumberTare;
    this.tvNumberZero = tvNumberZero;
    this.tvPaperFeed = tvPaperFeed;
    this.txtPrint = txtPrint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was given to bind.
    return rootView;
  }

  @NonNull
  public static NumberKeyBordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against any
    // container and the result stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NumberKeyBordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, because inflating with true would return the
    // parent rather than the layout root that bind needs; the parent is still used to build layout
    // params.
    View root = inflater.inflate(R.layout.number_key_bord_view, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NumberKeyBordViewBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that
    // failed.
    int id;
    // Each failed required lookup breaks out of this labeled block to the error path below; only
    // reaching the end of the block returns a binding.
    missingId: {
      id = R.id.gl_h_20;
      Guideline glH20 = ViewBindings.findChildViewById(rootView, id);
      if (glH20 == null) {
        break missingId;
      }

      id = R.id.gl_h_40;
      Guideline glH40 = ViewBindings.findChildViewById(rootView, id);
      if (glH40 == null) {
        break missingId;
      }

      id = R.id.gl_h_60;
      Guideline glH60 = ViewBindings.findChildViewById(rootView, id);
      if (glH60 == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.gl_h_80;
      // Unlike its neighbours, a null result here does not break out but flows straight into the
      // constructor.
      Guideline glH80 = ViewBindings.findChildViewById(rootView, id);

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

      // Example: if tv_number_5 is missing, the lookups for tv_number_0 to tv_number_4 succeed,
      // the break happens with id set to R.id.tv_number_5, and the message reports that name; any
      // later missing views go unreported.
      id = R.id.tv_number_0;
      TextView tvNumber0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber0 == null) {
        break missingId;
      }

      id = R.id.tv_number_1;
      TextView tvNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber1 == null) {
        break missingId;
      }

      id = R.id.tv_number_2;
      TextView tvNumber2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber2 == null) {
        break missingId;
      }

      id = R.id.tv_number_3;
      TextView tvNumber3 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber3 == null) {
        break missingId;
      }

      id = R.id.tv_number_4;
      TextView tvNumber4 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber4 == null) {
        break missingId;
      }

      id = R.id.tv_number_5;
      TextView tvNumber5 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber5 == null) {
        break missingId;
      }

      id = R.id.tv_number_6;
      TextView tvNumber6 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber6 == null) {
        break missingId;
      }

      id = R.id.tv_number_7;
      TextView tvNumber7 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber7 == null) {
        break missingId;
      }

      id = R.id.tv_number_8;
      TextView tvNumber8 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber8 == null) {
        break missingId;
      }

      id = R.id.tv_number_9;
      TextView tvNumber9 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber9 == null) {
        break missingId;
      }

      id = R.id.tv_number_back;
      TextView tvNumberBack = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberBack == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.tv_number_del;
      TextView tvNumberDel = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_number_double_0;
      TextView tvNumberDouble0 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberDouble0 == null) {
        break missingId;
      }

      id = R.id.tv_number_re_detect;
      TextView tvNumberReDetect = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberReDetect == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.tv_number_setting;
      TextView tvNumberSetting = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_number_tare;
      TextView tvNumberTare = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberTare == null) {
        break missingId;
      }

      id = R.id.tv_number_zero;
      TextView tvNumberZero = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberZero == null) {
        break missingId;
      }

      id = R.id.tv_paper_feed;
      TextView tvPaperFeed = ViewBindings.findChildViewById(rootView, id);
      if (tvPaperFeed == null) {
        break missingId;
      }

      id = R.id.txt_print;
      TextView txtPrint = ViewBindings.findChildViewById(rootView, id);
      if (txtPrint == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root passed to bind is not a ConstraintLayout,
      // even when all children were found.
      return new NumberKeyBordViewBinding((ConstraintLayout) rootView, glH20, glH40, glH60, glH80,
          glV25, glV50, glV75, tvNumber0, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5,
          tvNumber6, tvNumber7, tvNumber8, tvNumber9, tvNumberBack, tvNumberDel, tvNumberDouble0,
          tvNumberReDetect, tvNumberSetting, tvNumberTare, tvNumberZero, tvPaperFeed, txtPrint);
    }
    // getResourceName yields the qualified form package:id/name, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
