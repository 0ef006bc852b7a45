/*
 * Binds pop_layout_select_unit_product_portrait, a layout with a ConstraintLayout root. It exposes
 * twelve child views found by id, plus layer, which is the root itself. Both inflate overloads end
 * in bind, and bind is the only caller of the private constructor, so a binding exists only when
 * all twelve children were found. Lookups run in a fixed order and stop at the first absent view,
 * whose id goes into a NullPointerException message.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.MyKeyBordView;

public final class PopLayoutSelectUnitProductPortraitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds whatever view carries delete_image. If that view is not a LinearLayout, the generic
     * lookup's assignment in bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout deleteImage;

    @NonNull
    public final ImageView imgSelectUnitAdd;

    @NonNull
    public final ImageView imgSelectUnitSubtract;

    /**
     * Filled from the root by cast, not by lookup, so it is the same object as rootView and as the
     * value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout layer;

    @NonNull
    public final LinearLayout layoutChangePrice;

    @NonNull
    public final LinearLayout llUnit;

    @NonNull
    public final ImageView productItemImg;

    @NonNull
    public final TextView productItemName;

    @NonNull
    public final TextView productItemPrice;

    @NonNull
    public final EditText productItemPriceInput;

    @NonNull
    public final EditText txtNumUnit;

    @NonNull
    public final TextView txtPrintPriceLabel;

    @NonNull
    public final MyKeyBordView viewKeyboard;

    private PopLayoutSelectUnitProductPortraitBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout deleteImage, @NonNull ImageView imgSelectUnitAdd,
            @NonNull ImageView imgSelectUnitSubtract, @NonNull ConstraintLayout layer,
            @NonNull LinearLayout layoutChangePrice, @NonNull LinearLayout llUnit,
            @NonNull ImageView productItemImg, @NonNull TextView productItemName,
            @NonNull TextView productItemPrice, @NonNull EditText productItemPriceInput,
            @NonNull EditText txtNumUnit, @NonNull TextView txtPrintPriceLabel,
            @NonNull MyKeyBordView viewKeyboard) {
        this.rootView = rootView;
        this.deleteImage = deleteImage;
        this.imgSelectUnitAdd = imgSelectUnitAdd;
        this.imgSelectUnitSubtract = imgSelectUnitSubtract;
        this.layer = layer;
        this.layoutChangePrice = layoutChangePrice;
        this.llUnit = llUnit;
        this.productItemImg = productItemImg;
        this.productItemName = productItemName;
        this.productItemPrice = productItemPrice;
        this.productItemPriceInput = productItemPriceInput;
        this.txtNumUnit = txtNumUnit;
        this.txtPrintPriceLabel = txtPrintPriceLabel;
        this.viewKeyboard = viewKeyboard;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopLayoutSelectUnitProductPortraitBinding inflate(
            @NonNull LayoutInflater inflater) {
        // A null parent gives no layout params and no attachment; the caller must place the root
        // itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopLayoutSelectUnitProductPortraitBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the returned view is this layout's root rather than the
        // parent; the parent only supplies layout params.
        View root = inflater.inflate(R.layout.pop_layout_select_unit_product_portrait, parent, false);
        // A true attachToParent needs a non-null parent, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutSelectUnitProductPortraitBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so after a break it names the view that failed. For
        // example, if delete_image and both img_select_unit views are found but
        // layout_change_price is not, id is R.id.layout_change_price.
        missingId: {
            id = R.id.delete_image;
            LinearLayout deleteImage = ViewBindings.findChildViewById(rootView, id);
            if (deleteImage == null) {
                break missingId;
            }
            id = R.id.img_select_unit_add;
            ImageView imgSelectUnitAdd = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectUnitAdd == null) {
                break missingId;
            }
            id = R.id.img_select_unit_subtract;
            ImageView imgSelectUnitSubtract = ViewBindings.findChildViewById(rootView, id);
            if (imgSelectUnitSubtract == null) {
                break missingId;
            }
            // Cast before the remaining lookups, so a root of another type throws
            // ClassCastException once the first three children are found. No lookup happens for
            // layer, so id is left unchanged.
            ConstraintLayout layer = (ConstraintLayout) rootView;
            id = R.id.layout_change_price;
            LinearLayout layoutChangePrice = ViewBindings.findChildViewById(rootView, id);
            if (layoutChangePrice == null) {
                break missingId;
            }
            id = R.id.ll_unit;
            LinearLayout llUnit = ViewBindings.findChildViewById(rootView, id);
            if (llUnit == null) {
                break missingId;
            }
            id = R.id.productItem_img;
            ImageView productItemImg = ViewBindings.findChildViewById(rootView, id);
            if (productItemImg == null) {
                break missingId;
            }
            id = R.id.productItem_name;
            TextView productItemName = ViewBindings.findChildViewById(rootView, id);
            if (productItemName == null) {
                break missingId;
            }
            id = R.id.productItem_price;
            TextView productItemPrice = ViewBindings.findChildViewById(rootView, id);
            if (productItemPrice == null) {
                break missingId;
            }
            id = R.id.productItem_price_input;
            EditText productItemPriceInput = ViewBindings.findChildViewById(rootView, id);
            if (productItemPriceInput == null) {
                break missingId;
            }
            id = R.id.txt_num_unit;
            EditText txtNumUnit = ViewBindings.findChildViewById(rootView, id);
            if (txtNumUnit == null) {
                break missingId;
            }
            id = R.id.txt_print_price_label;
            TextView txtPrintPriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (txtPrintPriceLabel == null) {
                break missingId;
            }
            id = R.id.view_keyboard;
            MyKeyBordView viewKeyboard = ViewBindings.findChildViewById(rootView, id);
            if (viewKeyboard == null) {
                break missingId;
            }
            // Reaching this line means all twelve lookups succeeded; the root is cast once more
            // for the private field.
            return new PopLayoutSelectUnitProductPortraitBinding((ConstraintLayout) rootView,
                    deleteImage, imgSelectUnitAdd, imgSelectUnitSubtract, layer, layoutChangePrice,
                    llUnit, productItemImg, productItemName, productItemPrice,
                    productItemPriceInput, txtNumUnit, txtPrintPriceLabel, viewKeyboard);
        }
        // Produces a full name such as "com.minevo.wmpos:id/ll_unit" for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
