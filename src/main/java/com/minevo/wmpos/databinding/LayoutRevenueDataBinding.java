/*
 * Binds the layout_revenue_data layout: a ConstraintLayout root with three nested blocks
 * (cl_today, cl_this_month, cl_this_year), a LinearLayout ll_revenue_data and the TextViews
 * tv_cancel, tv_print_today and tv_title. bind finds each nested block as a plain View and wraps
 * it with ItemRevenueDataBinding.bind. Callers therefore reach a block's inner views through
 * clToday, clThisMonth and clThisYear rather than through View fields. A missing child ends the
 * lookup, and the method throws with that child's ID.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class LayoutRevenueDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ItemRevenueDataBinding clThisMonth;

  @NonNull
  public final ItemRevenueDataBinding clThisYear;

  @NonNull
  public final ItemRevenueDataBinding clToday;

  @NonNull
  public final LinearLayout llRevenueData;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvPrintToday;

  @NonNull
  public final TextView tvTitle;

  private LayoutRevenueDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ItemRevenueDataBinding clThisMonth, @NonNull ItemRevenueDataBinding clThisYear,
      @NonNull ItemRevenueDataBinding clToday, @NonNull LinearLayout llRevenueData,
      @NonNull TextView tvCancel, @NonNull TextView tvPrintToday, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clThisMonth = clThisMonth;
    this.clThisYear = clThisYear;
    this.clToday = clToday;
    this.llRevenueData = llRevenueData;
    this.tvCancel = tvCancel;
    this.tvPrintToday = tvPrintToday;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRevenueDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRevenueDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_revenue_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRevenueDataBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.cl_this_month;
      // Looked up as a plain View and then handed to ItemRevenueDataBinding.bind. The null check
      // must come first so that bind never receives null.
      View clThisMonth = ViewBindings.findChildViewById(rootView, id);
      if (clThisMonth == null) {
        break missingId;
      }
      // The nested bind runs right after each lookup, so cl_this_month is bound before
      // cl_this_year is even looked up.
      ItemRevenueDataBinding binding_clThisMonth = ItemRevenueDataBinding.bind(clThisMonth);

      id = R.id.cl_this_year;
      View clThisYear = ViewBindings.findChildViewById(rootView, id);
      if (clThisYear == null) {
        break missingId;
      }
      ItemRevenueDataBinding binding_clThisYear = ItemRevenueDataBinding.bind(clThisYear);

      id = R.id.cl_today;
      View clToday = ViewBindings.findChildViewById(rootView, id);
      if (clToday == null) {
        break missingId;
      }
      ItemRevenueDataBinding binding_clToday = ItemRevenueDataBinding.bind(clToday);

      id = R.id.ll_revenue_data;
      // If ll_revenue_data is absent, the three nested bindings already made are discarded and the
      // message names ll_revenue_data.
      LinearLayout llRevenueData = ViewBindings.findChildViewById(rootView, id);
      if (llRevenueData == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_print_today;
      TextView tvPrintToday = ViewBindings.findChildViewById(rootView, id);
      if (tvPrintToday == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The argument order month, year, today matches the constructor and its field assignments.
      // All three share one type, so swapping them would compile yet store the wrong block in a
      // field.
      return new LayoutRevenueDataBinding((ConstraintLayout) rootView, binding_clThisMonth,
          binding_clThisYear, binding_clToday, llRevenueData, tvCancel, tvPrintToday, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
