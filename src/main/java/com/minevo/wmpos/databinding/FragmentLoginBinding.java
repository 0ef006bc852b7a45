/*
 * Gives typed access to the views of the fragment_login layout, so callers can use them without
 * their own id lookups. Callers get an instance from one of the inflate methods, which inflate the
 * layout and pass its root to bind. They can also call bind directly on a view that already holds
 * this layout. bind looks up each required child in a fixed order and throws on the first one it
 * cannot find. Only when all are found does it call the private constructor, so every public field
 * is set and final once an instance exists.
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
 * Instances are immutable, and the root and all fourteen child references are fixed when the
 * object is built.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot, and it is the same object as the public login field, because bind passes
   * one cast view for both.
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

  /**
   * Private, so bind is the only way to create an instance; the constructor stores its arguments
   * unchecked because bind has already rejected every null.
   */
  private FragmentLoginBinding(@NonNull LinearLayout rootView,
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
   * Inflates with no parent, so the layout params declared on the root in XML are not applied; use
   * the three-argument form when the view will go into a container.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it, and the attach
    // itself is done by hand below; attachToParent true needs a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The id variable always holds the id last tried, so a break out of this block lets the code
    // after it report exactly which view was missing. For example, if the first ten lookups
    // succeed and a_login_port is absent, id is left as R.id.a_login_port, and app_version and
    // iv_login_account_user are never checked.
    missingId: {
      id = R.id.a_login_account_company;
      // The target type comes from the variable, so a view of another class under this id throws
      // ClassCastException instead of giving null.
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

      // The root is not looked up by id, because findChildViewById searches only the children of
      // rootView. login is therefore the root itself, and a root that is not a LinearLayout throws
      // ClassCastException here.
      LinearLayout login = (LinearLayout) rootView;

      return new FragmentLoginBinding((LinearLayout) rootView, aLoginAccountCompany,
          aLoginAccountHead, aLoginAccountLogin, aLoginAccountParent, aLoginAccountPwd,
          aLoginAccountStoreCode, aLoginAccountTitle, aLoginAccountUser, aLoginCompany, aLoginImg,
          aLoginPort, appVersion, ivLoginAccountUser, login);
    }
    // Reached only through a break; the numeric id is turned into its resource name so the message
    // names the missing view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
