/*
 * Binds the views of the activity_recognition layout to typed final fields, so callers can reach
 * each one without doing their own lookups. inflate builds the view tree from that layout and
 * hands it to bind. bind looks up each required child by id in a fixed order and constructs the
 * binding only after every lookup has returned a view. If a view is absent, bind throws a
 * NullPointerException instead of returning a partial binding. The root must be a RelativeLayout,
 * because bind casts it before passing it to the private constructor, and getRoot returns that
 * same object.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

/**
 * Holds one reference per looked-up view plus the root. Callers cannot create an instance except
 * through inflate or bind, because the constructor is private.
 */
public final class ActivityRecognitionBinding implements ViewBinding {
  /**
   * The view passed to bind, kept with its RelativeLayout type so that getRoot can return it
   * without a cast on the caller's side.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final EditText etShopcode;

  @NonNull
  public final EditText etShopname;

  @NonNull
  public final TextView imgBackWeightCategory;

  @NonNull
  public final ImageView ivBigBitmap;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final RecyclerView recyclerViewPhoto;

  @NonNull
  public final RecyclerView recyclerViewRecognition;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvGetphpto;

  @NonNull
  public final TextView tvInquire;

  @NonNull
  public final TextView tvNokey;

  @NonNull
  public final TextView tvShibie;

  /**
   * Only stores its arguments. Null checks happen in bind before this is reached, so every public
   * field is non-null for the life of the binding.
   */
  private ActivityRecognitionBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn0,
      @NonNull TextView btn1, @NonNull TextView btn2, @NonNull TextView btn3, @NonNull TextView btn4,
      @NonNull TextView btn5, @NonNull TextView btn6, @NonNull TextView btn7, @NonNull TextView btn8,
      @NonNull TextView btn9, @NonNull EditText etShopcode, @NonNull EditText etShopname,
      @NonNull TextView imgBackWeightCategory, @NonNull ImageView ivBigBitmap,
      @NonNull LinearLayout layoutTitle, @NonNull RecyclerView recyclerViewPhoto,
      @NonNull RecyclerView recyclerViewRecognition, @NonNull TextView tvClear,
      @NonNull TextView tvCommit, @NonNull TextView tvGetphpto, @NonNull TextView tvInquire,
      @NonNull TextView tvNokey, @NonNull TextView tvShibie) {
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
    this.imgBackWeightCategory = imgBackWeightCategory;
    this.ivBigBitmap = ivBigBitmap;
    this.layoutTitle = layoutTitle;
    this.recyclerViewPhoto = recyclerViewPhoto;
    this.recyclerViewRecognition = recyclerViewRecognition;
    this.tvClear = tvClear;
    this.tvCommit = tvCommit;
    this.tvGetphpto = tvGetphpto;
    this.tvInquire = tvInquire;
    this.tvNokey = tvNokey;
    this.tvShibie = tvShibie;
  }

  /**
   * Narrows the View return type of ViewBinding to RelativeLayout. This is the object to hand to
   * setContentView or to add to a container.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Creates a detached tree with no parent. Calling the three-argument form with a null parent and
   * false is the same thing, so the caller must add the root to a hierarchy itself.
   */
  @NonNull
  public static ActivityRecognitionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecognitionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. Passing
    // parent here still lets LayoutInflater build layout params suited to that parent, and
    // attaching is done separately just below.
    View root = inflater.inflate(R.layout.activity_recognition, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since parent.addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attach, if any, happens before bind runs, so the lookups see the same tree whether or
    // not the root was attached.
    return bind(root);
  }

  /**
   * Works on a tree inflated from any source, for example one supplied to a fragment or adapter.
   * rootView must contain every id below and must itself be a RelativeLayout.
   */
  @NonNull
  public static ActivityRecognitionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_0;
      // The declared type of each local sets the view class expected for that id. A view of
      // another class under that id would fail the assignment with a ClassCastException rather
      // than the missing-view message.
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

      id = R.id.img_back_weight_category;
      TextView imgBackWeightCategory = ViewBindings.findChildViewById(rootView, id);
      if (imgBackWeightCategory == null) {
        break missingId;
      }

      id = R.id.iv_bigBitmap;
      ImageView ivBigBitmap = ViewBindings.findChildViewById(rootView, id);
      if (ivBigBitmap == null) {
        break missingId;
      }

      id = R.id.layout_title;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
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

      id = R.id.tv_inquire;
      TextView tvInquire = ViewBindings.findChildViewById(rootView, id);
      if (tvInquire == null) {
        break missingId;
      }

      id = R.id.tv_nokey;
      TextView tvNokey = ViewBindings.findChildViewById(rootView, id);
      if (tvNokey == null) {
        break missingId;
      }

      id = R.id.tv_shibie;
      TextView tvShibie = ViewBindings.findChildViewById(rootView, id);
      if (tvShibie == null) {
        break missingId;
      }

      // Reached only when all twenty-three child lookups succeeded, so every constructor argument
      // here is non-null.
      return new ActivityRecognitionBinding((RelativeLayout) rootView, btn0, btn1, btn2, btn3, btn4,
          btn5, btn6, btn7, btn8, btn9, etShopcode, etShopname, imgBackWeightCategory, ivBigBitmap,
          layoutTitle, recyclerViewPhoto, recyclerViewRecognition, tvClear, tvCommit, tvGetphpto,
          tvInquire, tvNokey, tvShibie);
    }
    // Reached only through a break, when id still holds the id whose lookup failed. Its full
    // resource name goes into the message, for example "com.minevo.wmpos:id/tv_commit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
