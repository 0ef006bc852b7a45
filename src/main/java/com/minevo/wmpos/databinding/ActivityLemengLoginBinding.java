/*
 * Binds the activity_lemeng_login layout, a LinearLayout root, to nine typed views. inflate
 * creates the tree without attaching it, adds it to a parent on request and passes the root to
 * bind. bind finds eight views by ID and takes the ninth, lemengLogin, as the root itself. It
 * returns a binding only when every lookup succeeded and otherwise throws a NullPointerException
 * with the first missing ID.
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

public final class ActivityLemengLoginBinding implements ViewBinding {
  /**
   * Same object as lemengLogin; both are the view given to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView lemengAppVersion;

  @NonNull
  public final ImageView lemengIvLoginAccountUser;

  /**
   * Refers to the root view, not a child, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout lemengLogin;

  @NonNull
  public final TextView lemengLoginAccountLogin;

  @NonNull
  public final LinearLayout lemengLoginAccountParent;

  @NonNull
  public final TextView lemengLoginAccountTitle;

  @NonNull
  public final EditText lemengLoginAccountUser;

  @NonNull
  public final TextView lemengLoginCompany;

  @NonNull
  public final ImageView lemengLoginImg;

  private ActivityLemengLoginBinding(@NonNull LinearLayout rootView,
      @NonNull TextView lemengAppVersion, @NonNull ImageView lemengIvLoginAccountUser,
      @NonNull LinearLayout lemengLogin, @NonNull TextView lemengLoginAccountLogin,
      @NonNull LinearLayout lemengLoginAccountParent, @NonNull TextView lemengLoginAccountTitle,
      @NonNull EditText lemengLoginAccountUser, @NonNull TextView lemengLoginCompany,
      @NonNull ImageView lemengLoginImg) {
    this.rootView = rootView;
    this.lemengAppVersion = lemengAppVersion;
    this.lemengIvLoginAccountUser = lemengIvLoginAccountUser;
    this.lemengLogin = lemengLogin;
    this.lemengLoginAccountLogin = lemengLoginAccountLogin;
    this.lemengLoginAccountParent = lemengLoginAccountParent;
    this.lemengLoginAccountTitle = lemengLoginAccountTitle;
    this.lemengLoginAccountUser = lemengLoginAccountUser;
    this.lemengLoginCompany = lemengLoginCompany;
    this.lemengLoginImg = lemengLoginImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLemengLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLemengLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root rather than the parent, which is
    // what bind needs.
    View root = inflater.inflate(R.layout.activity_lemeng_login, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLemengLoginBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // On break, id holds the ID of the failed lookup; the cast for lemengLogin below sets no ID,
    // so a later failure still names its own view.
    missingId: {
      id = R.id.lemeng_app_version;
      TextView lemengAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (lemengAppVersion == null) {
        break missingId;
      }

      id = R.id.lemeng_iv_login_account_user;
      ImageView lemengIvLoginAccountUser = ViewBindings.findChildViewById(rootView, id);
      if (lemengIvLoginAccountUser == null) {
        break missingId;
      }

      // No lookup: the root is cast directly, so this step cannot send control to the error path,
      // though a root that is not a LinearLayout throws ClassCastException.
      LinearLayout lemengLogin = (LinearLayout) rootView;

      id = R.id.lemeng_login_account_login;
      TextView lemengLoginAccountLogin = ViewBindings.findChildViewById(rootView, id);
      if (lemengLoginAccountLogin == null) {
        break missingId;
      }

      id = R.id.lemeng_login_account_parent;
      // A nested LinearLayout found by ID, distinct from the root bound as lemengLogin.
      LinearLayout lemengLoginAccountParent = ViewBindings.findChildViewById(rootView, id);
      if (lemengLoginAccountParent == null) {
        break missingId;
      }

      id = R.id.lemeng_login_account_title;
      TextView lemengLoginAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (lemengLoginAccountTitle == null) {
        break missingId;
      }

      id = R.id.lemeng_login_account_user;
      EditText lemengLoginAccountUser = ViewBindings.findChildViewById(rootView, id);
      if (lemengLoginAccountUser == null) {
        break missingId;
      }

      id = R.id.lemeng_login_company;
      TextView lemengLoginCompany = ViewBindings.findChildViewById(rootView, id);
      if (lemengLoginCompany == null) {
        break missingId;
      }

      id = R.id.lemeng_login_img;
      ImageView lemengLoginImg = ViewBindings.findChildViewById(rootView, id);
      if (lemengLoginImg == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as lemengLogin, so both fields share
      // one view.
      return new ActivityLemengLoginBinding((LinearLayout) rootView, lemengAppVersion,
          lemengIvLoginAccountUser, lemengLogin, lemengLoginAccountLogin, lemengLoginAccountParent,
          lemengLoginAccountTitle, lemengLoginAccountUser, lemengLoginCompany, lemengLoginImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if lemeng_login_company is absent, the lookups before it succeed, id is left at
    // R.id.lemeng_login_company, and the message names that view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
