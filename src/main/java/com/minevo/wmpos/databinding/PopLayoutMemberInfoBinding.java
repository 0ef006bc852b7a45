/*
 * Binds the views of the pop_layout_member_info layout, whose root is a RelativeLayout, to typed
 * final fields. The inflate overloads create the view tree and pass its root to bind, which may
 * also be called on its own. bind looks up all thirteen child IDs in a fixed order and breaks out
 * at the first one that is absent. It then throws with that ID's resource name, so an instance
 * exists only when every listed view was found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.RoundImageView;

/**
 * No field here is nullable, unlike bindings whose layouts have optional views; every field is
 * guaranteed non-null after bind returns.
 */
public final class PopLayoutMemberInfoBinding implements ViewBinding {
  /**
   * The root is stored as a RelativeLayout, which is what getRoot returns without a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  /**
   * Typed as the app's RoundImageView; bind assigns the lookup result to this type, so a view of
   * another class at img_avatar fails with ClassCastException at that assignment.
   */
  @NonNull
  public final RoundImageView imgAvatar;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final LinearLayout layoutMemberInfo;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtBirthday;

  @NonNull
  public final TextView txtGender;

  @NonNull
  public final TextView txtGradeName;

  @NonNull
  public final TextView txtMobile;

  @NonNull
  public final TextView txtNickName;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after all
   * thirteen lookups succeed.
   */
  private PopLayoutMemberInfoBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull RoundImageView imgAvatar, @NonNull ImageView imgCancel,
      @NonNull LinearLayout layoutMemberInfo, @NonNull TextView txtAccount,
      @NonNull TextView txtAddress, @NonNull TextView txtBirthday, @NonNull TextView txtGender,
      @NonNull TextView txtGradeName, @NonNull TextView txtMobile, @NonNull TextView txtNickName,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.imgAvatar = imgAvatar;
    this.imgCancel = imgCancel;
    this.layoutMemberInfo = layoutMemberInfo;
    this.txtAccount = txtAccount;
    this.txtAddress = txtAddress;
    this.txtBirthday = txtBirthday;
    this.txtGender = txtGender;
    this.txtGradeName = txtGradeName;
    this.txtMobile = txtMobile;
    this.txtNickName = txtNickName;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutMemberInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params only; attaching is done separately below so that both
    // paths share one bind call.
    View root = inflater.inflate(R.layout.pop_layout_member_info, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutMemberInfoBinding bind(@NonNull View rootView) {
    // A missing required view breaks out of the block and is reported by its ID.
    int id;
    // id is updated before each lookup, so when a break fires it still names the view that was
    // null, for example R.id.img_cancel when only the first three views were found.
    missingId: {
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

      id = R.id.img_avatar;
      RoundImageView imgAvatar = ViewBindings.findChildViewById(rootView, id);
      if (imgAvatar == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.layout_member_info;
      LinearLayout layoutMemberInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutMemberInfo == null) {
        break missingId;
      }

      id = R.id.txt_account;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txt_address;
      TextView txtAddress = ViewBindings.findChildViewById(rootView, id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txt_birthday;
      TextView txtBirthday = ViewBindings.findChildViewById(rootView, id);
      if (txtBirthday == null) {
        break missingId;
      }

      id = R.id.txt_gender;
      TextView txtGender = ViewBindings.findChildViewById(rootView, id);
      if (txtGender == null) {
        break missingId;
      }

      id = R.id.txt_gradeName;
      TextView txtGradeName = ViewBindings.findChildViewById(rootView, id);
      if (txtGradeName == null) {
        break missingId;
      }

      id = R.id.txt_mobile;
      TextView txtMobile = ViewBindings.findChildViewById(rootView, id);
      if (txtMobile == null) {
        break missingId;
      }

      id = R.id.txt_nickName;
      TextView txtNickName = ViewBindings.findChildViewById(rootView, id);
      if (txtNickName == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only if no break fired; casting rootView to RelativeLayout throws
      // ClassCastException if the root is of another type.
      return new PopLayoutMemberInfoBinding((RelativeLayout) rootView, btnCancel, btnConfirm,
          imgAvatar, imgCancel, layoutMemberInfo, txtAccount, txtAddress, txtBirthday, txtGender,
          txtGradeName, txtMobile, txtNickName, txtTitle);
    }
    // Reached only through a break; getResourceName gives the package:id/entry form, such as one
    // ending in id/txt_mobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
