/*
 * Binds the views of the pop_layout_mnemonic_code layout to typed final fields, so callers reach
 * them without repeated id lookups. An instance comes either from inflate, which builds the view
 * tree and then hands it to bind, or from bind used directly on a tree built elsewhere. bind
 * checks every required child in a fixed order. It either returns a fully populated instance or
 * throws an exception naming the first id it could not find, so no field of a returned binding is
 * ever null. The root LinearLayout is stored twice, as rootView and as allBg.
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

public final class PopLayoutMnemonicCodeBinding implements ViewBinding {
  /**
   * Root of the inflated tree, typed as LinearLayout because bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not found by id: bind assigns the root view itself here, so allBg and rootView are the same
   * object.
   */
  @NonNull
  public final LinearLayout allBg;

  @NonNull
  public final RelativeLayout bg;

  @NonNull
  public final ImageView imgCancel;

  /**
   * txt0 through txt9 and txtInput1 through txtInput4 are each bound to the id with the matching
   * underscore name, for example txt0 to R.id.txt_0 and txtInput1 to R.id.txt_input_1.
   */
  @NonNull
  public final TextView txt0;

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
  public final TextView txtInput1;

  @NonNull
  public final TextView txtInput2;

  @NonNull
  public final TextView txtInput3;

  @NonNull
  public final TextView txtInput4;

  @NonNull
  public final TextView txtPrintPriceLabel;

  @NonNull
  public final TextView txtRemove;

  @NonNull
  public final TextView txtSearchProduct;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so every instance passes through bind's null checks; it only stores the references.
   */
  private PopLayoutMnemonicCodeBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allBg,
      @NonNull RelativeLayout bg, @NonNull ImageView imgCancel, @NonNull TextView txt0,
      @NonNull TextView txt1, @NonNull TextView txt2, @NonNull TextView txt3,
      @NonNull TextView txt4, @NonNull TextView txt5, @NonNull TextView txt6,
      @NonNull TextView txt7, @NonNull TextView txt8, @NonNull TextView txt9,
      @NonNull TextView txtInput1, @NonNull TextView txtInput2, @NonNull TextView txtInput3,
      @NonNull TextView txtInput4, @NonNull TextView txtPrintPriceLabel,
      @NonNull TextView txtRemove, @NonNull TextView txtSearchProduct, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.allBg = allBg;
    this.bg = bg;
    this.imgCancel = imgCancel;
    this.txt0 = txt0;
    this.txt1 = txt1;
    this.txt2 = txt2;
    this.txt3 = txt3;
    this.txt4 = txt4;
    this.txt5 = txt5;
    this.txt6 = txt6;
    this.txt7 = txt7;
    this.txt8 = txt8;
    this.txt9 = txt9;
    this.txtInput1 = txtInput1;
    this.txtInput2 = txtInput2;
    this.txtInput3 = txtInput3;
    this.txtInput4 = txtInput4;
    this.txtPrintPriceLabel = txtPrintPriceLabel;
    this.txtRemove = txtRemove;
    this.txtSearchProduct = txtSearchProduct;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static PopLayoutMnemonicCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutMnemonicCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed to inflate only so the root gets layout params that match it; attaching
    // is done separately by addView below. When attachToParent is true, parent must be non-null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.pop_layout_mnemonic_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a view is missing the exception comes when the root is
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static PopLayoutMnemonicCodeBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup fails and the break leaves the block, it
    // still holds the id that was missing.
    int id;
    // Labeled block: each break jumps past the return to the error code below, and reaching the
    // return means every lookup succeeded.
    missingId: {
      // The cast happens before any lookup, so a root that is not a LinearLayout fails with
      // ClassCastException rather than with the missing-view message.
      LinearLayout allBg = (LinearLayout) rootView;

      // Lookups run in this fixed order and stop at the first null, so with txt_3 and txt_title
      // both absent the message names only txt_3.
      id = R.id.bg;
      RelativeLayout bg = ViewBindings.findChildViewById(rootView, R.id.bg);
      if (bg == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, R.id.img_cancel);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.txt_0;
      TextView txt0 = ViewBindings.findChildViewById(rootView, R.id.txt_0);
      if (txt0 == null) {
        break missingId;
      }

      id = R.id.txt_1;
      TextView txt1 = ViewBindings.findChildViewById(rootView, R.id.txt_1);
      if (txt1 == null) {
        break missingId;
      }

      id = R.id.txt_2;
      TextView txt2 = ViewBindings.findChildViewById(rootView, R.id.txt_2);
      if (txt2 == null) {
        break missingId;
      }

      id = R.id.txt_3;
      TextView txt3 = ViewBindings.findChildViewById(rootView, R.id.txt_3);
      if (txt3 == null) {
        break missingId;
      }

      id = R.id.txt_4;
      TextView txt4 = ViewBindings.findChildViewById(rootView, R.id.txt_4);
      if (txt4 == null) {
        break missingId;
      }

      id = R.id.txt_5;
      TextView txt5 = ViewBindings.findChildViewById(rootView, R.id.txt_5);
      if (txt5 == null) {
        break missingId;
      }

      id = R.id.txt_6;
      TextView txt6 = ViewBindings.findChildViewById(rootView, R.id.txt_6);
      if (txt6 == null) {
        break missingId;
      }

      id = R.id.txt_7;
      TextView txt7 = ViewBindings.findChildViewById(rootView, R.id.txt_7);
      if (txt7 == null) {
        break missingId;
      }

      id = R.id.txt_8;
      TextView txt8 = ViewBindings.findChildViewById(rootView, R.id.txt_8);
      if (txt8 == null) {
        break missingId;
      }

      id = R.id.txt_9;
      TextView txt9 = ViewBindings.findChildViewById(rootView, R.id.txt_9);
      if (txt9 == null) {
        break missingId;
      }

      id = R.id.txt_input_1;
      TextView txtInput1 = ViewBindings.findChildViewById(rootView, R.id.txt_input_1);
      if (txtInput1 == null) {
        break missingId;
      }

      id = R.id.txt_input_2;
      TextView txtInput2 = ViewBindings.findChildViewById(rootView, R.id.txt_input_2);
      if (txtInput2 == null) {
        break missingId;
      }

      id = R.id.txt_input_3;
      TextView txtInput3 = ViewBindings.findChildViewById(rootView, R.id.txt_input_3);
      if (txtInput3 == null) {
        break missingId;
      }

      id = R.id.txt_input_4;
      TextView txtInput4 = ViewBindings.findChildViewById(rootView, R.id.txt_input_4);
      if (txtInput4 == null) {
        break missingId;
      }

      id = R.id.txt_print_price_label;
      TextView txtPrintPriceLabel = ViewBindings.findChildViewById(rootView, R.id.txt_print_price_label);
      if (txtPrintPriceLabel == null) {
        break missingId;
      }

      id = R.id.txt_remove;
      TextView txtRemove = ViewBindings.findChildViewById(rootView, R.id.txt_remove);
      if (txtRemove == null) {
        break missingId;
      }

      id = R.id.txt_search_product;
      TextView txtSearchProduct = ViewBindings.findChildViewById(rootView, R.id.txt_search_product);
      if (txtSearchProduct == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, R.id.txt_title);
      if (txtTitle == null) {
        break missingId;
      }

      return new PopLayoutMnemonicCodeBinding((LinearLayout) rootView, allBg, bg, imgCancel, txt0,
          txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt9, txtInput1, txtInput2, txtInput3,
          txtInput4, txtPrintPriceLabel, txtRemove, txtSearchProduct, txtTitle);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view ends in an exception; a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
