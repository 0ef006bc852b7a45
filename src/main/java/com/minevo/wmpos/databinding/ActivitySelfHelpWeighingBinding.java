/*
 * Binds the views of the activity_self_help_weighing layout to typed final fields, so callers use
 * each control directly instead of repeating id lookups. inflate builds the tree from that layout
 * and passes it to bind, which is also the entry point for a tree inflated elsewhere. bind looks
 * up each child id in a fixed order, stops at the first miss, and reports that id in a
 * NullPointerException. The one exception is aMainMain, which is the root view cast to
 * RelativeLayout, so aMainMain and getRoot refer to the same object. The binding is built only
 * when every required view was found, so none of its fields is ever null.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyTextView;

/**
 * Gives the activity one object holding thirty-four view references plus the root. The private
 * constructor leaves inflate and bind as the only ways to obtain an instance.
 */
public final class ActivitySelfHelpWeighingBinding implements ViewBinding {
  /**
   * The tree passed to bind, stored as a RelativeLayout so that getRoot can return it with that
   * type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout aMainAllFunction;

  @NonNull
  public final LinearLayout aMainChangePrice;

  /**
   * The same object as rootView, not a child. bind assigns it from the root instead of looking it
   * up by id.
   */
  @NonNull
  public final RelativeLayout aMainMain;

  @NonNull
  public final TextView aMainMnemonicCode;

  @NonNull
  public final LinearLayout aMainNavPeel;

  @NonNull
  public final TextView aMainNavPeelText;

  @NonNull
  public final TextView aMainNavRefresh;

  /**
   * Typed as the project's MyTextView, so members beyond those of a plain TextView are available
   * through this field without a cast.
   */
  @NonNull
  public final MyTextView aMainNavWeight;

  @NonNull
  public final EditText aMainProductSearch;

  @NonNull
  public final LinearLayout aMainProductSearchButton;

  @NonNull
  public final TextView btnSearchProduct;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView imgBackWeightCategory;

  @NonNull
  public final TextView imgBackWeightChangePrice;

  @NonNull
  public final ImageView imgLogo;

  @NonNull
  public final ImageView imgOperationGuide;

  @NonNull
  public final ImageView imgWaitUpgrade;

  @NonNull
  public final ImageView ivShowImage;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutChangePrice;

  @NonNull
  public final LinearLayout layoutIdentify;

  @NonNull
  public final LinearLayout layoutProductSearch;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final LinearLayout llEnter;

  @NonNull
  public final LinearLayout llInit;

  /**
   * Also a MyTextView. Its lookup expects that exact class under the pi_weight id.
   */
  @NonNull
  public final MyTextView piWeight;

  @NonNull
  public final RecyclerView recyclerViewCategory;

  @NonNull
  public final RecyclerView recyclerViewShowProduct;

  @NonNull
  public final RecyclerView recyclerViewShowRecognitionProduct;

  @NonNull
  public final TextView txtAllCategory;

  @NonNull
  public final LinearLayout txtAllCategoryLayout;

  @NonNull
  public final LinearLayout txtIdentify;

  @NonNull
  public final TextView txtVersionName;

