/*
 * Wraps the pop_layout_account layout, whose root is a FrameLayout, and exposes its single
 * RecyclerView. inflate builds the tree, optionally attaches it, and passes the root to bind,
 * which requires lv_account and throws a NullPointerException naming that id if it is absent.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

public final class PopLayoutAccountBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView lvAccount;

  private PopLayoutAccountBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView lvAccount) {
    this.rootView = rootView;
    this.lvAccount = lvAccount;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLayoutAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLayoutAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is the layout's own FrameLayout; parent must
    // be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.pop_layout_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLayoutAccountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_account;
      RecyclerView lvAccount = ViewBindings.findChildViewById(rootView, id);
      if (lvAccount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a FrameLayout.
      return new PopLayoutAccountBinding((FrameLayout) rootView, lvAccount);
    }
    // id can only be R.id.lv_account here, since that is the single required lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
