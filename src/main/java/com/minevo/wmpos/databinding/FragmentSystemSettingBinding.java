/*
 * Holds typed references to the views of the layout named by R.layout.fragment_system_setting, so
 * callers can reach each view through a field instead of repeated id lookups. Both inflate
 * overloads inflate that layout and pass its root to bind. bind searches the tree for one id at a
 * time, in the same name order the fields are declared in, casts each result to the field's type
 * and passes all of them to the private constructor. Every field is final and set once. All fields
 * are required except three, and the first required view that is missing stops bind with a
 * NullPointerException that names its id. The root must be a FrameLayout, which getRoot returns
 * and which is also stored as layoutSystemSetting.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.common.view.CustomSpinner;
import com.minevo.wmpos.R;

/**
 * An instance can only be built through bind, because the constructor is private, and both inflate
 * methods end by calling bind. Once built it never changes, since every field is final, so a new
 * view tree needs a new binding from inflate or bind rather than an update of this one. The
 * binding keeps strong references to all the views it names, so holding the binding keeps the
 * whole tree reachable.
 */
public final class FragmentSystemSettingBinding implements ViewBinding {
  /**
   * Top of the bound tree as bind received it, cast there to FrameLayout, and returned by getRoot.
   * bind passes the same object for layoutSystemSetting, so the two fields always refer to one
   * view.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Required. bind searches R.id.cl_count_product_count_code before any other id, so if this view
   * is among several that are missing, it is the one named in the exception.
   */
  @NonNull
  public final ConstraintLayout clCountProductCountCode;

  /**
   * Required ConstraintLayout found at R.id.cl_rule_barcode_count_product_5. bind checks it
   * second, right after clCountProductCountCode, so it is reported only when that first view is
   * present.
   */
  @NonNull
  public final ConstraintLayout clRuleBarcodeCountProduct5;

  /**
   * Required ConstraintLayout from R.id.cl_rule_barcode_weight_product_5, and the third lookup in
   * bind's fixed order.
   */
  @NonNull
  public final ConstraintLayout clRuleBarcodeWeightProduct5;

  @NonNull
  public final TextView count5Plus;

  /**
   * TextView from R.id.count_product_plus1. Its lookup follows count5Plus because the digit 5
   * sorts before the letter P in the name order that all fields and lookups follow.
   */
  @NonNull
  public final TextView countProductPlus1;

  @NonNull
  public final TextView countProductPlus2;

  /**
   * dropdownIcon, dropdownIcon1 and dropdownIcon2 map to R.id.dropdown_icon, R.id.dropdown_icon_1
   * and R.id.dropdown_icon_2. All three are required and typed as plain ImageView, so the layout
   * may place an ImageView or any subclass of it at those ids.
   */
  @NonNull
  public final ImageView dropdownIcon;

  @NonNull
  public final ImageView dropdownIcon1;

  @NonNull
  public final ImageView dropdownIcon2;

  /**
   * First of ten EditText fields, edtAppVersion through edtTenant, which bind fills through
   * consecutive lookups. If any of the ten is missing, bind stops at that field's id without
   * looking at the later ones.
   */
  @NonNull
  public final EditText edtAppVersion;

  @NonNull
  public final EditText edtCustomText;

  /**
   * EditText from R.id.edt_ip. This class never reads or writes its text; it only hands out the
   * reference it found.
   */
  @NonNull
  public final EditText edtIp;

  @NonNull
  public final EditText edtMac;

  @NonNull
  public final EditText edtPos;

  @NonNull
  public final EditText edtSnNo;

  @NonNull
  public final EditText edtStoreAddress;

  @NonNull
  public final EditText edtStoreContactNumber;

  /**
   * EditText from R.id.edt_store_name. It sorts after edtStoreContactNumber because C sorts before
   * N, and bind searches in that same order.
   */
  @NonNull
  public final EditText edtStoreName;

  @NonNull
  public final EditText edtTenant;

  /**
   * etRuleBarcodeCountProduct1 through etRuleBarcodeCountProduct4 are EditText, but the fifth in
   * the series is a CustomSpinner. Code that walks all five must not assume they share one type.
   */
  @NonNull
  public final EditText etRuleBarcodeCountProduct1;

  @NonNull
  public final EditText etRuleBarcodeCountProduct2;

  @NonNull
  public final EditText etRuleBarcodeCountProduct3;

  @NonNull
  public final EditText etRuleBarcodeCountProduct4;

  /**
   * Typed CustomSpinner, unlike numbers 1 to 4 in its series. bind casts the view found at
   * R.id.et_rule_barcode_count_product_5 to CustomSpinner, so the layout must place that class or
   * a subclass there, or bind throws ClassCastException instead of the missing-id exception.
   */
  @NonNull
  public final CustomSpinner etRuleBarcodeCountProduct5;

  /**
   * CustomSpinner from R.id.et_rule_barcode_count_product_count_code. It is looked up right after
   * etRuleBarcodeCountProduct5, since 5 sorts before C, and before the weight series.
   */
  @NonNull
  public final CustomSpinner etRuleBarcodeCountProductCountCode;

  /**
   * The weight series mirrors the count series. etRuleBarcodeWeightProduct1 to 4 are EditText and
   * etRuleBarcodeWeightProduct5 is a CustomSpinner, and all five are required.
   */
  @NonNull
  public final EditText etRuleBarcodeWeightProduct1;

  @NonNull
  public final EditText etRuleBarcodeWeightProduct2;

  @NonNull
  public final EditText etRuleBarcodeWeightProduct3;

  @NonNull
  public final EditText etRuleBarcodeWeightProduct4;

  /**
   * CustomSpinner that ends the weight series. Its lookup is the last one before the 44 Guideline
   * lookups begin.
   */
  @NonNull
  public final CustomSpinner etRuleBarcodeWeightProduct5;

  /**
   * First of 44 Guideline fields, in eleven groups of four (V1 to V4): Barcode, Device,
   * DigitPrice, Display, Lock, Other, Permission, Printer, Scale, Speech and Store. All of them
   * are required, so a layout that drops even one guideline fails bind.
   */
  @NonNull
  public final Guideline glBarcodeV1;

  @NonNull
  public final Guideline glBarcodeV2;

  @NonNull
  public final Guideline glBarcodeV3;

  @NonNull
  public final Guideline glBarcodeV4;

  /**
   * The Device guidelines, R.id.gl_device_v_1 to R.id.gl_device_v_4, are looked up after the four
   * Barcode ones. The groups are searched in the alphabetical order of their field names.
   */
  @NonNull
  public final Guideline glDeviceV1;

  @NonNull
  public final Guideline glDeviceV2;

  @NonNull
  public final Guideline glDeviceV3;

  @NonNull
  public final Guideline glDeviceV4;

  /**
   * The DigitPrice group comes before Display because g sorts before s. This is why a missing
   * gl_digit_price_v_1 is reported ahead of a missing gl_display_v_1.
   */
  @NonNull
  public final Guideline glDigitPriceV1;

  @NonNull
  public final Guideline glDigitPriceV2;

  @NonNull
  public final Guideline glDigitPriceV3;

  @NonNull
  public final Guideline glDigitPriceV4;

  /**
   * Display group guidelines, required like the rest. They are found by R.id.gl_display_v_1 to
   * R.id.gl_display_v_4.
   */
  @NonNull
  public final Guideline glDisplayV1;

  @NonNull
  public final Guideline glDisplayV2;

  @NonNull
  public final Guideline glDisplayV3;

  @NonNull
  public final Guideline glDisplayV4;

  /**
   * Lock group guidelines. Their lookups come after all Display ones and before the Other group.
   */
  @NonNull
  public final Guideline glLockV1;

  @NonNull
  public final Guideline glLockV2;

  @NonNull
  public final Guideline glLockV3;

  @NonNull
  public final Guideline glLockV4;

  /**
   * Other group guidelines, searched under R.id.gl_other_v_1 to R.id.gl_other_v_4.
   */
  @NonNull
  public final Guideline glOtherV1;

  @NonNull
  public final Guideline glOtherV2;

  @NonNull
  public final Guideline glOtherV3;

  @NonNull
  public final Guideline glOtherV4;

  /**
   * Permission group guidelines. Each is checked for null on its own, so the exception names the
   * single guideline that was absent.
   */
  @NonNull
  public final Guideline glPermissionV1;

  @NonNull
  public final Guideline glPermissionV2;

  @NonNull
  public final Guideline glPermissionV3;

  @NonNull
  public final Guideline glPermissionV4;

  /**
   * Printer group guidelines, looked up after Permission because e sorts before r.
   */
  @NonNull
  public final Guideline glPrinterV1;

  @NonNull
  public final Guideline glPrinterV2;

  @NonNull
  public final Guideline glPrinterV3;

  @NonNull
  public final Guideline glPrinterV4;

  /**
   * Scale group guidelines, from R.id.gl_scale_v_1 to R.id.gl_scale_v_4.
   */
  @NonNull
  public final Guideline glScaleV1;

  @NonNull
  public final Guideline glScaleV2;

  @NonNull
  public final Guideline glScaleV3;

  @NonNull
  public final Guideline glScaleV4;

  /**
   * Speech group guidelines. They precede the Store group in bind's order.
   */
  @NonNull
  public final Guideline glSpeechV1;

  @NonNull
  public final Guideline glSpeechV2;

  @NonNull
  public final Guideline glSpeechV3;

  @NonNull
  public final Guideline glSpeechV4;

  /**
   * Store group, the last of the guidelines. R.id.gl_store_v_4 is the value still in bind's id
   * variable when the root cast runs, because that cast does not assign id.
   */
  @NonNull
  public final Guideline glStoreV1;

  @NonNull
  public final Guideline glStoreV2;

  @NonNull
  public final Guideline glStoreV3;

  @NonNull
  public final Guideline glStoreV4;

  /**
   * Not looked up by id. bind casts the root itself and stores it here, so this field and
   * getRoot() return the same FrameLayout. Views found by findChildViewById are descendants of the
   * root, which is why the root takes this separate path.
   */
  @NonNull
  public final FrameLayout layoutSystemSetting;

  /**
   * LinearLayout from R.id.ll_rule_barcode_count_product, the first lookup after the root cast. If
   * it is missing, the reported id is this one, not anything about the root.
   */
  @NonNull
  public final LinearLayout llRuleBarcodeCountProduct;

  /**
   * LinearLayout from R.id.ll_rule_barcode_weight_product, required and found right after the
   * count-product list.
   */
  @NonNull
  public final LinearLayout llRuleBarcodeWeightProduct;

