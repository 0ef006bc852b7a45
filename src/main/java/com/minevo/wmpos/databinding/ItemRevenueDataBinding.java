/*
 * Gives typed access to the five text views of the item_revenue_data layout. inflate builds the
 * view tree and passes its root to bind. bind looks up each view by id in order and either returns
 * one instance holding all of them or throws naming the first missing one. Fields are final and
 * set once, so a returned instance always has every view.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ItemRevenueDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvPackagePrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPackage;

  @NonNull
  public final TextView tvTotalWeight;

  @NonNull
  public final TextView tvTotalWeightPrice;

  private ItemRevenueDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvPackagePrice, @NonNull TextView tvTitle, @NonNull TextView tvTotalPackage,
      @NonNull TextView tvTotalWeight, @NonNull TextView tvTotalWeightPrice) {
    this.rootView = rootView;
    this.tvPackagePrice = tvPackagePrice;
    this.tvTitle = tvTitle;
    this.tvTotalPackage = tvTotalPackage;
    this.tvTotalWeight = tvTotalWeight;
    this.tvTotalWeightPrice = tvTotalWeightPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRevenueDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRevenueDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params. A true attachToParent
    // with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_revenue_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRevenueDataBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so the error after a break can name it.
    int id;
    // Each null result breaks to the throw and skips the remaining lookups; for example, a missing
    // tv_total_weight leaves id at R.id.tv_total_weight, and tv_total_weight_price is never
    // searched for.
    missingId: {
      id = R.id.tv_package_price;
      TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPackagePrice == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_total_package;
      TextView tvTotalPackage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPackage == null) {
        break missingId;
      }

      id = R.id.tv_total_weight;
      TextView tvTotalWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeight == null) {
        break missingId;
      }

      id = R.id.tv_total_weight_price;
      TextView tvTotalWeightPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalWeightPrice == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other type fails this cast with
      // ClassCastException after all the lookups have passed.
      return new ItemRevenueDataBinding((ConstraintLayout) rootView, tvPackagePrice, tvTitle,
          tvTotalPackage, tvTotalWeight, tvTotalWeightPrice);
    }
    // Reached only by a break, so id is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
