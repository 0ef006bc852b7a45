/*
 * Binds the children of the pop_layout_getphoto layout to typed final fields, so callers reach
 * each view without their own lookups. Both inflate methods end in bind, and a caller may also
 * call bind directly on an already inflated root. bind looks up all twenty-three child ids in a
 * fixed order and only then runs the private constructor. The object holds nothing but these view
 * references and the root, and it is never returned partly bound: the first absent id ends the
 * process with a NullPointerException naming that id.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

/**
 * Every field is final and assigned once in the constructor, so a binding always points at the
 * views of the one root it was built from; binding another copy of the layout needs a new call to
 * bind or inflate.
 */
public final class PopLayoutGetphotoBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * RelativeLayout; bind casts the root to this type, so the layout's top element must be a
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    /**
     * btn0 through btn9 come from the ids btn_0 to btn_9; each is fetched as a TextView, so the
     * element carrying that id in the layout must be a TextView or a subclass of it.
     */
    @NonNull
    public final TextView btn0;

    @NonNull
    public final TextView btn1;

    @NonNull
    public final TextView btn2;

    @NonNull
    public final TextView btn3;

    @NonNull
    public final TextView btn4;

    @NonNull
    public final TextView btn5;

    @NonNull
    public final TextView btn6;

    @NonNull
    public final TextView btn7;

    @NonNull
    public final TextView btn8;

    @NonNull
    public final TextView btn9;

    /**
     * Comes from et_shopcode; etShopname below comes from et_shopname, and both must be EditText
     * elements in the layout.
     */
    @NonNull
    public final EditText etShopcode;

    @NonNull
    public final EditText etShopname;

    @NonNull
    public final ImageView ivBigbitmap;

    @NonNull
    public final ImageView ivDele;

    /**
     * Only the RecyclerView reference is stored; nothing here sets an adapter or layout manager,
     * so the caller has to attach those before the list can show items.
     */
    @NonNull
    public final RecyclerView recyclerViewPhoto;

    @NonNull
    public final RecyclerView recyclerViewRecognition;

    @NonNull
    public final TextView tvClear;

    @NonNull
    public final TextView tvCommit;

    /**
     * Bound from the id tv_getphpto, spelled exactly as the field is.
     */
    @NonNull
    public final TextView tvGetphpto;

    @NonNull
    public final TextView tvIshave;

    @NonNull
    public final TextView tvNokey;

    /**
     * Bound from tv_productCount, whose id keeps its mixed case, unlike the snake_case ids around
     * it.
     */
    @NonNull
    public final TextView tvProductCount;

    @NonNull
    public final TextView tvShibie;

    /**
     * Private so that bind is the only route in, which means every argument has already passed a
     * null check; the argument order in bind must match this list exactly, because many
     * neighbouring parameters share the TextView type and a swap would still compile.
     */
    private PopLayoutGetphotoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn0, @NonNull TextView btn1,
            @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4, @NonNull TextView btn5,
            @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8, @NonNull TextView btn9,
            @NonNull EditText etShopcode, @NonNull EditText etShopname, @NonNull ImageView ivBigbitmap,
            @NonNull ImageView ivDele, @NonNull RecyclerView recyclerViewPhoto,
            @NonNull RecyclerView recyclerViewRecognition, @NonNull TextView tvClear, @NonNull TextView tvCommit,
            @NonNull TextView tvGetphpto, @NonNull TextView tvIshave, @NonNull TextView tvNokey,
            @NonNull TextView tvProductCount, @NonNull TextView tvShibie) {
        this.rootView = rootView;
        this.btn0 = btn0;
        this.btn1 = btn1;
        this.btn2 = btn2;
        this.btn3 = btn3;
        this.btn4 = btn4;
        this.btn5 = btn5;
        this.btn6 = btn6;
        this.btn7 = btn7;
        this.btn8 = btn8;
        this.btn9 = btn9;
        this.etShopcode = etShopcode;
        this.etShopname = etShopname;
        this.ivBigbitmap = ivBigbitmap;
        this.ivDele = ivDele;
        this.recyclerViewPhoto = recyclerViewPhoto;
        this.recyclerViewRecognition = recyclerViewRecognition;
        this.tvClear = tvClear;
        this.tvCommit = tvCommit;
        this.tvGetphpto = tvGetphpto;
        this.tvIshave = tvIshave;
        this.tvNokey = tvNokey;
        this.tvProductCount = tvProductCount;
        this.tvShibie = tvShibie;
    }

    /**
     * Returns the same view that bind received, the one a caller adds to the screen.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    /**
     * With no parent, the layout_ attributes on the root element are not turned into LayoutParams,
     * and the root stays detached until the caller adds it somewhere.
     */
    @NonNull
    public static PopLayoutGetphotoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing attachToRoot false makes the inflater return the layout's own root, which bind
     * needs, while a non-null parent still supplies matching LayoutParams; attaching is then done
     * by hand below.
     */
    @NonNull
    public static PopLayoutGetphotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.pop_layout_getphoto, parent, false);
        // A true flag with a null parent fails here with a NullPointerException, so callers
        // passing true must also pass a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopLayoutGetphotoBinding bind(@NonNull View rootView) {
        // Each id is recorded before its lookup so a missing view can be named in the exception.
        int id;
        // The labeled block gives one exit for every failure: each break skips the remaining
        // lookups and the return, landing on the exception code after the block, while success
        // returns from inside it.
        missingId: {
            // Lookups run in the order written, so if btn_3 and btn_7 are both absent, the search
            // stops at btn_3 and only btn_3 is named.
            id = R.id.btn_0;
            TextView btn0 = ViewBindings.findChildViewById(rootView, id);
            if (btn0 == null) {
                break missingId;
            }

            id = R.id.btn_1;
            TextView btn1 = ViewBindings.findChildViewById(rootView, id);
            if (btn1 == null) {
                break missingId;
            }

            id = R.id.btn_2;
            TextView btn2 = ViewBindings.findChildViewById(rootView, id);
            if (btn2 == null) {
                break missingId;
            }

            id = R.id.btn_3;
            TextView btn3 = ViewBindings.findChildViewById(rootView, id);
            if (btn3 == null) {
                break missingId;
            }

            id = R.id.btn_4;
            TextView btn4 = ViewBindings.findChildViewById(rootView, id);
            if (btn4 == null) {
                break missingId;
            }

            id = R.id.btn_5;
            TextView btn5 = ViewBindings.findChildViewById(rootView, id);
            if (btn5 == null) {
                break missingId;
            }

            id = R.id.btn_6;
            TextView btn6 = ViewBindings.findChildViewById(rootView, id);
            if (btn6 == null) {
                break missingId;
            }

            id = R.id.btn_7;
            TextView btn7 = ViewBindings.findChildViewById(rootView, id);
            if (btn7 == null) {
                break missingId;
            }

            id = R.id.btn_8;
            TextView btn8 = ViewBindings.findChildViewById(rootView, id);
            if (btn8 == null) {
                break missingId;
            }

            id = R.id.btn_9;
            TextView btn9 = ViewBindings.findChildViewById(rootView, id);
            if (btn9 == null) {
                break missingId;
            }

            id = R.id.et_shopcode;
            EditText etShopcode = ViewBindings.findChildViewById(rootView, id);
            if (etShopcode == null) {
                break missingId;
            }

            id = R.id.et_shopname;
            EditText etShopname = ViewBindings.findChildViewById(rootView, id);
            if (etShopname == null) {
                break missingId;
            }

            id = R.id.iv_bigbitmap;
            ImageView ivBigbitmap = ViewBindings.findChildViewById(rootView, id);
            if (ivBigbitmap == null) {
                break missingId;
            }

            id = R.id.iv_dele;
            ImageView ivDele = ViewBindings.findChildViewById(rootView, id);
            if (ivDele == null) {
                break missingId;
            }

            id = R.id.recycler_view_photo;
            RecyclerView recyclerViewPhoto = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewPhoto == null) {
                break missingId;
            }

            id = R.id.recycler_view_recognition;
            RecyclerView recyclerViewRecognition = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewRecognition == null) {
                break missingId;
            }

            id = R.id.tv_clear;
            TextView tvClear = ViewBindings.findChildViewById(rootView, id);
            if (tvClear == null) {
                break missingId;
            }

            id = R.id.tv_commit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tv_getphpto;
            TextView tvGetphpto = ViewBindings.findChildViewById(rootView, id);
            if (tvGetphpto == null) {
                break missingId;
            }

            id = R.id.tv_ishave;
            TextView tvIshave = ViewBindings.findChildViewById(rootView, id);
            if (tvIshave == null) {
                break missingId;
            }

            id = R.id.tv_nokey;
            TextView tvNokey = ViewBindings.findChildViewById(rootView, id);
            if (tvNokey == null) {
                break missingId;
            }

            id = R.id.tv_productCount;
            TextView tvProductCount = ViewBindings.findChildViewById(rootView, id);
            if (tvProductCount == null) {
                break missingId;
            }

            id = R.id.tv_shibie;
            TextView tvShibie = ViewBindings.findChildViewById(rootView, id);
            if (tvShibie == null) {
                break missingId;
            }

            // Reached only after all twenty-three lookups succeed; the cast throws
            // ClassCastException if the root is not a RelativeLayout.
            return new PopLayoutGetphotoBinding((RelativeLayout) rootView, btn0, btn1, btn2, btn3, btn4, btn5, btn6,
                    btn7, btn8, btn9, etShopcode, etShopname, ivBigbitmap, ivDele, recyclerViewPhoto,
                    recyclerViewRecognition, tvClear, tvCommit, tvGetphpto, tvIshave, tvNokey, tvProductCount,
                    tvShibie);
        }
        // id still holds the value set just before the failing lookup, so the name comes out in
        // package:type/entry form, for example ending in id/tv_clear when that lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        // Being unchecked, this exception needs no throws clause and passes straight out through
        // either inflate method as well.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
