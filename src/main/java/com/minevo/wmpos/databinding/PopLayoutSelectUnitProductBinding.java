/*
 * Binds the pop_layout_select_unit_product layout, whose root is a ConstraintLayout. It exposes
 * twenty public final fields: nineteen child views found by id, plus layer, which is the root
 * itself. Both inflate overloads hand the inflated root to bind. bind looks the children up in a
 * fixed order and builds the binding only when every lookup succeeds. The views, including several
 * EditTexts, a Guideline and a MyKeyBordView, are returned as found, with no state set on them. If
 * a required child is absent, bind throws a NullPointerException naming the first absent id, and
 * no binding is returned.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyKeyBordView;

public final class PopLayoutSelectUnitProductBinding implements ViewBinding {
    /**
     * Private root; the public layer field refers to the same object, so getRoot and layer give
     * the same view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText edtDiscount;

    @NonNull
    public final EditText edtTotalPrice;

    @NonNull
    public final FrameLayout frameLeftContent;

    /**
     * A Guideline is itself a View, so it is looked up and bound like the other children, even
     * though it places constraints rather than showing content.
     */
    @NonNull
    public final Guideline glV50;

    @NonNull
    public final ImageView ivClose;

    /**
     * Not filled by a child lookup: bind assigns the root cast to ConstraintLayout, so this is the
     * same object as rootView.
     */
    @NonNull
    public final ConstraintLayout layer;

    @NonNull
    public final EditText productItemPriceInput;

    @NonNull
    public final TextView tvCurrencyTemp;

    @NonNull
    public final TextView tvDiscountAmount;

    @NonNull
    public final TextView tvDiscountAmountTitle;

    @NonNull
    public final TextView tvDiscountAmountUnit;

    @NonNull
    public final TextView tvDiscountUnit;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleDiscount;

    @NonNull
    public final TextView tvTitlePcs;

    @NonNull
    public final TextView tvTitlePrice;

    @NonNull
    public final TextView tvTitleTotal;

    @NonNull
    public final TextView tvUnit;

    @NonNull
    public final EditText txtNumUnit;

    /**
     * The lookup is generic, so if the view with this id is of another class, the assignment in
     * bind fails with ClassCastException rather than returning null; the same holds for every
     * field.
     */
    @NonNull
    public final MyKeyBordView viewKeyboard;

    /**
     * Takes the twenty views in field order, with the root first; only bind calls it.
     */
    private PopLayoutSelectUnitProductBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText edtDiscount, @NonNull EditText edtTotalPrice,
            @NonNull FrameLayout frameLeftContent, @NonNull Guideline glV50,
            @NonNull ImageView ivClose, @NonNull ConstraintLayout layer,
            @NonNull EditText productItemPriceInput, @NonNull TextView tvCurrencyTemp,
            @NonNull TextView tvDiscountAmount, @NonNull TextView tvDiscountAmountTitle,
            @NonNull TextView tvDiscountAmountUnit, @NonNull TextView tvDiscountUnit,
            @NonNull TextView tvTitle, @NonNull TextView tvTitleDiscount,
            @NonNull TextView tvTitlePcs, @NonNull TextView tvTitlePrice,
            @NonNull TextView tvTitleTotal, @NonNull TextView tvUnit, @NonNull EditText txtNumUnit,
            @NonNull MyKeyBordView viewKeyboard) {
        this.rootView = rootView;
        this.edtDiscount = edtDiscount;
        this.edtTotalPrice = edtTotalPrice;
        this.frameLeftContent = frameLeftContent;
        this.glV50 = glV50;
        this.ivClose = ivClose;
        this.layer = layer;
        this.productItemPriceInput = productItemPriceInput;
        this.tvCurrencyTemp = tvCurrencyTemp;
        this.tvDiscountAmount = tvDiscountAmount;
        this.tvDiscountAmountTitle = tvDiscountAmountTitle;
        this.tvDiscountAmountUnit = tvDiscountAmountUnit;
        this.tvDiscountUnit = tvDiscountUnit;
        this.tvTitle = tvTitle;
        this.tvTitleDiscount = tvTitleDiscount;
        this.tvTitlePcs = tvTitlePcs;
        this.tvTitlePrice = tvTitlePrice;
        this.tvTitleTotal = tvTitleTotal;
        this.tvUnit = tvUnit;
        this.txtNumUnit = txtNumUnit;
        this.viewKeyboard = viewKeyboard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLayoutSelectUnitProductBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no layout params come from a container and nothing is attached; the
        // caller places the root later.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLayoutSelectUnitProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false whatever the flag says, so the returned view is the
        // layout's own root, which bind needs. The parent, if given, only supplies layout params.
        View root = inflater.inflate(R.layout.pop_layout_select_unit_product, parent, false);
        // Attaching needs a non-null parent; with a null parent this branch throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutSelectUnitProductBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id before looking up its view, so a break leaves id naming the view that
        // was not found. For example, if edt_discount and edt_total_price are found but
        // frame_left_content is not, id equals R.id.frame_left_content when control reaches the
        // message below.
        missingId: {
            id = R.id.edt_discount;
            EditText edtDiscount = ViewBindings.findChildViewById(rootView, id);
            if (edtDiscount == null) {
                break missingId;
            }
            id = R.id.edt_total_price;
            EditText edtTotalPrice = ViewBindings.findChildViewById(rootView, id);
            if (edtTotalPrice == null) {
                break missingId;
            }
            id = R.id.frame_left_content;
            FrameLayout frameLeftContent = ViewBindings.findChildViewById(rootView, id);
            if (frameLeftContent == null) {
                break missingId;
            }
            id = R.id.gl_v_50;
            Guideline glV50 = ViewBindings.findChildViewById(rootView, id);
            if (glV50 == null) {
                break missingId;
            }
            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }
            // The root is taken by cast, not by lookup, because findChildViewById searches only
            // the root's children and would never match the root. The cast leaves id unchanged. A
            // root of another type fails here with ClassCastException once the first five lookups
            // have passed.
            ConstraintLayout layer = (ConstraintLayout) rootView;
            id = R.id.productItem_price_input;
            EditText productItemPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (productItemPriceInput == null) {
                break missingId;
            }
            id = R.id.tv_currency_temp;
            TextView tvCurrencyTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvCurrencyTemp == null) {
                break missingId;
            }
            id = R.id.tv_discount_amount;
            TextView tvDiscountAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmount == null) {
                break missingId;
            }
            id = R.id.tv_discount_amount_title;
            TextView tvDiscountAmountTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmountTitle == null) {
                break missingId;
            }
            id = R.id.tv_discount_amount_unit;
            TextView tvDiscountAmountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountAmountUnit == null) {
                break missingId;
            }
            id = R.id.tv_discount_unit;
            TextView tvDiscountUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountUnit == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }
            id = R.id.tv_title_discount;
            TextView tvTitleDiscount = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleDiscount == null) {
                break missingId;
            }
            id = R.id.tv_title_pcs;
            TextView tvTitlePcs = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePcs == null) {
                break missingId;
            }
            id = R.id.tv_title_price;
            TextView tvTitlePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePrice == null) {
                break missingId;
            }
            id = R.id.tv_title_total;
            TextView tvTitleTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTotal == null) {
                break missingId;
            }
            id = R.id.tv_unit;
            TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvUnit == null) {
                break missingId;
            }
            id = R.id.txt_num_unit;
            EditText txtNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtNumUnit == null) {
                break missingId;
            }
            id = R.id.view_keyboard;
            MyKeyBordView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (viewKeyboard == null) {
                break missingId;
            }
            // Casts rootView again for the private root field; this cast already succeeded above,
            // so layer and the root are the same object.
            return new PopLayoutSelectUnitProductBinding((ConstraintLayout) rootView, edtDiscount,
                    edtTotalPrice, frameLeftContent, glV50, ivClose, layer, productItemPriceInput,
                    tvCurrencyTemp, tvDiscountAmount, tvDiscountAmountTitle, tvDiscountAmountUnit,
                    tvDiscountUnit, tvTitle, tvTitleDiscount, tvTitlePcs, tvTitlePrice,
                    tvTitleTotal, tvUnit, txtNumUnit, viewKeyboard);
        }
        // The message carries the full resource name, for example
        // "com.minevo.wmpos:id/view_keyboard" when the keyboard view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
