/*
 * Wraps an inflated self-help weighing screen layout and gives each of its child views a typed
 * final field, so callers can use them without repeated lookups. Control runs from either inflate
 * overload to bind and then to the private constructor. bind looks up IDs one at a time in a fixed
 * order. A missing @NonNull view ends the lookup with a NullPointerException naming its resource,
 * while a missing @Nullable view is simply stored as null. The root must be a ConstraintLayout: it
 * is returned by getRoot() and also stored in the main field, so both refer to one object.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.keyboard.EnglishKeyboardView;
import com.minevo.wmpos.view.keyboard.NumberKeyboardView;

public final class ActivitySelfHelpWeighing2Binding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). It is the same object stored in the public
   * main field, because bind passes the cast rootView for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearch2;

  /**
   * Optional: bind stores null here when no child of the root carries cl_search_key, unlike the
   * other search containers, which are required.
   */
  @Nullable
  public final ConstraintLayout clSearchKey;

  @NonNull
  public final ConstraintLayout clSearchKey2;

  @NonNull
  public final ConstraintLayout clSelfHelpWeighing;

  @NonNull
  public final ConstraintLayout clTitleNet;

  @NonNull
  public final ConstraintLayout clTitlePrice;

  @NonNull
  public final ConstraintLayout clTitleTare;

  @NonNull
  public final ConstraintLayout clTitleTotal;

  @Nullable
  public final Guideline glH1;

  @Nullable
  public final Guideline glH10;

  @Nullable
  public final Guideline glH2;

  @Nullable
  public final Guideline glH52;

  @Nullable
  public final Guideline glH60;

  @Nullable
  public final Guideline glH68;

  @Nullable
  public final Guideline glHEnglishKbTop;

  @Nullable
  public final Guideline glHNumKeyboardTop;

  @Nullable
  public final Guideline glHSearch2Top;

  @Nullable
  public final Guideline glHSearchTop;

  @Nullable
  public final Guideline glOperateV40;

  @Nullable
  public final Guideline glOperateV55;

  @Nullable
  public final Guideline glOperateV70;

  @Nullable
  public final Guideline glOperateV85;

  @Nullable
  public final Guideline glParentV25;

  @Nullable
  public final Guideline glParentV50;

  @Nullable
  public final Guideline glParentV75;

  @Nullable
  public final Guideline glV1;

  /**
   * Required, unlike the optional guidelines declared around it: bind stops with the missing-view
   * exception if gl_v_25 is absent.
   */
  @NonNull
  public final Guideline glV25;

  @Nullable
  public final Guideline glV30;

  @Nullable
  public final Guideline glV40;

  @Nullable
  public final Guideline glV45;

  @NonNull
  public final Guideline glV50;

  @Nullable
  public final Guideline glV55;

  @Nullable
  public final Guideline glV60;

  @Nullable
  public final Guideline glV70;

  @NonNull
  public final Guideline glV75;

  @Nullable
  public final Guideline glV85;

  @Nullable
  public final Guideline glV875;

  @NonNull
  public final Guideline glVOperate25;

  @NonNull
  public final Guideline glVOperate50;

  @NonNull
  public final Guideline glVOperate75;

  @NonNull
  public final Guideline glVSearch21;

  @NonNull
  public final Guideline glVSearch22;

  /**
   * Optional icon: bind does not check it, so it can be null while the neighbouring required image
   * views cannot.
   */
  @Nullable
  public final ImageView icSearch;

  @NonNull
  public final ImageView ivKeyboard2;

  @NonNull
  public final ImageView ivProductEmpty;

  @NonNull
  public final ImageView ivSelfHelpWeighing;

  /**
   * Both keyboard views are required custom view types. Because the lookup result is assigned to
   * the declared type, a view with this ID but a different class fails bind with a
   * ClassCastException rather than the missing-view message.
   */
  @NonNull
  public final EnglishKeyboardView keyboardViewEnglish;

  @NonNull
  public final NumberKeyboardView keyboardViewNumber;

  /**
   * Not found by ID. bind fills this field with the root view cast to ConstraintLayout, so it is
   * the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout rlProductEmpty;

  @NonNull
  public final RecyclerView rlvProduct;

  @NonNull
  public final TextView tvBulkCommodities;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Optional like tvKeyboardTare: both may be null after bind, while every other TextView field is
   * checked.
   */
  @Nullable
  public final TextView tvEnglishNumberSwitch;

  @Nullable
  public final TextView tvKeyboardTare;

  @NonNull
  public final TextView tvLockScreen;

  @NonNull
  public final TextView tvNetTitle;

  @NonNull
  public final TextView tvNumberReDetect2;

  @NonNull
  public final TextView tvPermanentPrice;

  @NonNull
  public final TextView tvPrePackage;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceTitle;

  @NonNull
  public final TextView tvProductEmpty;

  @NonNull
  public final TextView tvRealTimeWeight;

  @NonNull
  public final TextView tvSearchClear;

  /**
   * Typed as EditText despite the tv prefix. Assignment in bind casts the lookup result, so a
   * plain TextView with this ID would throw ClassCastException during bind.
   */
  @NonNull
  public final EditText tvSearchEdit;

  @NonNull
  public final TextView tvSearchEdit2;

  @NonNull
  public final TextView tvSearchSetting;

  @NonNull
  public final TextView tvSelfHelpWeighing;

  @NonNull
  public final TextView tvStable;

  @NonNull
  public final TextView tvTareTitle;

  @NonNull
  public final TextView tvTareWeight;

  @NonNull
  public final TextView tvTempChangePrice;

  @NonNull
  public final TextView tvTitleTitle;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvZero;

  /**
   * Plain View and optional, the last field assigned; null when v_bg is not in the hierarchy.
   */
  @Nullable
  public final View vBg;

  private ActivitySelfHelpWeighing2Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearch2,
      @Nullable ConstraintLayout clSearchKey, @NonNull ConstraintLayout clSearchKey2,
      @NonNull ConstraintLayout clSelfHelpWeighing, @NonNull ConstraintLayout clTitleNet,
      @NonNull ConstraintLayout clTitlePrice, @NonNull ConstraintLayout clTitleTare,
      @NonNull ConstraintLayout clTitleTotal, @Nullable Guideline glH1, @Nullable Guideline glH10,
      @Nullable Guideline glH2, @Nullable Guideline glH52, @Nullable Guideline glH60,
      @Nullable Guideline glH68, @Nullable Guideline glHEnglishKbTop,
      @Nullable Guideline glHNumKeyboardTop, @Nullable Guideline glHSearch2Top,
      @Nullable Guideline glHSearchTop, @Nullable Guideline glOperateV40,
      @Nullable Guideline glOperateV55, @Nullable Guideline glOperateV70,
      @Nullable Guideline glOperateV85, @Nullable Guideline glParentV25,
      @Nullable Guideline glParentV50, @Nullable Guideline glParentV75, @Nullable Guideline glV1,
      @NonNull Guideline glV25, @Nullable Guideline glV30, @Nullable Guideline glV40,
      @Nullable Guideline glV45, @NonNull Guideline glV50, @Nullable Guideline glV55,
      @Nullable Guideline glV60, @Nullable Guideline glV70, @NonNull Guideline glV75,
      @Nullable Guideline glV85, @Nullable Guideline glV875, @NonNull Guideline glVOperate25,
      @NonNull Guideline glVOperate50, @NonNull Guideline glVOperate75,
      @NonNull Guideline glVSearch21, @NonNull Guideline glVSearch22, @Nullable ImageView icSearch,
      @NonNull ImageView ivKeyboard2, @NonNull ImageView ivProductEmpty,
      @NonNull ImageView ivSelfHelpWeighing, @NonNull EnglishKeyboardView keyboardViewEnglish,
      @NonNull NumberKeyboardView keyboardViewNumber, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout rlProductEmpty, @NonNull RecyclerView rlvProduct,
      @NonNull TextView tvBulkCommodities, @NonNull TextView tvDiscount,
      @Nullable TextView tvEnglishNumberSwitch, @Nullable TextView tvKeyboardTare,
      @NonNull TextView tvLockScreen, @NonNull TextView tvNetTitle,
      @NonNull TextView tvNumberReDetect2, @NonNull TextView tvPermanentPrice,
      @NonNull TextView tvPrePackage, @NonNull TextView tvPrice, @NonNull TextView tvPriceTitle,
      @NonNull TextView tvProductEmpty, @NonNull TextView tvRealTimeWeight,
      @NonNull TextView tvSearchClear, @NonNull EditText tvSearchEdit,
      @NonNull TextView tvSearchEdit2, @NonNull TextView tvSearchSetting,
      @NonNull TextView tvSelfHelpWeighing, @NonNull TextView tvStable, @NonNull TextView tvTareTitle,
      @NonNull TextView tvTareWeight, @NonNull TextView tvTempChangePrice,
      @NonNull TextView tvTitleTitle, @NonNull TextView tvTotal, @NonNull TextView tvZero,
      @Nullable View vBg) {
    this.rootView = rootView;
    this.clSearch = clSearch;
    this.clSearch2 = clSearch2;
    this.clSearchKey = clSearchKey;
    this.clSearchKey2 = clSearchKey2;
    this.clSelfHelpWeighing = clSelfHelpWeighing;
    this.clTitleNet = clTitleNet;
    this.clTitlePrice = clTitlePrice;
    this.clTitleTare = clTitleTare;
    this.clTitleTotal = clTitleTotal;
    this.glH1 = glH1;
    this.glH10 = glH10;
    this.glH2 = glH2;
    this.glH52 = glH52;
    this.glH60 = glH60;
    this.glH68 = glH68;
    this.glHEnglishKbTop = glHEnglishKbTop;
    this.glHNumKeyboardTop = glHNumKeyboardTop;
    this.glHSearch2Top = glHSearch2Top;
    this.glHSearchTop = glHSearchTop;
    this.glOperateV40 = glOperateV40;
    this.glOperateV55 = glOperateV55;
    this.glOperateV70 = glOperateV70;
    this.glOperateV85 = glOperateV85;
    this.glParentV25 = glParentV25;
    this.glParentV50 = glParentV50;
    this.glParentV75 = glParentV75;
    this.glV1 = glV1;
    this.glV25 = glV25;
    this.glV30 = glV30;
    this.glV40 = glV40;
    this.glV45 = glV45;
    this.glV50 = glV50;
    this.glV55 = glV55;
    this.glV60 = glV60;
    this.glV70 = glV70;
    this.glV75 = glV75;
    this.glV85 = glV85;
    this.glV875 = glV875;
    this.glVOperate25 = glVOperate25;
    this.glVOperate50 = glVOperate50;
    this.glVOperate75 = glVOperate75;
    this.glVSearch21 = glVSearch21;
    this.glVSearch22 = glVSearch22;
    this.icSearch = icSearch;
    this.ivKeyboard2 = ivKeyboard2;
    this.ivProductEmpty = ivProductEmpty;
    this.ivSelfHelpWeighing = ivSelfHelpWeighing;
    this.keyboardViewEnglish = keyboardViewEnglish;
    this.keyboardViewNumber = keyboardViewNumber;
    this.main = main;
    this.rlProductEmpty = rlProductEmpty;
    this.rlvProduct = rlvProduct;
    this.tvBulkCommodities = tvBulkCommodities;
    this.tvDiscount = tvDiscount;
    this.tvEnglishNumberSwitch = tvEnglishNumberSwitch;
    this.tvKeyboardTare = tvKeyboardTare;
    this.tvLockScreen = tvLockScreen;
    this.tvNetTitle = tvNetTitle;
    this.tvNumberReDetect2 = tvNumberReDetect2;
    this.tvPermanentPrice = tvPermanentPrice;
    this.tvPrePackage = tvPrePackage;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductEmpty = tvProductEmpty;
    this.tvRealTimeWeight = tvRealTimeWeight;
    this.tvSearchClear = tvSearchClear;
    this.tvSearchEdit = tvSearchEdit;
    this.tvSearchEdit2 = tvSearchEdit2;
    this.tvSearchSetting = tvSearchSetting;
    this.tvSelfHelpWeighing = tvSelfHelpWeighing;
    this.tvStable = tvStable;
    this.tvTareTitle = tvTareTitle;
    this.tvTareWeight = tvTareWeight;
    this.tvTempChangePrice = tvTempChangePrice;
    this.tvTitleTitle = tvTitleTitle;
    this.tvTotal = tvTotal;
    this.tvZero = tvZero;
    this.vBg = vBg;
  }

  /**
   * Returns the hierarchy's root ConstraintLayout, the view an activity would pass to
   * setContentView; it is the same object as the main field.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form: inflates with no parent and no attachment, so the root gets no layout params
   * from a parent.
   */
  @NonNull
  public static ActivitySelfHelpWeighing2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with
   * parent.addView and there is no null check.
   */
  @NonNull
  public static ActivitySelfHelpWeighing2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind would then search the wrong
    // view. Passing parent still lets the root receive layout params from it.
    View root = inflater.inflate(R.layout.activity_self_help_weighing2, parent, false);
    // The add happens here, after inflation, so that the value handed to bind is always the
    // layout's own root.
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the inflated root, whether or not it was just added to a parent.
    return bind(root);
  }

  /**
   * Works on a hierarchy that is already inflated, for example one set by setContentView. Each
   * required lookup that returns null breaks out of the labelled block and reaches the throw
   * below. The first missing required view in lookup order is the one reported: if cl_search and
   * tv_zero were both absent, the message would name cl_search.
   */
  @NonNull
  public static ActivitySelfHelpWeighing2Binding bind(@NonNull View rootView) {
    // When a required view is missing, id holds its ID for the error message.
    int id;
    // The block can only be left by a break or by the return at its end, so falling through to the
    // throw below always means a required view was missing.
    missingId: {
      id = R.id.cl_search;
      // findChildViewById returns null when no child of rootView carries the ID. That null is the
      // signal each check below tests for.
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_2;
      ConstraintLayout clSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (clSearch2 == null) {
        break missingId;
      }

      // Optional lookup: id is still updated, but with no check. If a later required view is
      // missing, id is overwritten before the break, so the error still names the right view.
      id = R.id.cl_search_key;
      ConstraintLayout clSearchKey = ViewBindings.findChildViewById(rootView, id);

      id = R.id.cl_search_key_2;
      ConstraintLayout clSearchKey2 = ViewBindings.findChildViewById(rootView, id);
      if (clSearchKey2 == null) {
        break missingId;
      }

      id = R.id.cl_self_help_weighing;
      ConstraintLayout clSelfHelpWeighing = ViewBindings.findChildViewById(rootView, id);
      if (clSelfHelpWeighing == null) {
        break missingId;
      }

      id = R.id.cl_title_net;
      ConstraintLayout clTitleNet = ViewBindings.findChildViewById(rootView, id);
      if (clTitleNet == null) {
        break missingId;
      }

      id = R.id.cl_title_price;
      ConstraintLayout clTitlePrice = ViewBindings.findChildViewById(rootView, id);
      if (clTitlePrice == null) {
        break missingId;
      }

      id = R.id.cl_title_tare;
      ConstraintLayout clTitleTare = ViewBindings.findChildViewById(rootView, id);
      if (clTitleTare == null) {
        break missingId;
      }

      id = R.id.cl_title_total;
      ConstraintLayout clTitleTotal = ViewBindings.findChildViewById(rootView, id);
      if (clTitleTotal == null) {
        break missingId;
      }

      // A run of optional guidelines follows. No check runs, so any of these locals may be null
      // and are passed to the constructor as is.
      id = R.id.gl_h_1;
      Guideline glH1 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_10;
      Guideline glH10 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_2;
      Guideline glH2 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_52;
      Guideline glH52 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_60;
      Guideline glH60 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_68;
      Guideline glH68 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_english_kb_top;
      Guideline glHEnglishKbTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_num_keyboard_top;
      Guideline glHNumKeyboardTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_search_2_top;
      Guideline glHSearch2Top = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_h_search_top;
      Guideline glHSearchTop = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_operate_v_40;
      Guideline glOperateV40 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_operate_v_55;
      Guideline glOperateV55 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_operate_v_70;
      Guideline glOperateV70 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_operate_v_85;
      Guideline glOperateV85 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_parent_v_25;
      Guideline glParentV25 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_parent_v_50;
      Guideline glParentV50 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_parent_v_75;
      Guideline glParentV75 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v_1;
      Guideline glV1 = ViewBindings.findChildViewById(rootView, id);

      // First required guideline: its absence ends bind with the missing-view exception naming
      // gl_v_25.
      id = R.id.gl_v_25;
      Guideline glV25 = ViewBindings.findChildViewById(rootView, id);
      if (glV25 == null) {
        break missingId;
      }

      id = R.id.gl_v_30;
      Guideline glV30 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v_40;
      Guideline glV40 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v_45;
      Guideline glV45 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v_50;
      Guideline glV50 = ViewBindings.findChildViewById(rootView, id);
      if (glV50 == null) {
        break missingId;
      }

      id = R.id.gl_v_55;
      Guideline glV55 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v_60;
      Guideline glV60 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v_70;
      Guideline glV70 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v_75;
      Guideline glV75 = ViewBindings.findChildViewById(rootView, id);
      if (glV75 == null) {
        break missingId;
      }

      id = R.id.gl_v_85;
      Guideline glV85 = ViewBindings.findChildViewById(rootView, id);

      id = R.id.gl_v_875;
      Guideline glV875 = ViewBindings.findChildViewById(rootView, id);

      // The operate and search2 guidelines from here through gl_v_search2_2 are all required, each
      // checked in turn.
      id = R.id.gl_v_operate_25;
      Guideline glVOperate25 = ViewBindings.findChildViewById(rootView, id);
      if (glVOperate25 == null) {
        break missingId;
      }

      id = R.id.gl_v_operate_50;
      Guideline glVOperate50 = ViewBindings.findChildViewById(rootView, id);
      if (glVOperate50 == null) {
        break missingId;
      }

      id = R.id.gl_v_operate_75;
      Guideline glVOperate75 = ViewBindings.findChildViewById(rootView, id);
      if (glVOperate75 == null) {
        break missingId;
      }

      id = R.id.gl_v_search2_1;
      Guideline glVSearch21 = ViewBindings.findChildViewById(rootView, id);
      if (glVSearch21 == null) {
        break missingId;
      }

      id = R.id.gl_v_search2_2;
      Guideline glVSearch22 = ViewBindings.findChildViewById(rootView, id);
      if (glVSearch22 == null) {
        break missingId;
      }

      // Optional icon lookup with no null check, in contrast with the three image views that
      // follow.
      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);

      id = R.id.iv_keyboard_2;
      ImageView ivKeyboard2 = ViewBindings.findChildViewById(rootView, id);
      if (ivKeyboard2 == null) {
        break missingId;
      }

      id = R.id.iv_product_empty;
      ImageView ivProductEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivProductEmpty == null) {
        break missingId;
      }

      id = R.id.iv_self_help_weighing;
      ImageView ivSelfHelpWeighing = ViewBindings.findChildViewById(rootView, id);
      if (ivSelfHelpWeighing == null) {
        break missingId;
      }

      // The custom keyboard views are required; the declared types also make a mismatched view
      // class fail on assignment.
      id = R.id.keyboard_view_english;
      EnglishKeyboardView keyboardViewEnglish = ViewBindings.findChildViewById(rootView, id);
      if (keyboardViewEnglish == null) {
        break missingId;
      }

      id = R.id.keyboard_view_number;
      NumberKeyboardView keyboardViewNumber = ViewBindings.findChildViewById(rootView, id);
      if (keyboardViewNumber == null) {
        break missingId;
      }

      // No ID lookup and no id update: the root itself is cast. A root that is not a
      // ConstraintLayout throws ClassCastException here, not the missing-view error.
      ConstraintLayout main = (ConstraintLayout) rootView;

      // Required even though its field name begins with rl; the declared type is ConstraintLayout,
      // so the view with this ID must be one.
      id = R.id.rl_product_empty;
      ConstraintLayout rlProductEmpty = ViewBindings.findChildViewById(rootView, id);
      if (rlProductEmpty == null) {
        break missingId;
      }

      id = R.id.rlv_product;
      RecyclerView rlvProduct = ViewBindings.findChildViewById(rootView, id);
      if (rlvProduct == null) {
        break missingId;
      }

      id = R.id.tv_bulk_commodities;
      TextView tvBulkCommodities = ViewBindings.findChildViewById(rootView, id);
      if (tvBulkCommodities == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // Optional, like tv_keyboard_tare below; neither has a null check, so both can reach the
      // constructor as null.
      id = R.id.tv_english_number_switch;
      TextView tvEnglishNumberSwitch = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_keyboard_tare;
      TextView tvKeyboardTare = ViewBindings.findChildViewById(rootView, id);

      id = R.id.tv_lock_screen;
      TextView tvLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvLockScreen == null) {
        break missingId;
      }

      id = R.id.tv_net_title;
      TextView tvNetTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNetTitle == null) {
        break missingId;
      }

      id = R.id.tv_number_re_detect_2;
      TextView tvNumberReDetect2 = ViewBindings.findChildViewById(rootView, id);
      if (tvNumberReDetect2 == null) {
        break missingId;
      }

      id = R.id.tv_permanent_price;
      TextView tvPermanentPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPermanentPrice == null) {
        break missingId;
      }

      id = R.id.tv_pre_package;
      TextView tvPrePackage = ViewBindings.findChildViewById(rootView, id);
      if (tvPrePackage == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_title;
      TextView tvPriceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceTitle == null) {
        break missingId;
      }

      id = R.id.tv_product_empty;
      TextView tvProductEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvProductEmpty == null) {
        break missingId;
      }

      id = R.id.tv_real_time_weight;
      TextView tvRealTimeWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTimeWeight == null) {
        break missingId;
      }

      id = R.id.tv_search_clear;
      TextView tvSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClear == null) {
        break missingId;
      }

      // Required and assigned to EditText, so a view of another type with this ID fails here with
      // a ClassCastException.
      id = R.id.tv_search_edit;
      EditText tvSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEdit == null) {
        break missingId;
      }

      id = R.id.tv_search_edit_2;
      TextView tvSearchEdit2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEdit2 == null) {
        break missingId;
      }

      id = R.id.tv_search_setting;
      TextView tvSearchSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchSetting == null) {
        break missingId;
      }

      id = R.id.tv_self_help_weighing;
      TextView tvSelfHelpWeighing = ViewBindings.findChildViewById(rootView, id);
      if (tvSelfHelpWeighing == null) {
        break missingId;
      }

      id = R.id.tv_stable;
      TextView tvStable = ViewBindings.findChildViewById(rootView, id);
      if (tvStable == null) {
        break missingId;
      }

      id = R.id.tv_tare_title;
      TextView tvTareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTareTitle == null) {
        break missingId;
      }

      id = R.id.tv_tare_weight;
      TextView tvTareWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTareWeight == null) {
        break missingId;
      }

      id = R.id.tv_temp_change_price;
      TextView tvTempChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTempChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_title_title;
      TextView tvTitleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTitle == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      // Last required lookup: once it passes, every @NonNull constructor argument has been
      // verified non-null.
      id = R.id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // Final optional lookup, typed as plain View, so any view class with this ID is accepted.
      id = R.id.v_bg;
      View vBg = ViewBindings.findChildViewById(rootView, id);

      // Reached only when every required check has passed. rootView is cast again for the rootView
      // field, so it and main hold the same object.
      return new ActivitySelfHelpWeighing2Binding((ConstraintLayout) rootView, clSearch, clSearch2,
          clSearchKey, clSearchKey2, clSelfHelpWeighing, clTitleNet, clTitlePrice, clTitleTare,
          clTitleTotal, glH1, glH10, glH2, glH52, glH60, glH68, glHEnglishKbTop, glHNumKeyboardTop,
          glHSearch2Top, glHSearchTop, glOperateV40, glOperateV55, glOperateV70, glOperateV85,
          glParentV25, glParentV50, glParentV75, glV1, glV25, glV30, glV40, glV45, glV50, glV55,
          glV60, glV70, glV75, glV85, glV875, glVOperate25, glVOperate50, glVOperate75, glVSearch21,
          glVSearch22, icSearch, ivKeyboard2, ivProductEmpty, ivSelfHelpWeighing, keyboardViewEnglish,
          keyboardViewNumber, main, rlProductEmpty, rlvProduct, tvBulkCommodities, tvDiscount,
          tvEnglishNumberSwitch, tvKeyboardTare, tvLockScreen, tvNetTitle, tvNumberReDetect2,
          tvPermanentPrice, tvPrePackage, tvPrice, tvPriceTitle, tvProductEmpty, tvRealTimeWeight,
          tvSearchClear, tvSearchEdit, tvSearchEdit2, tvSearchSetting, tvSelfHelpWeighing, tvStable,
          tvTareTitle, tvTareWeight, tvTempChangePrice, tvTitleTitle, tvTotal, tvZero, vBg);
    }
    // Reached only through a break, when id holds the ID of the required view that was not found.
    // getResourceName turns the integer into its package:type/name form for a readable message,
    // and it throws Resources.NotFoundException if the ID is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Ends bind with no binding returned. For example, a layout missing tv_total gets a message
    // whose resource name ends with id/tv_total, provided no earlier required view was also
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
