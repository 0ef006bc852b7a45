/*
 * Binds the views of the pop_layout_all_function_weight layout to typed public fields, so callers
 * can reach them without repeated id lookups. Callers either start from one of the two inflate
 * methods, which inflate the layout and pass its root to bind, or call bind directly on a view
 * tree that is already inflated. bind resolves thirty required child ids in a fixed order. It then
 * either builds the binding through the private constructor or throws, naming the first id it
 * could not find. All fields are final, so one binding object stays tied to the one view tree it
 * was built from.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;

/**
 * Implements ViewBinding so that generic code can call getRoot without knowing this layout. The
 * constructor is private, so the static bind method is the only way to get an instance.
 */
public final class PopLayoutAllFunctionWeightBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the passed root to that type. That cast runs only
   * after every child lookup has succeeded, so a missing child is reported before a root of the
   * wrong type would throw ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines are required like any other child, so a layout without gl_h_1 or gl_h_2 makes bind
   * throw even though guidelines are never drawn.
   */
  @NonNull
  public final Guideline glH1;

  @NonNull
  public final Guideline glH2;

  @NonNull
  public final ImageView imgCancel;

  @NonNull
  public final ImageView imgWaitUpgrade;

  @NonNull
  public final LinearLayout llAbout;

  /**
   * ll_about_title is bound as a TextView. Each field type must match the view class the layout
   * declares under that id, or the generic lookup's assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView llAboutTitle;

  @NonNull
  public final LinearLayout llDataExport;

  @NonNull
  public final LinearLayout llDataImport;

  @NonNull
  public final LinearLayout llFunction;

  @NonNull
  public final LinearLayout llFunction2;

  @NonNull
  public final LinearLayout llFunction3;

  @NonNull
  public final LinearLayout llRecognitionRate;

  @NonNull
  public final TextView tvCompanyCode;

  @NonNull
  public final TextView tvMacAddress;

  @NonNull
  public final TextView tvPosNo;

  @NonNull
  public final TextView tvSure;

  /**
   * Each txt_all_function_* entry is bound as a LinearLayout, so TextView methods are not
   * available on these fields without a further lookup of their children.
   */
  @NonNull
  public final LinearLayout txtAllFunctionAbout;

  @NonNull
  public final LinearLayout txtAllFunctionAutoImage;

  @NonNull
  public final LinearLayout txtAllFunctionChangePrice;

  @NonNull
  public final LinearLayout txtAllFunctionClearLearning;

  @NonNull
  public final LinearLayout txtAllFunctionClearProduct;

  @NonNull
  public final LinearLayout txtAllFunctionDownloadUrl;

  @NonNull
  public final LinearLayout txtAllFunctionInitUsb;

  @NonNull
  public final LinearLayout txtAllFunctionProductImage;

  @NonNull
  public final LinearLayout txtAllFunctionQuit;

  @NonNull
  public final LinearLayout txtAllFunctionRecognition;

  @NonNull
  public final LinearLayout txtAllFunctionSetting;

  @NonNull
  public final LinearLayout txtAllFunctionUpdate;

  @NonNull
  public final LinearLayout txtAllFunctionUploadLog;

  @NonNull
  public final TextView txtTitle;

  private PopLayoutAllFunctionWeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glH1, @NonNull Guideline glH2, @NonNull ImageView imgCancel,
      @NonNull ImageView imgWaitUpgrade, @NonNull LinearLayout llAbout,
      @NonNull TextView llAboutTitle, @NonNull LinearLayout llDataExport,
      @NonNull LinearLayout llDataImport, @NonNull LinearLayout llFunction,
      @NonNull LinearLayout llFunction2, @NonNull LinearLayout llFunction3,
      @NonNull LinearLayout llRecognitionRate, @NonNull TextView tvCompanyCode,
      @NonNull TextView tvMacAddress, @NonNull TextView tvPosNo, @NonNull TextView tvSure,
      @NonNull LinearLayout txtAllFunctionAbout, @NonNull LinearLayout txtAllFunctionAutoImage,
      @NonNull LinearLayout txtAllFunctionChangePrice,
      @NonNull LinearLayout txtAllFunctionClearLearning,
      @NonNull LinearLayout txtAllFunctionClearProduct,
      @NonNull LinearLayout txtAllFunctionDownloadUrl, @NonNull LinearLayout txtAllFunctionInitUsb,
      @NonNull LinearLayout txtAllFunctionProductImage, @NonNull LinearLayout txtAllFunctionQuit,
      @NonNull LinearLayout txtAllFunctionRecognition, @NonNull LinearLayout txtAllFunctionSetting,
      @NonNull LinearLayout txtAllFunctionUpdate, @NonNull LinearLayout txtAllFunctionUploadLog,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.glH1 = glH1;
    this.glH2 = glH2;
    this.imgCancel = imgCancel;
    this.imgWaitUpgrade = imgWaitUpgrade;
    this.llAbout = llAbout;
    this.llAboutTitle = llAboutTitle;
    this.llDataExport = llDataExport;
    this.llDataImport = llDataImport;
    this.llFunction = llFunction;
    this.llFunction2 = llFunction2;
    this.llFunction3 = llFunction3;
    this.llRecognitionRate = llRecognitionRate;
    this.tvCompanyCode = tvCompanyCode;
    this.tvMacAddress = tvMacAddress;
    this.tvPosNo = tvPosNo;
    this.tvSure = tvSure;
    this.txtAllFunctionAbout = txtAllFunctionAbout;
    this.txtAllFunctionAutoImage = txtAllFunctionAutoImage;
    this.txtAllFunctionChangePrice = txtAllFunctionChangePrice;
    this.txtAllFunctionClearLearning = txtAllFunctionClearLearning;
    this.txtAllFunctionClearProduct = txtAllFunctionClearProduct;
    this.txtAllFunctionDownloadUrl = txtAllFunctionDownloadUrl;
    this.txtAllFunctionInitUsb = txtAllFunctionInitUsb;
    this.txtAllFunctionProductImage = txtAllFunctionProductImage;
    this.txtAllFunctionQuit = txtAllFunctionQuit;
    this.txtAllFunctionRecognition = txtAllFunctionRecognition;
    this.txtAllFunctionSetting = txtAllFunctionSetting;
    this.txtAllFunctionUpdate = txtAllFunctionUpdate;
    this.txtAllFunctionUploadLog = txtAllFunctionUploadLog;
    this.txtTitle = txtTitle;
  }

  /**
   * Returns the root that bind received, the view a caller adds to a window or container. It
   * cannot be null, because bind stores it only after all lookups succeed.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until the caller
   * adds it somewhere.
   */
  @NonNull
  public static PopLayoutAllFunctionWeightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater but always with attach set to false. The inflater can then build
   * layout params from parent, while the actual add is done by addView. When attachToParent is
   * true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static PopLayoutAllFunctionWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_layout_all_function_weight, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the required ids, whether it came from inflate here or
   * was inflated elsewhere. Each lookup searches the children below rootView for one id and yields
   * null when that id is absent.
   */
  @NonNull
  public static PopLayoutAllFunctionWeightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Example: if both img_cancel and tv_sure are absent, the third lookup breaks out with id set
    // to img_cancel. The message then names img_cancel, and tv_sure is never looked up.
    missingId: {
      id = R.id.gl_h_1;
      Guideline glH1 = ViewBindings.findChildViewById(rootView, id);
      if (glH1 == null) {
        break missingId;
      }

      id = R.id.gl_h_2;
      Guideline glH2 = ViewBindings.findChildViewById(rootView, id);
      if (glH2 == null) {
        break missingId;
      }

      id = R.id.img_cancel;
      ImageView imgCancel = ViewBindings.findChildViewById(rootView, id);
      if (imgCancel == null) {
        break missingId;
      }

      id = R.id.img_wait_upgrade;
      ImageView imgWaitUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (imgWaitUpgrade == null) {
        break missingId;
      }

      id = R.id.ll_about;
      LinearLayout llAbout = ViewBindings.findChildViewById(rootView, id);
      if (llAbout == null) {
        break missingId;
      }

      id = R.id.ll_about_title;
      TextView llAboutTitle = ViewBindings.findChildViewById(rootView, id);
      if (llAboutTitle == null) {
        break missingId;
      }

      id = R.id.ll_data_export;
      LinearLayout llDataExport = ViewBindings.findChildViewById(rootView, id);
      if (llDataExport == null) {
        break missingId;
      }

      id = R.id.ll_data_import;
      LinearLayout llDataImport = ViewBindings.findChildViewById(rootView, id);
      if (llDataImport == null) {
        break missingId;
      }

      id = R.id.ll_function;
      LinearLayout llFunction = ViewBindings.findChildViewById(rootView, id);
      if (llFunction == null) {
        break missingId;
      }

      id = R.id.ll_function_2;
      LinearLayout llFunction2 = ViewBindings.findChildViewById(rootView, id);
      if (llFunction2 == null) {
        break missingId;
      }

      id = R.id.ll_function_3;
      LinearLayout llFunction3 = ViewBindings.findChildViewById(rootView, id);
      if (llFunction3 == null) {
        break missingId;
      }

      id = R.id.ll_recognition_rate;
      LinearLayout llRecognitionRate = ViewBindings.findChildViewById(rootView, id);
      if (llRecognitionRate == null) {
        break missingId;
      }

      // The ids tv_companyCode, tv_macAddress and tv_posNo keep their mixed case in R.id, so they
      // must be spelled exactly that way in the layout.
      id = R.id.tv_companyCode;
      TextView tvCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCode == null) {
        break missingId;
      }

      id = R.id.tv_macAddress;
      TextView tvMacAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMacAddress == null) {
        break missingId;
      }

      id = R.id.tv_posNo;
      TextView tvPosNo = ViewBindings.findChildViewById(rootView, id);
      if (tvPosNo == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = ViewBindings.findChildViewById(rootView, id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.txt_all_function_about;
      LinearLayout txtAllFunctionAbout = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionAbout == null) {
        break missingId;
      }

      id = R.id.txt_all_function_auto_image;
      LinearLayout txtAllFunctionAutoImage = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionAutoImage == null) {
        break missingId;
      }

      id = R.id.txt_all_function_change_price;
      LinearLayout txtAllFunctionChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionChangePrice == null) {
        break missingId;
      }

      id = R.id.txt_all_function_clear_learning;
      LinearLayout txtAllFunctionClearLearning = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionClearLearning == null) {
        break missingId;
      }

      id = R.id.txt_all_function_clear_product;
      LinearLayout txtAllFunctionClearProduct = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionClearProduct == null) {
        break missingId;
      }

      id = R.id.txt_all_function_download_url;
      LinearLayout txtAllFunctionDownloadUrl = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionDownloadUrl == null) {
        break missingId;
      }

      id = R.id.txt_all_function_init_usb;
      LinearLayout txtAllFunctionInitUsb = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionInitUsb == null) {
        break missingId;
      }

      id = R.id.txt_all_function_product_image;
      LinearLayout txtAllFunctionProductImage = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionProductImage == null) {
        break missingId;
      }

      id = R.id.txt_all_function_quit;
      LinearLayout txtAllFunctionQuit = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionQuit == null) {
        break missingId;
      }

      id = R.id.txt_all_function_recognition;
      LinearLayout txtAllFunctionRecognition = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionRecognition == null) {
        break missingId;
      }

      id = R.id.txt_all_function_setting;
      LinearLayout txtAllFunctionSetting = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionSetting == null) {
        break missingId;
      }

      id = R.id.txt_all_function_update;
      LinearLayout txtAllFunctionUpdate = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionUpdate == null) {
        break missingId;
      }

      id = R.id.txt_all_function_upload_log;
      LinearLayout txtAllFunctionUploadLog = ViewBindings.findChildViewById(rootView, id);
      if (txtAllFunctionUploadLog == null) {
        break missingId;
      }

      // txt_title is checked last, so it can only be reported as missing when all twenty-nine
      // earlier views were found.
      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view. The root cast to ConstraintLayout
      // happens here.
      return new PopLayoutAllFunctionWeightBinding((ConstraintLayout) rootView, glH1, glH2,
          imgCancel, imgWaitUpgrade, llAbout, llAboutTitle, llDataExport, llDataImport, llFunction,
          llFunction2, llFunction3, llRecognitionRate, tvCompanyCode, tvMacAddress, tvPosNo,
          tvSure, txtAllFunctionAbout, txtAllFunctionAutoImage, txtAllFunctionChangePrice,
          txtAllFunctionClearLearning, txtAllFunctionClearProduct, txtAllFunctionDownloadUrl,
          txtAllFunctionInitUsb, txtAllFunctionProductImage, txtAllFunctionQuit,
          txtAllFunctionRecognition, txtAllFunctionSetting, txtAllFunctionUpdate,
          txtAllFunctionUploadLog, txtTitle);
    }
    // getResourceName turns the numeric id saved before the break into its package:type/entry
    // name, so the message shows a readable id instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so callers that guard against that type also catch a missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
