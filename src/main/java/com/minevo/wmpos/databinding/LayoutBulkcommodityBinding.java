/*
 * Binds the layout_bulkcommodity layout, whose ConstraintLayout root contains a left box and
 * frame, an EditText edt_net, an ImageView iv_close, price, unit, title and total TextViews, one
 * Guideline and a MyKeyBordView. inflate builds the view tree and passes it to bind. bind looks up
 * the fifteen children in order, throws for the first missing one, and otherwise stores them with
 * the root in public final fields. The root is exposed twice, as getRoot() and as the layer field.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyKeyBordView;

public final class LayoutBulkcommodityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clLeftBox;

  @NonNull
  public final EditText edtNet;

  @NonNull
  public final FrameLayout frameLeftContent;

  @NonNull
  public final Guideline glV50;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ConstraintLayout layer;

  @NonNull
  public final TextView productItemPrice;

  @NonNull
  public final TextView tvSaleUnitBulk;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleNet;

  @NonNull
  public final TextView tvTitlePrice;

  @NonNull
  public final TextView tvTitleTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvUnitTotal;

  @NonNull
  public final MyKeyBordView viewKeyboard;

  /**
   * Private. It receives rootView twice, once as the root and once as layer, along with several
   * TextViews of the same type whose order must match the call in bind.
   */
  private LayoutBulkcommodityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clLeftBox, @NonNull EditText edtNet,
      @NonNull FrameLayout frameLeftContent, @NonNull Guideline glV50, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout layer, @NonNull TextView productItemPrice,
      @NonNull TextView tvSaleUnitBulk, @NonNull TextView tvTitle, @NonNull TextView tvTitleNet,
      @NonNull TextView tvTitlePrice, @NonNull TextView tvTitleTotal, @NonNull TextView tvTotal,
      @NonNull TextView tvUnit, @NonNull TextView tvUnitTotal, @NonNull MyKeyBordView viewKeyboard) {
    this.rootView = rootView;
    this.clLeftBox = clLeftBox;
    this.edtNet = edtNet;
    this.frameLeftContent = frameLeftContent;
    this.glV50 = glV50;
    this.ivClose = ivClose;
    this.layer = layer;
    this.productItemPrice = productItemPrice;
    this.tvSaleUnitBulk = tvSaleUnitBulk;
    this.tvTitle = tvTitle;
    this.tvTitleNet = tvTitleNet;
    this.tvTitlePrice = tvTitlePrice;
    this.tvTitleTotal = tvTitleTotal;
    this.tvTotal = tvTotal;
    this.tvUnit = tvUnit;
    this.tvUnitTotal = tvUnitTotal;
    this.viewKeyboard = viewKeyboard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBulkcommodityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBulkcommodityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the return value the inflated root rather than parent, which bind
    // and its cast to ConstraintLayout depend on.
    View root = inflater.inflate(R.layout.layout_bulkcommodity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBulkcommodityBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cl_left_box;
      ConstraintLayout clLeftBox = ViewBindings.findChildViewById(rootView, id);
      if (clLeftBox == null) {
        break missingId;
      }

      id = R.id.edt_net;
      EditText edtNet = ViewBindings.findChildViewById(rootView, id);
      if (edtNet == null) {
        break missingId;
      }

      id = R.id.frame_left_content;
      FrameLayout frameLeftContent = ViewBindings.findChildViewById(rootView, id);
      if (frameLeftContent == null) {
        break missingId;
      }

      id = R.id.gl_v_50;
      Guideline glV50 = ViewBindings.findChildViewById(rootView, id);
      if (glV50 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The root itself is the layer view, so it is taken by cast with no lookup and no null
      // check. id is not updated here, so a later failure still reports the right ID.
      ConstraintLayout layer = (ConstraintLayout) rootView;

      // Lookups after layer continue in declaration order. For example, with tv_unit absent, id is
      // R.id.tv_unit when the block exits, and the views already found are dropped.
      id = R.id.productItem_price;
      TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
      if (productItemPrice == null) {
        break missingId;
      }

      id = R.id.tv_saleUnit_bulk;
      TextView tvSaleUnitBulk = ViewBindings.findChildViewById(rootView, id);
      if (tvSaleUnitBulk == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_net;
      TextView tvTitleNet = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleNet == null) {
        break missingId;
      }

      id = R.id.tv_title_price;
      TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_total;
      TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_unit_total;
      TextView tvUnitTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvUnitTotal == null) {
        break missingId;
      }

      id = R.id.view_keyboard;
      MyKeyBordView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyboard == null) {
        break missingId;
      }

      // Built only once all fifteen lookups have returned non-null views.
      return new LayoutBulkcommodityBinding((ConstraintLayout) rootView, clLeftBox, edtNet,
          frameLeftContent, glV50, ivClose, layer, productItemPrice, tvSaleUnitBulk, tvTitle,
          tvTitleNet, tvTitlePrice, tvTitleTotal, tvTotal, tvUnit, tvUnitTotal, viewKeyboard);
    }
    // Reports the first missing view as a NullPointerException rather than returning null. For
    // example, if the EditText is absent, the message ends in id/edt_net.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
