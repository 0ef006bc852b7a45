/*
 * Binds the weight_product_five_layout layout, a LinearLayout root, to fields for an image, a
 * container, two text views and a RecyclerView under it. The inflate overloads pass the built root
 * to bind. bind takes the root as layoutFiveTitle, then looks up the five other views in field
 * order and stops at the first absent one. The private constructor runs only when all are present,
 * so every field of a built binding is non-null.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class WeightProductFiveLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout as rootView, not to a separate child view.
   */
  @NonNull
  public final LinearLayout layoutFiveTitle;

  @NonNull
  public final ImageView oneRecognitionProductImg;

  @NonNull
  public final LinearLayout oneRecognitionProductLayout;

  @NonNull
  public final TextView oneRecognitionProductName;

  @NonNull
  public final TextView oneRecognitionProductPrice;

  @NonNull
  public final RecyclerView recyclerViewFiveLayout;

  private WeightProductFiveLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFiveTitle, @NonNull ImageView oneRecognitionProductImg,
      @NonNull LinearLayout oneRecognitionProductLayout,
      @NonNull TextView oneRecognitionProductName, @NonNull TextView oneRecognitionProductPrice,
      @NonNull RecyclerView recyclerViewFiveLayout) {
    this.rootView = rootView;
    this.layoutFiveTitle = layoutFiveTitle;
    this.oneRecognitionProductImg = oneRecognitionProductImg;
    this.oneRecognitionProductLayout = oneRecognitionProductLayout;
    this.oneRecognitionProductName = oneRecognitionProductName;
    this.oneRecognitionProductPrice = oneRecognitionProductPrice;
    this.recyclerViewFiveLayout = recyclerViewFiveLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WeightProductFiveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WeightProductFiveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters during inflation; attaching is done by
    // addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.weight_product_five_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WeightProductFiveLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Taken before any id is set, by casting the root rather than searching, so it can never
      // trigger the missing-view error; a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout layoutFiveTitle = (LinearLayout) rootView;

      id = R.id.one_recognition_product_img;
      ImageView oneRecognitionProductImg = ViewBindings.findChildViewById(rootView, id);
      if (oneRecognitionProductImg == null) {
        break missingId;
      }

      id = R.id.one_recognition_product_layout;
      // A view found with this id that is not a LinearLayout throws ClassCastException at this
      // assignment instead of taking the null path.
      LinearLayout oneRecognitionProductLayout = ViewBindings.findChildViewById(rootView, id);
      if (oneRecognitionProductLayout == null) {
        break missingId;
      }

      id = R.id.one_recognition_product_name;
      TextView oneRecognitionProductName = ViewBindings.findChildViewById(rootView, id);
      if (oneRecognitionProductName == null) {
        break missingId;
      }

      id = R.id.one_recognition_product_price;
      TextView oneRecognitionProductPrice = ViewBindings.findChildViewById(rootView, id);
      if (oneRecognitionProductPrice == null) {
        break missingId;
      }

      id = R.id.recycler_view_five_layout;
      // The view with this id must be a RecyclerView or a subclass of it, for the same reason as
      // the typed lookups above.
      RecyclerView recyclerViewFiveLayout = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewFiveLayout == null) {
        break missingId;
      }

      return new WeightProductFiveLayoutBinding((LinearLayout) rootView, layoutFiveTitle,
          oneRecognitionProductImg, oneRecognitionProductLayout, oneRecognitionProductName,
          oneRecognitionProductPrice, recyclerViewFiveLayout);
    }
    // Example: with the image and the product layout found but one_recognition_product_name
    // absent, id was last set to that view's id, so the message names
    // one_recognition_product_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