  /**
   * The CustomSpinner fields in this block are required, and bind casts each view it finds to
   * CustomSpinner. The layout must therefore use CustomSpinner or a subclass at those ids.
   */
  @NonNull
  public final CustomSpinner spinnerAutoLockTime;

  /**
   * This field is an ImageView despite the spinner prefix. The same holds for every field in this
   * block whose name ends in Dropdown or Dropdown plus a number, so treat those as images, not
   * selectors.
   */
  @NonNull
  public final ImageView spinnerBarcodeLengthDropdown;

  /**
   * CustomSpinner from R.id.spinner_barcode_rule. It sorts after spinnerBarcodeLengthDropdown
   * because L sorts before R.
   */
  @NonNull
  public final CustomSpinner spinnerBarcodeRule;

  @NonNull
  public final CustomSpinner spinnerBarcodeType;

  @NonNull
  public final ImageView spinnerBarcodeTypeDropdown;

  @NonNull
  public final CustomSpinner spinnerBaudrate;

  @NonNull
  public final ImageView spinnerBaudrateDropdown;

  @NonNull
  public final CustomSpinner spinnerDetectResultCount;

  @NonNull
  public final CustomSpinner spinnerDigitLabel;

  @NonNull
  public final CustomSpinner spinnerLockScreen;

  /**
   * ImageView from R.id.spinner_plu_offset_dropdown. It is looked up just before
   * spinnerPluOffsetRule, because D sorts before R.
   */
  @NonNull
  public final ImageView spinnerPluOffsetDropdown;

  @NonNull
  public final CustomSpinner spinnerPluOffsetRule;

  /**
   * ImageView from R.id.spinner_port_dropdown, looked up between spinnerPluOffsetRule and
   * spinnerPreviewAngle in name order.
   */
  @NonNull
  public final ImageView spinnerPortDropdown;

  @NonNull
  public final CustomSpinner spinnerPreviewAngle;

  @NonNull
  public final CustomSpinner spinnerPrinterBaudrate;

  @NonNull
  public final ImageView spinnerPrinterBaudrateDropdown;

  /**
   * CustomSpinner from R.id.spinner_printer_direction. Its ImageView neighbour
   * spinnerPrinterDirectionDropdown is a separate required lookup with its own id.
   */
  @NonNull
  public final CustomSpinner spinnerPrinterDirection;

  @NonNull
  public final ImageView spinnerPrinterDirectionDropdown;

  @NonNull
  public final CustomSpinner spinnerPrinterMode;

  @NonNull
  public final ImageView spinnerPrinterModeDropdown;

  @NonNull
  public final CustomSpinner spinnerPrinterPort;

  @NonNull
  public final CustomSpinner spinnerPrinterType;

  @NonNull
  public final ImageView spinnerPrinterTypeDropdown;

  @NonNull
  public final CustomSpinner spinnerRuleBarcodeDigit;

  @NonNull
  public final ImageView spinnerRuleBarcodeDigitDropdown;

  /**
   * spinnerRuleBarcodeType13 and spinnerRuleBarcodeType18 are both CustomSpinner. Their suffixes
   * come from the ids' _13 and _18 endings, and their ImageView companions end in Dropdown13 and
   * Dropdown18.
   */
  @NonNull
  public final CustomSpinner spinnerRuleBarcodeType13;

  @NonNull
  public final CustomSpinner spinnerRuleBarcodeType18;

  /**
   * ImageView from R.id.spinner_rule_barcode_type_dropdown_13. It sorts after both Type13 and
   * Type18 because digits sort before D.
   */
  @NonNull
  public final ImageView spinnerRuleBarcodeTypeDropdown13;

  @NonNull
  public final ImageView spinnerRuleBarcodeTypeDropdown18;

  @NonNull
  public final CustomSpinner spinnerScalePort;

  @NonNull
  public final ImageView spinnerScalePortDropdown;

  @NonNull
  public final CustomSpinner spinnerScaleType;

  @NonNull
  public final ImageView spinnerScaleTypeDropdown;

  /**
   * CustomSpinner from R.id.spinner_single_line_products_number, required like the other
   * selectors.
   */
  @NonNull
  public final CustomSpinner spinnerSingleLineProductsNumber;

  @NonNull
  public final CustomSpinner spinnerThreshold;

  /**
   * CustomSpinner from R.id.spinner_voice_content, the last spinner-prefixed lookup before the
   * Switch fields.
   */
  @NonNull
  public final CustomSpinner spinnerVoiceContent;

  /**
   * First of fifteen Switch fields, switchAutoPrint through switchVoice. Fourteen are required,
   * and one, switchLemengDataUpload, may be null.
   */
  @NonNull
  public final Switch switchAutoPrint;

  @NonNull
  public final Switch switchDigitLabel;

  @NonNull
  public final Switch switchDiscount;

  @NonNull
  public final Switch switchDisplayPreview;

  @NonNull
  public final Switch switchDisplaySecondScreen;

  @NonNull
  public final Switch switchEnterSettingPage;

  /**
   * Nullable. bind looks up R.id.switch_lemeng_data_upload but never checks the result, so this
   * field is null when the inflated layout lacks that id. Test it before use; the other Switch
   * fields need no such test.
   */
  @Nullable
  public final Switch switchLemengDataUpload;

  /**
   * Required Switch from R.id.switch_lock_screen_enable. Its lookup reassigns bind's id variable,
   * so the optional lookup just before it can never be the id that gets reported.
   */
  @NonNull
  public final Switch switchLockScreenEnable;

  @NonNull
  public final Switch switchPermanentChangePrice;

  @NonNull
  public final Switch switchProductNameCenterAlignment;

  @NonNull
  public final Switch switchReceivePrice;

  @NonNull
  public final Switch switchSelfHelpMode;

  @NonNull
  public final Switch switchSendPrice;

  @NonNull
  public final Switch switchTempChangePrice;

  /**
   * Switch from R.id.switch_voice, the last of the Switch lookups.
   */
  @NonNull
  public final Switch switchVoice;

  /**
   * tvAutoPrint opens the tv-prefixed fields. They are all required TextViews except
   * tvRuleBarcodeCountProductRefer and tvRuleBarcodeWeightProductRefer, which are nullable
   * CustomSpinners.
   */
  @NonNull
  public final TextView tvAutoPrint;

  @NonNull
  public final TextView tvBarcodeType;

  @NonNull
  public final TextView tvBaudrate;

  @NonNull
  public final TextView tvChangeLockScreenPassword;

  @NonNull
  public final TextView tvChangePermissionPassword;

  @NonNull
  public final TextView tvCustomContent;

  @NonNull
  public final TextView tvDeviceAppVersion;

  @NonNull
  public final TextView tvDeviceIp;

  @NonNull
  public final TextView tvDeviceMac;

  @NonNull
  public final TextView tvDevicePos;

  @NonNull
  public final TextView tvDeviceTenant;

  @NonNull
  public final TextView tvDisplayPreview;

  @NonNull
  public final TextView tvDisplaySecondScreen;

  @NonNull
  public final TextView tvLocalCodeRule;

  /**
   * TextView from R.id.tv_logout. If both it and edtIp were missing, bind would report edt_ip,
   * because e sorts before t and that lookup runs first.
   */
  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView tvPreviewAngle;

  @NonNull
  public final TextView tvPrinterBaudrate;

  @NonNull
  public final TextView tvPrinterDirection;

  @NonNull
  public final TextView tvPrinterMode;

  @NonNull
  public final TextView tvPrinterPort;

  @NonNull
  public final TextView tvPrinterType;

  @NonNull
  public final TextView tvProductNameCenterAlignment;

  @NonNull
  public final TextView tvRuleBarcodeCountProduct;

  /**
   * Nullable CustomSpinner despite the tv prefix. bind stores whatever
   * R.id.tv_rule_barcode_count_product_refer yields, null included. A non-null result must be a
   * CustomSpinner, or the assignment in bind throws ClassCastException.
   */
  @Nullable
  public final CustomSpinner tvRuleBarcodeCountProductRefer;

  @NonNull
  public final TextView tvRuleBarcodeDigit;

  @NonNull
  public final TextView tvRuleBarcodeType13;

  @NonNull
  public final TextView tvRuleBarcodeType18;

  @NonNull
  public final TextView tvRuleBarcodeWeightProduct;

  /**
   * Nullable CustomSpinner, filled the same unchecked way from
   * R.id.tv_rule_barcode_weight_product_refer. Callers must handle null here as well.
   */
  @Nullable
  public final CustomSpinner tvRuleBarcodeWeightProductRefer;

  @NonNull
  public final TextView tvRuleOffset;

  @NonNull
  public final TextView tvScalePort;

  @NonNull
  public final TextView tvScaleType;

  @NonNull
  public final TextView tvSingleLineProductsNumber;

  @NonNull
  public final TextView tvSnNo;

  @NonNull
  public final TextView tvStoreAddress;

  @NonNull
  public final TextView tvStoreContactNumber;

  @NonNull
  public final TextView tvStoreName;

  /**
   * TextView from R.id.tv_title_barcode, first of eleven required tvTitle fields, from Barcode
   * through Store.
   */
  @NonNull
  public final TextView tvTitleBarcode;

  @NonNull
  public final TextView tvTitleDevice;

  @NonNull
  public final TextView tvTitleDigitPrice;

  @NonNull
  public final TextView tvTitleDisplay;

  @NonNull
  public final TextView tvTitleLock;

  @NonNull
  public final TextView tvTitleOther;

  @NonNull
  public final TextView tvTitlePermission;

  @NonNull
  public final TextView tvTitlePrinter;

  @NonNull
  public final TextView tvTitleScale;

  @NonNull
  public final TextView tvTitleSpeech;

  @NonNull
  public final TextView tvTitleStore;

  /**
   * TextView from R.id.tv_upgrade. It sorts after tvTitleStore because T sorts before U.
   */
  @NonNull
  public final TextView tvUpgrade;

  @NonNull
  public final TextView tvVoiceContent;

  @NonNull
  public final TextView tvVoiceEnable;

  /**
   * vStoreTitle and the ten v-prefixed fields after it are typed as plain View. Any view class at
   * those ids is accepted, so they fail bind only when they are absent.
   */
  @NonNull
  public final View vStoreTitle;

  @NonNull
  public final View vTitle;

  @NonNull
  public final View vTitleBarcode;

  @NonNull
  public final View vTitleDigitPrice;

