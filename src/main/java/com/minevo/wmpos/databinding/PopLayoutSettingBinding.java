/*
 * Gives callers typed access to the views of the pop_layout_setting layout, so the setting
 * controls can be read and written without repeated id lookups. Either inflate overload builds the
 * tree from R.layout.pop_layout_setting and hands its root to bind; a caller that already holds an
 * inflated tree can call bind directly. bind searches under the root for every required id in a
 * fixed sequence and stops at the first id it cannot find, throwing with that id's resource name.
 * Only when every lookup succeeds does it call the private constructor, which stores each
 * reference in a final field; the root itself must be a ConstraintLayout and is reached through
 * getRoot.
 */
package com.minevo.wmpos.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.minevo.wmpos.R;
import com.minevo.wmpos.view.FlowRadioGroup;

/**
 * ViewBinding asks only for getRoot; every other member here is a final view field or a static
 * factory. An instance is fixed once built: each field is set a single time in the constructor and
 * never reassigned. A freshly inflated copy of the layout therefore needs a new binding from bind
 * or inflate, not a reused one.
 */
public final class PopLayoutSettingBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. bind fills it by casting the View it was given, so
   * it is that same object, not a child found by id, and it is the only reference here that bind
   * does not search for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Bound to id btn_cancel. Declared as TextView, so the layout may put any TextView subclass
   * under that id (a Button qualifies), but a view of an unrelated class there makes bind fail
   * with a ClassCastException when the lookup result is assigned.
   */
  @NonNull
  public final TextView btnCancel;

  /**
   * Bound to id btn_confirm and looked up right after btn_cancel. A layout missing both reports
   * only btn_cancel, because bind stops at the first failed lookup.
   */
  @NonNull
  public final TextView btnConfirm;

  /**
   * Bound to id et_custom_text. getText on an EditText returns a live Editable that is empty, not
   * null, when nothing has been typed. Call toString on it before storing the value, because the
   * Editable keeps changing while the view is on screen.
   */
  @NonNull
  public final EditText etCustomText;

  /**
   * Guideline is a ConstraintLayout helper that only positions constraints and draws nothing.
   * These references are therefore useful only for moving an anchor at run time, for example with
   * setGuidelinePercent or setGuidelineBegin, which shifts every view constrained to it.
   */
  @NonNull
  public final Guideline glV1;

  /**
   * bind treats this Guideline like every other field: the id gl_v_50 must exist in the layout
   * even if no caller ever reads the field, or bind throws for it.
   */
  @NonNull
  public final Guideline glV50;

  @NonNull
  public final Guideline glVScaleEnd;

  /**
   * Bound to radio_500g. Other RadioButton fields carry similar unit words under other prefixes
   * (radioLabel, radioSuper), and each is a distinct view with its own id. Calling setChecked on
   * one touches no other field's view directly; any mutual exclusion comes only from the
   * RadioGroup that holds it in the layout.
   */
  @NonNull
  public final RadioButton radio500g;

  @NonNull
  public final RadioButton radioAclas;

  @NonNull
  public final RadioButton radioCustom;

  /**
   * Typed as FlowRadioGroup rather than RadioGroup and bound to id radioGroup. Unlike most ids
   * here, that id is not snake_case, so the field name matches it verbatim. Renaming the id in the
   * layout requires changing the matching lookup in bind, or bind will throw.
   */
  @NonNull
  public final FlowRadioGroup radioGroup;

  /**
   * For this and every plain RadioGroup field, read the selection with getCheckedRadioButtonId. It
   * returns -1 when no button is checked, so compare the result against R.id constants, not child
   * indexes. Change notifications are registered through setOnCheckedChangeListener.
   */
  @NonNull
  public final RadioGroup radioGroupBarcodeRule;

  @NonNull
  public final RadioGroup radioGroupHidBaudrate;

  @NonNull
  public final RadioGroup radioGroupLabelPricingMethod;

  /**
   * Bound to id radioGroup_Monetary_unit, whose capital M survives in the id. The field name is
   * formed by dropping underscores and capitalising the following letter, so both spellings have
   * to stay in step with the layout.
   */
  @NonNull
  public final RadioGroup radioGroupMonetaryUnit;

  @NonNull
  public final RadioGroup radioGroupPreviewViewAngle;

  @NonNull
  public final RadioGroup radioGroupPricingMethod;

  /**
   * The second FlowRadioGroup field, bound to radioGroup_print. Like radioGroup, it is typed as
   * FlowRadioGroup, so the layout must declare that class (or a subclass) under this id.
   */
  @NonNull
  public final FlowRadioGroup radioGroupPrint;

  @NonNull
  public final RadioGroup radioGroupPrintModel;

  @NonNull
  public final RadioGroup radioGroupPrinterBrand;

  @NonNull
  public final RadioGroup radioGroupResolutionModel;

  @NonNull
  public final RadioGroup radioGroupScreen;

  @NonNull
  public final RadioGroup radioGroupSuperPricingMethod;

  /**
   * Bound to id radioGroup_Supermarket. The capital S in the id is another case where the layout's
   * spelling, not the field name, decides what bind looks up.
   */
  @NonNull
  public final RadioGroup radioGroupSupermarket;

  @NonNull
  public final RadioGroup radioGroupTextToSpeech;

  /**
   * Bound to id radioGroup_Transfer. It sits beside the buttons radioPosTransferOpen and
   * radioPosTransferClose, whose ids also use a capital T.
   */
  @NonNull
  public final RadioGroup radioGroupTransfer;

  @NonNull
  public final RadioGroup radioGroupTransmitAgreement;

  @NonNull
  public final RadioButton radioKg;

  /**
   * Bound to radio_label_0. bind looks up this family in the sequence 0, 180, 270, 500g, 90, kg,
   * lb, which is text order, not numeric order. Do not infer on-screen position from that
   * sequence.
   */
  @NonNull
  public final RadioButton radioLabel0;

  @NonNull
  public final RadioButton radioLabel180;

  @NonNull
  public final RadioButton radioLabel270;

  @NonNull
  public final RadioButton radioLabel500g;

  @NonNull
  public final RadioButton radioLabel90;

  @NonNull
  public final RadioButton radioLabelKg;

  @NonNull
  public final RadioButton radioLabelLb;

  @NonNull
  public final RadioButton radioLb;

  /**
   * Bound to radio_money_EUR, whose id keeps the uppercase suffix. The field name therefore ends
   * in EUR rather than Eur.
   */
  @NonNull
  public final RadioButton radioMoneyEUR;

  @NonNull
  public final RadioButton radioMoneyYuan;

  @NonNull
  public final RadioButton radioPosBarcode;

  /**
   * Bound to radio_pos_function_hid_4800. This button and radioPosFunctionHid9600 are separate
   * views. Whichever is selected is read from each button's isChecked, or from the checked id of
   * the group that holds them.
   */
  @NonNull
  public final RadioButton radioPosFunctionHid4800;

  @NonNull
  public final RadioButton radioPosFunctionHid9600;

  @NonNull
  public final RadioButton radioPosFunctionHidPrint;

  @NonNull
  public final RadioButton radioPosFunctionHidPrint340;

  @NonNull
  public final RadioButton radioPosFunctionHidPrint99;

  @NonNull
  public final RadioButton radioPosFunctionPriceTagPrint;

  @NonNull
  public final RadioButton radioPosFunctionPrintBarcode;

  @NonNull
  public final RadioButton radioPosFunctionPrintQrcode;

  /**
   * The first of a long run of radio_pos_function_scale_* buttons. Every one is required by bind,
   * so an option removed from the layout must also lose its field, its constructor parameter, its
   * assignment and its lookup; otherwise bind throws for that id.
   */
  @NonNull
  public final RadioButton radioPosFunctionScaleAbs;

  @NonNull
  public final RadioButton radioPosFunctionScaleAclas;

  @NonNull
  public final RadioButton radioPosFunctionScaleBizclars;

  @NonNull
  public final RadioButton radioPosFunctionScaleChenda;

  @NonNull
  public final RadioButton radioPosFunctionScaleEtsa;

  @NonNull
  public final RadioButton radioPosFunctionScaleFuchen;

  @NonNull
  public final RadioButton radioPosFunctionScaleJinshijie;

  @NonNull
  public final RadioButton radioPosFunctionScaleLiangteng;

  @NonNull
  public final RadioButton radioPosFunctionScaleLongfly;

  @NonNull
  public final RadioButton radioPosFunctionScaleOneplusone;

  @NonNull
  public final RadioButton radioPosFunctionScaleOther;

  @NonNull
  public final RadioButton radioPosFunctionScaleQihua;

  @NonNull
  public final RadioButton radioPosFunctionScaleRongta;

  @NonNull
  public final RadioButton radioPosFunctionScaleRonsing;

  @NonNull
  public final RadioButton radioPosFunctionScaleSangda;

  @NonNull
  public final RadioButton radioPosFunctionScaleShangyu;

  /**
   * Bound to radio_pos_function_scale_siGang. The camel-case G in the id becomes SiGang in the
   * field, which shows that capitals already present in an id are kept as they are.
   */
  @NonNull
  public final RadioButton radioPosFunctionScaleSiGang;

  @NonNull
  public final RadioButton radioPosFunctionScaleSunmi;

  @NonNull
  public final RadioButton radioPosFunctionScaleTaoying;

  @NonNull
  public final RadioButton radioPosFunctionScaleWanding;

  @NonNull
  public final RadioButton radioPosFunctionScaleWintec;

  @NonNull
  public final RadioButton radioPosFunctionScaleZbw;

  @NonNull
  public final RadioButton radioPosFunctionScaleZhiqi;

  @NonNull
  public final RadioButton radioPosLandscapeMode;

  @NonNull
  public final RadioButton radioPosPlu;

  @NonNull
  public final RadioButton radioPosPortraitMode;

  @NonNull
  public final RadioButton radioPosPrinterBrandKaicong;

  @NonNull
  public final RadioButton radioPosPrinterBrandYanke;

  @NonNull
  public final RadioButton radioPosSnackMode;

  @NonNull
  public final RadioButton radioPosSupermarket;

  /**
   * Bound to radio_pos_Transfer_close, and its partner radioPosTransferOpen to
   * radio_pos_Transfer_open. Both ids carry a capital T that the lookups in bind must match
   * exactly.
   */
  @NonNull
  public final RadioButton radioPosTransferClose;

  @NonNull
  public final RadioButton radioPosTransferOpen;

  @NonNull
  public final RadioButton radioProductName;

  @NonNull
  public final RadioButton radioProductNameTotal;

  @NonNull
  public final RadioButton radioResolution480;

  @NonNull
  public final RadioButton radioResolution640;

  @NonNull
  public final RadioButton radioScale;

  @NonNull
  public final RadioButton radioSuper500g;

  @NonNull
  public final RadioButton radioSuperGBP;

  @NonNull
  public final RadioButton radioSuperKg;

  @NonNull
  public final RadioButton radioSuperLb;

  @NonNull
  public final RadioButton radioSuperUSD;

  @NonNull
  public final RadioButton radioMinevo;

  /**
   * Bound to scale_spinner. Nothing here sets an adapter, so the caller must attach one. Until it
   * does, or while the adapter is empty, getSelectedItemPosition returns
   * AdapterView.INVALID_POSITION (-1) and getSelectedItem returns null.
   */
  @NonNull
  public final Spinner scaleSpinner;

  /**
   * Bound to the plain id spinner. The same adapter rule as scaleSpinner applies: the binding
   * supplies only the view, so selection reads return -1 or null until the caller gives it data.
   */
  @NonNull
  public final Spinner spinner;

  /**
   * Declared as android.widget.Switch. A layout that switches this id to SwitchCompat or
   * SwitchMaterial would break bind with a ClassCastException, because neither class extends
   * android.widget.Switch.
   */
  @NonNull
  public final Switch switchChangePriceAuthority;

  @NonNull
  public final Switch switchHanshowElectronicPriceTag;

  @NonNull
  public final Switch switchMultipleTag;

  @NonNull
  public final Switch switchOfflineLogin;

  @NonNull
  public final Switch switchOpenTextToSpeech;

  @NonNull
  public final Switch switchSecondScreen;

  @NonNull
  public final Switch switchShowImage;

  @NonNull
  public final Switch switchStableNetPrint;

  /**
   * setChecked notifies any OnCheckedChangeListener whenever the state actually changes. For this
   * and the other Switch fields, set the stored initial state before attaching a listener, or
   * loading the settings will fire the listener as if the user had toggled it.
   */
  @NonNull
  public final Switch switchTareVisibility;

  @NonNull
  public final Switch switchTempPriceAuthority;

  @NonNull
  public final Switch switchVisibilityLogo;

  @NonNull
  public final Switch switchVisibilityPaperOut;

  @NonNull
  public final Switch switchVisibilityVector;

  /**
   * Bound to tv_custom_text. This is a plain TextView, separate from the editable etCustomText, so
   * text set here is not what getText on etCustomText returns.
   */
  @NonNull
  public final TextView tvCustomText;

  @NonNull
  public final TextView tvHanshowElectronicPriceTag;

  @NonNull
  public final TextView tvOpenTextToSpeech;

  @NonNull
  public final TextView tvPreviewViewAngle;

  @NonNull
  public final TextView tvScaleTitle;

  @NonNull
  public final TextView tvScreenOrientation;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvTextToSpeech;

  /**
   * The tvTitle* fields are TextViews that bind requires just as strictly as the controls. A
   * layout variant that drops one must drop the field and its lookup too, even if no caller ever
   * touches it.
   */
  @NonNull
  public final TextView tvTitleAutoOffShelf;

  @NonNull
  public final TextView tvTitleBarcodeRule;

  @NonNull
  public final TextView tvTitleBarcodeType;

  @NonNull
  public final TextView tvTitleBrand;

  @NonNull
  public final TextView tvTitleChangePriceAuthority;

  @NonNull
  public final TextView tvTitleDetectMode;

  @NonNull
  public final TextView tvTitleHid;

  @NonNull
  public final TextView tvTitleHidPort;

  @NonNull
  public final TextView tvTitleLabelUnit;

  @NonNull
  public final TextView tvTitleMonetaryUnit;

  @NonNull
  public final TextView tvTitleMultiTags;

  @NonNull
  public final TextView tvTitleOffline;

  @NonNull
  public final TextView tvTitlePrePackageAutoPrint;

  @NonNull
  public final TextView tvTitlePrintMode;

  @NonNull
  public final TextView tvTitlePrintPaper;

  @NonNull
  public final TextView tvTitleScalePort;

  @NonNull
  public final TextView tvTitleSecondScreen;

  @NonNull
  public final TextView tvTitleSuperUnit;

  @NonNull
  public final TextView tvTitleTempPriceAuthority;

  @NonNull
  public final TextView tvTitleThumbnail;

  @NonNull
  public final TextView tvTitleUnit;

  /**
   * Bound to tv_transmit_agreement, the last lookup in bind. A layout missing only this view runs
   * every earlier lookup before failing with this id.
   */
  @NonNull
  public final TextView tvTransmitAgreement;

  /**
   * Reached only through bind, which passes the views in the same order as the parameters. Many
   * neighbouring parameters share a type (RadioButton, Switch, TextView), so swapping two
   * arguments in bind's call still compiles but silently wires a field to the wrong view.
   */
  private PopLayoutSettingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etCustomText, @NonNull Guideline glV1,
      @NonNull Guideline glV50, @NonNull Guideline glVScaleEnd, @NonNull RadioButton radio500g,
      @NonNull RadioButton radioAclas, @NonNull RadioButton radioCustom,
      @NonNull FlowRadioGroup radioGroup, @NonNull RadioGroup radioGroupBarcodeRule,
      @NonNull RadioGroup radioGroupHidBaudrate, @NonNull RadioGroup radioGroupLabelPricingMethod,
      @NonNull RadioGroup radioGroupMonetaryUnit, @NonNull RadioGroup radioGroupPreviewViewAngle,
      @NonNull RadioGroup radioGroupPricingMethod, @NonNull FlowRadioGroup radioGroupPrint,
      @NonNull RadioGroup radioGroupPrintModel, @NonNull RadioGroup radioGroupPrinterBrand,
      @NonNull RadioGroup radioGroupResolutionModel, @NonNull RadioGroup radioGroupScreen,
      @NonNull RadioGroup radioGroupSuperPricingMethod, @NonNull RadioGroup radioGroupSupermarket,
      @NonNull RadioGroup radioGroupTextToSpeech, @NonNull RadioGroup radioGroupTransfer,
      @NonNull RadioGroup radioGroupTransmitAgreement, @NonNull RadioButton radioKg,
      @NonNull RadioButton radioLabel0, @NonNull RadioButton radioLabel180,
      @NonNull RadioButton radioLabel270, @NonNull RadioButton radioLabel500g,
      @NonNull RadioButton radioLabel90, @NonNull RadioButton radioLabelKg,
      @NonNull RadioButton radioLabelLb, @NonNull RadioButton radioLb,
      @NonNull RadioButton radioMoneyEUR, @NonNull RadioButton radioMoneyYuan,
      @NonNull RadioButton radioPosBarcode, @NonNull RadioButton radioPosFunctionHid4800,
      @NonNull RadioButton radioPosFunctionHid9600, @NonNull RadioButton radioPosFunctionHidPrint,
      @NonNull RadioButton radioPosFunctionHidPrint340,
      @NonNull RadioButton radioPosFunctionHidPrint99,
      @NonNull RadioButton radioPosFunctionPriceTagPrint,
      @NonNull RadioButton radioPosFunctionPrintBarcode,
      @NonNull RadioButton radioPosFunctionPrintQrcode,
      @NonNull RadioButton radioPosFunctionScaleAbs,
      @NonNull RadioButton radioPosFunctionScaleAclas,
      @NonNull RadioButton radioPosFunctionScaleBizclars,
      @NonNull RadioButton radioPosFunctionScaleChenda,
      @NonNull RadioButton radioPosFunctionScaleEtsa,
      @NonNull RadioButton radioPosFunctionScaleFuchen,
      @NonNull RadioButton radioPosFunctionScaleJinshijie,
      @NonNull RadioButton radioPosFunctionScaleLiangteng,
      @NonNull RadioButton radioPosFunctionScaleLongfly,
      @NonNull RadioButton radioPosFunctionScaleOneplusone,
      @NonNull RadioButton radioPosFunctionScaleOther,
      @NonNull RadioButton radioPosFunctionScaleQihua,
      @NonNull RadioButton radioPosFunctionScaleRongta,
      @NonNull RadioButton radioPosFunctionScaleRonsing,
      @NonNull RadioButton radioPosFunctionScaleSangda,
      @NonNull RadioButton radioPosFunctionScaleShangyu,
      @NonNull RadioButton radioPosFunctionScaleSiGang,
      @NonNull RadioButton radioPosFunctionScaleSunmi,
      @NonNull RadioButton radioPosFunctionScaleTaoying,
      @NonNull RadioButton radioPosFunctionScaleWanding,
      @NonNull RadioButton radioPosFunctionScaleWintec,
      @NonNull RadioButton radioPosFunctionScaleZbw,
      @NonNull RadioButton radioPosFunctionScaleZhiqi, @NonNull RadioButton radioPosLandscapeMode,
      @NonNull RadioButton radioPosPlu, @NonNull RadioButton radioPosPortraitMode,
      @NonNull RadioButton radioPosPrinterBrandKaicong,
      @NonNull RadioButton radioPosPrinterBrandYanke, @NonNull RadioButton radioPosSnackMode,
      @NonNull RadioButton radioPosSupermarket, @NonNull RadioButton radioPosTransferClose,
      @NonNull RadioButton radioPosTransferOpen, @NonNull RadioButton radioProductName,
      @NonNull RadioButton radioProductNameTotal, @NonNull RadioButton radioResolution480,
      @NonNull RadioButton radioResolution640, @NonNull RadioButton radioScale,
      @NonNull RadioButton radioSuper500g, @NonNull RadioButton radioSuperGBP,
      @NonNull RadioButton radioSuperKg, @NonNull RadioButton radioSuperLb,
      @NonNull RadioButton radioSuperUSD, @NonNull RadioButton radioMinevo,
      @NonNull Spinner scaleSpinner, @NonNull Spinner spinner,
      @NonNull Switch switchChangePriceAuthority, @NonNull Switch switchHanshowElectronicPriceTag,
      @NonNull Switch switchMultipleTag, @NonNull Switch switchOfflineLogin,
      @NonNull Switch switchOpenTextToSpeech, @NonNull Switch switchSecondScreen,
      @NonNull Switch switchShowImage, @NonNull Switch switchStableNetPrint,
      @NonNull Switch switchTareVisibility, @NonNull Switch switchTempPriceAuthority,
      @NonNull Switch switchVisibilityLogo, @NonNull Switch switchVisibilityPaperOut,
      @NonNull Switch switchVisibilityVector, @NonNull TextView tvCustomText,
      @NonNull TextView tvHanshowElectronicPriceTag, @NonNull TextView tvOpenTextToSpeech,
      @NonNull TextView tvPreviewViewAngle, @NonNull TextView tvScaleTitle,
      @NonNull TextView tvScreenOrientation, @NonNull TextView tvSetting,
      @NonNull TextView tvTextToSpeech, @NonNull TextView tvTitleAutoOffShelf,
      @NonNull TextView tvTitleBarcodeRule, @NonNull TextView tvTitleBarcodeType,
      @NonNull TextView tvTitleBrand, @NonNull TextView tvTitleChangePriceAuthority,
      @NonNull TextView tvTitleDetectMode, @NonNull TextView tvTitleHid,
      @NonNull TextView tvTitleHidPort, @NonNull TextView tvTitleLabelUnit,
      @NonNull TextView tvTitleMonetaryUnit, @NonNull TextView tvTitleMultiTags,
      @NonNull TextView tvTitleOffline, @NonNull TextView tvTitlePrePackageAutoPrint,
      @NonNull TextView tvTitlePrintMode, @NonNull TextView tvTitlePrintPaper,
      @NonNull TextView tvTitleScalePort, @NonNull TextView tvTitleSecondScreen,
      @NonNull TextView tvTitleSuperUnit, @NonNull TextView tvTitleTempPriceAuthority,
      @NonNull TextView tvTitleThumbnail, @NonNull TextView tvTitleUnit,
      @NonNull TextView tvTransmitAgreement) {
    // The only field not produced by an id lookup. bind supplies its own argument here after
    // casting it to ConstraintLayout.
    this.rootView = rootView;
    // Each remaining assignment copies one parameter into the field of the same name. Adding a
    // view means one new parameter, one assignment and one argument in bind, kept in matching
    // positions.
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etCustomText = etCustomText;
    this.glV1 = glV1;
    this.glV50 = glV50;
    this.glVScaleEnd = glVScaleEnd;
    this.radio500g = radio500g;
    this.radioAclas = radioAclas;
    this.radioCustom = radioCustom;
    this.radioGroup = radioGroup;
    this.radioGroupBarcodeRule = radioGroupBarcodeRule;
    this.radioGroupHidBaudrate = radioGroupHidBaudrate;
    this.radioGroupLabelPricingMethod = radioGroupLabelPricingMethod;
    this.radioGroupMonetaryUnit = radioGroupMonetaryUnit;
    this.radioGroupPreviewViewAngle = radioGroupPreviewViewAngle;
    this.radioGroupPricingMethod = radioGroupPricingMethod;
    this.radioGroupPrint = radioGroupPrint;
    this.radioGroupPrintModel = radioGroupPrintModel;
    this.radioGroupPrinterBrand = radioGroupPrinterBrand;
    this.radioGroupResolutionModel = radioGroupResolutionModel;
    this.radioGroupScreen = radioGroupScreen;
    this.radioGroupSuperPricingMethod = radioGroupSuperPricingMethod;
    this.radioGroupSupermarket = radioGroupSupermarket;
    this.radioGroupTextToSpeech = radioGroupTextToSpeech;
    this.radioGroupTransfer = radioGroupTransfer;
    this.radioGroupTransmitAgreement = radioGroupTransmitAgreement;
    this.radioKg = radioKg;
    this.radioLabel0 = radioLabel0;
    this.radioLabel180 = radioLabel180;
    this.radioLabel270 = radioLabel270;
    this.radioLabel500g = radioLabel500g;
    this.radioLabel90 = radioLabel90;
    this.radioLabelKg = radioLabelKg;
    this.radioLabelLb = radioLabelLb;
    this.radioLb = radioLb;
    this.radioMoneyEUR = radioMoneyEUR;
    this.radioMoneyYuan = radioMoneyYuan;
    this.radioPosBarcode = radioPosBarcode;
    this.radioPosFunctionHid4800 = radioPosFunctionHid4800;
    this.radioPosFunctionHid9600 = radioPosFunctionHid9600;
    this.radioPosFunctionHidPrint = radioPosFunctionHidPrint;
    this.radioPosFunctionHidPrint340 = radioPosFunctionHidPrint340;
    this.radioPosFunctionHidPrint99 = radioPosFunctionHidPrint99;
    this.radioPosFunctionPriceTagPrint = radioPosFunctionPriceTagPrint;
    this.radioPosFunctionPrintBarcode = radioPosFunctionPrintBarcode;
    this.radioPosFunctionPrintQrcode = radioPosFunctionPrintQrcode;
    this.radioPosFunctionScaleAbs = radioPosFunctionScaleAbs;
    this.radioPosFunctionScaleAclas = radioPosFunctionScaleAclas;
    this.radioPosFunctionScaleBizclars = radioPosFunctionScaleBizclars;
    this.radioPosFunctionScaleChenda = radioPosFunctionScaleChenda;
    this.radioPosFunctionScaleEtsa = radioPosFunctionScaleEtsa;
    this.radioPosFunctionScaleFuchen = radioPosFunctionScaleFuchen;
    this.radioPosFunctionScaleJinshijie = radioPosFunctionScaleJinshijie;
    this.radioPosFunctionScaleLiangteng = radioPosFunctionScaleLiangteng;
    this.radioPosFunctionScaleLongfly = radioPosFunctionScaleLongfly;
    this.radioPosFunctionScaleOneplusone = radioPosFunctionScaleOneplusone;
    this.radioPosFunctionScaleOther = radioPosFunctionScaleOther;
    this.radioPosFunctionScaleQihua = radioPosFunctionScaleQihua;
    this.radioPosFunctionScaleRongta = radioPosFunctionScaleRongta;
    this.radioPosFunctionScaleRonsing = radioPosFunctionScaleRonsing;
    this.radioPosFunctionScaleSangda = radioPosFunctionScaleSangda;
    this.radioPosFunctionScaleShangyu = radioPosFunctionScaleShangyu;
    this.radioPosFunctionScaleSiGang = radioPosFunctionScaleSiGang;
    this.radioPosFunctionScaleSunmi = radioPosFunctionScaleSunmi;
    this.radioPosFunctionScaleTaoying = radioPosFunctionScaleTaoying;
    this.radioPosFunctionScaleWanding = radioPosFunctionScaleWanding;
    this.radioPosFunctionScaleWintec = radioPosFunctionScaleWintec;
    this.radioPosFunctionScaleZbw = radioPosFunctionScaleZbw;
    this.radioPosFunctionScaleZhiqi = radioPosFunctionScaleZhiqi;
    this.radioPosLandscapeMode = radioPosLandscapeMode;
    this.radioPosPlu = radioPosPlu;
    this.radioPosPortraitMode = radioPosPortraitMode;
    this.radioPosPrinterBrandKaicong = radioPosPrinterBrandKaicong;
    this.radioPosPrinterBrandYanke = radioPosPrinterBrandYanke;
    this.radioPosSnackMode = radioPosSnackMode;
    this.radioPosSupermarket = radioPosSupermarket;
    this.radioPosTransferClose = radioPosTransferClose;
    this.radioPosTransferOpen = radioPosTransferOpen;
    this.radioProductName = radioProductName;
    this.radioProductNameTotal = radioProductNameTotal;
    this.radioResolution480 = radioResolution480;
    this.radioResolution640 = radioResolution640;
    this.radioScale = radioScale;
    this.radioSuper500g = radioSuper500g;
    this.radioSuperGBP = radioSuperGBP;
    this.radioSuperKg = radioSuperKg;
    this.radioSuperLb = radioSuperLb;
    this.radioSuperUSD = radioSuperUSD;
    this.radioMinevo = radioMinevo;
    this.scaleSpinner = scaleSpinner;
    this.spinner = spinner;
    this.switchChangePriceAuthority = switchChangePriceAuthority;
    this.switchHanshowElectronicPriceTag = switchHanshowElectronicPriceTag;
    this.switchMultipleTag = switchMultipleTag;
    this.switchOfflineLogin = switchOfflineLogin;
    this.switchOpenTextToSpeech = switchOpenTextToSpeech;
    this.switchSecondScreen = switchSecondScreen;
    this.switchShowImage = switchShowImage;
    this.switchStableNetPrint = switchStableNetPrint;
    this.switchTareVisibility = switchTareVisibility;
    this.switchTempPriceAuthority = switchTempPriceAuthority;
    this.switchVisibilityLogo = switchVisibilityLogo;
    this.switchVisibilityPaperOut = switchVisibilityPaperOut;
    this.switchVisibilityVector = switchVisibilityVector;
    this.tvCustomText = tvCustomText;
    this.tvHanshowElectronicPriceTag = tvHanshowElectronicPriceTag;
    this.tvOpenTextToSpeech = tvOpenTextToSpeech;
    this.tvPreviewViewAngle = tvPreviewViewAngle;
    this.tvScaleTitle = tvScaleTitle;
    this.tvScreenOrientation = tvScreenOrientation;
    this.tvSetting = tvSetting;
    this.tvTextToSpeech = tvTextToSpeech;
    this.tvTitleAutoOffShelf = tvTitleAutoOffShelf;
    this.tvTitleBarcodeRule = tvTitleBarcodeRule;
    this.tvTitleBarcodeType = tvTitleBarcodeType;
    this.tvTitleBrand = tvTitleBrand;
    this.tvTitleChangePriceAuthority = tvTitleChangePriceAuthority;
    this.tvTitleDetectMode = tvTitleDetectMode;
    this.tvTitleHid = tvTitleHid;
    this.tvTitleHidPort = tvTitleHidPort;
    this.tvTitleLabelUnit = tvTitleLabelUnit;
    this.tvTitleMonetaryUnit = tvTitleMonetaryUnit;
    this.tvTitleMultiTags = tvTitleMultiTags;
    this.tvTitleOffline = tvTitleOffline;
    this.tvTitlePrePackageAutoPrint = tvTitlePrePackageAutoPrint;
    this.tvTitlePrintMode = tvTitlePrintMode;
    this.tvTitlePrintPaper = tvTitlePrintPaper;
    this.tvTitleScalePort = tvTitleScalePort;
    this.tvTitleSecondScreen = tvTitleSecondScreen;
    this.tvTitleSuperUnit = tvTitleSuperUnit;
    this.tvTitleTempPriceAuthority = tvTitleTempPriceAuthority;
    this.tvTitleThumbnail = tvTitleThumbnail;
    this.tvTitleUnit = tvTitleUnit;
    this.tvTransmitAgreement = tvTransmitAgreement;
  }

  /**
   * Narrows ViewBinding's getRoot return type to ConstraintLayout, so callers can use
   * ConstraintLayout methods without casting. It returns the same root object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. With a null parent the inflater builds no
   * LayoutParams from the root's layout_* attributes, so the container that finally hosts this
   * view must supply its own size rules.
   */
  @NonNull
  public static PopLayoutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, optionally adds it to parent, then binds it. When attachToParent is true,
   * parent must not be null.
   */
  @NonNull
  public static PopLayoutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachment, even when attachToParent is true. Passing parent still
    // lets the inflater build LayoutParams for the root from the layout's attributes, and false
    // makes inflate return the layout's own root rather than parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.pop_layout_setting, parent, false);
    // Attaching happens manually after inflation. With attachToParent true and parent null,
    // addView is called on null and throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind propagates from here. When attachToParent was true, the root has already
    // been added to parent by then, so the parent keeps a view whose binding was never created.
    return bind(root);
  }

  /**
   * Builds a binding for an already inflated tree whose root must be a ConstraintLayout. It
   * returns only after every required id has been found; otherwise it throws with the first id
   * that is missing.
   */
  @NonNull
  public static PopLayoutSettingBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id of the
    // lookup that failed; the code after the block reads it to build the error message.
    int id;
    // Each failed lookup breaks out of this block and skips the constructor call entirely. Control
    // reaches the code after the block only when some view was not found, never after a successful
    // build.
    missingId: {
      // Each step first records the id, then searches for it. findChildViewById searches only the
      // root's children and their subtrees, so an id set on the root itself is never matched. A
      // root that is not a ViewGroup returns null, and bind would fail here on btn_cancel. Where
      // an id appears twice, the match from the earliest child subtree wins.
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists beneath the root. Breaking here leaves id
      // equal to R.id.btn_cancel for the error message.
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.et_custom_text;
      EditText etCustomText = ViewBindings.findChildViewById(rootView, id);
      if (etCustomText == null) {
        break missingId;
      }

      id = R.id.gl_v_1;
      Guideline glV1 = ViewBindings.findChildViewById(rootView, id);
      if (glV1 == null) {
        break missingId;
      }

      id = R.id.gl_v_50;
      Guideline glV50 = ViewBindings.findChildViewById(rootView, id);
      if (glV50 == null) {
        break missingId;
      }

      id = R.id.gl_v_scale_end;
      Guideline glVScaleEnd = ViewBindings.findChildViewById(rootView, id);
      if (glVScaleEnd == null) {
        break missingId;
      }

      id = R.id.radio_500g;
      RadioButton radio500g = ViewBindings.findChildViewById(rootView, id);
      if (radio500g == null) {
        break missingId;
      }

      id = R.id.radio_aclas;
      RadioButton radioAclas = ViewBindings.findChildViewById(rootView, id);
      if (radioAclas == null) {
        break missingId;
      }

      id = R.id.radio_custom;
      RadioButton radioCustom = ViewBindings.findChildViewById(rootView, id);
      if (radioCustom == null) {
        break missingId;
      }

      // The generic lookup casts to the declared type at this assignment. If the view under
      // radioGroup is a plain RadioGroup rather than a FlowRadioGroup, bind throws a
      // ClassCastException here instead of breaking to the missing-id path.
      id = R.id.radioGroup;
      FlowRadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.radioGroup_barcode_rule;
      RadioGroup radioGroupBarcodeRule = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupBarcodeRule == null) {
        break missingId;
      }

      id = R.id.radioGroup_hid_baudrate;
      RadioGroup radioGroupHidBaudrate = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupHidBaudrate == null) {
        break missingId;
      }

      id = R.id.radioGroup_label_pricing_method;
      RadioGroup radioGroupLabelPricingMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupLabelPricingMethod == null) {
        break missingId;
      }

      // Ids are matched exactly, including case. A layout that spelled this as
      // radioGroup_monetary_unit would produce a different R.id constant, so this lookup and this
      // field would have to change with it.
      id = R.id.radioGroup_Monetary_unit;
      RadioGroup radioGroupMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupMonetaryUnit == null) {
        break missingId;
      }

      id = R.id.radioGroup_preview_view_angle;
      RadioGroup radioGroupPreviewViewAngle = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPreviewViewAngle == null) {
        break missingId;
      }

      id = R.id.radioGroup_pricing_method;
      RadioGroup radioGroupPricingMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPricingMethod == null) {
        break missingId;
      }

      id = R.id.radioGroup_print;
      FlowRadioGroup radioGroupPrint = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrint == null) {
        break missingId;
      }

      id = R.id.radioGroup_print_model;
      RadioGroup radioGroupPrintModel = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrintModel == null) {
        break missingId;
      }

      id = R.id.radioGroup_printer_brand;
      RadioGroup radioGroupPrinterBrand = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupPrinterBrand == null) {
        break missingId;
      }

      id = R.id.radioGroup_resolution_model;
      RadioGroup radioGroupResolutionModel = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupResolutionModel == null) {
        break missingId;
      }

      id = R.id.radioGroup_screen;
      RadioGroup radioGroupScreen = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupScreen == null) {
        break missingId;
      }

      id = R.id.radioGroup_super_pricing_method;
      RadioGroup radioGroupSuperPricingMethod = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSuperPricingMethod == null) {
        break missingId;
      }

      id = R.id.radioGroup_Supermarket;
      RadioGroup radioGroupSupermarket = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupSupermarket == null) {
        break missingId;
      }

      id = R.id.radioGroup_text_to_speech;
      RadioGroup radioGroupTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTextToSpeech == null) {
        break missingId;
      }

      id = R.id.radioGroup_Transfer;
      RadioGroup radioGroupTransfer = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTransfer == null) {
        break missingId;
      }

      id = R.id.radioGroup_transmit_agreement;
      RadioGroup radioGroupTransmitAgreement = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupTransmitAgreement == null) {
        break missingId;
      }

      id = R.id.radio_kg;
      RadioButton radioKg = ViewBindings.findChildViewById(rootView, id);
      if (radioKg == null) {
        break missingId;
      }

      id = R.id.radio_label_0;
      RadioButton radioLabel0 = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel0 == null) {
        break missingId;
      }

      id = R.id.radio_label_180;
      RadioButton radioLabel180 = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel180 == null) {
        break missingId;
      }

      id = R.id.radio_label_270;
      RadioButton radioLabel270 = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel270 == null) {
        break missingId;
      }

      id = R.id.radio_label_500g;
      RadioButton radioLabel500g = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel500g == null) {
        break missingId;
      }

      id = R.id.radio_label_90;
      RadioButton radioLabel90 = ViewBindings.findChildViewById(rootView, id);
      if (radioLabel90 == null) {
        break missingId;
      }

      id = R.id.radio_label_kg;
      RadioButton radioLabelKg = ViewBindings.findChildViewById(rootView, id);
      if (radioLabelKg == null) {
        break missingId;
      }

      id = R.id.radio_label_lb;
      RadioButton radioLabelLb = ViewBindings.findChildViewById(rootView, id);
      if (radioLabelLb == null) {
        break missingId;
      }

      id = R.id.radio_lb;
      RadioButton radioLb = ViewBindings.findChildViewById(rootView, id);
      if (radioLb == null) {
        break missingId;
      }

      id = R.id.radio_money_EUR;
      RadioButton radioMoneyEUR = ViewBindings.findChildViewById(rootView, id);
      if (radioMoneyEUR == null) {
        break missingId;
      }

      id = R.id.radio_money_yuan;
      RadioButton radioMoneyYuan = ViewBindings.findChildViewById(rootView, id);
      if (radioMoneyYuan == null) {
        break missingId;
      }

      id = R.id.radio_pos_barcode;
      RadioButton radioPosBarcode = ViewBindings.findChildViewById(rootView, id);
      if (radioPosBarcode == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_hid_4800;
      RadioButton radioPosFunctionHid4800 = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionHid4800 == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_hid_9600;
      RadioButton radioPosFunctionHid9600 = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionHid9600 == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_hid_print;
      RadioButton radioPosFunctionHidPrint = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionHidPrint == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_hid_print_340;
      RadioButton radioPosFunctionHidPrint340 = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionHidPrint340 == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_hid_print_99;
      RadioButton radioPosFunctionHidPrint99 = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionHidPrint99 == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_price_tag_print;
      RadioButton radioPosFunctionPriceTagPrint = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionPriceTagPrint == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_print_barcode;
      RadioButton radioPosFunctionPrintBarcode = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionPrintBarcode == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_print_qrcode;
      RadioButton radioPosFunctionPrintQrcode = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionPrintQrcode == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_abs;
      RadioButton radioPosFunctionScaleAbs = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleAbs == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_aclas;
      RadioButton radioPosFunctionScaleAclas = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleAclas == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_bizclars;
      RadioButton radioPosFunctionScaleBizclars = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleBizclars == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_chenda;
      RadioButton radioPosFunctionScaleChenda = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleChenda == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_etsa;
      RadioButton radioPosFunctionScaleEtsa = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleEtsa == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_fuchen;
      RadioButton radioPosFunctionScaleFuchen = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleFuchen == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_jinshijie;
      RadioButton radioPosFunctionScaleJinshijie = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleJinshijie == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_liangteng;
      RadioButton radioPosFunctionScaleLiangteng = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleLiangteng == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_longfly;
      RadioButton radioPosFunctionScaleLongfly = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleLongfly == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_oneplusone;
      RadioButton radioPosFunctionScaleOneplusone = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleOneplusone == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_other;
      RadioButton radioPosFunctionScaleOther = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleOther == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_qihua;
      RadioButton radioPosFunctionScaleQihua = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleQihua == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_rongta;
      RadioButton radioPosFunctionScaleRongta = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleRongta == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_ronsing;
      RadioButton radioPosFunctionScaleRonsing = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleRonsing == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_sangda;
      RadioButton radioPosFunctionScaleSangda = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleSangda == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_shangyu;
      RadioButton radioPosFunctionScaleShangyu = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleShangyu == null) {
        break missingId;
      }

      // Same pattern as every other step: record the id, search, break on null. The camel-case id
      // is used exactly as it is declared.
      id = R.id.radio_pos_function_scale_siGang;
      RadioButton radioPosFunctionScaleSiGang = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleSiGang == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_sunmi;
      RadioButton radioPosFunctionScaleSunmi = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleSunmi == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_taoying;
      RadioButton radioPosFunctionScaleTaoying = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleTaoying == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_wanding;
      RadioButton radioPosFunctionScaleWanding = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleWanding == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_wintec;
      RadioButton radioPosFunctionScaleWintec = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleWintec == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_zbw;
      RadioButton radioPosFunctionScaleZbw = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleZbw == null) {
        break missingId;
      }

      id = R.id.radio_pos_function_scale_zhiqi;
      RadioButton radioPosFunctionScaleZhiqi = ViewBindings.findChildViewById(rootView, id);
      if (radioPosFunctionScaleZhiqi == null) {
        break missingId;
      }

      id = R.id.radio_pos_landscape_mode;
      RadioButton radioPosLandscapeMode = ViewBindings.findChildViewById(rootView, id);
      if (radioPosLandscapeMode == null) {
        break missingId;
      }

      id = R.id.radio_pos_plu;
      RadioButton radioPosPlu = ViewBindings.findChildViewById(rootView, id);
      if (radioPosPlu == null) {
        break missingId;
      }

      id = R.id.radio_pos_portrait_mode;
      RadioButton radioPosPortraitMode = ViewBindings.findChildViewById(rootView, id);
      if (radioPosPortraitMode == null) {
        break missingId;
      }

      id = R.id.radio_pos_printer_brand_kaicong;
      RadioButton radioPosPrinterBrandKaicong = ViewBindings.findChildViewById(rootView, id);
      if (radioPosPrinterBrandKaicong == null) {
        break missingId;
      }

      id = R.id.radio_pos_printer_brand_yanke;
      RadioButton radioPosPrinterBrandYanke = ViewBindings.findChildViewById(rootView, id);
      if (radioPosPrinterBrandYanke == null) {
        break missingId;
      }

      id = R.id.radio_pos_snack_mode;
      RadioButton radioPosSnackMode = ViewBindings.findChildViewById(rootView, id);
      if (radioPosSnackMode == null) {
        break missingId;
      }

      id = R.id.radio_pos_supermarket;
      RadioButton radioPosSupermarket = ViewBindings.findChildViewById(rootView, id);
      if (radioPosSupermarket == null) {
        break missingId;
      }

      id = R.id.radio_pos_Transfer_close;
      RadioButton radioPosTransferClose = ViewBindings.findChildViewById(rootView, id);
      if (radioPosTransferClose == null) {
        break missingId;
      }

      id = R.id.radio_pos_Transfer_open;
      RadioButton radioPosTransferOpen = ViewBindings.findChildViewById(rootView, id);
      if (radioPosTransferOpen == null) {
        break missingId;
      }

      id = R.id.radio_product_name;
      RadioButton radioProductName = ViewBindings.findChildViewById(rootView, id);
      if (radioProductName == null) {
        break missingId;
      }

      id = R.id.radio_product_name_total;
      RadioButton radioProductNameTotal = ViewBindings.findChildViewById(rootView, id);
      if (radioProductNameTotal == null) {
        break missingId;
      }

      id = R.id.radio_resolution_480;
      RadioButton radioResolution480 = ViewBindings.findChildViewById(rootView, id);
      if (radioResolution480 == null) {
        break missingId;
      }

      id = R.id.radio_resolution_640;
      RadioButton radioResolution640 = ViewBindings.findChildViewById(rootView, id);
      if (radioResolution640 == null) {
        break missingId;
      }

      id = R.id.radio_scale;
      RadioButton radioScale = ViewBindings.findChildViewById(rootView, id);
      if (radioScale == null) {
        break missingId;
      }

      id = R.id.radio_super_500g;
      RadioButton radioSuper500g = ViewBindings.findChildViewById(rootView, id);
      if (radioSuper500g == null) {
        break missingId;
      }

      id = R.id.radio_super_GBP;
      RadioButton radioSuperGBP = ViewBindings.findChildViewById(rootView, id);
      if (radioSuperGBP == null) {
        break missingId;
      }

      id = R.id.radio_super_kg;
      RadioButton radioSuperKg = ViewBindings.findChildViewById(rootView, id);
      if (radioSuperKg == null) {
        break missingId;
      }

      id = R.id.radio_super_lb;
      RadioButton radioSuperLb = ViewBindings.findChildViewById(rootView, id);
      if (radioSuperLb == null) {
        break missingId;
      }

      id = R.id.radio_super_USD;
      RadioButton radioSuperUSD = ViewBindings.findChildViewById(rootView, id);
      if (radioSuperUSD == null) {
        break missingId;
      }

      id = R.id.radio_minevo;
      RadioButton radioMinevo = ViewBindings.findChildViewById(rootView, id);
      if (radioMinevo == null) {
        break missingId;
      }

      // Worked example of the failure path: if the layout lacks scale_spinner, every earlier
      // lookup succeeds, this one returns null, and the break leaves id equal to
      // R.id.scale_spinner. spinner and every later id are never looked up.
      id = R.id.scale_spinner;
      Spinner scaleSpinner = ViewBindings.findChildViewById(rootView, id);
      if (scaleSpinner == null) {
        break missingId;
      }

      // Because bind stops at the first missing view, a layout missing both scale_spinner and
      // spinner reports only scale_spinner. Fixing one missing id can reveal the next one on the
      // following run.
      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.switch_change_price_authority;
      Switch switchChangePriceAuthority = ViewBindings.findChildViewById(rootView, id);
      if (switchChangePriceAuthority == null) {
        break missingId;
      }

      id = R.id.switch_hanshow_electronic_price_tag;
      Switch switchHanshowElectronicPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (switchHanshowElectronicPriceTag == null) {
        break missingId;
      }

      id = R.id.switch_multiple_tag;
      Switch switchMultipleTag = ViewBindings.findChildViewById(rootView, id);
      if (switchMultipleTag == null) {
        break missingId;
      }

      id = R.id.switch_offline_login;
      Switch switchOfflineLogin = ViewBindings.findChildViewById(rootView, id);
      if (switchOfflineLogin == null) {
        break missingId;
      }

      id = R.id.switch_open_text_to_speech;
      Switch switchOpenTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (switchOpenTextToSpeech == null) {
        break missingId;
      }

      id = R.id.switch_second_screen;
      Switch switchSecondScreen = ViewBindings.findChildViewById(rootView, id);
      if (switchSecondScreen == null) {
        break missingId;
      }

      id = R.id.switch_show_image;
      Switch switchShowImage = ViewBindings.findChildViewById(rootView, id);
      if (switchShowImage == null) {
        break missingId;
      }

      id = R.id.switch_stable_net_print;
      Switch switchStableNetPrint = ViewBindings.findChildViewById(rootView, id);
      if (switchStableNetPrint == null) {
        break missingId;
      }

      id = R.id.switch_tare_visibility;
      Switch switchTareVisibility = ViewBindings.findChildViewById(rootView, id);
      if (switchTareVisibility == null) {
        break missingId;
      }

      id = R.id.switch_temp_price_authority;
      Switch switchTempPriceAuthority = ViewBindings.findChildViewById(rootView, id);
      if (switchTempPriceAuthority == null) {
        break missingId;
      }

      id = R.id.switch_visibility_logo;
      Switch switchVisibilityLogo = ViewBindings.findChildViewById(rootView, id);
      if (switchVisibilityLogo == null) {
        break missingId;
      }

      id = R.id.switch_visibility_Paper_out;
      Switch switchVisibilityPaperOut = ViewBindings.findChildViewById(rootView, id);
      if (switchVisibilityPaperOut == null) {
        break missingId;
      }

      id = R.id.switch_visibility_vector;
      Switch switchVisibilityVector = ViewBindings.findChildViewById(rootView, id);
      if (switchVisibilityVector == null) {
        break missingId;
      }

      id = R.id.tv_custom_text;
      TextView tvCustomText = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomText == null) {
        break missingId;
      }

      id = R.id.tv_hanshow_electronic_price_tag;
      TextView tvHanshowElectronicPriceTag = ViewBindings.findChildViewById(rootView, id);
      if (tvHanshowElectronicPriceTag == null) {
        break missingId;
      }

      id = R.id.tv_open_text_to_speech;
      TextView tvOpenTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTextToSpeech == null) {
        break missingId;
      }

      id = R.id.tv_preview_view_angle;
      TextView tvPreviewViewAngle = ViewBindings.findChildViewById(rootView, id);
      if (tvPreviewViewAngle == null) {
        break missingId;
      }

      id = R.id.tv_scale_title;
      TextView tvScaleTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvScaleTitle == null) {
        break missingId;
      }

      id = R.id.tv_screen_orientation;
      TextView tvScreenOrientation = ViewBindings.findChildViewById(rootView, id);
      if (tvScreenOrientation == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_text_to_speech;
      TextView tvTextToSpeech = ViewBindings.findChildViewById(rootView, id);
      if (tvTextToSpeech == null) {
        break missingId;
      }

      id = R.id.tv_title_auto_off_shelf;
      TextView tvTitleAutoOffShelf = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAutoOffShelf == null) {
        break missingId;
      }

      id = R.id.tv_title_barcode_rule;
      TextView tvTitleBarcodeRule = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarcodeRule == null) {
        break missingId;
      }

      id = R.id.tv_title_barcode_type;
      TextView tvTitleBarcodeType = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBarcodeType == null) {
        break missingId;
      }

      id = R.id.tv_title_brand;
      TextView tvTitleBrand = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleBrand == null) {
        break missingId;
      }

      id = R.id.tv_title_change_price_authority;
      TextView tvTitleChangePriceAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangePriceAuthority == null) {
        break missingId;
      }

      id = R.id.tv_title_detect_mode;
      TextView tvTitleDetectMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDetectMode == null) {
        break missingId;
      }

      id = R.id.tv_title_hid;
      TextView tvTitleHid = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHid == null) {
        break missingId;
      }

      id = R.id.tv_title_hid_port;
      TextView tvTitleHidPort = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHidPort == null) {
        break missingId;
      }

      id = R.id.tv_title_label_unit;
      TextView tvTitleLabelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLabelUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_Monetary_unit;
      TextView tvTitleMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMonetaryUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_multi_tags;
      TextView tvTitleMultiTags = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleMultiTags == null) {
        break missingId;
      }

      id = R.id.tv_title_offline;
      TextView tvTitleOffline = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOffline == null) {
        break missingId;
      }

      id = R.id.tv_title_pre_package_auto_print;
      TextView tvTitlePrePackageAutoPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrePackageAutoPrint == null) {
        break missingId;
      }

      id = R.id.tv_title_print_mode;
      TextView tvTitlePrintMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrintMode == null) {
        break missingId;
      }

      id = R.id.tv_title_print_paper;
      TextView tvTitlePrintPaper = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePrintPaper == null) {
        break missingId;
      }

      id = R.id.tv_title_scale_port;
      TextView tvTitleScalePort = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleScalePort == null) {
        break missingId;
      }

      id = R.id.tv_title_second_screen;
      TextView tvTitleSecondScreen = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSecondScreen == null) {
        break missingId;
      }

      id = R.id.tv_title_super_unit;
      TextView tvTitleSuperUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSuperUnit == null) {
        break missingId;
      }

      id = R.id.tv_title_temp_price_authority;
      TextView tvTitleTempPriceAuthority = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleTempPriceAuthority == null) {
        break missingId;
      }

      id = R.id.tv_title_thumbnail;
      TextView tvTitleThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleThumbnail == null) {
        break missingId;
      }

      id = R.id.tv_title_unit;
      TextView tvTitleUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleUnit == null) {
        break missingId;
      }

      id = R.id.tv_transmit_agreement;
      TextView tvTransmitAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvTransmitAgreement == null) {
        break missingId;
      }

      // Reached only after every lookup has returned a non-null view. The cast of rootView throws
      // a ClassCastException if the root is not a ConstraintLayout; that check comes last, after
      // all child lookups have run. The argument order must mirror the constructor's parameter
      // order exactly.
      return new PopLayoutSettingBinding((ConstraintLayout) rootView, btnCancel, btnConfirm,
          etCustomText, glV1, glV50, glVScaleEnd, radio500g, radioAclas, radioCustom, radioGroup,
          radioGroupBarcodeRule, radioGroupHidBaudrate, radioGroupLabelPricingMethod,
          radioGroupMonetaryUnit, radioGroupPreviewViewAngle, radioGroupPricingMethod,
          radioGroupPrint, radioGroupPrintModel, radioGroupPrinterBrand,
          radioGroupResolutionModel, radioGroupScreen, radioGroupSuperPricingMethod,
          radioGroupSupermarket, radioGroupTextToSpeech, radioGroupTransfer,
          radioGroupTransmitAgreement, radioKg, radioLabel0, radioLabel180, radioLabel270,
          radioLabel500g, radioLabel90, radioLabelKg, radioLabelLb, radioLb, radioMoneyEUR,
          radioMoneyYuan, radioPosBarcode, radioPosFunctionHid4800, radioPosFunctionHid9600,
          radioPosFunctionHidPrint, radioPosFunctionHidPrint340, radioPosFunctionHidPrint99,
          radioPosFunctionPriceTagPrint, radioPosFunctionPrintBarcode, radioPosFunctionPrintQrcode,
          radioPosFunctionScaleAbs, radioPosFunctionScaleAclas, radioPosFunctionScaleBizclars,
          radioPosFunctionScaleChenda, radioPosFunctionScaleEtsa, radioPosFunctionScaleFuchen,
          radioPosFunctionScaleJinshijie, radioPosFunctionScaleLiangteng,
          radioPosFunctionScaleLongfly, radioPosFunctionScaleOneplusone,
          radioPosFunctionScaleOther, radioPosFunctionScaleQihua, radioPosFunctionScaleRongta,
          radioPosFunctionScaleRonsing, radioPosFunctionScaleSangda, radioPosFunctionScaleShangyu,
          radioPosFunctionScaleSiGang, radioPosFunctionScaleSunmi, radioPosFunctionScaleTaoying,
          radioPosFunctionScaleWanding, radioPosFunctionScaleWintec, radioPosFunctionScaleZbw,
          radioPosFunctionScaleZhiqi, radioPosLandscapeMode, radioPosPlu, radioPosPortraitMode,
          radioPosPrinterBrandKaicong, radioPosPrinterBrandYanke, radioPosSnackMode,
          radioPosSupermarket, radioPosTransferClose, radioPosTransferOpen, radioProductName,
          radioProductNameTotal, radioResolution480, radioResolution640, radioScale,
          radioSuper500g, radioSuperGBP, radioSuperKg, radioSuperLb, radioSuperUSD, radioMinevo,
          scaleSpinner, spinner, switchChangePriceAuthority, switchHanshowElectronicPriceTag,
          switchMultipleTag, switchOfflineLogin, switchOpenTextToSpeech, switchSecondScreen,
          switchShowImage, switchStableNetPrint, switchTareVisibility, switchTempPriceAuthority,
          switchVisibilityLogo, switchVisibilityPaperOut, switchVisibilityVector, tvCustomText,
          tvHanshowElectronicPriceTag, tvOpenTextToSpeech, tvPreviewViewAngle, tvScaleTitle,
          tvScreenOrientation, tvSetting, tvTextToSpeech, tvTitleAutoOffShelf, tvTitleBarcodeRule,
          tvTitleBarcodeType, tvTitleBrand, tvTitleChangePriceAuthority, tvTitleDetectMode,
          tvTitleHid, tvTitleHidPort, tvTitleLabelUnit, tvTitleMonetaryUnit, tvTitleMultiTags,
          tvTitleOffline, tvTitlePrePackageAutoPrint, tvTitlePrintMode, tvTitlePrintPaper,
          tvTitleScalePort, tvTitleSecondScreen, tvTitleSuperUnit, tvTitleTempPriceAuthority,
          tvTitleThumbnail, tvTitleUnit, tvTransmitAgreement);
    }
    // id still holds the id of the failed lookup. getResourceName turns it into the
    // package:type/entry form, so a missing spinner yields a name ending in :id/spinner.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException carrying the resolved name, for example Missing required
    // view with ID: followed by the name ending in :id/spinner. No partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
