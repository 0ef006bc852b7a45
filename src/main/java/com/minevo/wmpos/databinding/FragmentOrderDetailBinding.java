/*
 * Gives typed access to the views of the fragment_order_detail layout: text fields, LinearLayout
 * containers and one RecyclerView. inflate builds the view tree, optionally adds it to a parent,
 * and passes the root to bind. bind resolves twenty-four children by id in a fixed order and
 * throws NullPointerException naming the first one missing. It builds an instance only when all
 * twenty-four are present, so every public field refers to a live view once construction succeeds.
 * Unlike the login bindings, no public field points at the root; it is reached only through
 * getRoot.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

/**
 * Immutable holder; every reference is set once in the constructor and never reassigned.
 */
public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Only getRoot exposes this view, and bind takes it by casting the passed view, not by an id
   * lookup.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView goodDiscount;

  /**
   * Each of the seven layout fields is a LinearLayout container, and each pairs by name with a
   * TextView field further down, e.g. layoutAliPay with txtAliPay, or layoutReturnOrder with
   * txtOrderReturned and txtOrderShouldReturn.
   */
  @NonNull
  public final LinearLayout layoutAliPay;

  @NonNull
  public final LinearLayout layoutCardPay;

  @NonNull
  public final LinearLayout layoutCashPay;

  @NonNull
  public final LinearLayout layoutCouponPay;

  @NonNull
  public final LinearLayout layoutReturnOrder;

  @NonNull
  public final LinearLayout layoutScorePay;

  @NonNull
  public final LinearLayout layoutWxPay;

  @NonNull
  public final TextView leftTotal;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView orderDiscount;

  @NonNull
  public final TextView orderId;

  @NonNull
  public final TextView realTotal;

  /**
   * This type comes from the androidx recyclerview library, so the layout must declare a
   * RecyclerView or a subclass under recycler_view, or bind throws ClassCastException.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView rightTotal;

  @NonNull
  public final TextView txtAliPay;

  @NonNull
  public final TextView txtCardPay;

  @NonNull
  public final TextView txtCashPay;

  @NonNull
  public final TextView txtCouponApy;

  @NonNull
  public final TextView txtOrderReturned;

  @NonNull
  public final TextView txtOrderShouldReturn;

  @NonNull
  public final TextView txtScorePay;

  @NonNull
  public final TextView txtWxPay;

  /**
   * Reached only from bind, once all twenty-four lookups have returned non-null, so the
   * constructor copies its arguments without checking them.
   */
  private FragmentOrderDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView createTime,
      @NonNull TextView goodDiscount, @NonNull LinearLayout layoutAliPay,
      @NonNull LinearLayout layoutCardPay, @NonNull LinearLayout layoutCashPay,
      @NonNull LinearLayout layoutCouponPay, @NonNull LinearLayout layoutReturnOrder,
      @NonNull LinearLayout layoutScorePay, @NonNull LinearLayout layoutWxPay,
      @NonNull TextView leftTotal, @NonNull TextView number, @NonNull TextView orderDiscount,
      @NonNull TextView orderId, @NonNull TextView realTotal, @NonNull RecyclerView recyclerView,
      @NonNull TextView rightTotal, @NonNull TextView txtAliPay, @NonNull TextView txtCardPay,
      @NonNull TextView txtCashPay, @NonNull TextView txtCouponApy,
      @NonNull TextView txtOrderReturned, @NonNull TextView txtOrderShouldReturn,
      @NonNull TextView txtScorePay, @NonNull TextView txtWxPay) {
    this.rootView = rootView;
    this.createTime = createTime;
    this.goodDiscount = goodDiscount;
    this.layoutAliPay = layoutAliPay;
    this.layoutCardPay = layoutCardPay;
    this.layoutCashPay = layoutCashPay;
    this.layoutCouponPay = layoutCouponPay;
    this.layoutReturnOrder = layoutReturnOrder;
    this.layoutScorePay = layoutScorePay;
    this.layoutWxPay = layoutWxPay;
    this.leftTotal = leftTotal;
    this.number = number;
    this.orderDiscount = orderDiscount;
    this.orderId = orderId;
    this.realTotal = realTotal;
    this.recyclerView = recyclerView;
    this.rightTotal = rightTotal;
    this.txtAliPay = txtAliPay;
    this.txtCardPay = txtCardPay;
    this.txtCashPay = txtCashPay;
    this.txtCouponApy = txtCouponApy;
    this.txtOrderReturned = txtOrderReturned;
    this.txtOrderShouldReturn = txtOrderShouldReturn;
    this.txtScorePay = txtScorePay;
    this.txtWxPay = txtWxPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach: the root's XML layout params are dropped, and the
   * caller owns placing the root in a container.
   */
  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false so the root gets layout params built for that parent type,
    // and the attach is done by hand afterwards. A caller that sets attachToParent must supply a
    // non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes id before its lookup, so when a null breaks out of this block, id names the
    // view that was missing. For example, if the first fourteen lookups succeed and recycler_view
    // is absent, id is left as R.id.recycler_view, and the nine ids after it, from right_total
    // through txt_wx_pay, are never tried. Reordering these steps changes which view an error
    // reports when several are missing.
    missingId: {
      id = R.id.create_time;
      // The generic result takes its type from the variable, so a view under this id of a class
      // other than TextView throws ClassCastException instead of yielding null.
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.good_discount;
      TextView goodDiscount = ViewBindings.findChildViewById(rootView, id);
      if (goodDiscount == null) {
        break missingId;
      }

      id = R.id.layout_ali_pay;
      LinearLayout layoutAliPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAliPay == null) {
        break missingId;
      }

      id = R.id.layout_card_pay;
      LinearLayout layoutCardPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCardPay == null) {
        break missingId;
      }

      id = R.id.layout_cash_pay;
      LinearLayout layoutCashPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCashPay == null) {
        break missingId;
      }

      id = R.id.layout_coupon_pay;
      LinearLayout layoutCouponPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutCouponPay == null) {
        break missingId;
      }

      id = R.id.layout_return_order;
      LinearLayout layoutReturnOrder = ViewBindings.findChildViewById(rootView, id);
      if (layoutReturnOrder == null) {
        break missingId;
      }

      id = R.id.layout_score_pay;
      LinearLayout layoutScorePay = ViewBindings.findChildViewById(rootView, id);
      if (layoutScorePay == null) {
        break missingId;
      }

      id = R.id.layout_wx_pay;
      LinearLayout layoutWxPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutWxPay == null) {
        break missingId;
      }

      id = R.id.left_total;
      TextView leftTotal = ViewBindings.findChildViewById(rootView, id);
      if (leftTotal == null) {
        break missingId;
      }

      id = R.id.number;
      TextView number = ViewBindings.findChildViewById(rootView, id);
      if (number == null) {
        break missingId;
      }

      id = R.id.order_discount;
      TextView orderDiscount = ViewBindings.findChildViewById(rootView, id);
      if (orderDiscount == null) {
        break missingId;
      }

      id = R.id.order_id;
      TextView orderId = ViewBindings.findChildViewById(rootView, id);
      if (orderId == null) {
        break missingId;
      }

      id = R.id.real_total;
      TextView realTotal = ViewBindings.findChildViewById(rootView, id);
      if (realTotal == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.right_total;
      TextView rightTotal = ViewBindings.findChildViewById(rootView, id);
      if (rightTotal == null) {
        break missingId;
      }

      id = R.id.txt_ali_pay;
      TextView txtAliPay = ViewBindings.findChildViewById(rootView, id);
      if (txtAliPay == null) {
        break missingId;
      }

      id = R.id.txt_card_pay;
      TextView txtCardPay = ViewBindings.findChildViewById(rootView, id);
      if (txtCardPay == null) {
        break missingId;
      }

      id = R.id.txt_cash_pay;
      TextView txtCashPay = ViewBindings.findChildViewById(rootView, id);
      if (txtCashPay == null) {
        break missingId;
      }

      id = R.id.txt_coupon_apy;
      TextView txtCouponApy = ViewBindings.findChildViewById(rootView, id);
      if (txtCouponApy == null) {
        break missingId;
      }

      id = R.id.txt_order_returned;
      TextView txtOrderReturned = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderReturned == null) {
        break missingId;
      }

      id = R.id.txt_order_should_return;
      TextView txtOrderShouldReturn = ViewBindings.findChildViewById(rootView, id);
      if (txtOrderShouldReturn == null) {
        break missingId;
      }

      id = R.id.txt_score_pay;
      TextView txtScorePay = ViewBindings.findChildViewById(rootView, id);
      if (txtScorePay == null) {
        break missingId;
      }

      id = R.id.txt_wx_pay;
      TextView txtWxPay = ViewBindings.findChildViewById(rootView, id);
      if (txtWxPay == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the children of
      // rootView; a root that is not a LinearLayout throws ClassCastException here, after every
      // child has been found.
      return new FragmentOrderDetailBinding((LinearLayout) rootView, createTime, goodDiscount,
          layoutAliPay, layoutCardPay, layoutCashPay, layoutCouponPay, layoutReturnOrder,
          layoutScorePay, layoutWxPay, leftTotal, number, orderDiscount, orderId, realTotal,
          recyclerView, rightTotal, txtAliPay, txtCardPay, txtCashPay, txtCouponApy,
          txtOrderReturned, txtOrderShouldReturn, txtScorePay, txtWxPay);
    }
    // Runs only after a break, and turns the integer id into its resource name, so the message
    // names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
