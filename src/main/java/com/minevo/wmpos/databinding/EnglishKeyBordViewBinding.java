/*
 * Maps the english_key_bord_view layout onto typed fields under a ConstraintLayout root: nine
 * Guideline references, an ImageView, twenty-six letter TextViews from tv_english_a to
 * tv_english_z, and one optional TextView. The inflate overloads inflate the layout and pass its
 * root to bind. bind looks up the thirty-six required views one by one in a fixed order and stops
 * at the first that is missing. Only when all are present does it build an instance, adding
 * tv_letter_refresh if the layout has it and null if not; a missing required view ends in a
 * NullPointerException naming that id.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class EnglishKeyBordViewBinding implements ViewBinding {
    /**
     * Root returned by getRoot; bind casts the view it is given to ConstraintLayout, so a layout
     * with any other root type fails at that cast.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The nine Guideline fields from here to guideline6 are each required: bind throws if any of
     * gl_v_15, gl_v_20, gl_v_85, guideline17, guideline19, guideline20, guideline21, guideline22
     * or guideline6 is absent from the layout.
     */
    @NonNull
    public final Guideline glV15;

    @NonNull
    public final Guideline glV20;

    @NonNull
    public final Guideline glV85;

    @NonNull
    public final Guideline guideline17;

    @NonNull
    public final Guideline guideline19;

    @NonNull
    public final Guideline guideline20;

    @NonNull
    public final Guideline guideline21;

    @NonNull
    public final Guideline guideline22;

    @NonNull
    public final Guideline guideline6;

    /**
     * Required ImageView bound to iv_edit_delete; it is the tenth lookup in bind, right after the
     * guidelines, so a layout missing it fails before any letter view is checked.
     */
    @NonNull
    public final ImageView ivEditDelete;

    /**
     * The twenty-six letter fields run A to Z, each bound to the matching lowercase id such as
     * tv_english_a, and each is required; bind checks them in alphabetical order after the
     * guidelines and the image view.
     */
    @NonNull
    public final TextView tvEnglishA;

    @NonNull
    public final TextView tvEnglishB;

    @NonNull
    public final TextView tvEnglishC;

    @NonNull
    public final TextView tvEnglishD;

    @NonNull
    public final TextView tvEnglishE;

    @NonNull
    public final TextView tvEnglishF;

    @NonNull
    public final TextView tvEnglishG;

    @NonNull
    public final TextView tvEnglishH;

    @NonNull
    public final TextView tvEnglishI;

    @NonNull
    public final TextView tvEnglishJ;

    @NonNull
    public final TextView tvEnglishK;

    @NonNull
    public final TextView tvEnglishL;

    @NonNull
    public final TextView tvEnglishM;

    @NonNull
    public final TextView tvEnglishN;

    @NonNull
    public final TextView tvEnglishO;

    @NonNull
    public final TextView tvEnglishP;

    @NonNull
    public final TextView tvEnglishQ;

    @NonNull
    public final TextView tvEnglishR;

    @NonNull
    public final TextView tvEnglishS;

    @NonNull
    public final TextView tvEnglishT;

    @NonNull
    public final TextView tvEnglishU;

    @NonNull
    public final TextView tvEnglishV;

    @NonNull
    public final TextView tvEnglishW;

    @NonNull
    public final TextView tvEnglishX;

    @NonNull
    public final TextView tvEnglishY;

    /**
     * Last letter field; tv_english_z is the thirty-sixth lookup and the final one that can make
     * bind fail.
     */
    @NonNull
    public final TextView tvEnglishZ;

    /**
     * The only nullable field: bind stores null here when tv_letter_refresh is absent, so code
     * that uses it must check for null first, unlike every other view field in this class.
     */
    @Nullable
    public final TextView tvLetterRefresh;

    /**
     * Private, so instances come only from bind; it stores the references as given and checks
     * nothing, relying on bind to have rejected any missing required view. The argument order must
     * match the call in bind, and because most parameters share the type TextView, a swapped pair
     * would still compile and bind the wrong letters.
     */
    private EnglishKeyBordViewBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glV15,
            @NonNull Guideline glV20, @NonNull Guideline glV85, @NonNull Guideline guideline17,
            @NonNull Guideline guideline19, @NonNull Guideline guideline20,
            @NonNull Guideline guideline21, @NonNull Guideline guideline22,
            @NonNull Guideline guideline6, @NonNull ImageView ivEditDelete,
            @NonNull TextView tvEnglishA, @NonNull TextView tvEnglishB,
            @NonNull TextView tvEnglishC, @NonNull TextView tvEnglishD,
            @NonNull TextView tvEnglishE, @NonNull TextView tvEnglishF,
            @NonNull TextView tvEnglishG, @NonNull TextView tvEnglishH,
            @NonNull TextView tvEnglishI, @NonNull TextView tvEnglishJ,
            @NonNull TextView tvEnglishK, @NonNull TextView tvEnglishL,
            @NonNull TextView tvEnglishM, @NonNull TextView tvEnglishN,
            @NonNull TextView tvEnglishO, @NonNull TextView tvEnglishP,
            @NonNull TextView tvEnglishQ, @NonNull TextView tvEnglishR,
            @NonNull TextView tvEnglishS, @NonNull TextView tvEnglishT,
            @NonNull TextView tvEnglishU, @NonNull TextView tvEnglishV,
            @NonNull TextView tvEnglishW, @NonNull TextView tvEnglishX,
            @NonNull TextView tvEnglishY, @NonNull TextView tvEnglishZ,
            @Nullable TextView tvLetterRefresh) {
        this.rootView = rootView;
        this.glV15 = glV15;
        this.glV20 = glV20;
        this.glV85 = glV85;
        this.guideline17 = guideline17;
        this.guideline19 = guideline19;
        this.guideline20 = guideline20;
        this.guideline21 = guideline21;
        this.guideline22 = guideline22;
        this.guideline6 = guideline6;
        this.ivEditDelete = ivEditDelete;
        this.tvEnglishA = tvEnglishA;
        this.tvEnglishB = tvEnglishB;
        this.tvEnglishC = tvEnglishC;
        this.tvEnglishD = tvEnglishD;
        this.tvEnglishE = tvEnglishE;
        this.tvEnglishF = tvEnglishF;
        this.tvEnglishG = tvEnglishG;
        this.tvEnglishH = tvEnglishH;
        this.tvEnglishI = tvEnglishI;
        this.tvEnglishJ = tvEnglishJ;
        this.tvEnglishK = tvEnglishK;
        this.tvEnglishL = tvEnglishL;
        this.tvEnglishM = tvEnglishM;
        this.tvEnglishN = tvEnglishN;
        this.tvEnglishO = tvEnglishO;
        this.tvEnglishP = tvEnglishP;
        this.tvEnglishQ = tvEnglishQ;
        this.tvEnglishR = tvEnglishR;
        this.tvEnglishS = tvEnglishS;
        this.tvEnglishT = tvEnglishT;
        this.tvEnglishU = tvEnglishU;
        this.tvEnglishV = tvEnglishV;
        this.tvEnglishW = tvEnglishW;
        this.tvEnglishX = tvEnglishX;
        this.tvEnglishY = tvEnglishY;
        this.tvEnglishZ = tvEnglishZ;
        this.tvLetterRefresh = tvLetterRefresh;
    }

    /**
     * Returns the same root that was passed to bind, typed as ConstraintLayout rather than View so
     * callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EnglishKeyBordViewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach, so the root gets no layout params from a
        // container until someone adds it to one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EnglishKeyBordViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach false so it can supply layout params while inflate
        // still returns the layout's own root; that root, not the parent, is what bind must
        // receive. A true attachToParent then needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.english_key_bord_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any already inflated tree of this layout, not only one from inflate; rootView must
     * be the layout's root, because both the lookups and the cast start from it.
     */
    @NonNull
    public static EnglishKeyBordViewBinding bind(@NonNull View rootView) {
        // The id of each lookup is kept so a missing view can be named in the error.
        int id;
        // Each required lookup sets id before searching and leaves the labeled block on null, so
        // after the block id names the missing view. Example: with tv_english_q absent, the nine
        // guidelines, iv_edit_delete and tv_english_a to tv_english_p (26 views) are found, the
        // 27th lookup fails, and the message names tv_english_q; later letters and
        // tv_letter_refresh are never looked up.
        missingId: {
            id = R.id.gl_v_15;
            Guideline glV15 = ViewBindings.findChildViewById(rootView, id);
            if (glV15 == null) {
                break missingId;
            }

            id = R.id.gl_v_20;
            Guideline glV20 = ViewBindings.findChildViewById(rootView, id);
            if (glV20 == null) {
                break missingId;
            }

            id = R.id.gl_v_85;
            Guideline glV85 = ViewBindings.findChildViewById(rootView, id);
            if (glV85 == null) {
                break missingId;
            }

            id = R.id.guideline17;
            Guideline guideline17 = ViewBindings.findChildViewById(rootView, id);
            if (guideline17 == null) {
                break missingId;
            }

            id = R.id.guideline19;
            Guideline guideline19 = ViewBindings.findChildViewById(rootView, id);
            if (guideline19 == null) {
                break missingId;
            }

            id = R.id.guideline20;
            Guideline guideline20 = ViewBindings.findChildViewById(rootView, id);
            if (guideline20 == null) {
                break missingId;
            }

            id = R.id.guideline21;
            Guideline guideline21 = ViewBindings.findChildViewById(rootView, id);
            if (guideline21 == null) {
                break missingId;
            }

            id = R.id.guideline22;
            Guideline guideline22 = ViewBindings.findChildViewById(rootView, id);
            if (guideline22 == null) {
                break missingId;
            }

            id = R.id.guideline6;
            Guideline guideline6 = ViewBindings.findChildViewById(rootView, id);
            if (guideline6 == null) {
                break missingId;
            }

            id = R.id.iv_edit_delete;
            ImageView ivEditDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivEditDelete == null) {
                break missingId;
            }

            id = R.id.tv_english_a;
            TextView tvEnglishA = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishA == null) {
                break missingId;
            }

            id = R.id.tv_english_b;
            TextView tvEnglishB = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishB == null) {
                break missingId;
            }

            id = R.id.tv_english_c;
            TextView tvEnglishC = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishC == null) {
                break missingId;
            }

            id = R.id.tv_english_d;
            TextView tvEnglishD = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishD == null) {
                break missingId;
            }

            id = R.id.tv_english_e;
            TextView tvEnglishE = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishE == null) {
                break missingId;
            }

            id = R.id.tv_english_f;
            TextView tvEnglishF = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishF == null) {
                break missingId;
            }

            id = R.id.tv_english_g;
            TextView tvEnglishG = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishG == null) {
                break missingId;
            }

            id = R.id.tv_english_h;
            TextView tvEnglishH = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishH == null) {
                break missingId;
            }

            id = R.id.tv_english_i;
            TextView tvEnglishI = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishI == null) {
                break missingId;
            }

            id = R.id.tv_english_j;
            TextView tvEnglishJ = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishJ == null) {
                break missingId;
            }

            id = R.id.tv_english_k;
            TextView tvEnglishK = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishK == null) {
                break missingId;
            }

            id = R.id.tv_english_l;
            TextView tvEnglishL = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishL == null) {
                break missingId;
            }

            id = R.id.tv_english_m;
            TextView tvEnglishM = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishM == null) {
                break missingId;
            }

            id = R.id.tv_english_n;
            TextView tvEnglishN = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishN == null) {
                break missingId;
            }

            id = R.id.tv_english_o;
            TextView tvEnglishO = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishO == null) {
                break missingId;
            }

            id = R.id.tv_english_p;
            TextView tvEnglishP = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishP == null) {
                break missingId;
            }

            id = R.id.tv_english_q;
            TextView tvEnglishQ = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishQ == null) {
                break missingId;
            }

            id = R.id.tv_english_r;
            TextView tvEnglishR = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishR == null) {
                break missingId;
            }

            id = R.id.tv_english_s;
            TextView tvEnglishS = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishS == null) {
                break missingId;
            }

            id = R.id.tv_english_t;
            TextView tvEnglishT = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishT == null) {
                break missingId;
            }

            id = R.id.tv_english_u;
            TextView tvEnglishU = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishU == null) {
                break missingId;
            }

            id = R.id.tv_english_v;
            TextView tvEnglishV = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishV == null) {
                break missingId;
            }

            id = R.id.tv_english_w;
            TextView tvEnglishW = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishW == null) {
                break missingId;
            }

            id = R.id.tv_english_x;
            TextView tvEnglishX = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishX == null) {
                break missingId;
            }

            id = R.id.tv_english_y;
            TextView tvEnglishY = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishY == null) {
                break missingId;
            }

            // Reaching the code after this check means all thirty-six required views exist.
            id = R.id.tv_english_z;
            TextView tvEnglishZ = ViewBindings.findChildViewById(rootView, id);
            if (tvEnglishZ == null) {
                break missingId;
            }

            // Optional view: may be absent from the layout
            TextView tvLetterRefresh = ViewBindings.findChildViewById(rootView, R.id.tv_letter_refresh);

            // The optional lookup above does not set id and never breaks, so its absence yields a
            // null field instead of an error; it runs only after every required view is found. The
            // cast throws ClassCastException if the root is not a ConstraintLayout.
            return new EnglishKeyBordViewBinding((ConstraintLayout) rootView, glV15, glV20, glV85,
                    guideline17, guideline19, guideline20, guideline21, guideline22, guideline6,
                    ivEditDelete, tvEnglishA, tvEnglishB, tvEnglishC, tvEnglishD, tvEnglishE,
                    tvEnglishF, tvEnglishG, tvEnglishH, tvEnglishI, tvEnglishJ, tvEnglishK,
                    tvEnglishL, tvEnglishM, tvEnglishN, tvEnglishO, tvEnglishP, tvEnglishQ,
                    tvEnglishR, tvEnglishS, tvEnglishT, tvEnglishU, tvEnglishV, tvEnglishW,
                    tvEnglishX, tvEnglishY, tvEnglishZ, tvLetterRefresh);
        }
        // Reached only through a break; getResourceName turns the saved id into its full resource
        // name for the message, and the failure is raised as a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
