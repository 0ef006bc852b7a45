/*
 * Turns the symbol_key_bord_view_portrait layout into a binding object whose final fields hold its
 * 41 child views: a back-delete group (image, layout and text), a clear text, 26 letter texts, 10
 * digit texts and a search text. Either inflate method builds the view tree and passes it to bind,
 * or bind can be called directly on a tree inflated elsewhere. bind looks up every child by ID and
 * only then calls the private constructor, so an instance exists only when all children were
 * found. If a child is missing, bind throws a NullPointerException naming that child's resource.
 * No state changes after construction.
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

public final class SymbolKeyBordViewPortraitBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot; it is a LinearLayout only
   * because bind casts the view it receives.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The back-delete image, layout and text are looked up one by one under their own IDs, and all
   * three must exist for bind to succeed.
   */
  @NonNull
  public final ImageView ivBackDelete;

  @NonNull
  public final RelativeLayout rlBackDelete;

  @NonNull
  public final TextView tvBackDelete;

  @NonNull
  public final TextView tvClearEdit;

  /**
   * First of 26 letter fields, A to Z, each filled from the view with ID tv_letter_ followed by
   * the lowercase letter.
   */
  @NonNull
  public final TextView tvLetterA;

  @NonNull
  public final TextView tvLetterB;

  @NonNull
  public final TextView tvLetterC;

  @NonNull
  public final TextView tvLetterD;

  @NonNull
  public final TextView tvLetterE;

  @NonNull
  public final TextView tvLetterF;

  @NonNull
  public final TextView tvLetterG;

  @NonNull
  public final TextView tvLetterH;

  @NonNull
  public final TextView tvLetterI;

  @NonNull
  public final TextView tvLetterJ;

  @NonNull
  public final TextView tvLetterK;

  @NonNull
  public final TextView tvLetterL;

  @NonNull
  public final TextView tvLetterM;

  @NonNull
  public final TextView tvLetterN;

  @NonNull
  public final TextView tvLetterO;

  @NonNull
  public final TextView tvLetterP;

  @NonNull
  public final TextView tvLetterQ;

  @NonNull
  public final TextView tvLetterR;

  @NonNull
  public final TextView tvLetterS;

  @NonNull
  public final TextView tvLetterT;

  @NonNull
  public final TextView tvLetterU;

  @NonNull
  public final TextView tvLetterV;

  @NonNull
  public final TextView tvLetterW;

  @NonNull
  public final TextView tvLetterX;

  @NonNull
  public final TextView tvLetterY;

  @NonNull
  public final TextView tvLetterZ;

  /**
   * First of ten digit fields, 0 to 9, each filled from the view with ID tv_number_ followed by
   * the digit.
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

  /**
   * Looked up last in bind, so a missing tv_search_edit is reported only when all 40 earlier
   * lookups succeeded.
   */
  @NonNull
  public final TextView tvSearchEdit;

  /**
   * Private so that only bind can create instances; it does no null checks of its own and relies
   * on bind having found every view.
   */
  private SymbolKeyBordViewPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBackDelete, @NonNull RelativeLayout rlBackDelete,
      @NonNull TextView tvBackDelete, @NonNull TextView tvClearEdit, @NonNull TextView tvLetterA,
      @NonNull TextView tvLetterB, @NonNull TextView tvLetterC, @NonNull TextView tvLetterD,
      @NonNull TextView tvLetterE, @NonNull TextView tvLetterF, @NonNull TextView tvLetterG,
      @NonNull TextView tvLetterH, @NonNull TextView tvLetterI, @NonNull TextView tvLetterJ,
      @NonNull TextView tvLetterK, @NonNull TextView tvLetterL, @NonNull TextView tvLetterM,
      @NonNull TextView tvLetterN, @NonNull TextView tvLetterO, @NonNull TextView tvLetterP,
      @NonNull TextView tvLetterQ, @NonNull TextView tvLetterR, @NonNull TextView tvLetterS,
      @NonNull TextView tvLetterT, @NonNull TextView tvLetterU, @NonNull TextView tvLetterV,
      @NonNull TextView tvLetterW, @NonNull TextView tvLetterX, @NonNull TextView tvLetterY,
      @NonNull TextView tvLetterZ, @NonNull TextView tvNumber0, @NonNull TextView tvNumber1,
      @NonNull TextView tvNumber2, @NonNull TextView tvNumber3, @NonNull TextView tvNumber4,
      @NonNull TextView tvNumber5, @NonNull TextView tvNumber6, @NonNull TextView tvNumber7,
      @NonNull TextView tvNumber8, @NonNull TextView tvNumber9, @NonNull TextView tvSearchEdit) {
    // Each field is assigned once here and is final, so a binding always points at the views of
    // the tree it was built from; a newly inflated tree needs a new binding.
    this.rootView = rootView;
    this.ivBackDelete = ivBackDelete;
    this.rlBackDelete = rlBackDelete;
    this.tvBackDelete = tvBackDelete;
    this.tvClearEdit = tvClearEdit;
    this.tvLetterA = tvLetterA;
    this.tvLetterB = tvLetterB;
    this.tvLetterC = tvLetterC;
    this.tvLetterD = tvLetterD;
    this.tvLetterE = tvLetterE;
    this.tvLetterF = tvLetterF;
    this.tvLetterG = tvLetterG;
    this.tvLetterH = tvLetterH;
    this.tvLetterI = tvLetterI;
    this.tvLetterJ = tvLetterJ;
    this.tvLetterK = tvLetterK;
    this.tvLetterL = tvLetterL;
    this.tvLetterM = tvLetterM;
    this.tvLetterN = tvLetterN;
    this.tvLetterO = tvLetterO;
    this.tvLetterP = tvLetterP;
    this.tvLetterQ = tvLetterQ;
    this.tvLetterR = tvLetterR;
    this.tvLetterS = tvLetterS;
    this.tvLetterT = tvLetterT;
    this.tvLetterU = tvLetterU;
    this.tvLetterV = tvLetterV;
    this.tvLetterW = tvLetterW;
    this.tvLetterX = tvLetterX;
    this.tvLetterY = tvLetterY;
    this.tvLetterZ = tvLetterZ;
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
    this.tvSearchEdit = tvSearchEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view object that bind received, typed as LinearLayout.
    return rootView;
  }

  @NonNull
  public static SymbolKeyBordViewPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the root gets no layout params from a container; the
    // caller must add it to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SymbolKeyBordViewPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attachToRoot
    // is false, and attaching happens below with addView instead.
    View root = inflater.inflate(R.layout.symbol_key_bord_view_portrait, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a child is missing, the exception is thrown with root already
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose descendants carry these IDs; after all lookups succeed, the cast to
   * LinearLayout throws ClassCastException if rootView is some other type.
   */
  @NonNull
  public static SymbolKeyBordViewPortraitBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break from this block skips the return and lands on the error path below; the String
    // variable there can share the name because labels and variables are in separate namespaces.
    missingId: {
      // The lookup order sets which ID is reported when several are missing: if both tv_letter_c
      // and tv_number_5 are absent, the check for tv_letter_c comes first and that is the one
      // named.
      id = R.id.iv_back_delete;
      ImageView ivBackDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivBackDelete == null) {
        break missingId;
      }

      id = R.id.rl_back_delete;
      RelativeLayout rlBackDelete = ViewBindings.findChildViewById(rootView, id);
      if (rlBackDelete == null) {
        break missingId;
      }

      id = R.id.tv_back_delete;
      TextView tvBackDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvBackDelete == null) {
        break missingId;
      }

      id = R.id.tv_clear_edit;
      TextView tvClearEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvClearEdit == null) {
        break missingId;
      }

      // Letters are checked in alphabetical order, A through Z.
      id = R.id.tv_letter_a;
      TextView tvLetterA = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterA == null) {
        break missingId;
      }

      id = R.id.tv_letter_b;
      TextView tvLetterB = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterB == null) {
        break missingId;
      }

      id = R.id.tv_letter_c;
      TextView tvLetterC = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterC == null) {
        break missingId;
      }

      id = R.id.tv_letter_d;
      TextView tvLetterD = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterD == null) {
        break missingId;
      }

      id = R.id.tv_letter_e;
      TextView tvLetterE = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterE == null) {
        break missingId;
      }

      id = R.id.tv_letter_f;
      TextView tvLetterF = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterF == null) {
        break missingId;
      }

      id = R.id.tv_letter_g;
      TextView tvLetterG = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterG == null) {
        break missingId;
      }

      id = R.id.tv_letter_h;
      TextView tvLetterH = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterH == null) {
        break missingId;
      }

      id = R.id.tv_letter_i;
      TextView tvLetterI = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterI == null) {
        break missingId;
      }

      id = R.id.tv_letter_j;
      TextView tvLetterJ = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterJ == null) {
        break missingId;
      }

      id = R.id.tv_letter_k;
      TextView tvLetterK = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterK == null) {
        break missingId;
      }

      id = R.id.tv_letter_l;
      TextView tvLetterL = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterL == null) {
        break missingId;
      }

      id = R.id.tv_letter_m;
      TextView tvLetterM = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterM == null) {
        break missingId;
      }

      id = R.id.tv_letter_n;
      TextView tvLetterN = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterN == null) {
        break missingId;
      }

      id = R.id.tv_letter_o;
      TextView tvLetterO = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterO == null) {
        break missingId;
      }

      id = R.id.tv_letter_p;
      TextView tvLetterP = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterP == null) {
        break missingId;
      }

      id = R.id.tv_letter_q;
      TextView tvLetterQ = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterQ == null) {
        break missingId;
      }

      id = R.id.tv_letter_r;
      TextView tvLetterR = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterR == null) {
        break missingId;
      }

      id = R.id.tv_letter_s;
      TextView tvLetterS = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterS == null) {
        break missingId;
      }

      id = R.id.tv_letter_t;
      TextView tvLetterT = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterT == null) {
        break missingId;
      }

      id = R.id.tv_letter_u;
      TextView tvLetterU = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterU == null) {
        break missingId;
      }

      id = R.id.tv_letter_v;
      TextView tvLetterV = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterV == null) {
        break missingId;
      }

      id = R.id.tv_letter_w;
      TextView tvLetterW = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterW == null) {
        break missingId;
      }

      id = R.id.tv_letter_x;
      TextView tvLetterX = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterX == null) {
        break missingId;
      }

      id = R.id.tv_letter_y;
      TextView tvLetterY = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterY == null) {
        break missingId;
      }

      id = R.id.tv_letter_z;
      TextView tvLetterZ = ViewBindings.findChildViewById(rootView, id);
      if (tvLetterZ == null) {
        break missingId;
      }

      // Digits are checked in ascending order, 0 through 9.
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

      id = R.id.tv_search_edit;
      TextView tvSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEdit == null) {
        break missingId;
      }

      // Reached only when all 41 lookups returned non-null views, which is what makes the @NonNull
      // fields hold.
      return new SymbolKeyBordViewPortraitBinding((LinearLayout) rootView, ivBackDelete,
          rlBackDelete, tvBackDelete, tvClearEdit, tvLetterA, tvLetterB, tvLetterC, tvLetterD,
          tvLetterE, tvLetterF, tvLetterG, tvLetterH, tvLetterI, tvLetterJ, tvLetterK, tvLetterL,
          tvLetterM, tvLetterN, tvLetterO, tvLetterP, tvLetterQ, tvLetterR, tvLetterS, tvLetterT,
          tvLetterU, tvLetterV, tvLetterW, tvLetterX, tvLetterY, tvLetterZ, tvNumber0, tvNumber1,
          tvNumber2, tvNumber3, tvNumber4, tvNumber5, tvNumber6, tvNumber7, tvNumber8, tvNumber9,
          tvSearchEdit);
    }
    // getResourceName turns the numeric ID into the full resource name in package:type/entry form,
    // so a missing tv_letter_c reads as ending in id/tv_letter_c.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding is returned on this path; the unchecked exception goes to whoever called bind or
    // inflate.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