  @NonNull
  public final View vTitleDisplay;

  @NonNull
  public final View vTitleLock;

  @NonNull
  public final View vTitleOther;

  @NonNull
  public final View vTitlePermission;

  @NonNull
  public final View vTitlePrinter;

  @NonNull
  public final View vTitleScale;

  @NonNull
  public final View vTitleSpeech;

  /**
   * The last field in name order and the last lookup in bind. Reaching its null check means every
   * earlier required view was present.
   */
  @NonNull
  public final TextView weight5Plus;

  private FragmentSystemSettingBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clCountProductCountCode,
      @NonNull ConstraintLayout clRuleBarcodeCountProduct5,
      @NonNull ConstraintLayout clRuleBarcodeWeightProduct5, @NonNull TextView count5Plus,
      @NonNull TextView countProductPlus1, @NonNull TextView countProductPlus2,
      @NonNull ImageView dropdownIcon, @NonNull ImageView dropdownIcon1,
      @NonNull ImageView dropdownIcon2, @NonNull EditText edtAppVersion,
      @NonNull EditText edtCustomText, @NonNull EditText edtIp, @NonNull EditText edtMac,
      @NonNull EditText edtPos, @NonNull EditText edtSnNo, @NonNull EditText edtStoreAddress,
      @NonNull EditText edtStoreContactNumber, @NonNull EditText edtStoreName,
      @NonNull EditText edtTenant, @NonNull EditText etRuleBarcodeCountProduct1,
      @NonNull EditText etRuleBarcodeCountProduct2, @NonNull EditText etRuleBarcodeCountProduct3,
      @NonNull EditText etRuleBarcodeCountProduct4,
      @NonNull CustomSpinner etRuleBarcodeCountProduct5,
      @NonNull CustomSpinner etRuleBarcodeCountProductCountCode,
      @NonNull EditText etRuleBarcodeWeightProduct1, @NonNull EditText etRuleBarcodeWeightProduct2,
      @NonNull EditText etRuleBarcodeWeightProduct3, @NonNull EditText etRuleBarcodeWeightProduct4,
      @NonNull CustomSpinner etRuleBarcodeWeightProduct5, @NonNull Guideline glBarcodeV1,
      @NonNull Guideline glBarcodeV2, @NonNull Guideline glBarcodeV3, @NonNull Guideline glBarcodeV4,
      @NonNull Guideline glDeviceV1, @NonNull Guideline glDeviceV2, @NonNull Guideline glDeviceV3,
      @NonNull Guideline glDeviceV4, @NonNull Guideline glDigitPriceV1,
      @NonNull Guideline glDigitPriceV2, @NonNull Guideline glDigitPriceV3,
      @NonNull Guideline glDigitPriceV4, @NonNull Guideline glDisplayV1,
      @NonNull Guideline glDisplayV2, @NonNull Guideline glDisplayV3, @NonNull Guideline glDisplayV4,
      @NonNull Guideline glLockV1, @NonNull Guideline glLockV2, @NonNull Guideline glLockV3,
      @NonNull Guideline glLockV4, @NonNull Guideline glOtherV1, @NonNull Guideline glOtherV2,
      @NonNull Guideline glOtherV3, @NonNull Guideline glOtherV4, @NonNull Guideline glPermissionV1,
      @NonNull Guideline glPermissionV2, @NonNull Guideline glPermissionV3,
      @NonNull Guideline glPermissionV4, @NonNull Guideline glPrinterV1,
      @NonNull Guideline glPrinterV2, @NonNull Guideline glPrinterV3, @NonNull Guideline glPrinterV4,
      @NonNull Guideline glScaleV1, @NonNull Guideline glScaleV2, @NonNull Guideline glScaleV3,
      @NonNull Guideline glScaleV4, @NonNull Guideline glSpeechV1, @NonNull Guideline glSpeechV2,
      @NonNull Guideline glSpeechV3, @NonNull Guideline glSpeechV4, @NonNull Guideline glStoreV1,
      @NonNull Guideline glStoreV2, @NonNull Guideline glStoreV3, @NonNull Guideline glStoreV4,
      @NonNull FrameLayout layoutSystemSetting, @NonNull LinearLayout llRuleBarcodeCountProduct,
      @NonNull LinearLayout llRuleBarcodeWeightProduct,
      @NonNull CustomSpinner spinnerAutoLockTime, @NonNull ImageView spinnerBarcodeLengthDropdown,
      @NonNull CustomSpinner spinnerBarcodeRule, @NonNull CustomSpinner spinnerBarcodeType,
      @NonNull ImageView spinnerBarcodeTypeDropdown, @NonNull CustomSpinner spinnerBaudrate,
      @NonNull ImageView spinnerBaudrateDropdown,
      @NonNull CustomSpinner spinnerDetectResultCount, @NonNull CustomSpinner spinnerDigitLabel,
      @NonNull CustomSpinner spinnerLockScreen, @NonNull ImageView spinnerPluOffsetDropdown,
      @NonNull CustomSpinner spinnerPluOffsetRule, @NonNull ImageView spinnerPortDropdown,
      @NonNull CustomSpinner spinnerPreviewAngle, @NonNull CustomSpinner spinnerPrinterBaudrate,
      @NonNull ImageView spinnerPrinterBaudrateDropdown,
      @NonNull CustomSpinner spinnerPrinterDirection,
      @NonNull ImageView spinnerPrinterDirectionDropdown,
      @NonNull CustomSpinner spinnerPrinterMode, @NonNull ImageView spinnerPrinterModeDropdown,
      @NonNull CustomSpinner spinnerPrinterPort, @NonNull CustomSpinner spinnerPrinterType,
      @NonNull ImageView spinnerPrinterTypeDropdown,
      @NonNull CustomSpinner spinnerRuleBarcodeDigit,
      @NonNull ImageView spinnerRuleBarcodeDigitDropdown,
      @NonNull CustomSpinner spinnerRuleBarcodeType13,
      @NonNull CustomSpinner spinnerRuleBarcodeType18,
      @NonNull ImageView spinnerRuleBarcodeTypeDropdown13,
      @NonNull ImageView spinnerRuleBarcodeTypeDropdown18,
      @NonNull CustomSpinner spinnerScalePort, @NonNull ImageView spinnerScalePortDropdown,
      @NonNull CustomSpinner spinnerScaleType, @NonNull ImageView spinnerScaleTypeDropdown,
      @NonNull CustomSpinner spinnerSingleLineProductsNumber,
      @NonNull CustomSpinner spinnerThreshold, @NonNull CustomSpinner spinnerVoiceContent,
      @NonNull Switch switchAutoPrint, @NonNull Switch switchDigitLabel,
      @NonNull Switch switchDiscount, @NonNull Switch switchDisplayPreview,
      @NonNull Switch switchDisplaySecondScreen, @NonNull Switch switchEnterSettingPage,
      @Nullable Switch switchLemengDataUpload, @NonNull Switch switchLockScreenEnable,
      @NonNull Switch switchPermanentChangePrice,
      @NonNull Switch switchProductNameCenterAlignment, @NonNull Switch switchReceivePrice,
      @NonNull Switch switchSelfHelpMode, @NonNull Switch switchSendPrice,
      @NonNull Switch switchTempChangePrice, @NonNull Switch switchVoice,
      @NonNull TextView tvAutoPrint, @NonNull TextView tvBarcodeType, @NonNull TextView tvBaudrate,
      @NonNull TextView tvChangeLockScreenPassword,
      @NonNull TextView tvChangePermissionPassword, @NonNull TextView tvCustomContent,
      @NonNull TextView tvDeviceAppVersion, @NonNull TextView tvDeviceIp,
      @NonNull TextView tvDeviceMac, @NonNull TextView tvDevicePos,
      @NonNull TextView tvDeviceTenant, @NonNull TextView tvDisplayPreview,
      @NonNull TextView tvDisplaySecondScreen, @NonNull TextView tvLocalCodeRule,
      @NonNull TextView tvLogout, @NonNull TextView tvPreviewAngle,
      @NonNull TextView tvPrinterBaudrate, @NonNull TextView tvPrinterDirection,
      @NonNull TextView tvPrinterMode, @NonNull TextView tvPrinterPort,
      @NonNull TextView tvPrinterType, @NonNull TextView tvProductNameCenterAlignment,
      @NonNull TextView tvRuleBarcodeCountProduct,
      @Nullable CustomSpinner tvRuleBarcodeCountProductRefer, @NonNull TextView tvRuleBarcodeDigit,
      @NonNull TextView tvRuleBarcodeType13, @NonNull TextView tvRuleBarcodeType18,
      @NonNull TextView tvRuleBarcodeWeightProduct,
      @Nullable CustomSpinner tvRuleBarcodeWeightProductRefer, @NonNull TextView tvRuleOffset,
      @NonNull TextView tvScalePort, @NonNull TextView tvScaleType,
      @NonNull TextView tvSingleLineProductsNumber, @NonNull TextView tvSnNo,
      @NonNull TextView tvStoreAddress, @NonNull TextView tvStoreContactNumber,
      @NonNull TextView tvStoreName, @NonNull TextView tvTitleBarcode,
      @NonNull TextView tvTitleDevice, @NonNull TextView tvTitleDigitPrice,
      @NonNull TextView tvTitleDisplay, @NonNull TextView tvTitleLock,
      @NonNull TextView tvTitleOther, @NonNull TextView tvTitlePermission,
      @NonNull TextView tvTitlePrinter, @NonNull TextView tvTitleScale,
      @NonNull TextView tvTitleSpeech, @NonNull TextView tvTitleStore, @NonNull TextView tvUpgrade,
      @NonNull TextView tvVoiceContent, @NonNull TextView tvVoiceEnable, @NonNull View vStoreTitle,
      @NonNull View vTitle, @NonNull View vTitleBarcode, @NonNull View vTitleDigitPrice,
      @NonNull View vTitleDisplay, @NonNull View vTitleLock, @NonNull View vTitleOther,
      @NonNull View vTitlePermission, @NonNull View vTitlePrinter, @NonNull View vTitleScale,
      @NonNull View vTitleSpeech, @NonNull TextView weight5Plus) {
    // Each assignment copies a reference only. No view is detached, moved or changed, so every
    // view stays in the tree under rootView.
    this.rootView = rootView;
    this.clCountProductCountCode = clCountProductCountCode;
    this.clRuleBarcodeCountProduct5 = clRuleBarcodeCountProduct5;
    this.clRuleBarcodeWeightProduct5 = clRuleBarcodeWeightProduct5;
    this.count5Plus = count5Plus;
    this.countProductPlus1 = countProductPlus1;
    this.countProductPlus2 = countProductPlus2;
    this.dropdownIcon = dropdownIcon;
    this.dropdownIcon1 = dropdownIcon1;
    this.dropdownIcon2 = dropdownIcon2;
    this.edtAppVersion = edtAppVersion;
    this.edtCustomText = edtCustomText;
    this.edtIp = edtIp;
    this.edtMac = edtMac;
    this.edtPos = edtPos;
    this.edtSnNo = edtSnNo;
    this.edtStoreAddress = edtStoreAddress;
    this.edtStoreContactNumber = edtStoreContactNumber;
    this.edtStoreName = edtStoreName;
    this.edtTenant = edtTenant;
    this.etRuleBarcodeCountProduct1 = etRuleBarcodeCountProduct1;
    this.etRuleBarcodeCountProduct2 = etRuleBarcodeCountProduct2;
    this.etRuleBarcodeCountProduct3 = etRuleBarcodeCountProduct3;
    this.etRuleBarcodeCountProduct4 = etRuleBarcodeCountProduct4;
    this.etRuleBarcodeCountProduct5 = etRuleBarcodeCountProduct5;
    this.etRuleBarcodeCountProductCountCode = etRuleBarcodeCountProductCountCode;
    this.etRuleBarcodeWeightProduct1 = etRuleBarcodeWeightProduct1;
    this.etRuleBarcodeWeightProduct2 = etRuleBarcodeWeightProduct2;
    this.etRuleBarcodeWeightProduct3 = etRuleBarcodeWeightProduct3;
    this.etRuleBarcodeWeightProduct4 = etRuleBarcodeWeightProduct4;
    this.etRuleBarcodeWeightProduct5 = etRuleBarcodeWeightProduct5;
    this.glBarcodeV1 = glBarcodeV1;
    this.glBarcodeV2 = glBarcodeV2;
    this.glBarcodeV3 = glBarcodeV3;
    this.glBarcodeV4 = glBarcodeV4;
    this.glDeviceV1 = glDeviceV1;
    this.glDeviceV2 = glDeviceV2;
    this.glDeviceV3 = glDeviceV3;
    this.glDeviceV4 = glDeviceV4;
    this.glDigitPriceV1 = glDigitPriceV1;
    this.glDigitPriceV2 = glDigitPriceV2;
    this.glDigitPriceV3 = glDigitPriceV3;
    this.glDigitPriceV4 = glDigitPriceV4;
    this.glDisplayV1 = glDisplayV1;
    this.glDisplayV2 = glDisplayV2;
    this.glDisplayV3 = glDisplayV3;
    this.glDisplayV4 = glDisplayV4;
    this.glLockV1 = glLockV1;
    this.glLockV2 = glLockV2;
    this.glLockV3 = glLockV3;
    this.glLockV4 = glLockV4;
    this.glOtherV1 = glOtherV1;
    this.glOtherV2 = glOtherV2;
    this.glOtherV3 = glOtherV3;
    this.glOtherV4 = glOtherV4;
    this.glPermissionV1 = glPermissionV1;
    this.glPermissionV2 = glPermissionV2;
    this.glPermissionV3 = glPermissionV3;
    this.glPermissionV4 = glPermissionV4;
    this.glPrinterV1 = glPrinterV1;
    this.glPrinterV2 = glPrinterV2;
    this.glPrinterV3 = glPrinterV3;
    this.glPrinterV4 = glPrinterV4;
    this.glScaleV1 = glScaleV1;
    this.glScaleV2 = glScaleV2;
    this.glScaleV3 = glScaleV3;
    this.glScaleV4 = glScaleV4;
    this.glSpeechV1 = glSpeechV1;
    this.glSpeechV2 = glSpeechV2;
    this.glSpeechV3 = glSpeechV3;
    this.glSpeechV4 = glSpeechV4;
    this.glStoreV1 = glStoreV1;
    this.glStoreV2 = glStoreV2;
    this.glStoreV3 = glStoreV3;
    this.glStoreV4 = glStoreV4;
    // Gets the same object that rootView received on the first line of this constructor, because
    // bind passes the root for both parameters.
    this.layoutSystemSetting = layoutSystemSetting;
    this.llRuleBarcodeCountProduct = llRuleBarcodeCountProduct;
    this.llRuleBarcodeWeightProduct = llRuleBarcodeWeightProduct;
    this.spinnerAutoLockTime = spinnerAutoLockTime;
    this.spinnerBarcodeLengthDropdown = spinnerBarcodeLengthDropdown;
    this.spinnerBarcodeRule = spinnerBarcodeRule;
    this.spinnerBarcodeType = spinnerBarcodeType;
    this.spinnerBarcodeTypeDropdown = spinnerBarcodeTypeDropdown;
    this.spinnerBaudrate = spinnerBaudrate;
    this.spinnerBaudrateDropdown = spinnerBaudrateDropdown;
    this.spinnerDetectResultCount = spinnerDetectResultCount;
    this.spinnerDigitLabel = spinnerDigitLabel;
    this.spinnerLockScreen = spinnerLockScreen;
    this.spinnerPluOffsetDropdown = spinnerPluOffsetDropdown;
    this.spinnerPluOffsetRule = spinnerPluOffsetRule;
    this.spinnerPortDropdown = spinnerPortDropdown;
    this.spinnerPreviewAngle = spinnerPreviewAngle;
    this.spinnerPrinterBaudrate = spinnerPrinterBaudrate;
    this.spinnerPrinterBaudrateDropdown = spinnerPrinterBaudrateDropdown;
    this.spinnerPrinterDirection = spinnerPrinterDirection;
    this.spinnerPrinterDirectionDropdown = spinnerPrinterDirectionDropdown;
    this.spinnerPrinterMode = spinnerPrinterMode;
    this.spinnerPrinterModeDropdown = spinnerPrinterModeDropdown;
    this.spinnerPrinterPort = spinnerPrinterPort;
    this.spinnerPrinterType = spinnerPrinterType;
    this.spinnerPrinterTypeDropdown = spinnerPrinterTypeDropdown;
    this.spinnerRuleBarcodeDigit = spinnerRuleBarcodeDigit;
    this.spinnerRuleBarcodeDigitDropdown = spinnerRuleBarcodeDigitDropdown;
    this.spinnerRuleBarcodeType13 = spinnerRuleBarcodeType13;
    this.spinnerRuleBarcodeType18 = spinnerRuleBarcodeType18;
    this.spinnerRuleBarcodeTypeDropdown13 = spinnerRuleBarcodeTypeDropdown13;
    this.spinnerRuleBarcodeTypeDropdown18 = spinnerRuleBarcodeTypeDropdown18;
    this.spinnerScalePort = spinnerScalePort;
    this.spinnerScalePortDropdown = spinnerScalePortDropdown;
    this.spinnerScaleType = spinnerScaleType;
    this.spinnerScaleTypeDropdown = spinnerScaleTypeDropdown;
    this.spinnerSingleLineProductsNumber = spinnerSingleLineProductsNumber;
    this.spinnerThreshold = spinnerThreshold;
    this.spinnerVoiceContent = spinnerVoiceContent;
    this.switchAutoPrint = switchAutoPrint;
    this.switchDigitLabel = switchDigitLabel;
    this.switchDiscount = switchDiscount;
    this.switchDisplayPreview = switchDisplayPreview;
    this.switchDisplaySecondScreen = switchDisplaySecondScreen;
    this.switchEnterSettingPage = switchEnterSettingPage;
    // May store null. This assignment and the two Refer assignments below are the only ones whose
    // value can be null.
    this.switchLemengDataUpload = switchLemengDataUpload;
    this.switchLockScreenEnable = switchLockScreenEnable;
    this.switchPermanentChangePrice = switchPermanentChangePrice;
    this.switchProductNameCenterAlignment = switchProductNameCenterAlignment;
    this.switchReceivePrice = switchReceivePrice;
    this.switchSelfHelpMode = switchSelfHelpMode;
    this.switchSendPrice = switchSendPrice;
    this.switchTempChangePrice = switchTempChangePrice;
    this.switchVoice = switchVoice;
    this.tvAutoPrint = tvAutoPrint;
    this.tvBarcodeType = tvBarcodeType;
    this.tvBaudrate = tvBaudrate;
    this.tvChangeLockScreenPassword = tvChangeLockScreenPassword;
    this.tvChangePermissionPassword = tvChangePermissionPassword;
    this.tvCustomContent = tvCustomContent;
    this.tvDeviceAppVersion = tvDeviceAppVersion;
    this.tvDeviceIp = tvDeviceIp;
    this.tvDeviceMac = tvDeviceMac;
    this.tvDevicePos = tvDevicePos;
    this.tvDeviceTenant = tvDeviceTenant;
    this.tvDisplayPreview = tvDisplayPreview;
    this.tvDisplaySecondScreen = tvDisplaySecondScreen;
    this.tvLocalCodeRule = tvLocalCodeRule;
    this.tvLogout = tvLogout;
    this.tvPreviewAngle = tvPreviewAngle;
    this.tvPrinterBaudrate = tvPrinterBaudrate;
    this.tvPrinterDirection = tvPrinterDirection;
    this.tvPrinterMode = tvPrinterMode;
    this.tvPrinterPort = tvPrinterPort;
    this.tvPrinterType = tvPrinterType;
    this.tvProductNameCenterAlignment = tvProductNameCenterAlignment;
    this.tvRuleBarcodeCountProduct = tvRuleBarcodeCountProduct;
    // May store null when the layout lacks R.id.tv_rule_barcode_count_product_refer.
    this.tvRuleBarcodeCountProductRefer = tvRuleBarcodeCountProductRefer;
    this.tvRuleBarcodeDigit = tvRuleBarcodeDigit;
    this.tvRuleBarcodeType13 = tvRuleBarcodeType13;
    this.tvRuleBarcodeType18 = tvRuleBarcodeType18;
    this.tvRuleBarcodeWeightProduct = tvRuleBarcodeWeightProduct;
    // May store null when the layout lacks R.id.tv_rule_barcode_weight_product_refer.
    this.tvRuleBarcodeWeightProductRefer = tvRuleBarcodeWeightProductRefer;
    this.tvRuleOffset = tvRuleOffset;
    this.tvScalePort = tvScalePort;
    this.tvScaleType = tvScaleType;
    this.tvSingleLineProductsNumber = tvSingleLineProductsNumber;
    this.tvSnNo = tvSnNo;
    this.tvStoreAddress = tvStoreAddress;
    this.tvStoreContactNumber = tvStoreContactNumber;
    this.tvStoreName = tvStoreName;
    this.tvTitleBarcode = tvTitleBarcode;
    this.tvTitleDevice = tvTitleDevice;
    this.tvTitleDigitPrice = tvTitleDigitPrice;
    this.tvTitleDisplay = tvTitleDisplay;
    this.tvTitleLock = tvTitleLock;
    this.tvTitleOther = tvTitleOther;
    this.tvTitlePermission = tvTitlePermission;
    this.tvTitlePrinter = tvTitlePrinter;
    this.tvTitleScale = tvTitleScale;
    this.tvTitleSpeech = tvTitleSpeech;
    this.tvTitleStore = tvTitleStore;
    this.tvUpgrade = tvUpgrade;
    this.tvVoiceContent = tvVoiceContent;
    this.tvVoiceEnable = tvVoiceEnable;
    this.vStoreTitle = vStoreTitle;
    this.vTitle = vTitle;
    this.vTitleBarcode = vTitleBarcode;
    this.vTitleDigitPrice = vTitleDigitPrice;
    this.vTitleDisplay = vTitleDisplay;
    this.vTitleLock = vTitleLock;
    this.vTitleOther = vTitleOther;
    this.vTitlePermission = vTitlePermission;
    this.vTitlePrinter = vTitlePrinter;
    this.vTitleScale = vTitleScale;
    this.vTitleSpeech = vTitleSpeech;
    this.weight5Plus = weight5Plus;
  }

  /**
   * Meets the ViewBinding contract with a narrower return type, so callers get the FrameLayout
   * without a cast. It is the view to hand to whatever hosts this screen.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same object for the life of the binding, since the field is final.
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container and is not attached
   * anywhere. The caller decides where it goes.
   */
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, which skips the addView branch of the three-argument
    // method.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and, when attachToParent is true, appends the root to parent. Either way
   * the result is bound through bind, so a missing required view throws here as well.
   */
  @NonNull
  public static FragmentSystemSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's LayoutParams
    // from the parent's type without adding it. With true, inflate would return the parent instead
    // of the layout's own root, and bind would then cast the wrong view.
    View root = inflater.inflate(R.layout.fragment_system_setting, parent, false);
    // When this is true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      // addView puts the root after any children the parent already has.
      parent.addView(root);
    }
    // Binding happens after the attach. If bind throws, the root has already been added to parent
    // at that point.
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a FrameLayout and that contains the required ids, not
   * only one made by inflate. A missing required id throws NullPointerException, a root of another
   * type throws ClassCastException at the cast, and a view of the wrong class at an id throws
   * ClassCastException at its lookup.
   */
  @NonNull
  public static FragmentSystemSettingBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the throw below with its id.
    int id;
    // The only normal way out of this block is the return at its end, so the code after the block
    // runs only after a break. Example: if R.id.edt_ip is absent, the break there leaves id equal
    // to R.id.edt_ip, and the message below names edt_ip.
    missingId: {
      // id is assigned before each lookup rather than after it, so at a break it still holds the
      // id that was just searched and not found.
      id = R.id.cl_count_product_count_code;
      // ViewBindings.findChildViewById searches the root's descendants and returns null when none
      // has the id. Its generic result is cast to the declared type, so a view of another class
      // under this id throws ClassCastException instead of taking the missing-id path.
      ConstraintLayout clCountProductCountCode = ViewBindings.findChildViewById(rootView, id);
      // This null check is what makes the view required. Without it, a null would reach a @NonNull
      // field of the binding.
      if (clCountProductCountCode == null) {
        break missingId;
      }

      // Same pattern as the first lookup: set id, search, break on null. The pattern repeats for
      // every required field below.
      id = R.id.cl_rule_barcode_count_product_5;
      ConstraintLayout clRuleBarcodeCountProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (clRuleBarcodeCountProduct5 == null) {
        break missingId;
      }

      id = R.id.cl_rule_barcode_weight_product_5;
      ConstraintLayout clRuleBarcodeWeightProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (clRuleBarcodeWeightProduct5 == null) {
        break missingId;
      }

      id = R.id.count_5_plus;
      TextView count5Plus = ViewBindings.findChildViewById(rootView, id);
      if (count5Plus == null) {
        break missingId;
      }

      id = R.id.count_product_plus1;
      TextView countProductPlus1 = ViewBindings.findChildViewById(rootView, id);
      if (countProductPlus1 == null) {
        break missingId;
      }

      id = R.id.count_product_plus2;
      TextView countProductPlus2 = ViewBindings.findChildViewById(rootView, id);
      if (countProductPlus2 == null) {
        break missingId;
      }

      id = R.id.dropdown_icon;
      ImageView dropdownIcon = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon == null) {
        break missingId;
      }

      id = R.id.dropdown_icon_1;
      ImageView dropdownIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon1 == null) {
        break missingId;
      }

      id = R.id.dropdown_icon_2;
      ImageView dropdownIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (dropdownIcon2 == null) {
        break missingId;
      }

      id = R.id.edt_app_version;
      EditText edtAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (edtAppVersion == null) {
        break missingId;
      }

      id = R.id.edt_custom_text;
      EditText edtCustomText = ViewBindings.findChildViewById(rootView, id);
      if (edtCustomText == null) {
        break missingId;
      }

      id = R.id.edt_ip;
      EditText edtIp = ViewBindings.findChildViewById(rootView, id);
      if (edtIp == null) {
        break missingId;
      }

      id = R.id.edt_mac;
      EditText edtMac = ViewBindings.findChildViewById(rootView, id);
      if (edtMac == null) {
        break missingId;
      }

      id = R.id.edt_pos;
      EditText edtPos = ViewBindings.findChildViewById(rootView, id);
      if (edtPos == null) {
        break missingId;
      }

      id = R.id.edt_sn_no;
      EditText edtSnNo = ViewBindings.findChildViewById(rootView, id);
      if (edtSnNo == null) {
        break missingId;
      }

      id = R.id.edt_store_address;
      EditText edtStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (edtStoreAddress == null) {
        break missingId;
      }

      id = R.id.edt_store_contact_number;
      EditText edtStoreContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtStoreContactNumber == null) {
        break missingId;
      }

      id = R.id.edt_store_name;
      EditText edtStoreName = ViewBindings.findChildViewById(rootView, id);
      if (edtStoreName == null) {
        break missingId;
      }

      id = R.id.edt_tenant;
      EditText edtTenant = ViewBindings.findChildViewById(rootView, id);
      if (edtTenant == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_count_product_1;
      EditText etRuleBarcodeCountProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeCountProduct1 == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_count_product_2;
      EditText etRuleBarcodeCountProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeCountProduct2 == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_count_product_3;
      EditText etRuleBarcodeCountProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeCountProduct3 == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_count_product_4;
      EditText etRuleBarcodeCountProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeCountProduct4 == null) {
        break missingId;
      }

      // Cast to CustomSpinner, unlike the four EditText lookups before it. The class at
      // R.id.et_rule_barcode_count_product_5 must match.
      id = R.id.et_rule_barcode_count_product_5;
      CustomSpinner etRuleBarcodeCountProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeCountProduct5 == null) {
        break missingId;
      }

      // Searched right after etRuleBarcodeCountProduct5, so if both are missing, the fifth field
      // is the one reported.
      id = R.id.et_rule_barcode_count_product_count_code;
      CustomSpinner etRuleBarcodeCountProductCountCode = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeCountProductCountCode == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_weight_product_1;
      EditText etRuleBarcodeWeightProduct1 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeWeightProduct1 == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_weight_product_2;
      EditText etRuleBarcodeWeightProduct2 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeWeightProduct2 == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_weight_product_3;
      EditText etRuleBarcodeWeightProduct3 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeWeightProduct3 == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_weight_product_4;
      EditText etRuleBarcodeWeightProduct4 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeWeightProduct4 == null) {
        break missingId;
      }

      id = R.id.et_rule_barcode_weight_product_5;
      CustomSpinner etRuleBarcodeWeightProduct5 = ViewBindings.findChildViewById(rootView, id);
      if (etRuleBarcodeWeightProduct5 == null) {
        break missingId;
      }

      // Start of the 44 Guideline lookups, searched group by group in name order. If gl_device_v_1
      // and gl_store_v_2 are both absent, the exception names gl_device_v_1.
      id = R.id.gl_barcode_v_1;
      Guideline glBarcodeV1 = ViewBindings.findChildViewById(rootView, id);
      if (glBarcodeV1 == null) {
        break missingId;
      }

      id = R.id.gl_barcode_v_2;
      Guideline glBarcodeV2 = ViewBindings.findChildViewById(rootView, id);
      if (glBarcodeV2 == null) {
        break missingId;
      }

      id = R.id.gl_barcode_v_3;
      Guideline glBarcodeV3 = ViewBindings.findChildViewById(rootView, id);
      if (glBarcodeV3 == null) {
        break missingId;
      }

      id = R.id.gl_barcode_v_4;
      Guideline glBarcodeV4 = ViewBindings.findChildViewById(rootView, id);
      if (glBarcodeV4 == null) {
        break missingId;
      }

      id = R.id.gl_device_v_1;
      Guideline glDeviceV1 = ViewBindings.findChildViewById(rootView, id);
      if (glDeviceV1 == null) {
        break missingId;
      }

      id = R.id.gl_device_v_2;
      Guideline glDeviceV2 = ViewBindings.findChildViewById(rootView, id);
      if (glDeviceV2 == null) {
        break missingId;
      }

      id = R.id.gl_device_v_3;
      Guideline glDeviceV3 = ViewBindings.findChildViewById(rootView, id);
      if (glDeviceV3 == null) {
        break missingId;
      }

      id = R.id.gl_device_v_4;
      Guideline glDeviceV4 = ViewBindings.findChildViewById(rootView, id);
      if (glDeviceV4 == null) {
        break missingId;
      }

      id = R.id.gl_digit_price_v_1;
      Guideline glDigitPriceV1 = ViewBindings.findChildViewById(rootView, id);
      if (glDigitPriceV1 == null) {
        break missingId;
      }

      id = R.id.gl_digit_price_v_2;
      Guideline glDigitPriceV2 = ViewBindings.findChildViewById(rootView, id);
      if (glDigitPriceV2 == null) {
        break missingId;
      }

      id = R.id.gl_digit_price_v_3;
      Guideline glDigitPriceV3 = ViewBindings.findChildViewById(rootView, id);
      if (glDigitPriceV3 == null) {
        break missingId;
      }

      id = R.id.gl_digit_price_v_4;
      Guideline glDigitPriceV4 = ViewBindings.findChildViewById(rootView, id);
      if (glDigitPriceV4 == null) {
        break missingId;
      }

      id = R.id.gl_display_v_1;
      Guideline glDisplayV1 = ViewBindings.findChildViewById(rootView, id);
      if (glDisplayV1 == null) {
        break missingId;
      }

      id = R.id.gl_display_v_2;
      Guideline glDisplayV2 = ViewBindings.findChildViewById(rootView, id);
      if (glDisplayV2 == null) {
        break missingId;
      }

      id = R.id.gl_display_v_3;
      Guideline glDisplayV3 = ViewBindings.findChildViewById(rootView, id);
      if (glDisplayV3 == null) {
        break missingId;
      }

      id = R.id.gl_display_v_4;
      Guideline glDisplayV4 = ViewBindings.findChildViewById(rootView, id);
      if (glDisplayV4 == null) {
        break missingId;
      }

      id = R.id.gl_lock_v_1;
      Guideline glLockV1 = ViewBindings.findChildViewById(rootView, id);
      if (glLockV1 == null) {
        break missingId;
      }

      id = R.id.gl_lock_v_2;
      Guideline glLockV2 = ViewBindings.findChildViewById(rootView, id);
      if (glLockV2 == null) {
        break missingId;
      }

      id = R.id.gl_lock_v_3;
      Guideline glLockV3 = ViewBindings.findChildViewById(rootView, id);
      if (glLockV3 == null) {
        break missingId;
      }

      id = R.id.gl_lock_v_4;
      Guideline glLockV4 = ViewBindings.findChildViewById(rootView, id);
      if (glLockV4 == null) {
        break missingId;
      }

      id = R.id.gl_other_v_1;
      Guideline glOtherV1 = ViewBindings.findChildViewById(rootView, id);
      if (glOtherV1 == null) {
        break missingId;
      }

      id = R.id.gl_other_v_2;
      Guideline glOtherV2 = ViewBindings.findChildViewById(rootView, id);
      if (glOtherV2 == null) {
        break missingId;
      }

      id = R.id.gl_other_v_3;
      Guideline glOtherV3 = ViewBindings.findChildViewById(rootView, id);
      if (glOtherV3 == null) {
        break missingId;
      }

      id = R.id.gl_other_v_4;
      Guideline glOtherV4 = ViewBindings.findChildViewById(rootView, id);
      if (glOtherV4 == null) {
        break missingId;
      }

      id = R.id.gl_permission_v_1;
      Guideline glPermissionV1 = ViewBindings.findChildViewById(rootView, id);
      if (glPermissionV1 == null) {
        break missingId;
      }

      id = R.id.gl_permission_v_2;
      Guideline glPermissionV2 = ViewBindings.findChildViewById(rootView, id);
      if (glPermissionV2 == null) {
        break missingId;
      }

      id = R.id.gl_permission_v_3;
      Guideline glPermissionV3 = ViewBindings.findChildViewById(rootView, id);
      if (glPermissionV3 == null) {
        break missingId;
      }

      id = R.id.gl_permission_v_4;
      Guideline glPermissionV4 = ViewBindings.findChildViewById(rootView, id);
      if (glPermissionV4 == null) {
        break missingId;
      }

      id = R.id.gl_printer_v_1;
      Guideline glPrinterV1 = ViewBindings.findChildViewById(rootView, id);
      if (glPrinterV1 == null) {
        break missingId;
      }

      id = R.id.gl_printer_v_2;
      Guideline glPrinterV2 = ViewBindings.findChildViewById(rootView, id);
      if (glPrinterV2 == null) {
        break missingId;
      }

      id = R.id.gl_printer_v_3;
      Guideline glPrinterV3 = ViewBindings.findChildViewById(rootView, id);
      if (glPrinterV3 == null) {
        break missingId;
      }

      id = R.id.gl_printer_v_4;
      Guideline glPrinterV4 = ViewBindings.findChildViewById(rootView, id);
      if (glPrinterV4 == null) {
        break missingId;
      }

      id = R.id.gl_scale_v_1;
      Guideline glScaleV1 = ViewBindings.findChildViewById(rootView, id);
      if (glScaleV1 == null) {
        break missingId;
      }

      id = R.id.gl_scale_v_2;
      Guideline glScaleV2 = ViewBindings.findChildViewById(rootView, id);
      if (glScaleV2 == null) {
        break missingId;
      }

      id = R.id.gl_scale_v_3;
      Guideline glScaleV3 = ViewBindings.findChildViewById(rootView, id);
      if (glScaleV3 == null) {
        break missingId;
      }

      id = R.id.gl_scale_v_4;
      Guideline glScaleV4 = ViewBindings.findChildViewById(rootView, id);
      if (glScaleV4 == null) {
        break missingId;
      }

      id = R.id.gl_speech_v_1;
      Guideline glSpeechV1 = ViewBindings.findChildViewById(rootView, id);
      if (glSpeechV1 == null) {
        break missingId;
      }

      id = R.id.gl_speech_v_2;
      Guideline glSpeechV2 = ViewBindings.findChildViewById(rootView, id);
      if (glSpeechV2 == null) {
        break missingId;
      }

      id = R.id.gl_speech_v_3;
      Guideline glSpeechV3 = ViewBindings.findChildViewById(rootView, id);
      if (glSpeechV3 == null) {
        break missingId;
      }

      id = R.id.gl_speech_v_4;
      Guideline glSpeechV4 = ViewBindings.findChildViewById(rootView, id);
      if (glSpeechV4 == null) {
        break missingId;
      }

      id = R.id.gl_store_v_1;
      Guideline glStoreV1 = ViewBindings.findChildViewById(rootView, id);
      if (glStoreV1 == null) {
        break missingId;
      }

      id = R.id.gl_store_v_2;
      Guideline glStoreV2 = ViewBindings.findChildViewById(rootView, id);
      if (glStoreV2 == null) {
        break missingId;
      }

      id = R.id.gl_store_v_3;
      Guideline glStoreV3 = ViewBindings.findChildViewById(rootView, id);
      if (glStoreV3 == null) {
        break missingId;
      }

      // Last Guideline lookup. Everything before the root cast has been verified once this check
      // passes.
      id = R.id.gl_store_v_4;
      Guideline glStoreV4 = ViewBindings.findChildViewById(rootView, id);
      if (glStoreV4 == null) {
        break missingId;
      }

      // Not a lookup, and id is not updated here. If the root is not a FrameLayout,
      // ClassCastException escapes bind at this line, but only after all the lookups above have
      // succeeded. Otherwise the earlier missing-id exception fires first.
      FrameLayout layoutSystemSetting = (FrameLayout) rootView;

      // First lookup after the root cast. The assignment here replaces the gl_store_v_4 id left
      // over from the guideline lookups.
      id = R.id.ll_rule_barcode_count_product;
      LinearLayout llRuleBarcodeCountProduct = ViewBindings.findChildViewById(rootView, id);
      if (llRuleBarcodeCountProduct == null) {
        break missingId;
      }

      id = R.id.ll_rule_barcode_weight_product;
      LinearLayout llRuleBarcodeWeightProduct = ViewBindings.findChildViewById(rootView, id);
      if (llRuleBarcodeWeightProduct == null) {
        break missingId;
      }

      id = R.id.spinner_auto_lock_time;
      CustomSpinner spinnerAutoLockTime = ViewBindings.findChildViewById(rootView, id);
      if (spinnerAutoLockTime == null) {
        break missingId;
      }

      // Typed ImageView even though the name begins with spinner, so the layout's view at
      // R.id.spinner_barcode_length_dropdown need not be a CustomSpinner.
      id = R.id.spinner_barcode_length_dropdown;
      ImageView spinnerBarcodeLengthDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBarcodeLengthDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_barcode_rule;
      CustomSpinner spinnerBarcodeRule = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBarcodeRule == null) {
        break missingId;
      }

      id = R.id.spinner_barcode_type;
      CustomSpinner spinnerBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBarcodeType == null) {
        break missingId;
      }

      id = R.id.spinner_barcode_type_dropdown;
      ImageView spinnerBarcodeTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBarcodeTypeDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_baudrate;
      CustomSpinner spinnerBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBaudrate == null) {
        break missingId;
      }

      id = R.id.spinner_baudrate_dropdown;
      ImageView spinnerBaudrateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerBaudrateDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_detect_result_count;
      CustomSpinner spinnerDetectResultCount = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDetectResultCount == null) {
        break missingId;
      }

      id = R.id.spinner_digit_label;
      CustomSpinner spinnerDigitLabel = ViewBindings.findChildViewById(rootView, id);
      if (spinnerDigitLabel == null) {
        break missingId;
      }

      id = R.id.spinner_lock_screen;
      CustomSpinner spinnerLockScreen = ViewBindings.findChildViewById(rootView, id);
      if (spinnerLockScreen == null) {
        break missingId;
      }

      id = R.id.spinner_plu_offset_dropdown;
      ImageView spinnerPluOffsetDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPluOffsetDropdown == null) {
        break missingId;
      }

      // CustomSpinner lookup that follows spinnerPluOffsetDropdown, matching the field order.
      id = R.id.spinner_plu_offset_rule;
      CustomSpinner spinnerPluOffsetRule = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPluOffsetRule == null) {
        break missingId;
      }

      id = R.id.spinner_port_dropdown;
      ImageView spinnerPortDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPortDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_preview_angle;
      CustomSpinner spinnerPreviewAngle = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPreviewAngle == null) {
        break missingId;
      }

      id = R.id.spinner_printer_baudrate;
      CustomSpinner spinnerPrinterBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterBaudrate == null) {
        break missingId;
      }

      id = R.id.spinner_printer_baudrate_dropdown;
      ImageView spinnerPrinterBaudrateDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterBaudrateDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_printer_direction;
      CustomSpinner spinnerPrinterDirection = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterDirection == null) {
        break missingId;
      }

      id = R.id.spinner_printer_direction_dropdown;
      ImageView spinnerPrinterDirectionDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterDirectionDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_printer_mode;
      CustomSpinner spinnerPrinterMode = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterMode == null) {
        break missingId;
      }

      id = R.id.spinner_printer_mode_dropdown;
      ImageView spinnerPrinterModeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterModeDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_printer_port;
      CustomSpinner spinnerPrinterPort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterPort == null) {
        break missingId;
      }

      id = R.id.spinner_printer_type;
      CustomSpinner spinnerPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterType == null) {
        break missingId;
      }

      id = R.id.spinner_printer_type_dropdown;
      ImageView spinnerPrinterTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPrinterTypeDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_rule_barcode_digit;
      CustomSpinner spinnerRuleBarcodeDigit = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRuleBarcodeDigit == null) {
        break missingId;
      }

      id = R.id.spinner_rule_barcode_digit_dropdown;
      ImageView spinnerRuleBarcodeDigitDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRuleBarcodeDigitDropdown == null) {
        break missingId;
      }

      // The _13 and _18 CustomSpinner lookups run before their two Dropdown ImageView lookups,
      // because digits sort before D.
      id = R.id.spinner_rule_barcode_type_13;
      CustomSpinner spinnerRuleBarcodeType13 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRuleBarcodeType13 == null) {
        break missingId;
      }

      id = R.id.spinner_rule_barcode_type_18;
      CustomSpinner spinnerRuleBarcodeType18 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRuleBarcodeType18 == null) {
        break missingId;
      }

      id = R.id.spinner_rule_barcode_type_dropdown_13;
      ImageView spinnerRuleBarcodeTypeDropdown13 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRuleBarcodeTypeDropdown13 == null) {
        break missingId;
      }

      id = R.id.spinner_rule_barcode_type_dropdown_18;
      ImageView spinnerRuleBarcodeTypeDropdown18 = ViewBindings.findChildViewById(rootView, id);
      if (spinnerRuleBarcodeTypeDropdown18 == null) {
        break missingId;
      }

      id = R.id.spinner_scale_port;
      CustomSpinner spinnerScalePort = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScalePort == null) {
        break missingId;
      }

      id = R.id.spinner_scale_port_dropdown;
      ImageView spinnerScalePortDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScalePortDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_scale_type;
      CustomSpinner spinnerScaleType = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScaleType == null) {
        break missingId;
      }

      id = R.id.spinner_scale_type_dropdown;
      ImageView spinnerScaleTypeDropdown = ViewBindings.findChildViewById(rootView, id);
      if (spinnerScaleTypeDropdown == null) {
        break missingId;
      }

      id = R.id.spinner_single_line_products_number;
      CustomSpinner spinnerSingleLineProductsNumber = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSingleLineProductsNumber == null) {
        break missingId;
      }

      id = R.id.spinner_threshold;
      CustomSpinner spinnerThreshold = ViewBindings.findChildViewById(rootView, id);
      if (spinnerThreshold == null) {
        break missingId;
      }

      id = R.id.spinner_voice_content;
      CustomSpinner spinnerVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (spinnerVoiceContent == null) {
        break missingId;
      }

      // Start of the Switch lookups. Each result is cast to android.widget.Switch, so a
      // SwitchCompat or another class at these ids would throw ClassCastException unless it is a
      // Switch subclass.
      id = R.id.switch_auto_print;
      Switch switchAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoPrint == null) {
        break missingId;
      }

      id = R.id.switch_digit_label;
      Switch switchDigitLabel = ViewBindings.findChildViewById(rootView, id);
      if (switchDigitLabel == null) {
        break missingId;
      }

      id = R.id.switch_discount;
      Switch switchDiscount = ViewBindings.findChildViewById(rootView, id);
      if (switchDiscount == null) {
        break missingId;
      }

      id = R.id.switch_display_preview;
      Switch switchDisplayPreview = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplayPreview == null) {
        break missingId;
      }

      id = R.id.switch_display_second_screen;
      Switch switchDisplaySecondScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchDisplaySecondScreen == null) {
        break missingId;
      }

      id = R.id.switch_enter_setting_page;
      Switch switchEnterSettingPage = ViewBindings.findChildViewById(rootView, id);
      if (switchEnterSettingPage == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.switch_lemeng_data_upload;
      // No null check follows, so a missing view is stored as null and bind carries on. The id
      // variable is overwritten on the next line, so a later break never reports this id.
      Switch switchLemengDataUpload = ViewBindings.findChildViewById(rootView, id);

      // Reassigning id here makes any later failure report this switch or a view after it, never
      // the optional one above.
      id = R.id.switch_lock_screen_enable;
      Switch switchLockScreenEnable = ViewBindings.findChildViewById(rootView, id);
      if (switchLockScreenEnable == null) {
        break missingId;
      }

      id = R.id.switch_permanent_change_price;
      Switch switchPermanentChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (switchPermanentChangePrice == null) {
        break missingId;
      }

      id = R.id.switch_product_name_center_alignment;
      Switch switchProductNameCenterAlignment = ViewBindings.findChildViewById(rootView, id);
      if (switchProductNameCenterAlignment == null) {
        break missingId;
      }

      id = R.id.switch_receive_price;
      Switch switchReceivePrice = ViewBindings.findChildViewById(rootView, id);
      if (switchReceivePrice == null) {
        break missingId;
      }

      id = R.id.switch_self_help_mode;
      Switch switchSelfHelpMode = ViewBindings.findChildViewById(rootView, id);
      if (switchSelfHelpMode == null) {
        break missingId;
      }

      id = R.id.switch_send_price;
      Switch switchSendPrice = ViewBindings.findChildViewById(rootView, id);
      if (switchSendPrice == null) {
        break missingId;
      }

      id = R.id.switch_temp_change_price;
      Switch switchTempChangePrice = ViewBindings.findChildViewById(rootView, id);
      if (switchTempChangePrice == null) {
        break missingId;
      }

      id = R.id.switch_voice;
      Switch switchVoice = ViewBindings.findChildViewById(rootView, id);
      if (switchVoice == null) {
        break missingId;
      }

      // Start of the tv lookups. All are required TextViews except the two Refer CustomSpinners
      // further down.
      id = R.id.tv_auto_print;
      TextView tvAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoPrint == null) {
        break missingId;
      }

      id = R.id.tv_barcode_type;
      TextView tvBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvBarcodeType == null) {
        break missingId;
      }

      id = R.id.tv_baudrate;
      TextView tvBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (tvBaudrate == null) {
        break missingId;
      }

      id = R.id.tv_change_lock_screen_password;
      TextView tvChangeLockScreenPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeLockScreenPassword == null) {
        break missingId;
      }

      id = R.id.tv_change_permission_password;
      TextView tvChangePermissionPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePermissionPassword == null) {
        break missingId;
      }

      id = R.id.tv_custom_content;
      TextView tvCustomContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomContent == null) {
        break missingId;
      }

      id = R.id.tv_device_app_version;
      TextView tvDeviceAppVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceAppVersion == null) {
        break missingId;
      }

      id = R.id.tv_device_ip;
      TextView tvDeviceIp = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIp == null) {
        break missingId;
      }

      id = R.id.tv_device_mac;
      TextView tvDeviceMac = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceMac == null) {
        break missingId;
      }

      id = R.id.tv_device_pos;
      TextView tvDevicePos = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicePos == null) {
        break missingId;
      }

      id = R.id.tv_device_tenant;
      TextView tvDeviceTenant = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceTenant == null) {
        break missingId;
      }

      id = R.id.tv_display_preview;
      TextView tvDisplayPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplayPreview == null) {
        break missingId;
      }

      id = R.id.tv_display_second_screen;
      TextView tvDisplaySecondScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvDisplaySecondScreen == null) {
        break missingId;
      }

      id = R.id.tv_local_code_rule;
      TextView tvLocalCodeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalCodeRule == null) {
        break missingId;
      }

      // A missing tv_logout is reported only if every lookup before it found its view, because
      // bind stops at the first break.
      id = R.id.tv_logout;
      TextView tvLogout = ViewBindings.findChildViewById(rootView, id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.tv_preview_angle;
      TextView tvPreviewAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewAngle == null) {
        break missingId;
      }

      id = R.id.tv_printer_baudrate;
      TextView tvPrinterBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterBaudrate == null) {
        break missingId;
      }

      id = R.id.tv_printer_direction;
      TextView tvPrinterDirection = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterDirection == null) {
        break missingId;
      }

      id = R.id.tv_printer_mode;
      TextView tvPrinterMode = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterMode == null) {
        break missingId;
      }

      id = R.id.tv_printer_port;
      TextView tvPrinterPort = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterPort == null) {
        break missingId;
      }

      id = R.id.tv_printer_type;
      TextView tvPrinterType = ViewBindings.findChildViewById(rootView, id);
      if (tvPrinterType == null) {
        break missingId;
      }

      id = R.id.tv_product_name_center_alignment;
      TextView tvProductNameCenterAlignment = ViewBindings.findChildViewById(rootView, id);
      if (tvProductNameCenterAlignment == null) {
        break missingId;
      }

      id = R.id.tv_rule_barcode_count_product;
      TextView tvRuleBarcodeCountProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleBarcodeCountProduct == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.tv_rule_barcode_count_product_refer;
      // Stored without a null check, like the Lemeng switch. If the view is present, it must be a
      // CustomSpinner or the cast fails.
      CustomSpinner tvRuleBarcodeCountProductRefer = ViewBindings.findChildViewById(rootView, id);

      // Resets id after the optional lookup above, so the Refer id is never reported as missing.
      id = R.id.tv_rule_barcode_digit;
      TextView tvRuleBarcodeDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleBarcodeDigit == null) {
        break missingId;
      }

      id = R.id.tv_rule_barcode_type_13;
      TextView tvRuleBarcodeType13 = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleBarcodeType13 == null) {
        break missingId;
      }

      id = R.id.tv_rule_barcode_type_18;
      TextView tvRuleBarcodeType18 = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleBarcodeType18 == null) {
        break missingId;
      }

      id = R.id.tv_rule_barcode_weight_product;
      TextView tvRuleBarcodeWeightProduct = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleBarcodeWeightProduct == null) {
        break missingId;
      }

      // Optional view, may be absent in some layout variants
      id = R.id.tv_rule_barcode_weight_product_refer;
      // The third and last optional lookup. The null it may store ends up in
      // tvRuleBarcodeWeightProductRefer.
      CustomSpinner tvRuleBarcodeWeightProductRefer = ViewBindings.findChildViewById(rootView, id);

      // Resets id after the optional weight Refer lookup. Any failure from here on names a
      // required view.
      id = R.id.tv_rule_offset;
      TextView tvRuleOffset = ViewBindings.findChildViewById(rootView, id);
      if (tvRuleOffset == null) {
        break missingId;
      }

      id = R.id.tv_scale_port;
      TextView tvScalePort = ViewBindings.findChildViewById(rootView, id);
      if (tvScalePort == null) {
        break missingId;
      }

      id = R.id.tv_scale_type;
      TextView tvScaleType = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleType == null) {
        break missingId;
      }

      id = R.id.tv_single_line_products_number;
      TextView tvSingleLineProductsNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleLineProductsNumber == null) {
        break missingId;
      }

      id = R.id.tv_sn_no;
      TextView tvSnNo = ViewBindings.findChildViewById(rootView, id);
      if (tvSnNo == null) {
        break missingId;
      }

      id = R.id.tv_store_address;
      TextView tvStoreAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreAddress == null) {
        break missingId;
      }

      id = R.id.tv_store_contact_number;
      TextView tvStoreContactNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreContactNumber == null) {
        break missingId;
      }

      id = R.id.tv_store_name;
      TextView tvStoreName = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreName == null) {
        break missingId;
      }

      id = R.id.tv_title_barcode;
      TextView tvTitleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarcode == null) {
        break missingId;
      }

      id = R.id.tv_title_device;
      TextView tvTitleDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDevice == null) {
        break missingId;
      }

      id = R.id.tv_title_digit_price;
      TextView tvTitleDigitPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDigitPrice == null) {
        break missingId;
      }

      id = R.id.tv_title_display;
      TextView tvTitleDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDisplay == null) {
        break missingId;
      }

      id = R.id.tv_title_lock;
      TextView tvTitleLock = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLock == null) {
        break missingId;
      }

      id = R.id.tv_title_other;
      TextView tvTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOther == null) {
        break missingId;
      }

      id = R.id.tv_title_permission;
      TextView tvTitlePermission = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePermission == null) {
        break missingId;
      }

      id = R.id.tv_title_printer;
      TextView tvTitlePrinter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrinter == null) {
        break missingId;
      }

      id = R.id.tv_title_scale;
      TextView tvTitleScale = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScale == null) {
        break missingId;
      }

      id = R.id.tv_title_speech;
      TextView tvTitleSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSpeech == null) {
        break missingId;
      }

      id = R.id.tv_title_store;
      TextView tvTitleStore = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleStore == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = ViewBindings.findChildViewById(rootView, id);
      if (tvUpgrade == null) {
        break missingId;
      }

      id = R.id.tv_voice_content;
      TextView tvVoiceContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceContent == null) {
        break missingId;
      }

      id = R.id.tv_voice_enable;
      TextView tvVoiceEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvVoiceEnable == null) {
        break missingId;
      }

      // Start of the plain View lookups. Their cast to View cannot fail, so the only way they stop
      // bind is by being absent.
      id = R.id.v_store_title;
      View vStoreTitle = ViewBindings.findChildViewById(rootView, id);
      if (vStoreTitle == null) {
        break missingId;
      }

      id = R.id.v_title;
      View vTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTitle == null) {
        break missingId;
      }

      id = R.id.v_title_barcode;
      View vTitleBarcode = ViewBindings.findChildViewById(rootView, id);
      if (vTitleBarcode == null) {
        break missingId;
      }

      id = R.id.v_title_digit_price;
      View vTitleDigitPrice = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDigitPrice == null) {
        break missingId;
      }

      id = R.id.v_title_display;
      View vTitleDisplay = ViewBindings.findChildViewById(rootView, id);
      if (vTitleDisplay == null) {
        break missingId;
      }

      id = R.id.v_title_lock;
      View vTitleLock = ViewBindings.findChildViewById(rootView, id);
      if (vTitleLock == null) {
        break missingId;
      }

      id = R.id.v_title_other;
      View vTitleOther = ViewBindings.findChildViewById(rootView, id);
      if (vTitleOther == null) {
        break missingId;
      }

      id = R.id.v_title_permission;
      View vTitlePermission = ViewBindings.findChildViewById(rootView, id);
      if (vTitlePermission == null) {
        break missingId;
      }

      id = R.id.v_title_printer;
      View vTitlePrinter = ViewBindings.findChildViewById(rootView, id);
      if (vTitlePrinter == null) {
        break missingId;
      }

      id = R.id.v_title_scale;
      View vTitleScale = ViewBindings.findChildViewById(rootView, id);
      if (vTitleScale == null) {
        break missingId;
      }

      id = R.id.v_title_speech;
      View vTitleSpeech = ViewBindings.findChildViewById(rootView, id);
      if (vTitleSpeech == null) {
        break missingId;
      }

      // The last required lookup. Passing this check is the only way to reach the constructor
      // call.
      id = R.id.weight_5_plus;
      TextView weight5Plus = ViewBindings.findChildViewById(rootView, id);
      if (weight5Plus == null) {
        break missingId;
      }

      // The root is cast again here for the rootView parameter. It is the same object already
      // stored in layoutSystemSetting, so both fields of the new binding alias one FrameLayout.
      return new FragmentSystemSettingBinding((FrameLayout) rootView, clCountProductCountCode,
          clRuleBarcodeCountProduct5, clRuleBarcodeWeightProduct5, count5Plus, countProductPlus1,
          countProductPlus2, dropdownIcon, dropdownIcon1, dropdownIcon2, edtAppVersion,
          edtCustomText, edtIp, edtMac, edtPos, edtSnNo, edtStoreAddress, edtStoreContactNumber,
          edtStoreName, edtTenant, etRuleBarcodeCountProduct1, etRuleBarcodeCountProduct2,
          etRuleBarcodeCountProduct3, etRuleBarcodeCountProduct4, etRuleBarcodeCountProduct5,
          etRuleBarcodeCountProductCountCode, etRuleBarcodeWeightProduct1,
          etRuleBarcodeWeightProduct2, etRuleBarcodeWeightProduct3, etRuleBarcodeWeightProduct4,
          etRuleBarcodeWeightProduct5, glBarcodeV1, glBarcodeV2, glBarcodeV3, glBarcodeV4, glDeviceV1,
          glDeviceV2, glDeviceV3, glDeviceV4, glDigitPriceV1, glDigitPriceV2, glDigitPriceV3,
          glDigitPriceV4, glDisplayV1, glDisplayV2, glDisplayV3, glDisplayV4, glLockV1, glLockV2,
          glLockV3, glLockV4, glOtherV1, glOtherV2, glOtherV3, glOtherV4, glPermissionV1,
          glPermissionV2, glPermissionV3, glPermissionV4, glPrinterV1, glPrinterV2, glPrinterV3,
          glPrinterV4, glScaleV1, glScaleV2, glScaleV3, glScaleV4, glSpeechV1, glSpeechV2, glSpeechV3,
          glSpeechV4, glStoreV1, glStoreV2, glStoreV3, glStoreV4, layoutSystemSetting,
          llRuleBarcodeCountProduct, llRuleBarcodeWeightProduct, spinnerAutoLockTime,
          spinnerBarcodeLengthDropdown, spinnerBarcodeRule, spinnerBarcodeType,
          spinnerBarcodeTypeDropdown, spinnerBaudrate, spinnerBaudrateDropdown,
          spinnerDetectResultCount, spinnerDigitLabel, spinnerLockScreen, spinnerPluOffsetDropdown,
          spinnerPluOffsetRule, spinnerPortDropdown, spinnerPreviewAngle, spinnerPrinterBaudrate,
          spinnerPrinterBaudrateDropdown, spinnerPrinterDirection, spinnerPrinterDirectionDropdown,
          spinnerPrinterMode, spinnerPrinterModeDropdown, spinnerPrinterPort, spinnerPrinterType,
          spinnerPrinterTypeDropdown, spinnerRuleBarcodeDigit, spinnerRuleBarcodeDigitDropdown,
          spinnerRuleBarcodeType13, spinnerRuleBarcodeType18, spinnerRuleBarcodeTypeDropdown13,
          spinnerRuleBarcodeTypeDropdown18, spinnerScalePort, spinnerScalePortDropdown,
          spinnerScaleType, spinnerScaleTypeDropdown, spinnerSingleLineProductsNumber,
          spinnerThreshold, spinnerVoiceContent, switchAutoPrint, switchDigitLabel, switchDiscount,
          switchDisplayPreview, switchDisplaySecondScreen, switchEnterSettingPage,
          switchLemengDataUpload, switchLockScreenEnable, switchPermanentChangePrice,
          switchProductNameCenterAlignment, switchReceivePrice, switchSelfHelpMode, switchSendPrice,
          switchTempChangePrice, switchVoice, tvAutoPrint, tvBarcodeType, tvBaudrate,
          tvChangeLockScreenPassword, tvChangePermissionPassword, tvCustomContent,
          tvDeviceAppVersion, tvDeviceIp, tvDeviceMac, tvDevicePos, tvDeviceTenant,
          tvDisplayPreview, tvDisplaySecondScreen, tvLocalCodeRule, tvLogout, tvPreviewAngle,
          tvPrinterBaudrate, tvPrinterDirection, tvPrinterMode, tvPrinterPort, tvPrinterType,
          tvProductNameCenterAlignment, tvRuleBarcodeCountProduct, tvRuleBarcodeCountProductRefer,
          tvRuleBarcodeDigit, tvRuleBarcodeType13, tvRuleBarcodeType18, tvRuleBarcodeWeightProduct,
          tvRuleBarcodeWeightProductRefer, tvRuleOffset, tvScalePort, tvScaleType,
          tvSingleLineProductsNumber, tvSnNo, tvStoreAddress, tvStoreContactNumber, tvStoreName,
          tvTitleBarcode, tvTitleDevice, tvTitleDigitPrice, tvTitleDisplay, tvTitleLock,
          tvTitleOther, tvTitlePermission, tvTitlePrinter, tvTitleScale, tvTitleSpeech, tvTitleStore,
          tvUpgrade, tvVoiceContent, tvVoiceEnable, vStoreTitle, vTitle, vTitleBarcode,
          vTitleDigitPrice, vTitleDisplay, vTitleLock, vTitleOther, vTitlePermission, vTitlePrinter,
          vTitleScale, vTitleSpeech, weight5Plus);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name, for example one ending in id/edt_ip for R.id.edt_ip, so the message names the missing
    // view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a catch for that type is what intercepts a missing view.
    // The views already found are discarded along with the failed call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
