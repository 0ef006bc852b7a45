/*
 * Holds typed references to the views of the activity_weighing2 layout, so callers reach them
 * through fields instead of repeated id lookups. Either inflate overload inflates that layout and
 * passes its root to bind, or a caller calls bind on a root it already has. bind looks up each
 * child by id in a fixed order and hands all results to the private constructor. Fields marked
 * @Nullable hold whatever the lookup returned and may be null, while each @NonNull view is
 * checked, and a missing one makes bind throw a NullPointerException naming its id. All fields are
 * final, so an instance reflects the tree as it was at bind time.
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

/**
 * Every field is final and assigned once in the constructor, so a different view tree needs a new
 * call to bind rather than an update of this object. Implementing ViewBinding lets generic code
 * reach the root through getRoot without knowing the concrete layout.
 */
public final class ActivityWeighing2Binding implements ViewBinding {
  /**
   * Private and reached only through getRoot. It is the same object as the public field main,
   * because bind passes the same cast of its argument to both constructor parameters.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Null when the bound tree has no child with id cl_main. bind stores the lookup result
   * unchecked, so callers must test for null before each use.
   */
  @Nullable
  public final ConstraintLayout clMain;

  /**
   * Same rule as clMain: it may be null, because bind never checks the lookup for cl_num_keyboard.
   */
  @Nullable
  public final ConstraintLayout clNumKeyboard;

  /**
   * Required: bind throws a NullPointerException naming cl_search instead of creating a binding
   * without it, so callers can use this field without a null check.
   */
  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final ConstraintLayout clSearch2;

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

  /**
   * First of the thirty Guideline fields. Twenty-five of them are nullable and stored unchecked,
   * while glV25, glV50, glV75, glVSearch21 and glVSearch22 are required by bind.
   */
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
   * Required guideline: a tree lacking gl_v_25 makes bind throw, even though neighbouring
   * guidelines such as glV1 and glV30 may be absent.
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

  @Nullable
  public final Guideline glVOperate25;

  @Nullable
  public final Guideline glVOperate50;

  @Nullable
  public final Guideline glVOperate75;

  @NonNull
  public final Guideline glVSearch21;

  @NonNull
  public final Guideline glVSearch22;

  /**
   * Nullable, unlike ivKeyboard2 and the other ImageView fields, which bind requires.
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
   * Typed as the project's keyboard view class. The generic lookup is cast at its assignment in
   * bind, so a view of another class under keyboard_view_english fails with a ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  public final EnglishKeyboardView keyboardViewEnglish;

  @NonNull
  public final NumberKeyboardView keyboardViewNumber;

  /**
   * Not looked up by id: bind casts its root argument into this field, so it is the same instance
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final ConstraintLayout rlProductEmpty;

  /**
   * bind only finds this list; it sets no adapter or layout manager, so the caller must attach
   * those before any items appear.
   */
  @NonNull
  public final RecyclerView rlvProduct;

  @NonNull
  public final TextView tvBulkCommodities;

  @NonNull
  public final TextView tvDiscount;

  /**
   * Nullable, like tvKeyboardTare and tvKeyboardZero; these three are the only TextView fields
   * that bind does not require.
   */
  @Nullable
  public final TextView tvEnglishNumberSwitch;

  @Nullable
  public final TextView tvKeyboardTare;

  @Nullable
  public final TextView tvKeyboardZero;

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
  public final TextView tvScaleRange;

  @NonNull
  public final TextView tvSearchClear;

  /**
   * Declared as EditText, so bind casts the lookup result for tv_search_edit to EditText. Both
   * this field and tvSearchEdit2 are required.
   */
  @NonNull
  public final EditText tvSearchEdit;

  @NonNull
  public final EditText tvSearchEdit2;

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
   * The last nullable field and the only one typed as plain View. bind looks up v_bg without a
   * check, so it can be null.
   */
  @Nullable
  public final View vBg;