  /**
   * Stores its arguments only. All validation happens in bind, which calls this once every lookup
   * has returned a view.
   */
  private ActivitySelfHelpWeighingBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout aMainAllFunction, @NonNull LinearLayout aMainChangePrice,
      @NonNull RelativeLayout aMainMain, @NonNull TextView aMainMnemonicCode,
      @NonNull LinearLayout aMainNavPeel, @NonNull TextView aMainNavPeelText,
      @NonNull TextView aMainNavRefresh, @NonNull MyTextView aMainNavWeight,
      @NonNull EditText aMainProductSearch, @NonNull LinearLayout aMainProductSearchButton,
      @NonNull TextView btnSearchProduct, @NonNull ImageView imageView,
      @NonNull TextView imgBackWeightCategory, @NonNull TextView imgBackWeightChangePrice,
      @NonNull ImageView imgLogo, @NonNull ImageView imgOperationGuide,
      @NonNull ImageView imgWaitUpgrade, @NonNull ImageView ivShowImage,
      @NonNull LinearLayout layoutCategory, @NonNull LinearLayout layoutChangePrice,
      @NonNull LinearLayout layoutIdentify, @NonNull LinearLayout layoutProductSearch,
      @NonNull LinearLayout layoutTitle, @NonNull RelativeLayout layoutTop,
      @NonNull LinearLayout llEnter, @NonNull LinearLayout llInit, @NonNull MyTextView piWeight,
      @NonNull RecyclerView recyclerViewCategory, @NonNull RecyclerView recyclerViewShowProduct,
      @NonNull RecyclerView recyclerViewShowRecognitionProduct, @NonNull TextView txtAllCategory,
      @NonNull LinearLayout txtAllCategoryLayout, @NonNull LinearLayout txtIdentify,
      @NonNull TextView txtVersionName) {
    this.rootView = rootView;
    this.aMainAllFunction = aMainAllFunction;
    this.aMainChangePrice = aMainChangePrice;
    // Receives the root again through its own parameter, so this field and rootView point at one
    // view.
    this.aMainMain = aMainMain;
    this.aMainMnemonicCode = aMainMnemonicCode;
    this.aMainNavPeel = aMainNavPeel;
    this.aMainNavPeelText = aMainNavPeelText;
    this.aMainNavRefresh = aMainNavRefresh;
    this.aMainNavWeight = aMainNavWeight;
    this.aMainProductSearch = aMainProductSearch;
    this.aMainProductSearchButton = aMainProductSearchButton;
    this.btnSearchProduct = btnSearchProduct;
    this.imageView = imageView;
    this.imgBackWeightCategory = imgBackWeightCategory;
    this.imgBackWeightChangePrice = imgBackWeightChangePrice;
    this.imgLogo = imgLogo;
    this.imgOperationGuide = imgOperationGuide;
    this.imgWaitUpgrade = imgWaitUpgrade;
    this.ivShowImage = ivShowImage;
    this.layoutCategory = layoutCategory;
    this.layoutChangePrice = layoutChangePrice;
    this.layoutIdentify = layoutIdentify;
    this.layoutProductSearch = layoutProductSearch;
    this.layoutTitle = layoutTitle;
    this.layoutTop = layoutTop;
    this.llEnter = llEnter;
    this.llInit = llInit;
    this.piWeight = piWeight;
    this.recyclerViewCategory = recyclerViewCategory;
    this.recyclerViewShowProduct = recyclerViewShowProduct;
    this.recyclerViewShowRecognitionProduct = recyclerViewShowRecognitionProduct;
    this.txtAllCategory = txtAllCategory;
    this.txtAllCategoryLayout = txtAllCategoryLayout;
    this.txtIdentify = txtIdentify;
    this.txtVersionName = txtVersionName;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout. This is the view to pass to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree. It equals the three-argument form with a null parent and false, so
   * attaching the root is left to the caller.
   */
  @NonNull
  public static ActivitySelfHelpWeighingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelfHelpWeighingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false at this call, whatever the caller asked for. Passing parent
    // still lets LayoutInflater create layout params suited to it, and attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_self_help_weighing, parent, false);
    // Precondition: parent must be non-null whenever attachToParent is true, since addView is
    // called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Because any attach is finished before bind runs, the lookups traverse the same tree in both
    // cases.
    return bind(root);
  }

  /**
   * Requires rootView to be a RelativeLayout that contains every id looked up below. Each missing
   * view cuts the lookup short, and the first one in this order is the only one reported; for
   * example, if both ll_init and txt_version_name were absent, the exception names ll_init.
   */
  @NonNull
  public static ActivitySelfHelpWeighingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The first two lookups run before the root cast below. A root of another class therefore
      // fails only after they succeed, with a ClassCastException instead of the missing-view
      // message.
      id = R.id.a_main_all_function;
      RelativeLayout aMainAllFunction = ViewBindings.findChildViewById(rootView, id);
      if (aMainAllFunction == null) {
        break missingId;
      }

      id = R.id.a_main_change_price;
      LinearLayout aMainChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (aMainChangePrice == null) {
        break missingId;
      }

      // Needs no null check, since rootView is non-null by contract, and it leaves id untouched.
      // Any later break still reports the last id that was actually looked up.
      RelativeLayout aMainMain = (RelativeLayout) rootView;

      id = R.id.a_main_mnemonic_code;
      TextView aMainMnemonicCode = ViewBindings.findChildViewById(rootView, id);
      if (aMainMnemonicCode == null) {
        break missingId;
      }

      id = R.id.a_main_nav_peel;
      LinearLayout aMainNavPeel = ViewBindings.findChildViewById(rootView, id);
      if (aMainNavPeel == null) {
        break missingId;
      }

      id = R.id.a_main_nav_peel_text;
      TextView aMainNavPeelText = ViewBindings.findChildViewById(rootView, id);
      if (aMainNavPeelText == null) {
        break missingId;
      }

      id = R.id.a_main_nav_refresh;
      TextView aMainNavRefresh = ViewBindings.findChildViewById(rootView, id);
      if (aMainNavRefresh == null) {
        break missingId;
      }

      id = R.id.a_main_nav_weight;
      // The local's type sets the class expected for this id. A plain TextView stored under
      // a_main_nav_weight would fail this assignment with a ClassCastException, not the
      // missing-view message.
      MyTextView aMainNavWeight = ViewBindings.findChildViewById(rootView, id);
      if (aMainNavWeight == null) {
        break missingId;
      }

      id = R.id.a_main_product_search;
      EditText aMainProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (aMainProductSearch == null) {
        break missingId;
      }

      id = R.id.a_main_product_searchButton;
      LinearLayout aMainProductSearchButton = ViewBindings.findChildViewById(rootView, id);
      if (aMainProductSearchButton == null) {
        break missingId;
      }

      id = R.id.btn_search_product;
      TextView btnSearchProduct = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchProduct == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.img_back_weight_category;
      TextView imgBackWeightCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWeightCategory == null) {
        break missingId;
      }

      id = R.id.img_back_weight_change_price;
      TextView imgBackWeightChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWeightChangePrice == null) {
        break missingId;
      }

      id = R.id.img_logo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      id = R.id.img_operation_guide;
      ImageView imgOperationGuide = ViewBindings.findChildViewById(rootView, id);
      if (imgOperationGuide == null) {
        break missingId;
      }

      id = R.id.img_wait_upgrade;
      ImageView imgWaitUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitUpgrade == null) {
        break missingId;
      }

      id = R.id.iv_show_image;
      ImageView ivShowImage = ViewBindings.findChildViewById(rootView, id);
      if (ivShowImage == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_change_price;
      LinearLayout layoutChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePrice == null) {
        break missingId;
      }

      id = R.id.layout_identify;
      LinearLayout layoutIdentify = ViewBindings.findChildViewById(rootView, id);
      if (layoutIdentify == null) {
        break missingId;
      }

      id = R.id.layout_product_search;
      LinearLayout layoutProductSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductSearch == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.ll_enter;
      LinearLayout llEnter = ViewBindings.findChildViewById(rootView, id);
      if (llEnter == null) {
        break missingId;
      }

      id = R.id.ll_init;
      LinearLayout llInit = ViewBindings.findChildViewById(rootView, id);
      if (llInit == null) {
        break missingId;
      }

      id = R.id.pi_weight;
      MyTextView piWeight = ViewBindings.findChildViewById(rootView, id);
      if (piWeight == null) {
        break missingId;
      }

      id = R.id.recycler_view_category;
      RecyclerView recyclerViewCategory = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewCategory == null) {
        break missingId;
      }

      id = R.id.recycler_view_show_product;
      RecyclerView recyclerViewShowProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShowProduct == null) {
        break missingId;
      }

      id = R.id.recycler_view_show_recognition_product;
      RecyclerView recyclerViewShowRecognitionProduct = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewShowRecognitionProduct == null) {
        break missingId;
      }

      id = R.id.txt_all_category;
      TextView txtAllCategory = ViewBindings.findChildViewById(rootView, id);
      if (txtAllCategory == null) {
        break missingId;
      }

      id = R.id.txt_all_category_layout;
      LinearLayout txtAllCategoryLayout = ViewBindings.findChildViewById(rootView, id);
      if (txtAllCategoryLayout == null) {
        break missingId;
      }

      id = R.id.txt_identify;
      LinearLayout txtIdentify = ViewBindings.findChildViewById(rootView, id);
      if (txtIdentify == null) {
        break missingId;
      }

      id = R.id.txt_version_name;
      TextView txtVersionName = ViewBindings.findChildViewById(rootView, id);
      if (txtVersionName == null) {
        break missingId;
      }

      // Reached only after all thirty-three child lookups succeeded. rootView is cast once more
      // for the root parameter, and that argument and aMainMain are the same object.
      return new ActivitySelfHelpWeighingBinding((RelativeLayout) rootView, aMainAllFunction,
          aMainChangePrice, aMainMain, aMainMnemonicCode, aMainNavPeel, aMainNavPeelText,
          aMainNavRefresh, aMainNavWeight, aMainProductSearch, aMainProductSearchButton,
          btnSearchProduct, imageView, imgBackWeightCategory, imgBackWeightChangePrice, imgLogo,
          imgOperationGuide, imgWaitUpgrade, ivShowImage, layoutCategory, layoutChangePrice,
          layoutIdentify, layoutProductSearch, layoutTitle, layoutTop, llEnter, llInit, piWeight,
          recyclerViewCategory, recyclerViewShowProduct, recyclerViewShowRecognitionProduct,
          txtAllCategory, txtAllCategoryLayout, txtIdentify, txtVersionName);
    }
    // Reached only through a break, when id still holds the id whose lookup failed. Its full
    // resource name goes into the message, for example "com.minevo.wmpos:id/pi_weight".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
