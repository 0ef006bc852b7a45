/*
 * Binds the no_data layout, a RelativeLayout root with a single required ImageView. Both inflate
 * overloads end in bind, which throws a NullPointerException naming order_bill_no_data if that
 * image is absent.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class NoDataBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView orderBillNoData;

  private NoDataBinding(@NonNull RelativeLayout rootView, @NonNull ImageView orderBillNoData) {
    this.rootView = rootView;
    this.orderBillNoData = orderBillNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches the view itself; when attachToParent is true, addView does it,
    // so parent must then be non-null.
    View root = inflater.inflate(R.layout.no_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoDataBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With only one lookup, the only id a failure can report is R.id.order_bill_no_data.
    missingId: {
      id = R.id.order_bill_no_data;
      ImageView orderBillNoData = ViewBindings.findChildViewById(rootView, id);
      if (orderBillNoData == null) {
        break missingId;
      }

      // The RelativeLayout cast happens after the lookup succeeds, so a root of another type
      // raises ClassCastException rather than the missing-view error.
      return new NoDataBinding((RelativeLayout) rootView, orderBillNoData);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