  private ActivityWeighing2Binding(@NonNull ConstraintLayout rootView,
      @Nullable ConstraintLayout clMain, @Nullable ConstraintLayout clNumKeyboard,
      @NonNull ConstraintLayout clSearch, @NonNull ConstraintLayout clSearch2,
      @NonNull ConstraintLayout clSearchKey2, @NonNull ConstraintLayout clSelfHelpWeighing,
      @NonNull ConstraintLayout clTitleNet, @NonNull ConstraintLayout clTitlePrice,
      @NonNull ConstraintLayout clTitleTare, @NonNull ConstraintLayout clTitleTotal,
      @Nullable Guideline glH52, @Nullable Guideline glH60, @Nullable Guideline glH68,
      @Nullable Guideline glHEnglishKbTop, @Nullable Guideline glHNumKeyboardTop,
      @Nullable Guideline glHSearchTop, @Nullable Guideline glOperateV40,
      @Nullable Guideline glOperateV55, @Nullable Guideline glOperateV70,
      @Nullable Guideline glOperateV85, @Nullable Guideline glParentV25,
      @Nullable Guideline glParentV50, @Nullable Guideline glParentV75, @Nullable Guideline glV1,
      @NonNull Guideline glV25, @Nullable Guideline glV30, @Nullable Guideline glV40,
      @Nullable Guideline glV45, @NonNull Guideline glV50, @Nullable Guideline glV55,
      @Nullable Guideline glV60, @Nullable Guideline glV70, @NonNull Guideline glV75,
      @Nullable Guideline glV85, @Nullable Guideline glV875, @Nullable Guideline glVOperate25,
      @Nullable Guideline glVOperate50, @Nullable Guideline glVOperate75,
      @NonNull Guideline glVSearch21, @NonNull Guideline glVSearch22, @Nullable ImageView icSearch,
      @NonNull ImageView ivKeyboard2, @NonNull ImageView ivProductEmpty,
      @NonNull ImageView ivSelfHelpWeighing, @NonNull EnglishKeyboardView keyboardViewEnglish,
      @NonNull NumberKeyboardView keyboardViewNumber, @NonNull ConstraintLayout main,
      @NonNull ConstraintLayout rlProductEmpty, @NonNull RecyclerView rlvProduct,
      @NonNull TextView tvBulkCommodities, @NonNull TextView tvDiscount,
      @Nullable TextView tvEnglishNumberSwitch, @Nullable TextView tvKeyboardTare,
      @Nullable TextView tvKeyboardZero, @NonNull TextView tvLockScreen,
      @NonNull TextView tvNetTitle, @NonNull TextView tvNumberReDetect2,
      @NonNull TextView tvPermanentPrice, @NonNull TextView tvPrePackage, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceTitle, @NonNull TextView tvProductEmpty,
      @NonNull TextView tvRealTimeWeight, @NonNull TextView tvScaleRange,
      @NonNull TextView tvSearchClear, @NonNull EditText tvSearchEdit,
      @NonNull EditText tvSearchEdit2, @NonNull TextView tvSearchSetting,
      @NonNull TextView tvSelfHelpWeighing, @NonNull TextView tvStable,
      @NonNull TextView tvTareTitle, @NonNull TextView tvTareWeight,
      @NonNull TextView tvTempChangePrice, @NonNull TextView tvTitleTitle,
      @NonNull TextView tvTotal, @NonNull TextView tvZero, @Nullable View vBg) {
    this.rootView = rootView;
    this.clMain = clMain;
    this.clNumKeyboard = clNumKeyboard;
    this.clSearch = clSearch;
    this.clSearch2 = clSearch2;
    this.clSearchKey2 = clSearchKey2;
    this.clSelfHelpWeighing = clSelfHelpWeighing;
    this.clTitleNet = clTitleNet;
    this.clTitlePrice = clTitlePrice;
    this.clTitleTare = clTitleTare;
    this.clTitleTotal = clTitleTotal;
    this.glH52 = glH52;
    this.glH60 = glH60;
    this.glH68 = glH68;
    this.glHEnglishKbTop = glHEnglishKbTop;
    this.glHNumKeyboardTop = glHNumKeyboardTop;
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
    this.tvKeyboardZero = tvKeyboardZero;
    this.tvLockScreen = tvLockScreen;
    this.tvNetTitle = tvNetTitle;
    this.tvNumberReDetect2 = tvNumberReDetect2;
    this.tvPermanentPrice = tvPermanentPrice;
    this.tvPrePackage = tvPrePackage;
    this.tvPrice = tvPrice;
    this.tvPriceTitle = tvPriceTitle;
    this.tvProductEmpty = tvProductEmpty;
    this.tvRealTimeWeight = tvRealTimeWeight;
    this.tvScaleRange = tvScaleRange;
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
   * Returns the root given to bind, cast to ConstraintLayout; it is identical to the field main.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflate(inflater, null, false). With no parent, the inflater cannot build
   * LayoutParams for the root, so layout_ attributes on the layout's root element are not applied,
   * and the caller must attach the root itself.
   */
  @NonNull
  public static ActivityWeighing2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must be non-null, because parent.addView is
   * called on it directly. When a parent is given but attachToParent is false, the parent still
   * supplies LayoutParams for the root without the root being added to it.
   */
  @NonNull
  public static ActivityWeighing2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the layout's own root rather than parent.
    // bind needs that root, and attaching is done separately below.
    View root = inflater.inflate(R.layout.activity_weighing2, parent, false);
    if (attachToParent) {
      // Adding happens before bind, so if bind then throws for a missing view, the root stays
      // attached to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on an already inflated tree as well as on one from inflate. Every lookup runs inside the
   * labeled block missingId, and a missing required view breaks out of it, so the statements after
   * the block run only on failure. If every earlier required view is found but rootView is not a
   * ConstraintLayout, the cast for main throws a ClassCastException.
   */
  @NonNull
  public static ActivityWeighing2Binding bind(@NonNull View rootView) {
    // Views that are missing from some layout variants are looked up without a null check.
    int id;
    // A labeled block used as a jump target, not a loop: break missingId leaves it, and the return
    // at its end is the only successful way out.
    missingId: {
      // These optional lookups leave id unchanged, so a missing optional view can never appear in
      // the error message.
      ConstraintLayout clMain = ViewBindings.findChildViewById(rootView, R.id.cl_main);

      ConstraintLayout clNumKeyboard = ViewBindings.findChildViewById(rootView, R.id.cl_num_keyboard);

      // id is set before each required lookup, so on a break it still holds the id that failed.
      // Lookups run in a fixed order and stop at the first miss: if both cl_search and tv_zero are
      // absent, the message names only cl_search.
      id = R.id.cl_search;
      ConstraintLayout clSearch = ViewBindings.findChildViewById(rootView, id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.cl_search_2;
      ConstraintLayout clSearch2 = ViewBindings.findChildViewById(rootView, id);
      if (clSearch2 == null) {
        break missingId;
      }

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

      Guideline glH52 = ViewBindings.findChildViewById(rootView, R.id.gl_h_52);

      Guideline glH60 = ViewBindings.findChildViewById(rootView, R.id.gl_h_60);

      Guideline glH68 = ViewBindings.findChildViewById(rootView, R.id.gl_h_68);

      Guideline glHEnglishKbTop = ViewBindings.findChildViewById(rootView, R.id.gl_h_english_kb_top);

      Guideline glHNumKeyboardTop = ViewBindings.findChildViewById(rootView, R.id.gl_h_num_keyboard_top);

      Guideline glHSearchTop = ViewBindings.findChildViewById(rootView, R.id.gl_h_search_top);

      Guideline glOperateV40 = ViewBindings.findChildViewById(rootView, R.id.gl_operate_v_40);

      Guideline glOperateV55 = ViewBindings.findChildViewById(rootView, R.id.gl_operate_v_55);

      Guideline glOperateV70 = ViewBindings.findChildViewById(rootView, R.id.gl_operate_v_70);

      Guideline glOperateV85 = ViewBindings.findChildViewById(rootView, R.id.gl_operate_v_85);

      Guideline glParentV25 = ViewBindings.findChildViewById(rootView, R.id.gl_parent_v_25);

      Guideline glParentV50 = ViewBindings.findChildViewById(rootView, R.id.gl_parent_v_50);

      Guideline glParentV75 = ViewBindings.findChildViewById(rootView, R.id.gl_parent_v_75);

      Guideline glV1 = ViewBindings.findChildViewById(rootView, R.id.gl_v_1);

      // First required guideline. It is checked only after the fourteen optional guidelines before
      // it have been looked up.
      id = R.id.gl_v_25;
      Guideline glV25 = ViewBindings.findChildViewById(rootView, id);
      if (glV25 == null) {
        break missingId;
      }

      Guideline glV30 = ViewBindings.findChildViewById(rootView, R.id.gl_v_30);

      Guideline glV40 = ViewBindings.findChildViewById(rootView, R.id.gl_v_40);

      Guideline glV45 = ViewBindings.findChildViewById(rootView, R.id.gl_v_45);

      id = R.id.gl_v_50;
      Guideline glV50 = ViewBindings.findChildViewById(rootView, id);
      if (glV50 == null) {
        break missingId;
      }

      Guideline glV55 = ViewBindings.findChildViewById(rootView, R.id.gl_v_55);

      Guideline glV60 = ViewBindings.findChildViewById(rootView, R.id.gl_v_60);

      Guideline glV70 = ViewBindings.findChildViewById(rootView, R.id.gl_v_70);

      id = R.id.gl_v_75;
      Guideline glV75 = ViewBindings.findChildViewById(rootView, id);
      if (glV75 == null) {
        break missingId;
      }

      Guideline glV85 = ViewBindings.findChildViewById(rootView, R.id.gl_v_85);

      Guideline glV875 = ViewBindings.findChildViewById(rootView, R.id.gl_v_875);

      Guideline glVOperate25 = ViewBindings.findChildViewById(rootView, R.id.gl_v_operate_25);

      Guideline glVOperate50 = ViewBindings.findChildViewById(rootView, R.id.gl_v_operate_50);

      Guideline glVOperate75 = ViewBindings.findChildViewById(rootView, R.id.gl_v_operate_75);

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

      ImageView icSearch = ViewBindings.findChildViewById(rootView, R.id.ic_search);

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

      // The cast to EnglishKeyboardView happens in this assignment, so a view of another class
      // under this id raises a ClassCastException here, before the null check.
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

      // The root is cast, not searched for. This is the object that both main and getRoot expose.
      ConstraintLayout main = (ConstraintLayout) rootView;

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

      // Three optional TextView lookups in a row; none of them changes id.
      TextView tvEnglishNumberSwitch = ViewBindings.findChildViewById(rootView, R.id.tv_english_number_switch);

      TextView tvKeyboardTare = ViewBindings.findChildViewById(rootView, R.id.tv_keyboard_tare);

      TextView tvKeyboardZero = ViewBindings.findChildViewById(rootView, R.id.tv_keyboard_zero);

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

      id = R.id.tv_scale_range;
      TextView tvScaleRange = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleRange == null) {
        break missingId;
      }

      id = R.id.tv_search_clear;
      TextView tvSearchClear = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchClear == null) {
        break missingId;
      }

      id = R.id.tv_search_edit;
      EditText tvSearchEdit = ViewBindings.findChildViewById(rootView, id);
      if (tvSearchEdit == null) {
        break missingId;
      }

      id = R.id.tv_search_edit_2;
      EditText tvSearchEdit2 = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.tv_zero;
      TextView tvZero = ViewBindings.findChildViewById(rootView, id);
      if (tvZero == null) {
        break missingId;
      }

      // The last lookup; reaching this point means every required view was found.
      View vBg = ViewBindings.findChildViewById(rootView, R.id.v_bg);

      // Arguments follow the constructor's parameter order exactly, and rootView is cast again for
      // the private root field.
      return new ActivityWeighing2Binding((ConstraintLayout) rootView, clMain, clNumKeyboard,
          clSearch, clSearch2, clSearchKey2, clSelfHelpWeighing, clTitleNet, clTitlePrice,
          clTitleTare, clTitleTotal, glH52, glH60, glH68, glHEnglishKbTop, glHNumKeyboardTop,
          glHSearchTop, glOperateV40, glOperateV55, glOperateV70, glOperateV85, glParentV25,
          glParentV50, glParentV75, glV1, glV25, glV30, glV40, glV45, glV50, glV55, glV60, glV70,
          glV75, glV85, glV875, glVOperate25, glVOperate50, glVOperate75, glVSearch21, glVSearch22,
          icSearch, ivKeyboard2, ivProductEmpty, ivSelfHelpWeighing, keyboardViewEnglish,
          keyboardViewNumber, main, rlProductEmpty, rlvProduct, tvBulkCommodities, tvDiscount,
          tvEnglishNumberSwitch, tvKeyboardTare, tvKeyboardZero, tvLockScreen, tvNetTitle,
          tvNumberReDetect2, tvPermanentPrice, tvPrePackage, tvPrice, tvPriceTitle, tvProductEmpty,
          tvRealTimeWeight, tvScaleRange, tvSearchClear, tvSearchEdit, tvSearchEdit2,
          tvSearchSetting, tvSelfHelpWeighing, tvStable, tvTareTitle, tvTareWeight,
          tvTempChangePrice, tvTitleTitle, tvTotal, tvZero, vBg);
    }
    // Resources.getResourceName returns the full package:type/entry name, so for tv_zero the
    // message ends in id/tv_zero. id always holds the R.id value set just before the failed
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a tree that lacks a required view fails at bind time
    // and not at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
