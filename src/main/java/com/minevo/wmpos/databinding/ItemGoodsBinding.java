/*
 * Gives typed access to the views of the item_goods layout: inflate builds the tree and passes its
 * root to bind, which either finds all four text views by id or throws. The root is exposed twice,
 * as getRoot() and as layoutShoppingCarItem, and both refer to the same RelativeLayout. Every
 * field is final and set once, and an instance exists only when every lookup succeeded.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ItemGoodsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutShoppingCarItem;

  @NonNull
  public final TextView orderItemAll;

  @NonNull
  public final TextView orderItemMoney;

  @NonNull
  public final TextView orderItemProductName;

  @NonNull
  public final TextView orderItemSum;

  private ItemGoodsBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutShoppingCarItem, @NonNull TextView orderItemAll,
      @NonNull TextView orderItemMoney, @NonNull TextView orderItemProductName,
      @NonNull TextView orderItemSum) {
    this.rootView = rootView;
    // Receives the same object as rootView, so changing one also changes the other.
    this.layoutShoppingCarItem = layoutShoppingCarItem;
    this.orderItemAll = orderItemAll;
    this.orderItemMoney = orderItemMoney;
    this.orderItemProductName = orderItemProductName;
    this.orderItemSum = orderItemSum;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only supplies layout params. A true
    // attachToParent with a null parent throws NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_goods, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodsBinding bind(@NonNull View rootView) {
    int id;
    // Any lookup that returns null breaks out of this block to the throw below, with id still set
    // to that view's id.
    missingId: {
      // This needs no lookup because the root itself is the view. It comes before any break, so id
      // is always assigned before the throw can be reached. A root that is not a RelativeLayout
      // fails here with ClassCastException.
      RelativeLayout layoutShoppingCarItem = (RelativeLayout) rootView;

      id = R.id.orderItem_all;
      TextView orderItemAll = ViewBindings.findChildViewById(rootView, id);
      if (orderItemAll == null) {
        break missingId;
      }

      id = R.id.orderItem_money;
      TextView orderItemMoney = ViewBindings.findChildViewById(rootView, id);
      if (orderItemMoney == null) {
        break missingId;
      }

      id = R.id.orderItem_productName;
      TextView orderItemProductName = ViewBindings.findChildViewById(rootView, id);
      if (orderItemProductName == null) {
        break missingId;
      }

      id = R.id.orderItem_sum;
      TextView orderItemSum = ViewBindings.findChildViewById(rootView, id);
      if (orderItemSum == null) {
        break missingId;
      }

      return new ItemGoodsBinding((RelativeLayout) rootView, layoutShoppingCarItem, orderItemAll,
          orderItemMoney, orderItemProductName, orderItemSum);
    }
    // The exception uses the resource name of the id whose lookup failed, e.g.
    // R.id.orderItem_money if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
