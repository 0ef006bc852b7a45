/*
 * Binds the lock_screen_pwd_key_bord_view tree: a ConstraintLayout root holding six Guideline
 * views and eleven TextViews, ten for the digits 0 to 9 plus one cancel view. Either inflate
 * overload ends in bind, which fetches all seventeen children by id, guidelines first, then the
 * digits in ascending order, then cancel last. It builds the object only when every one is found.
 * A missing child stops the walk at that id and raises a NullPointerException carrying its
 * resource name.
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

public final class LockScreenPwdKeyBordViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are exposed like any other view; they carry no text but must still be present in
   * the layout, or bind fails.
   */
  @NonNull
  public final Guideline glH25;

  @NonNull
  public final Guideline glH50;

  @NonNull
  public final Guideline glH75;

  @NonNull
  public final Guideline glV33;

  @NonNull
  public final Guideline glV66;

  @NonNull
  public final Guideline glV99;

  /**
   * Each digit view is its own field rather than an element of an array, so per-digit handling has
   * to name each field individually.
   */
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
  public final TextView tvNumberCancel;

  /**
   * Private; only bind creates instances, after confirming that every argument is non-null.
   */
  private LockScreenPwdKeyBordViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH25, @NonNull Guideline glH50, @NonNull Guideline glH75,
      @NonNull Guideline glV33, @NonNull Guideline glV66, @NonNull Guideline glV99,
      @NonNull TextView tvNumber0, @NonNull TextView tvNumber1, @NonNull TextView tvNumber2,
      @NonNull TextView tvNumber3, @NonNull TextView tvNumber4, @NonNull TextView tvNumber5,
      @NonNull TextView tvNumber6, @NonNull TextView tvNumber7, @NonNull TextView tvNumber8,
      @NonNull TextView tvNumber9, @NonNull TextView tvNumberCancel) {
    this.rootView = rootView;
    this.glH25 = glH25;
    this.glH50 = glH50;
    this.glH75 = glH75;
    this.glV33 = glV33;
    this.glV66 = glV66;
    this.glV99 = glV99;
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
    this.tvNumberCancel = tvNumberCancel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockScreenPwdKeyBordViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created detached and without layout params derived from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockScreenPwdKeyBordViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; parent only supplies layout params, and addView below
    // attaches when requested, throwing if parent is null.
    View root = inflater.inflate(R.layout.lock_screen_pwd_key_bord_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockScreenPwdKeyBordViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before testing, so after a break id names the view that failed.
    // For example, with tv_number_5 absent, the six guidelines and tv_number_0 through tv_number_4
    // are found, the break fires with id equal to R.id.tv_number_5, and tv_number_cancel is never
    // checked.
    missingId: {
      id = R.id.gl_h_25;
      // findChildViewById searches the root's descendants, not the root itself, so each guideline
      // must sit somewhere under the root.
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

      id = R.id.gl_v_33;
      Guideline glV33 = ViewBindings.findChildViewById(rootView, id);
      if (glV33 == null) {
        break missingId;
      }

      id = R.id.gl_v_66;
      Guideline glV66 = ViewBindings.findChildViewById(rootView, id);
      if (glV66 == null) {
        break missingId;
      }

      id = R.id.gl_v_99;
      Guideline glV99 = ViewBindings.findChildViewById(rootView, id);
      if (glV99 == null) {
        break missingId;
      }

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

      id = R.id.tv_number_cancel;
      TextView tvNumberCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberCancel == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after all seventeen lookups; a root of another type fails
      // with ClassCastException instead of the missing-view message.
      return new LockScreenPwdKeyBordViewBinding((ConstraintLayout) rootView, glH25, glH50, glH75,
          glV33, glV66, glV99, tvNumber0, tvNumber1, tvNumber2, tvNumber3, tvNumber4, tvNumber5,
          tvNumber6, tvNumber7, tvNumber8, tvNumber9, tvNumberCancel);
    }
    // getResourceName gives the readable package:type/entry form of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
