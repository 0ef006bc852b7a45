/*
 * Gives typed access to the views of the fragment_login_portrait layout. It has the same fields,
 * types and lookup order as FragmentLoginBinding but inflates its own layout, so that layout must
 * declare every one of these ids too. inflate builds the view tree and hands its root to bind.
 * bind resolves each child or throws, and only a fully resolved set reaches the private
 * constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

/**
 * Holds final references only, so one instance stays tied to the single view tree it was bound to.
 */
public final class FragmentLoginPortraitBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind passes the same cast view as login, so both refer to one object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText aLoginAccountCompany;

  @NonNull
  public final ImageView aLoginAccountHead;

  @NonNull
  public final TextView aLoginAccountLogin;

  @NonNull
  public final LinearLayout aLoginAccountParent;

  @NonNull
  public final EditText aLoginAccountPwd;

  @NonNull
  public final EditText aLoginAccountStoreCode;

  @NonNull
  public final TextView aLoginAccountTitle;

  @NonNull
  public final EditText aLoginAccountUser;

  @NonNull
  public final TextView aLoginCompany;

  @NonNull
  public final ImageView aLoginImg;

  @NonNull
  public final EditText aLoginPort;

  @NonNull
  public final TextView appVersion;

  @NonNull
  public final ImageView ivLoginAccountUser;

  @NonNull
  public final LinearLayout login;

  private FragmentLoginPortraitBinding(@NonNull LinearLayout rootView,
      @NonNull EditText aLoginAccountCompany, @NonNull ImageView aLoginAccountHead,
      @NonNull TextView aLoginAccountLogin, @NonNull LinearLayout aLoginAccountParent,
      @NonNull EditText aLoginAccountPwd, @NonNull EditText aLoginAccountStoreCode,
      @NonNull TextView aLoginAccountTitle, @NonNull EditText aLoginAccountUser,
      @NonNull TextView aLoginCompany, @NonNull ImageView aLoginImg,
      @NonNull EditText aLoginPort, @NonNull TextView appVersion,
      @NonNull ImageView ivLoginAccountUser, @NonNull LinearLayout login) {
    this.rootView = rootView;
    this.aLoginAccountCompany = aLoginAccountCompany;
    this.aLoginAccountHead = aLoginAccountHead;
    this.aLoginAccountLogin = aLoginAccountLogin;
    this.aLoginAccountParent = aLoginAccountParent;
    this.aLoginAccountPwd = aLoginAccountPwd;
    this.aLoginAccountStoreCode = aLoginAccountStoreCode;
    this.aLoginAccountTitle = aLoginAccountTitle;
    this.aLoginAccountUser = aLoginAccountUser;
    this.aLoginCompany = aLoginCompany;
    this.aLoginImg = aLoginImg;
    this.aLoginPort = aLoginPort;
    this.appVersion = appVersion;
    this.ivLoginAccountUser = ivLoginAccountUser;
    this.login = login;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached tree with no parent: the root's XML layout params are dropped, and the
   * caller must add the returned root to a container itself.
   */
  @NonNull
  public static FragmentLoginPortraitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPortraitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false keeps the layout params suited to that parent. The
    // optional addView comes next, so a null parent with attachToParent true fails with
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.fragment_login_portrait, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPortraitBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Leaving the labeled block skips the constructor call and falls through to the throw, with id
    // still set to the lookup that failed. Lookups run top to bottom, so only the first absent
    // view is reported: if a_login_account_pwd is missing, the four ids before it have resolved
    // and the eight after it are never tried.
    missingId: {
      id = R.id.a_login_account_company;
      // A view that exists under this id but has a different class throws ClassCastException at
      // the assignment; only a view that is absent gives null.
      EditText aLoginAccountCompany = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountCompany == null) {
        break missingId;
      }

      id = R.id.a_login_account_head;
      ImageView aLoginAccountHead = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountHead == null) {
        break missingId;
      }

      id = R.id.a_login_account_login;
      TextView aLoginAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountLogin == null) {
        break missingId;
      }

      id = R.id.a_login_account_parent;
      LinearLayout aLoginAccountParent = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountParent == null) {
        break missingId;
      }

      id = R.id.a_login_account_pwd;
      EditText aLoginAccountPwd = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountPwd == null) {
        break missingId;
      }

      id = R.id.a_login_account_storeCode;
      EditText aLoginAccountStoreCode = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountStoreCode == null) {
        break missingId;
      }

      id = R.id.a_login_account_title;
      TextView aLoginAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountTitle == null) {
        break missingId;
      }

      id = R.id.a_login_account_user;
      EditText aLoginAccountUser = ViewBindings.findChildViewById(rootView, id);
      if (aLoginAccountUser == null) {
        break missingId;
      }

      id = R.id.a_login_company;
      TextView aLoginCompany = ViewBindings.findChildViewById(rootView, id);
      if (aLoginCompany == null) {
        break missingId;
      }

      id = R.id.a_login_img;
      ImageView aLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (aLoginImg == null) {
        break missingId;
      }

      id = R.id.a_login_port;
      EditText aLoginPort = ViewBindings.findChildViewById(rootView, id);
      if (aLoginPort == null) {
        break missingId;
      }

      id = R.id.app_version;
      TextView appVersion = ViewBindings.findChildViewById(rootView, id);
      if (appVersion == null) {
        break missingId;
      }

      id = R.id.iv_login_account_user;
      ImageView ivLoginAccountUser = ViewBindings.findChildViewById(rootView, id);
      if (ivLoginAccountUser == null) {
        break missingId;
      }

      // The root has no lookup of its own because findChildViewById searches only descendants, so
      // it is cast directly, and a root that is not a LinearLayout throws ClassCastException.
      LinearLayout login = (LinearLayout) rootView;

      return new FragmentLoginPortraitBinding((LinearLayout) rootView, aLoginAccountCompany,
          aLoginAccountHead, aLoginAccountLogin, aLoginAccountParent, aLoginAccountPwd,
          aLoginAccountStoreCode, aLoginAccountTitle, aLoginAccountUser, aLoginCompany, aLoginImg,
          aLoginPort, appVersion, ivLoginAccountUser, login);
    }
    // Maps the failing id back to its resource name for the NullPointerException text, so the
    // message says which view the portrait layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
