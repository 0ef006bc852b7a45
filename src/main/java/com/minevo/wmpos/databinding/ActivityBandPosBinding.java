/*
 * Maps the activity_band_pos layout onto twenty typed view fields plus the root. inflate creates
 * the tree without attaching it, optionally adds it to a parent, and always ends in bind; bind
 * alone can also wrap a tree inflated elsewhere. bind looks up every field by ID in declaration
 * order and either returns a complete binding or throws, so holders can use each field without
 * null checks.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class ActivityBandPosBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that was passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView aLoginAccountTitle;

  @NonNull
  public final EditText accountCompany;

  @NonNull
  public final ConstraintLayout consMac;

  @NonNull
  public final ConstraintLayout consSnCode;

  @NonNull
  public final ConstraintLayout consTenant;

  @NonNull
  public final EditText edtSn;

  @NonNull
  public final TextView getMacText;

  @NonNull
  public final TextView getRegistInfo;

  @NonNull
  public final Guideline glC1V1;

  @NonNull
  public final Guideline glC1V2;

  @NonNull
  public final ImageView icSn;

  @NonNull
  public final ImageView ivMacCode;

  @NonNull
  public final ImageView ivTenant;

  @NonNull
  public final ImageView loginImg;

  @NonNull
  public final TextView macText;

  @NonNull
  public final TextView signIn;

  @NonNull
  public final TextView tvProbation;

  @NonNull
  public final View vTitleEnd;

  @NonNull
  public final View vTitleStart;

  @NonNull
  public final ImageView wmLogo;

  /**
   * Private: instances come only from bind, which has already found every argument.
   */
  private ActivityBandPosBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView aLoginAccountTitle, @NonNull EditText accountCompany,
      @NonNull ConstraintLayout consMac, @NonNull ConstraintLayout consSnCode,
      @NonNull ConstraintLayout consTenant, @NonNull EditText edtSn, @NonNull TextView getMacText,
      @NonNull TextView getRegistInfo, @NonNull Guideline glC1V1, @NonNull Guideline glC1V2,
      @NonNull ImageView icSn, @NonNull ImageView ivMacCode, @NonNull ImageView ivTenant,
      @NonNull ImageView loginImg, @NonNull TextView macText, @NonNull TextView signIn,
      @NonNull TextView tvProbation, @NonNull View vTitleEnd, @NonNull View vTitleStart,
      @NonNull ImageView wmLogo) {
    this.rootView = rootView;
    this.aLoginAccountTitle = aLoginAccountTitle;
    this.accountCompany = accountCompany;
    this.consMac = consMac;
    this.consSnCode = consSnCode;
    this.consTenant = consTenant;
    this.edtSn = edtSn;
    this.getMacText = getMacText;
    this.getRegistInfo = getRegistInfo;
    this.glC1V1 = glC1V1;
    this.glC1V2 = glC1V2;
    this.icSn = icSn;
    this.ivMacCode = ivMacCode;
    this.ivTenant = ivTenant;
    this.loginImg = loginImg;
    this.macText = macText;
    this.signIn = signIn;
    this.tvProbation = tvProbation;
    this.vTitleEnd = vTitleEnd;
    this.vTitleStart = vTitleStart;
    this.wmLogo = wmLogo;
  }

  /**
   * Returns the root with its concrete ConstraintLayout type, narrowing the View return of
   * ViewBinding.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBandPosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent and no attaching; the root gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBandPosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is this layout's root, not the parent,
    // while the parent, when given, still supplies layout params for it.
    View root = inflater.inflate(R.layout.activity_band_pos, parent, false);
    // Attaching needs a non-null parent; true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so the binding wraps the same view that now sits in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActivityBandPosBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is reassigned before each lookup, so on break it holds the ID of the first view not
    // found, and later views are not checked.
    missingId: {
      // Each lookup searches the children of rootView for the ID and takes its type from the local
      // variable, so a view of another class under that ID fails with a ClassCastException.
      id = R.id.a_login_account_title;
      TextView aLoginAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountTitle == null) {
        break missingId;
      }

      id = R.id.account_company;
      EditText accountCompany = ViewBindings.findChildViewById(rootView, id);
      if (accountCompany == null) {
        break missingId;
      }

      id = R.id.cons_mac;
      ConstraintLayout consMac = ViewBindings.findChildViewById(rootView, id);
      if (consMac == null) {
        break missingId;
      }

      id = R.id.cons_sn_code;
      ConstraintLayout consSnCode = ViewBindings.findChildViewById(rootView, id);
      if (consSnCode == null) {
        break missingId;
      }

      id = R.id.cons_tenant;
      ConstraintLayout consTenant = ViewBindings.findChildViewById(rootView, id);
      if (consTenant == null) {
        break missingId;
      }

      id = R.id.edt_sn;
      EditText edtSn = ViewBindings.findChildViewById(rootView, id);
      if (edtSn == null) {
        break missingId;
      }

      id = R.id.get_mac_text;
      TextView getMacText = ViewBindings.findChildViewById(rootView, id);
      if (getMacText == null) {
        break missingId;
      }

      id = R.id.get_regist_info;
      TextView getRegistInfo = ViewBindings.findChildViewById(rootView, id);
      if (getRegistInfo == null) {
        break missingId;
      }

      // Guidelines are bound as required views too, so removing one from the layout makes bind
      // throw even though it is never drawn.
      id = R.id.gl_c1_v1;
      Guideline glC1V1 = ViewBindings.findChildViewById(rootView, id);
      if (glC1V1 == null) {
        break missingId;
      }

      id = R.id.gl_c1_v2;
      Guideline glC1V2 = ViewBindings.findChildViewById(rootView, id);
      if (glC1V2 == null) {
        break missingId;
      }

      id = R.id.ic_sn;
      ImageView icSn = ViewBindings.findChildViewById(rootView, id);
      if (icSn == null) {
        break missingId;
      }

      id = R.id.iv_mac_code;
      ImageView ivMacCode = ViewBindings.findChildViewById(rootView, id);
      if (ivMacCode == null) {
        break missingId;
      }

      id = R.id.iv_tenant;
      ImageView ivTenant = ViewBindings.findChildViewById(rootView, id);
      if (ivTenant == null) {
        break missingId;
      }

      id = R.id.login_img;
      ImageView loginImg = ViewBindings.findChildViewById(rootView, id);
      if (loginImg == null) {
        break missingId;
      }

      id = R.id.mac_text;
      TextView macText = ViewBindings.findChildViewById(rootView, id);
      if (macText == null) {
        break missingId;
      }

      id = R.id.sign_in;
      TextView signIn = ViewBindings.findChildViewById(rootView, id);
      if (signIn == null) {
        break missingId;
      }

      id = R.id.tv_probation;
      TextView tvProbation = ViewBindings.findChildViewById(rootView, id);
      if (tvProbation == null) {
        break missingId;
      }

      id = R.id.v_title_end;
      View vTitleEnd = ViewBindings.findChildViewById(rootView, id);
      if (vTitleEnd == null) {
        break missingId;
      }

      id = R.id.v_title_start;
      View vTitleStart = ViewBindings.findChildViewById(rootView, id);
      if (vTitleStart == null) {
        break missingId;
      }

      id = R.id.wm_logo;
      ImageView wmLogo = ViewBindings.findChildViewById(rootView, id);
      if (wmLogo == null) {
        break missingId;
      }

      // Reached only when all twenty lookups succeeded; the root is cast to ConstraintLayout, so a
      // layout whose root is another type throws here.
      return new ActivityBandPosBinding((ConstraintLayout) rootView, aLoginAccountTitle,
          accountCompany, consMac, consSnCode, consTenant, edtSn, getMacText, getRegistInfo,
          glC1V1, glC1V2, icSn, ivMacCode, ivTenant, loginImg, macText, signIn, tvProbation,
          vTitleEnd, vTitleStart, wmLogo);
    }
    // getResourceName gives the package:type/name form, e.g. com.minevo.wmpos:id/wm_logo, so the
    // message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding stops at the first gap: if edt_sn and wm_logo were both absent, only edt_sn would be
    // named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
