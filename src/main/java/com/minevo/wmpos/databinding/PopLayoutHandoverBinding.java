/*
 * Binds the children of the pop_layout_handover layout to typed final fields. Both inflate methods
 * funnel into bind, which looks up fourteen child ids in a fixed order, stops at the first one
 * that is absent, and only builds the binding when all are found. The finished object holds just
 * these references and its RelativeLayout root; nothing in it changes after construction.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

/**
 * Instances come only from bind, so every public field is non-null once a caller holds one.
 */
public final class PopLayoutHandoverBinding implements ViewBinding {
    /**
     * bind casts the inflated root to RelativeLayout before storing it here, so the layout's top
     * element must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ImageView imgCancel;

    /**
     * A LinearLayout child found by the id layout_info; it is separate from the root, which is a
     * RelativeLayout.
     */
    @NonNull
    public final LinearLayout layoutInfo;

    /**
     * Only the reference is kept; an adapter and layout manager must be attached by the caller
     * before the list shows rows.
     */
    @NonNull
    public final RecyclerView recyclerViewShiftsRecord;

    /**
     * This and the four fields after it come from txt_all_mount and the ids that add _ali, _card,
     * _cash and _wx to it; all five must be TextView elements.
     */
    @NonNull
    public final TextView txtAllMount;

    @NonNull
    public final TextView txtAllMountAli;

    @NonNull
    public final TextView txtAllMountCard;

    @NonNull
    public final TextView txtAllMountCash;

    @NonNull
    public final TextView txtAllMountWx;

    @NonNull
    public final TextView txtCashierDuration;

    @NonNull
    public final TextView txtTitle;

    @NonNull
    public final TextView txtToWorkTime;

    /**
     * Bound from txt_userName, an id with mixed case among snake_case neighbours.
     */
    @NonNull
    public final TextView txtUserName;

    /**
     * The argument order here must match the call in bind; with ten TextView parameters, two
     * swapped names would compile and silently bind the wrong views.
     */
    private PopLayoutHandoverBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnConfirm, @NonNull ImageView imgCancel, @NonNull LinearLayout layoutInfo,
            @NonNull RecyclerView recyclerViewShiftsRecord, @NonNull TextView txtAllMount,
            @NonNull TextView txtAllMountAli, @NonNull TextView txtAllMountCard, @NonNull TextView txtAllMountCash,
            @NonNull TextView txtAllMountWx, @NonNull TextView txtCashierDuration, @NonNull TextView txtTitle,
            @NonNull TextView txtToWorkTime, @NonNull TextView txtUserName) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnConfirm = btnConfirm;
        this.imgCancel = imgCancel;
        this.layoutInfo = layoutInfo;
        this.recyclerViewShiftsRecord = recyclerViewShiftsRecord;
        this.txtAllMount = txtAllMount;
        this.txtAllMountAli = txtAllMountAli;
        this.txtAllMountCard = txtAllMountCard;
        this.txtAllMountCash = txtAllMountCash;
        this.txtAllMountWx = txtAllMountWx;
        this.txtCashierDuration = txtCashierDuration;
        this.txtTitle = txtTitle;
        this.txtToWorkTime = txtToWorkTime;
        this.txtUserName = txtUserName;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static PopLayoutHandoverBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToRoot false makes the inflater return this layout's root rather than
     * the parent, while a given parent still shapes the root's LayoutParams.
     */
    @NonNull
    public static PopLayoutHandoverBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_layout_handover, parent, false);
        // Passing true requires a non-null parent, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutHandoverBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // Any break jumps past the return to the exception code after this block; the id variable
        // carries the failing value there.
        missingId: {
            // Checked first, so if btn_cancel and txt_title are both missing, only btn_cancel
            // appears in the message.
            id = R.id.btn_cancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            id = R.id.img_cancel;
            ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
            if (imgCancel == null) {
                break missingId;
            }

            id = R.id.layout_info;
            LinearLayout layoutInfo = ViewBindings.findChildViewById(rootView, id);
            if (layoutInfo == null) {
                break missingId;
            }

            id = R.id.recycler_view_shifts_record;
            RecyclerView recyclerViewShiftsRecord = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewShiftsRecord == null) {
                break missingId;
            }

            id = R.id.txt_all_mount;
            TextView txtAllMount = ViewBindings.findChildViewById(rootView, id);
            if (txtAllMount == null) {
                break missingId;
            }

            id = R.id.txt_all_mount_ali;
            TextView txtAllMountAli = ViewBindings.findChildViewById(rootView, id);
            if (txtAllMountAli == null) {
                break missingId;
            }

            id = R.id.txt_all_mount_card;
            TextView txtAllMountCard = ViewBindings.findChildViewById(rootView, id);
            if (txtAllMountCard == null) {
                break missingId;
            }

            id = R.id.txt_all_mount_cash;
            TextView txtAllMountCash = ViewBindings.findChildViewById(rootView, id);
            if (txtAllMountCash == null) {
                break missingId;
            }

            id = R.id.txt_all_mount_wx;
            TextView txtAllMountWx = ViewBindings.findChildViewById(rootView, id);
            if (txtAllMountWx == null) {
                break missingId;
            }

            id = R.id.txt_cashier_duration;
            TextView txtCashierDuration = ViewBindings.findChildViewById(rootView, id);
            if (txtCashierDuration == null) {
                break missingId;
            }

            id = R.id.txt_title;
            TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txt_to_work_time;
            TextView txtToWorkTime = ViewBindings.findChildViewById(rootView, id);
            if (txtToWorkTime == null) {
                break missingId;
            }

            id = R.id.txt_userName;
            TextView txtUserName = ViewBindings.findChildViewById(rootView, id);
            if (txtUserName == null) {
                break missingId;
            }

            // Runs only when all fourteen lookups succeed; a root that is not a RelativeLayout
            // throws ClassCastException here.
            return new PopLayoutHandoverBinding((RelativeLayout) rootView, btnCancel, btnConfirm, imgCancel,
                    layoutInfo, recyclerViewShiftsRecord, txtAllMount, txtAllMountAli, txtAllMountCard, txtAllMountCash,
                    txtAllMountWx, txtCashierDuration, txtTitle, txtToWorkTime, txtUserName);
        }
        // getResourceName turns the saved id into its package:type/entry name, for instance ending
        // in id/txt_title when that lookup was the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
