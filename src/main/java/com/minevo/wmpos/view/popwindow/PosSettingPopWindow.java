/*
 * Builds a full-screen settings popup for the point-of-sale app from the stored PosProjectSetting,
 * showing its values in spinners, radio groups, switches and a custom-text field. Radio-group
 * listeners write each choice straight back into that same in-memory settings object as the user
 * clicks. Switch states, spinner positions and the custom speech text are read only at save time.
 * On confirm, a change to either price-authority switch first requires a password, and then a tip
 * dialog asks to go ahead. If the sale unit moved between kg and 500 g, a worker thread rewrites
 * on-sale product prices page by page and reports progress to a dialog on the UI thread. The save,
 * history clear, dismissal and app restart then run either after that rewrite reaches 100 or at
 * once.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.po.PProduct;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.StoreProductDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.utils.BigDecimalUtils;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.ScreenUtils;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.dialog.OnProgressListener;
import com.minevo.wmpos.view.dialog.SqlDataUpdaterDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;

/**
 * Holds three kinds of state: the live settings object that listeners mutate, view references that
 * savePosSetting and selectUnitLb read after construction, and two pending-conversion flags that
 * decide, on confirm, whether product prices are rewritten before the restart. Nothing here is
 * persisted until savePosSetting runs, so dismissing through cancel leaves the stored preferences
 * as they were, although this object's copy may already hold edits.
 */
public class PosSettingPopWindow extends BasePopWindow {

    private final Activity activity;
    private final View parentView;
    private boolean show;
    private PopupWindow window;
    /**
     * Static, so the value is shared by every instance; the constructor overwrites it with
     * MATCH_PARENT before the PopupWindow is built, so the screen-based starting value never
     * reaches the window size.
     */
    private static int windowWidth = (int) (ScreenUtils.getRelWidth() * 1.0f);
    private static final int windowHeight = (int) (ScreenUtils.getRelHeight() * 0.6f);
    /**
     * Created lazily on the UI thread by setProgressDialog the first time a price rewrite reports
     * progress, and reused for every later report of the same run.
     */
    private SqlDataUpdaterDialog sqlDataUpdaterDialog;
    /**
     * Single settings object read once in the constructor; all radio listeners and savePosSetting
     * write into it, so its fields reflect the user's current picks rather than what is stored.
     */
    PosProjectSetting mPosProjectSetting;
    /**
     * Pending-conversion flags for the sale-unit group: at most one is true after any listener
     * call, because each branch that raises one clears the other, and selectUnitLb clears both.
     * onClick checks ToJin first, then ToKg, to choose which rewrite to run.
     */
    private boolean isErgodicProductUnitToJin = false;
    private boolean isErgodicProductUnitToKg = false;

    /**
     * Everything is wired in one pass: load settings, find views, set initial checks, then attach
     * listeners. Most initial setChecked calls run before the matching group's listener is
     * attached, so reflecting a stored value does not fire a listener or write back into the
     * settings.
     */
    public PosSettingPopWindow(Activity activity, View parentView, boolean show) {
        this.activity = activity;
        this.parentView = parentView;
        this.show = show;

        // The popup edits this object in place; the same instance is handed back to
        // PreferencesManager in savePosSetting.
        mPosProjectSetting = PreferencesManager.getInstance().getPosProjectSetting();

        // Inflated with no parent and attachToRoot false, so the layout's root params are not
        // applied; the PopupWindow constructor then supplies the size.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.pop_layout_setting, null, false);
        //  创建PopupWindow对象，指定宽度和高度
        windowWidth = WindowManager.LayoutParams.MATCH_PARENT;
        // The fourth argument makes the popup focusable, which lets the EditText receive keyboard
        // input and lets the back key close the window.
        window = new PopupWindow(contentView, windowWidth, WindowManager.LayoutParams.MATCH_PARENT, true);
        //  设置背景颜色
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        // With a background drawable set and outside touches enabled, a tap outside the content
        // closes the popup through the normal PopupWindow dismiss path, which then reaches the
        // listener set below.
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        // Dismissal, whether by outside tap, back key or dismissWindow, is reported to this
        // object's own OnDismissListener implementation.
        window.setOnDismissListener(this);

        // Kept in a field because the item listener attached near the end of the constructor
        // updates hidPortPosition from it.
        spinnerHidPorts = contentView.findViewById(R.id.spinner);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(parentView.getContext(),
                R.array.hid_ports, R.layout.spinner_text);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerHidPorts.setAdapter(adapter);
        // A stored position of 0 or more is used as is; a negative value means none was saved, so
        // the field default of 3 is shown. Either value must be a valid index into the hid_ports
        // array or setSelection fails.
        if (mPosProjectSetting.getHidPortsPosition() >= 0) {
            hidPortPosition = mPosProjectSetting.getHidPortsPosition();
            spinnerHidPorts.setSelection(hidPortPosition, true);
        } else {
            spinnerHidPorts.setSelection(hidPortPosition, true);
        }

        spinnerScalePorts = contentView.findViewById(R.id.scale_spinner);
        ArrayAdapter<CharSequence> adapterScale = ArrayAdapter.createFromResource(parentView.getContext(),
                R.array.scale_ports, R.layout.spinner_text);
        adapterScale.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinnerScalePorts.setAdapter(adapterScale);
        // Same rule as the HID spinner: a stored value of 0 or more wins, otherwise the field
        // default 0, which selects the first scale_ports entry.
        if (mPosProjectSetting.getScalePortPosition() >= 0) {
            scalePortPosition = mPosProjectSetting.getScalePortPosition();
            spinnerScalePorts.setSelection(scalePortPosition, true);
        } else {
            spinnerScalePorts.setSelection(scalePortPosition, true);
        }
        // Every scale-type button lives in this one group, so checking one unchecks the rest and
        // the group listener receives the new id.
        RadioGroup radioGroupScale = contentView.findViewById(R.id.radioGroup);
        RadioButton radioScaleWintec = contentView.findViewById(R.id.radio_pos_function_scale_wintec);
        RadioButton radioScaleLongfly = contentView.findViewById(R.id.radio_pos_function_scale_longfly);
        RadioButton radioScaleOneplusOne = contentView.findViewById(R.id.radio_pos_function_scale_oneplusone);
        RadioButton radioScaleAclas = contentView.findViewById(R.id.radio_pos_function_scale_aclas);
        RadioButton radioScaleZbw = contentView.findViewById(R.id.radio_pos_function_scale_zbw);
        RadioButton radioScaleChenda = contentView.findViewById(R.id.radio_pos_function_scale_chenda);
        RadioButton radioScaleEtsa = contentView.findViewById(R.id.radio_pos_function_scale_etsa);
        RadioButton radioScaleRonsing = contentView.findViewById(R.id.radio_pos_function_scale_ronsing);
        RadioButton radioScaleRongta = contentView.findViewById(R.id.radio_pos_function_scale_rongta);
        RadioButton radioScaleZhiqi = contentView.findViewById(R.id.radio_pos_function_scale_zhiqi);
        RadioButton radioScaleWanding = contentView.findViewById(R.id.radio_pos_function_scale_wanding);
        RadioButton radioScaleTaoying = contentView.findViewById(R.id.radio_pos_function_scale_taoying);
        RadioButton radioScaleFuchen = contentView.findViewById(R.id.radio_pos_function_scale_fuchen);
        RadioButton radioScaleSunmi = contentView.findViewById(R.id.radio_pos_function_scale_sunmi);
        RadioButton radioScaleAbs = contentView.findViewById(R.id.radio_pos_function_scale_abs);
        RadioButton radioScaleBizclars = contentView.findViewById(R.id.radio_pos_function_scale_bizclars);
        RadioButton radioScaleShangyu = contentView.findViewById(R.id.radio_pos_function_scale_shangyu);
        RadioButton radioScaleLiangteng = contentView.findViewById(R.id.radio_pos_function_scale_liangteng);
        RadioButton radioScaleQihua = contentView.findViewById(R.id.radio_pos_function_scale_qihua);
        RadioButton radioScaleSangda = contentView.findViewById(R.id.radio_pos_function_scale_sangda);
        RadioButton radioScaleSiGang = contentView.findViewById(R.id.radio_pos_function_scale_siGang);
        RadioButton radioScaleJinshijie = contentView.findViewById(R.id.radio_pos_function_scale_jinshijie);
        RadioButton radioScaleOther = contentView.findViewById(R.id.radio_pos_function_scale_other);

        RadioGroup radioGroupPrint = contentView.findViewById(R.id.radioGroup_print);
        RadioButton radioButtonPriceTagPrint = contentView.findViewById(R.id.radio_pos_function_price_tag_print);
        RadioButton radioButtonHidPrint = contentView.findViewById(R.id.radio_pos_function_hid_print);
        RadioButton radioButtonHidPrint99 = contentView.findViewById(R.id.radio_pos_function_hid_print_99);
        RadioButton radioButtonHidPrint340 = contentView.findViewById(R.id.radio_pos_function_hid_print_340);

        final TextView tv_title_brand = contentView.findViewById(R.id.tv_title_brand);
        RadioGroup radioGroupPrinterBrand = contentView.findViewById(R.id.radioGroup_printer_brand);
        RadioButton radioPrinterBrandKaicong = contentView.findViewById(R.id.radio_pos_printer_brand_kaicong);
        RadioButton radioPrinterBrandYanke = contentView.findViewById(R.id.radio_pos_printer_brand_yanke);

        RadioGroup radioGroupPrintModel = contentView.findViewById(R.id.radioGroup_print_model);
        RadioButton radioButtonBarcode = contentView.findViewById(R.id.radio_pos_function_print_barcode);
        RadioButton radioButtonQrcode = contentView.findViewById(R.id.radio_pos_function_print_qrcode);

        RadioGroup radioGroupSupermarket = contentView.findViewById(R.id.radioGroup_Supermarket);
        RadioButton radioSupermarket = contentView.findViewById(R.id.radio_pos_supermarket);
        RadioButton radioSnackMode = contentView.findViewById(R.id.radio_pos_snack_mode);

        RadioGroup radioGroupResolution = contentView.findViewById(R.id.radioGroup_resolution_model);
        RadioButton radioButtonResolution640 = contentView.findViewById(R.id.radio_resolution_640);
        RadioButton radioButtonResolution480 = contentView.findViewById(R.id.radio_resolution_480);

        RadioGroup radioGroupTransfer = contentView.findViewById(R.id.radioGroup_Transfer);
        RadioButton radioTransferClose = contentView.findViewById(R.id.radio_pos_Transfer_close);
        RadioButton radioTransferOpen = contentView.findViewById(R.id.radio_pos_Transfer_open);

        RadioGroup radioGroupBarcodeRule = contentView.findViewById(R.id.radioGroup_barcode_rule);
        RadioButton radioPLU = contentView.findViewById(R.id.radio_pos_plu);
        RadioButton radioBarcodeRule = contentView.findViewById(R.id.radio_pos_barcode);

        RadioGroup radioGroupMonetaryunit = contentView.findViewById(R.id.radioGroup_Monetary_unit);
        RadioButton radioButtonYuan = contentView.findViewById(R.id.radio_money_yuan);
        RadioButton radioButtonEUR = contentView.findViewById(R.id.radio_money_EUR);
        RadioButton radioSuperUSD = contentView.findViewById(R.id.radio_super_USD);
        RadioButton radioSuperGBP = contentView.findViewById(R.id.radio_super_GBP);

        // These units, angle, protocol and speech views are fields rather than locals because
        // selectUnitLb and other methods outside the constructor need them after construction.
        radioGroupSuperPriceUnit = contentView.findViewById(R.id.radioGroup_super_pricing_method);
        rbSuperUnitKg = contentView.findViewById(R.id.radio_super_kg);
        rbSuperUnitJin = contentView.findViewById(R.id.radio_super_500g);
        rbSuperUnitLb = contentView.findViewById(R.id.radio_super_lb);

        radioGroupPriceUnit = contentView.findViewById(R.id.radioGroup_pricing_method);
        rbUnitKg = contentView.findViewById(R.id.radio_kg);
        rbUnitJin = contentView.findViewById(R.id.radio_500g);
        rbUnitLb = contentView.findViewById(R.id.radio_lb);

        radioGroupLabelNetUnit = contentView.findViewById(R.id.radioGroup_label_pricing_method);
        rbNetUnitKg = contentView.findViewById(R.id.radio_label_kg);
        rbNetUnitJin = contentView.findViewById(R.id.radio_label_500g);
        rbNetUnitLb = contentView.findViewById(R.id.radio_label_lb);

        radioGroupPreviewAngle = contentView.findViewById(R.id.radioGroup_preview_view_angle);
        rbAngle0 = contentView.findViewById(R.id.radio_label_0);
        rbAngle90 = contentView.findViewById(R.id.radio_label_90);
        rbAngle180 = contentView.findViewById(R.id.radio_label_180);
        rbAngle270 = contentView.findViewById(R.id.radio_label_270);

        radioGroupTransmitAgreement = contentView.findViewById(R.id.radioGroup_transmit_agreement);
        rbScale = contentView.findViewById(R.id.radio_scale);
        rbAclas = contentView.findViewById(R.id.radio_aclas);
        rbMineVo = contentView.findViewById(R.id.radio_minevo);

        radioGroupTextToSpeech = contentView.findViewById(R.id.radioGroup_text_to_speech);
        rbProductNameTotal = contentView.findViewById(R.id.radio_product_name_total);
        rbProductName = contentView.findViewById(R.id.radio_product_name);
        rbCustom = contentView.findViewById(R.id.radio_custom);
        // Its focusability is toggled by the speech-mode listener; its text is saved whatever mode
        // is chosen.
        etCustomText = contentView.findViewById(R.id.et_custom_text);

        RadioGroup radioGroupHidBaudrate = contentView.findViewById(R.id.radioGroup_hid_baudrate);
        RadioButton radioButtonHid9600 = contentView.findViewById(R.id.radio_pos_function_hid_9600);
        RadioButton radioButtonHid4800 = contentView.findViewById(R.id.radio_pos_function_hid_4800);

        // The switches get no listeners; savePosSetting copies their checked state into the
        // settings object on confirm.
        switchVisibilityVector = contentView.findViewById(R.id.switch_visibility_vector);
        switchVisibilityLogo = contentView.findViewById(R.id.switch_visibility_logo);
        switchVisibilityPaperOut = contentView.findViewById(R.id.switch_visibility_Paper_out);
        switchShowImage = contentView.findViewById(R.id.switch_show_image);
        switch_tare_visibility = contentView.findViewById(R.id.switch_tare_visibility);
        switchSecondScreen = contentView.findViewById(R.id.switch_second_screen);
        switchOfflineLogin = contentView.findViewById(R.id.switch_offline_login);
        switchMultipleTag = contentView.findViewById(R.id.switch_multiple_tag);
        switchStableNetPrint = contentView.findViewById(R.id.switch_stable_net_print);
        switchTempPriceAuthority = contentView.findViewById(R.id.switch_temp_price_authority);
        switchChangePriceAuthority = contentView.findViewById(R.id.switch_change_price_authority);
        switchHanshowElectronicPriceTag = contentView.findViewById(R.id.switch_hanshow_electronic_price_tag);
        switchOpenTextToSpeech = contentView.findViewById(R.id.switch_open_text_to_speech);

        //重量端口类型
        switch (mPosProjectSetting.getScaleType()) {
            // Scale type 1 has no button, so no scale radio stays checked and the 99-print button
            // keeps the visibility from the layout. None of these calls fire the scale listener,
            // which is attached later.
            case 1:
                break;
            case 2:
                radioScaleWintec.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.VISIBLE);
                break;
            case 3:
                radioScaleLongfly.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.VISIBLE);
                break;
            case 4:
                radioScaleOneplusOne.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 5:
                radioScaleAclas.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 6:
                radioScaleZbw.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 7:
                radioScaleChenda.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.VISIBLE);
                break;
            case 8:
                // Types 8 and 10, like type 1, leave the 99-print button's visibility as the
                // layout sets it, while the other listed types set it explicitly.
                radioScaleEtsa.setChecked(true);
                break;
            case 9:
                radioScaleRonsing.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.VISIBLE);
                break;
            case 10:
                radioScaleRongta.setChecked(true);
                break;
            case 11:
                radioScaleZhiqi.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 12:
                radioScaleOther.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 13:
                radioScaleWanding.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.VISIBLE);
                break;
            case 14:
                radioScaleTaoying.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.VISIBLE);
                break;
            case 15:
                radioScaleFuchen.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 16:
                radioScaleSunmi.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 17:
                radioScaleBizclars.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 18:
                radioScaleShangyu.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 19:
                radioScaleLiangteng.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 20:
                radioScaleQihua.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 21:
                radioScaleSangda.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 22:
                radioScaleAbs.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            case 23:
                radioScaleSiGang.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.VISIBLE);
                break;
            case 24:
                radioScaleJinshijie.setChecked(true);
                radioButtonHidPrint99.setVisibility(View.GONE);
                break;
            // Any stored value outside 1 to 24 shows the button for type 2, but because no
            // listener is attached yet, the settings object still holds the original value until
            // the user picks a scale.
            default:
                radioScaleWintec.setChecked(true);
                break;
        }

        //PriceTagType
        switch (mPosProjectSetting.getPriceTagType()) {
            case 0:
                radioButtonPriceTagPrint.setChecked(true);
                // On load, the brand row appears only for price tag type 0 combined with scale
                // type 6, 12 or 15.
                if (mPosProjectSetting.getScaleType() == 6 || mPosProjectSetting.getScaleType() == 12 || mPosProjectSetting.getScaleType() == 15) {
                    tv_title_brand.setVisibility(View.VISIBLE);
                    radioGroupPrinterBrand.setVisibility(View.VISIBLE);
                } else {
                    tv_title_brand.setVisibility(View.GONE);
                    radioGroupPrinterBrand.setVisibility(View.GONE);
                }
                break;
            case 1:
                radioButtonHidPrint.setChecked(true);
                tv_title_brand.setVisibility(View.GONE);
                radioGroupPrinterBrand.setVisibility(View.GONE);
                break;
            case 34:
                radioButtonHidPrint340.setChecked(true);
                tv_title_brand.setVisibility(View.GONE);
                radioGroupPrinterBrand.setVisibility(View.GONE);
                break;
            case 99:
                radioButtonHidPrint99.setChecked(true);
                tv_title_brand.setVisibility(View.GONE);
                radioGroupPrinterBrand.setVisibility(View.GONE);
                break;
            // An unlisted price tag type leaves every print button unchecked and the brand row at
            // its layout visibility.
            default:
                break;
        }
        //Baudrate
        switch (mPosProjectSetting.getBaudrate()) {
            // Only 9600 and 4800 have buttons; any other stored rate leaves the group unchecked
            // and the stored value unchanged.
            case 9600:
                radioButtonHid9600.setChecked(true);
                break;
            case 4800:
                radioButtonHid4800.setChecked(true);
                break;
            default:
                break;
        }
        //BarCodeRule
        switch (mPosProjectSetting.getBarCodeRule()) {
            case 0:
                radioPLU.setChecked(true);
                break;
            case 1:
                radioBarcodeRule.setChecked(true);
                break;
            default:
                break;
        }
        //printerBrand
        switch (mPosProjectSetting.getPrinterBrand()) {
            case 0:
                radioPrinterBrandKaicong.setChecked(true);
                break;
            case 1:
                radioPrinterBrandYanke.setChecked(true);
                break;
            default:
                break;
        }

        //SuperModel
        switch (mPosProjectSetting.getSuperModel()) {
            case 0:
                radioSupermarket.setChecked(true);
                break;
            case 1:
                radioSnackMode.setChecked(true);
                break;
            default:
                break;
        }

        //PrintModelCode
        switch (mPosProjectSetting.getPrintModelCode()) {
            case 0:
                radioButtonBarcode.setChecked(true);
                break;
            case 1:
                radioButtonQrcode.setChecked(true);
                break;
            default:
                break;
        }

        //Resolution
        switch (mPosProjectSetting.getResolution()) {
            case 0:
                radioButtonResolution640.setChecked(true);
                break;
            case 1:
                radioButtonResolution480.setChecked(true);
                break;
            default:
                break;
        }

        //TransferShelvesSetting
        switch (mPosProjectSetting.getTransferShelves()) {
            case 0:
                radioTransferClose.setChecked(true);
                break;
            case 1:
                radioTransferOpen.setChecked(true);
                break;
            default:
                break;
        }

        //rbSuperUnitKg
        switch (mPosProjectSetting.getSuperSaleUnit()) {
            case 0:
                rbSuperUnitKg.setChecked(true);
                break;
            case 1:
                rbSuperUnitJin.setChecked(true);
                break;
            default:
                break;
        }
        //rbUnitKg
        switch (mPosProjectSetting.getSaleUnit()) {
            case 0:
                rbUnitKg.setChecked(true);
                break;
            case 1:
                rbUnitJin.setChecked(true);
                break;
            default:
                break;
        }
        //rbNetUnitKg
        switch (mPosProjectSetting.getLabelNetUnit()) {
            case 0:
                rbNetUnitKg.setChecked(true);
                break;
            case 1:
                rbNetUnitJin.setChecked(true);
                break;
            default:
                break;
        }

        // Each switch starts from its stored boolean; these values return to the settings object
        // only through savePosSetting.
        switchVisibilityVector.setChecked(mPosProjectSetting.isVisibilityVector());
        switchVisibilityLogo.setChecked(mPosProjectSetting.isVisibilityLogo());
        switchVisibilityPaperOut.setChecked(mPosProjectSetting.isPaperOut());
        switchShowImage.setChecked(mPosProjectSetting.isGoneImage());
        switch_tare_visibility.setChecked(mPosProjectSetting.isTare());
        switchSecondScreen.setChecked(mPosProjectSetting.isShowSecondScreen());
        switchOfflineLogin.setChecked(mPosProjectSetting.isOfflineLogin());
        switchMultipleTag.setChecked(mPosProjectSetting.isMultipleTag());
        switchStableNetPrint.setChecked(mPosProjectSetting.isStableNetPrint());
        switchTempPriceAuthority.setChecked(mPosProjectSetting.isTempPriceEnable());
        switchChangePriceAuthority.setChecked(mPosProjectSetting.isChangePriceEnable());
        switchHanshowElectronicPriceTag.setChecked(mPosProjectSetting.getHanshowElectronicPriceTag());
        switchOpenTextToSpeech.setChecked(mPosProjectSetting.getOpenTextToSpeech());
        // Snapshot of the two authority flags as loaded, compared with the live switches in
        // onClick to decide whether the password step is needed. Example: stored false and true,
        // user flips the first to true, so the first comparison fails and a password is asked.
        originalTempPriceAuthority = mPosProjectSetting.isTempPriceEnable();
        originalChangePriceAuthority = mPosProjectSetting.isChangePriceEnable();

        // Both buttons route to onClick below, which branches on the view id.
        contentView.findViewById(R.id.btn_cancel).setOnClickListener(this);
        contentView.findViewById(R.id.btn_confirm).setOnClickListener(this);

        // Each case stores the scale type number and fixes two dependent rows: the 99-print button
        // and the printer-brand row. The brand row is shown only for 6, 12 and 15 when price-tag
        // print is checked, matching the rule applied on load.
        radioGroupScale.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // Types 2, 3, 7, 9, 13, 14 and 23 make the 99-print option visible; the other
                    // cases that touch it hide it. Changing visibility does not alter which print
                    // button is checked or the stored price tag type.
                    case R.id.radio_pos_function_scale_wintec:
                        mPosProjectSetting.setScaleType(2);
                        radioButtonHidPrint99.setVisibility(View.VISIBLE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_chenda:
                        mPosProjectSetting.setScaleType(7);
                        radioButtonHidPrint99.setVisibility(View.VISIBLE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    // Types 8 and 10 also write price tag type 0 into the settings, while the
                    // print radio group's checked button is left as it is; a later pick in that
                    // group overwrites the value again.
                    case R.id.radio_pos_function_scale_etsa:
                        mPosProjectSetting.setScaleType(8);
                        mPosProjectSetting.setPriceTagType(0);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_ronsing:
                        mPosProjectSetting.setScaleType(9);
                        radioButtonHidPrint99.setVisibility(View.VISIBLE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_rongta:
                        mPosProjectSetting.setScaleType(10);
                        mPosProjectSetting.setPriceTagType(0);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_longfly:
                        mPosProjectSetting.setScaleType(3);
                        radioButtonHidPrint99.setVisibility(View.VISIBLE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    // Scale types 6, 12 and 15 read radioButtonPriceTagPrint directly, so the
                    // brand row follows the current print choice even if it was changed earlier in
                    // this session.
                    case R.id.radio_pos_function_scale_zbw:
                        mPosProjectSetting.setScaleType(6);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        if (radioButtonPriceTagPrint.isChecked()) {
                            tv_title_brand.setVisibility(View.VISIBLE);
                            radioGroupPrinterBrand.setVisibility(View.VISIBLE);
                        } else {
                            tv_title_brand.setVisibility(View.GONE);
                            radioGroupPrinterBrand.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.radio_pos_function_scale_oneplusone:
                        mPosProjectSetting.setScaleType(4);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_aclas:
                        mPosProjectSetting.setScaleType(5);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_other:
                        mPosProjectSetting.setScaleType(12);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        if (radioButtonPriceTagPrint.isChecked()) {
                            tv_title_brand.setVisibility(View.VISIBLE);
                            radioGroupPrinterBrand.setVisibility(View.VISIBLE);
                        } else {
                            tv_title_brand.setVisibility(View.GONE);
                            radioGroupPrinterBrand.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.radio_pos_function_scale_zhiqi:
                        mPosProjectSetting.setScaleType(11);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_wanding:
                        mPosProjectSetting.setScaleType(13);
                        radioButtonHidPrint99.setVisibility(View.VISIBLE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_abs:
                        mPosProjectSetting.setScaleType(22);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_taoying:
                        mPosProjectSetting.setScaleType(14);
                        radioButtonHidPrint99.setVisibility(View.VISIBLE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_fuchen:
                        mPosProjectSetting.setScaleType(15);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        if (radioButtonPriceTagPrint.isChecked()) {
                            tv_title_brand.setVisibility(View.VISIBLE);
                            radioGroupPrinterBrand.setVisibility(View.VISIBLE);
                        } else {
                            tv_title_brand.setVisibility(View.GONE);
                            radioGroupPrinterBrand.setVisibility(View.GONE);
                        }
                        break;
                    case R.id.radio_pos_function_scale_bizclars:
                        mPosProjectSetting.setScaleType(17);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_sangda:
                        mPosProjectSetting.setScaleType(21);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_sunmi:
                        mPosProjectSetting.setScaleType(16);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_shangyu:
                        mPosProjectSetting.setScaleType(18);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_liangteng:
                        mPosProjectSetting.setScaleType(19);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_qihua:
                        mPosProjectSetting.setScaleType(20);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_siGang:
                        mPosProjectSetting.setScaleType(23);
                        radioButtonHidPrint99.setVisibility(View.VISIBLE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_scale_jinshijie:
                        mPosProjectSetting.setScaleType(24);
                        radioButtonHidPrint99.setVisibility(View.GONE);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });

        // Storing a price tag type here also updates the brand row, because it depends on both the
        // print choice and the scale choice; every non-price-tag print option hides it.
        radioGroupPrint.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pos_function_hid_print:
                        // The stored codes are 1, 34, 99 and 0 for these buttons, the same numbers
                        // the load switch above tests.
                        mPosProjectSetting.setPriceTagType(1);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_hid_print_340:
                        mPosProjectSetting.setPriceTagType(34);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_hid_print_99:
                        mPosProjectSetting.setPriceTagType(99);
                        tv_title_brand.setVisibility(View.GONE);
                        radioGroupPrinterBrand.setVisibility(View.GONE);
                        break;
                    case R.id.radio_pos_function_price_tag_print:
                        mPosProjectSetting.setPriceTagType(0);
                        // When price-tag print is chosen, the brand row appears for scale types 6,
                        // 12 and 15 only.
                        if (radioScaleZbw.isChecked() || radioScaleOther.isChecked() || radioScaleFuchen.isChecked()) {
                            tv_title_brand.setVisibility(View.VISIBLE);
                            radioGroupPrinterBrand.setVisibility(View.VISIBLE);
                        } else {
                            tv_title_brand.setVisibility(View.GONE);
                            radioGroupPrinterBrand.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The brand choice is stored whenever this group changes, even while its row is hidden by
        // the scale or print choice.
        radioGroupPrinterBrand.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pos_printer_brand_kaicong:
                        mPosProjectSetting.setPrinterBrand(0);
                        break;
                    case R.id.radio_pos_printer_brand_yanke:
                        mPosProjectSetting.setPrinterBrand(1);
                        break;
                    default:
                        break;
                }
            }
        });

        radioGroupSupermarket.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pos_supermarket:
                        mPosProjectSetting.setSuperModel(0);
                        break;
                    case R.id.radio_pos_snack_mode:
                        mPosProjectSetting.setSuperModel(1);
                        break;
                    default:
                        break;
                }
            }
        });

        radioGroupBarcodeRule.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pos_plu:
                        mPosProjectSetting.setBarCodeRule(0);
                        break;
                    case R.id.radio_pos_barcode:
                        mPosProjectSetting.setBarCodeRule(1);
                        break;
                    default:
                        break;
                }
            }
        });
        // Baud rate is stored as the literal rate, 9600 or 4800, the same values the load switch
        // matches.
        radioGroupHidBaudrate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pos_function_hid_9600:
                        mPosProjectSetting.setBaudrate(9600);
                        break;
                    case R.id.radio_pos_function_hid_4800:
                        mPosProjectSetting.setBaudrate(4800);
                        break;
                    default:
                        break;
                }
            }
        });

        // The default label sits before case 0, so any stored value other than 1 or 2 falls
        // through to the kg button; for example a stored 5 checks kg but leaves 5 in the settings
        // until the user changes the group.
        switch (mPosProjectSetting.getSuperSaleUnit()) {
            case 1:
                rbSuperUnitJin.setChecked(true);
                break;
            case 2:
                rbSuperUnitLb.setChecked(true);
                break;
            default:
            case 0:
                rbSuperUnitKg.setChecked(true);
                break;
        }
        // Choosing lb here is not local to this group: selectUnitLb moves all three unit groups to
        // lb at once.
        radioGroupSuperPriceUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_super_kg:
                        mPosProjectSetting.setSuperSaleUnit(0);
                        break;
                    case R.id.radio_super_500g:
                        mPosProjectSetting.setSuperSaleUnit(1);
                        break;
                    case R.id.radio_super_lb:
                        // selectUnitLb also clears both conversion flags, so a kg to 500 g switch
                        // made earlier is dropped once any lb button is chosen.
                        selectUnitLb();
                        break;
                    default:
                        break;
                }
            }
        });

        switch (mPosProjectSetting.getSaleUnit()) {
            case 1:
                rbUnitJin.setChecked(true);
                break;
            case 2:
                rbUnitLb.setChecked(true);
                break;
            default:
            case 0:
                rbUnitKg.setChecked(true);
                break;
        }
        radioGroupPriceUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_kg:
                        // A conversion flag is raised only for a kg/500 g switch relative to the
                        // unit currently stored. Choosing lb, or leaving lb, raises no flag, so
                        // prices are not rewritten for pound changes. Switching back cancels the
                        // pending flag, and choosing lb clears both.
                        if (mPosProjectSetting.getSaleUnit() == 1) {
                            // Worked example: stored unit is 500 g (1) and both flags are false;
                            // choosing kg gives ToKg = !false = true. If the user had first left
                            // kg for 500 g in this session, ToJin would be true and choosing kg
                            // gives ToKg = !true = false, cancelling the round trip.
                            isErgodicProductUnitToKg = !isErgodicProductUnitToJin;
                            isErgodicProductUnitToJin = false;
                        }
                        mPosProjectSetting.setSaleUnit(0);
                        break;
                    case R.id.radio_500g:
                        if (mPosProjectSetting.getSaleUnit() == 0) {
                            // Mirror of the kg branch: starting from kg (0) with no flags,
                            // choosing 500 g sets ToJin true; choosing 500 g after a pending ToKg
                            // cancels it, since ToJin = !true = false. From lb (2) neither branch
                            // test matches, so no flag is raised.
                            isErgodicProductUnitToJin = !isErgodicProductUnitToKg;
                            isErgodicProductUnitToKg = false;
                        }
                        mPosProjectSetting.setSaleUnit(1);
                        break;
                    case R.id.radio_lb:
                        selectUnitLb();
                        break;
                    default:
                        break;
                }
            }
        });

        // Case 0 and any unknown value check the first currency button without writing anything
        // back; only a user pick through the listener below changes the stored currency.
        switch (mPosProjectSetting.getCurrency()) {
            case 1:
                radioButtonEUR.setChecked(true);
                break;
            case 2:
                radioSuperUSD.setChecked(true);
                break;
            case 3:
                radioSuperGBP.setChecked(true);
                break;
            case 0:
            default:
                radioButtonYuan.setChecked(true);
                break;
        }
        radioGroupMonetaryunit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_money_yuan:
                        mPosProjectSetting.setCurrency(0);
                        break;
                    case R.id.radio_money_EUR:
                        mPosProjectSetting.setCurrency(1);
                        break;
                    case R.id.radio_super_USD:
                        mPosProjectSetting.setCurrency(2);
                        break;
                    case R.id.radio_super_GBP:
                        mPosProjectSetting.setCurrency(3);
                        break;
                    default:
                        break;
                }
            }
        });

        // Same fall-through pattern as the other unit groups: values other than 1 and 2 show kg.
        switch (mPosProjectSetting.getLabelNetUnit()) {
            case 1:
                rbNetUnitJin.setChecked(true);
                break;
            case 2:
                rbNetUnitLb.setChecked(true);
                break;
            default:
            case 0:
                rbNetUnitKg.setChecked(true);
                break;
        }
        radioGroupLabelNetUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_label_kg:
                        mPosProjectSetting.setLabelNetUnit(0);
                        break;
                    case R.id.radio_label_500g:
                        mPosProjectSetting.setLabelNetUnit(1);
                        break;
                    case R.id.radio_label_lb:
                        selectUnitLb();
                        break;
                    default:
                        break;
                }
            }
        });

        // Runs after the label-unit listener above is attached; the target button already holds
        // the check from the previous switch, so checking it again raises no change and stores
        // nothing.
        switch (mPosProjectSetting.getLabelNetUnit()) {
            case 1:
                rbNetUnitJin.setChecked(true);
                break;
            case 2:
                rbNetUnitLb.setChecked(true);
                break;
            default:
            case 0:
                rbNetUnitKg.setChecked(true);
                break;
        }
        radioGroupLabelNetUnit.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_label_kg:
                        mPosProjectSetting.setLabelNetUnit(0);
                        break;
                    case R.id.radio_label_500g:
                        mPosProjectSetting.setLabelNetUnit(1);
                        break;
                    case R.id.radio_label_lb:
                        selectUnitLb();
                        break;
                    default:
                        break;
                }
            }
        });

        // Angles other than 90, 180 and 270, including negatives or 360, show the 0 button; the
        // stored angle is left as is until the user picks one.
        switch (mPosProjectSetting.getPreviewViewAngle()) {
            case 90:
                rbAngle90.setChecked(true);
                break;
            case 180:
                rbAngle180.setChecked(true);
                break;
            case 270:
                rbAngle270.setChecked(true);
                break;
            default:
                rbAngle0.setChecked(true);
        }

        radioGroupPreviewAngle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_label_0:
                        mPosProjectSetting.setPreviewViewAngle(0);
                        break;
                    case R.id.radio_label_90:
                        mPosProjectSetting.setPreviewViewAngle(90);
                        break;
                    case R.id.radio_label_180:
                        mPosProjectSetting.setPreviewViewAngle(180);
                        break;
                    case R.id.radio_label_270:
                        mPosProjectSetting.setPreviewViewAngle(270);
                        break;
                    default:
                        break;
                }
            }
        });
        // Protocol codes are 0, 1 and 2; 0 and anything unknown check the first button.
        switch (mPosProjectSetting.getTransmitAgreement()) {
            case 1:
                rbAclas.setChecked(true);
                break;
            case 2:
                rbMineVo.setChecked(true);
                break;
            case 0:
            default:
                rbScale.setChecked(true);
                break;
        }

        radioGroupTransmitAgreement.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_scale:
                        mPosProjectSetting.setTransmitAgreement(0);
                        break;
                    case R.id.radio_aclas:
                        mPosProjectSetting.setTransmitAgreement(1);
                        break;
                    case R.id.radio_minevo:
                        mPosProjectSetting.setTransmitAgreement(2);
                        break;
                    default:
                        break;
                }
            }
        });

        // The saved custom text is restored whatever the speech mode, so switching to custom later
        // shows the previous text.
        if (!StringUtils.isEmpty(mPosProjectSetting.getTextToSpeechCustom())) {
            etCustomText.setText(mPosProjectSetting.getTextToSpeechCustom());
        }
        switch (mPosProjectSetting.getTextToSpeech()) {
            case 1:
                rbProductName.setChecked(true);
                break;
            case 2:
                rbCustom.setChecked(true);
                // Focus is given only in custom mode (2) so the user can type at once; in the
                // other modes the field keeps its layout focusability until the listener changes
                // it.
                etCustomText.setFocusable(true);
                etCustomText.setFocusableInTouchMode(true);
                etCustomText.requestFocus();
                break;
            case 0:
            default:
                rbProductNameTotal.setChecked(true);
                break;
        }
        radioGroupTextToSpeech.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_product_name_total:
                        mPosProjectSetting.setTextToSpeech(0);
                        // Making the field non-focusable stops editing but keeps its text, and
                        // savePosSetting stores that text even when mode 0 or 1 is chosen.
                        etCustomText.setFocusable(false);
                        etCustomText.setFocusableInTouchMode(false);
                        break;
                    case R.id.radio_product_name:
                        mPosProjectSetting.setTextToSpeech(1);
                        etCustomText.setFocusable(false);
                        etCustomText.setFocusableInTouchMode(false);
                        break;
                    case R.id.radio_custom:
                        mPosProjectSetting.setTextToSpeech(2);
                        etCustomText.setFocusable(true);
                        etCustomText.setFocusableInTouchMode(true);
                        etCustomText.requestFocus();
                        break;
                    default:
                        break;
                }
            }
        });

        radioGroupPrintModel.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pos_function_print_barcode:
                        mPosProjectSetting.setPrintModelCode(0);
                        break;
                    case R.id.radio_pos_function_print_qrcode:
                        mPosProjectSetting.setPrintModelCode(1);
                        break;
                    default:
                        break;
                }
            }
        });

        radioGroupResolution.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_resolution_640:
                        mPosProjectSetting.setResolution(0);
                        break;
                    case R.id.radio_resolution_480:
                        mPosProjectSetting.setResolution(1);
                        break;
                    default:
                        break;
                }
            }
        });

        // The screen-mode group is looked up here rather than with the other views, but follows
        // the same load-then-listen order.
        RadioGroup radioGroupScreen = contentView.findViewById(R.id.radioGroup_screen);
        RadioButton radioLandscapeMode = contentView.findViewById(R.id.radio_pos_landscape_mode);
        RadioButton radioPortraitMode = contentView.findViewById(R.id.radio_pos_portrait_mode);

        // The case labels are ScreenMode enum constants written without the type prefix, as Java
        // requires in an enum switch; landscape is shown for anything that is not portrait.
        switch (mPosProjectSetting.getScreenMode()) {
            case PORTRAIT_MODE:
                radioPortraitMode.setChecked(true);
                break;
            case LANDSCAPE_MODE:
            default:
                radioLandscapeMode.setChecked(true);
                break;
        }

        radioGroupScreen.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pos_landscape_mode:
                        mPosProjectSetting.setScreenMode(PosProjectSetting.ScreenMode.LANDSCAPE_MODE);
                        break;
                    case R.id.radio_pos_portrait_mode:
                        mPosProjectSetting.setScreenMode(PosProjectSetting.ScreenMode.PORTRAIT_MODE);
                        break;
                    default:
                        break;
                }
            }
        });
        radioGroupTransfer.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radio_pos_Transfer_close:
                        mPosProjectSetting.setTransferShelves(0);
                        break;
                    case R.id.radio_pos_Transfer_open:
                        mPosProjectSetting.setTransferShelves(1);
                        break;
                    default:
                        break;
                }
            }
        });
        spinnerHidPorts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Only the index is kept; it reaches the settings object in savePosSetting, so a
                // cancelled window leaves the stored port unchanged.
                hidPortPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerScalePorts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                scalePortPosition = position;
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }

    /**
     * Shown anchored to the right of the parent view with no offset; since the window spans the
     * parent width, the position mainly matters for how the popup is attached.
     */
    @Override
    public void showWindow() {
        //  显示PopupWindow，其中：
        //  第一个参数是父视图，第二个参数是对齐方式，第三和第四个参数分别是x、y偏移
        window.showAtLocation(parentView, Gravity.RIGHT, 0, 0);
        //  设置背景半透明
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        // Guarded so that calls from cancel, from a finished rewrite or from a repeated confirm do
        // nothing once the window is already closed.
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    /**
     * Choosing lb in any of the three unit groups forces all three to lb (code 2) and drops any
     * pending kg/500 g conversion, because price rewriting covers only those two units.
     */
    private void selectUnitLb() {
        isErgodicProductUnitToJin = false;
        isErgodicProductUnitToKg = false;
        mPosProjectSetting.setSuperSaleUnit(2);
        mPosProjectSetting.setSaleUnit(2);
        mPosProjectSetting.setLabelNetUnit(2);
        // Checking these buttons fires the group listeners, which call this method again. The
        // re-entry stops once every lb button is checked, because checking an already checked
        // button raises no new change.
        rbUnitLb.setChecked(true);
        rbSuperUnitLb.setChecked(true);
        rbNetUnitLb.setChecked(true);
    }

    private RadioGroup radioGroupSuperPriceUnit;
    private RadioButton rbSuperUnitKg;
    private RadioButton rbSuperUnitJin;
    private RadioButton rbSuperUnitLb;
    private RadioGroup radioGroupPriceUnit;
    private RadioButton rbUnitKg;
    private RadioButton rbUnitJin;
    private RadioButton rbUnitLb;
    private RadioGroup radioGroupLabelNetUnit;
    private RadioButton rbNetUnitKg;
    private RadioButton rbNetUnitJin;
    private RadioButton rbNetUnitLb;
    private RadioGroup radioGroupPreviewAngle;
    private RadioButton rbAngle0;
    private RadioButton rbAngle90;
    private RadioButton rbAngle180;
    private RadioButton rbAngle270;
    private RadioGroup radioGroupTransmitAgreement;
    private RadioButton rbScale;
    private RadioButton rbAclas;
    private RadioButton rbMineVo;

    private RadioGroup radioGroupTextToSpeech;
    private RadioButton rbProductNameTotal;
    private RadioButton rbProductName;
    private RadioButton rbCustom;
    private EditText etCustomText;
    private Spinner spinnerHidPorts;
    private Spinner spinnerScalePorts;
    /**
     * Fallback index used when no HID port position was stored; 3 must stay within the hid_ports
     * array. The scale fallback 0 selects the first scale_ports entry.
     */
    private int hidPortPosition = 3;
    private int scalePortPosition = 0;

    private Switch switchVisibilityVector;
    private Switch switchVisibilityLogo;
    private Switch switchVisibilityPaperOut;
    private Switch switchShowImage;
    private Switch switch_tare_visibility;
    private Switch switchSecondScreen;
    private Switch switchOfflineLogin;
    private Switch switchMultipleTag;
    private Switch switchStableNetPrint;
    private Switch switchTempPriceAuthority;
    private Switch switchChangePriceAuthority;
    private Switch switchHanshowElectronicPriceTag;
    private Switch switchOpenTextToSpeech;

    @Override
    protected Activity getActivity() {
        return activity;
    }

    public boolean isShowing() {
        return window.isShowing();
    }

    /**
     * Set once in the constructor from the stored settings and never updated, so the comparison in
     * onClick is always against the values loaded when the window opened.
     */
    private boolean originalTempPriceAuthority;
    private boolean originalChangePriceAuthority;

    /**
     * Confirm takes one of two routes to the same save logic; cancel only dismisses, so radio
     * edits held in mPosProjectSetting are not written to preferences.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                // Both authority switches unchanged means no password is needed. Example: loaded
                // true and false, switches still true and false, so the tip dialog appears
                // directly.
                if (originalChangePriceAuthority == switchChangePriceAuthority.isChecked() && originalTempPriceAuthority == switchTempPriceAuthority.isChecked()) {
                    MyDialogUtils.showTipDialog(activity, activity.getString(R.string.tips_sweet),
                            activity.getString(R.string.setting_save_msg), new MyDialogUtils.TipConfirmListener() {
                                @Override
                                public void confirm() {
                                    // The 500 g flag is tested before the kg flag. At most one of
                                    // them is set at a time.
                                    if (isErgodicProductUnitToJin) {
                                        // The rewrite runs on a worker thread; the listener
                                        // forwards every progress value to the dialog, and only
                                        // the final 100 triggers updateFeatureFinish, which
                                        // performs the save and restart.
                                        ergodicProductUnitToJin(new OnProgressListener() {
                                            @Override
                                            public void setProgress(int progress) {
                                                setProgressDialog(1, progress);
                                                if (progress == 100) {
                                                    updateFeatureFinish();
                                                }
                                            }
                                        });
                                    } else if (isErgodicProductUnitToKg) {
                                        ergodicProductUnitToKg(new OnProgressListener() {
                                            @Override
                                            public void setProgress(int progress) {
                                                setProgressDialog(1, progress);
                                                if (progress == 100) {
                                                    updateFeatureFinish();
                                                }
                                            }
                                        });
                                    } else {
                                        // No unit conversion is pending, so the save, history
                                        // clear, dismiss and restart happen immediately on the
                                        // thread running the dialog callback.
                                        savePosSetting();
                                        PreferencesManager.getInstance().clearHistorySearchProduct();
                                        dismissWindow();
                                        WMPOSApplication.getInstance().restartApplication();
                                    }
                                }
                            });
                    // Returning here skips the password branch below.
                    return;
                }

                // Price authority switches changed: require the password first
                PasswordInputPopWindow passwordInputPopWindow = new PasswordInputPopWindow(activity, parentView, new PasswordInputPopWindow.OnPasswordInputListener() {
                    @Override
                    public void onFail() {

                    }

                    @Override
                    public void onDismiss() {
                    }

                    // Only a successful password leads to saving. onFail and onDismiss do nothing,
                    // so the settings window stays open with its edits unsaved. The body below
                    // repeats the confirm logic above, and the two copies need to change together.
                    @Override
                    public void onSuccess() {
                        MyDialogUtils.showTipDialog(activity, activity.getString(R.string.tips_sweet),
                                activity.getString(R.string.setting_save_msg), new MyDialogUtils.TipConfirmListener() {
                                    @Override
                                    public void confirm() {
                                        if (isErgodicProductUnitToJin) {
                                            ergodicProductUnitToJin(new OnProgressListener() {
                                                @Override
                                                public void setProgress(int progress) {
                                                    setProgressDialog(1, progress);
                                                    if (progress == 100) {
                                                        updateFeatureFinish();
                                                    }
                                                }
                                            });
                                        } else if (isErgodicProductUnitToKg) {
                                            ergodicProductUnitToKg(new OnProgressListener() {
                                                @Override
                                                public void setProgress(int progress) {
                                                    setProgressDialog(1, progress);
                                                    if (progress == 100) {
                                                        updateFeatureFinish();
                                                    }
                                                }
                                            });
                                        } else {
                                            savePosSetting();
                                            PreferencesManager.getInstance().clearHistorySearchProduct();
                                            dismissWindow();
                                            WMPOSApplication.getInstance().restartApplication();
                                        }
                                    }
                                });
                    }
                });
                // The password window is opened on top of this one; this window stays open until a
                // save path dismisses it.
                passwordInputPopWindow.showWindow();
                break;
            // Closes without calling savePosSetting, so switch, spinner and text values are
            // discarded and radio edits stay only in the in-memory object.
            case R.id.btn_cancel:
            case R.id.img_cancel:
                dismissWindow();
                break;
            default:
                break;
        }
    }

    /**
     * Converts on-sale products priced per 500 g into per-kg prices: each matching price is
     * doubled and the unit set to KG. The work runs on the shared thread pool, so the listener is
     * called off the UI thread.
     */
    private void ergodicProductUnitToKg(OnProgressListener onProgressListener) {
        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Progress starts at 0, jumps to 10 after counting, spreads the next 90 across the
                // pages, and ends at 100.
                onProgressListener.setProgress(0);

                // Total number of on-sale products, used only to scale the progress; rows that do
                // not match the filter still count toward progress.
                long productsCount = ProductRepository.getInstance().queryAllProductOnSaleCount();

                onProgressListener.setProgress(10);

                int countProgress = 0;
                int page = 1;
                while (true) {
                    // Pages are numbered from 1 with 1000 rows each; the loop ends on the first
                    // page that returns fewer than 1000 rows.
                    List<PProduct> productPPS = ProductRepository.getInstance().pagingQueryAllProductOnSale(page, 1000);
                    countProgress += productPPS.size();
                    // No on-sale products at all: the loop stops at once and progress goes
                    // straight to 100, so the save and restart still happen.
                    if (productPPS.size() == 0 && page == 1) {
                        break;
                    }
                    if (CollectionUtils.isNotEmpty(productPPS)) {
                        // Only rows whose unit name equals FIVE_HUNDRED_G are changed; rows
                        // already in KG or lb pass through untouched. The matching PProduct
                        // objects are modified in place before being written back.
                        List<PProduct> collect = productPPS.stream()
                                .filter(f -> f.getSaleUnit().equals(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G.name()))
                                .map(item -> {
                                    // Example: a sell price of 6.00 per 500 g becomes 12.00 per
                                    // kg; BigDecimal multiply keeps the scale of the operand, so
                                    // two decimal places stay two.
                                    item.setSellPrice(String.valueOf(BigDecimalUtils.forMate(item.getSellPrice()).multiply(new BigDecimal(2))));
                                    item.setOriginalPrice(String.valueOf(BigDecimalUtils.forMate(item.getOriginalPrice()).multiply(new BigDecimal(2))));
                                    item.setSaleUnit(StoreProductDTO.SaleUnitEnum.KG.name());
                                    return item;
                                }).collect(Collectors.toList());
                        ProductRepository.getInstance().updatePriceAndUnit(collect);
                    }
                    page += 1;
                    // A full page of exactly 1000 means more may follow. With 2000 rows, pages 1
                    // and 2 are full and page 3 returns 0 rows, which changes nothing and ends the
                    // loop.
                    if (productPPS.size() < 1000) {
                        break;
                    } else {
                        productPPS.clear();
                    }
                    // Example with 2500 products: after page 1, 1000/2500*90 = 36, plus 10 gives
                    // 46; after page 2, 82. Page 3 holds 500 rows and breaks before this line, so
                    // the next report is the final 100.
                    onProgressListener.setProgress((int) (countProgress / (float) productsCount * 90) + 10);
                }

                // Reaching 100 is what makes the confirm callback call updateFeatureFinish, so
                // this must run after the last page is written.
                onProgressListener.setProgress(100);
            }
        });

    }

    /**
     * Reverse of the kg conversion: on-sale products priced per KG are halved and set to
     * FIVE_HUNDRED_G, with the same paging, progress steps and threading.
     */
    private void ergodicProductUnitToJin(OnProgressListener onProgressListener) {
        ThreadPoolManagerUtils.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                onProgressListener.setProgress(0);

                long productsCount = ProductRepository.getInstance().queryAllProductOnSaleCount();

                onProgressListener.setProgress(10);

                int countProgress = 0;
                int page = 1;
                while (true) {
                    List<PProduct> productPPS = ProductRepository.getInstance().pagingQueryAllProductOnSale(page, 1000);
                    countProgress += productPPS.size();
                    if (productPPS.size() == 0 && page == 1) {
                        break;
                    }
                    if (CollectionUtils.isNotEmpty(productPPS)) {
                        List<PProduct> collect = productPPS.stream()
                                .filter(f -> f.getSaleUnit().equals(StoreProductDTO.SaleUnitEnum.KG.name()))
                                .map(item -> {
                                    // Dividing by 2 always gives a terminating decimal, so
                                    // BigDecimal.divide without a rounding mode cannot throw here.
                                    // Example: 12.00 gives 6.00 and 7.25 gives 3.625, gaining a
                                    // decimal place.
                                    item.setSellPrice(String.valueOf(BigDecimalUtils.forMate(item.getSellPrice()).divide(new BigDecimal(2))));
                                    item.setOriginalPrice(String.valueOf(BigDecimalUtils.forMate(item.getOriginalPrice()).divide(new BigDecimal(2))));
                                    item.setSaleUnit(StoreProductDTO.SaleUnitEnum.FIVE_HUNDRED_G.name());
                                    return item;
                                }).collect(Collectors.toList());
                        ProductRepository.getInstance().updatePriceAndUnit(collect);
                    }
                    page += 1;
                    if (productPPS.size() < 1000) {
                        break;
                    } else {
                        productPPS.clear();
                    }
                    onProgressListener.setProgress((int) (countProgress / (float) productsCount * 90) + 10);
                }

                onProgressListener.setProgress(100);
            }
        });

    }


    /**
     * Copies the state that no listener stores, namely switches, spinner indexes and custom speech
     * text, into the settings object, then hands the whole object to PreferencesManager. It must
     * run before the restart, or these values are lost.
     */
    private void savePosSetting() {
        mPosProjectSetting.setVisibilityVector(switchVisibilityVector.isChecked());
        mPosProjectSetting.setVisibilityLogo(switchVisibilityLogo.isChecked());
        mPosProjectSetting.setPaperOut(switchVisibilityPaperOut.isChecked());
        mPosProjectSetting.setGoneImage(switchShowImage.isChecked());
        mPosProjectSetting.setTare(switch_tare_visibility.isChecked());
        mPosProjectSetting.setShowSecondScreen(switchSecondScreen.isChecked());
        mPosProjectSetting.setOfflineLogin(switchOfflineLogin.isChecked());
        mPosProjectSetting.setMultipleTag(switchMultipleTag.isChecked());
        mPosProjectSetting.setStableNetPrint(switchStableNetPrint.isChecked());
        mPosProjectSetting.setTempPriceEnable(switchTempPriceAuthority.isChecked());
        mPosProjectSetting.setChangePriceEnable(switchChangePriceAuthority.isChecked());
        mPosProjectSetting.setHanshowElectronicPriceTag(switchHanshowElectronicPriceTag.isChecked());
        mPosProjectSetting.setOpenTextToSpeech(switchOpenTextToSpeech.isChecked());
        // The indexes come from the spinner listeners, or from the loaded or default values if the
        // user never changed a spinner.
        mPosProjectSetting.setHidPortsPosition(hidPortPosition);
        mPosProjectSetting.setScalePortPosition(scalePortPosition);
        // Saved even when speech mode is not custom, so the text survives a mode switch.
        mPosProjectSetting.setTextToSpeechCustom(etCustomText.getText().toString());
        PreferencesManager.getInstance().savePosProjectSetting(mPosProjectSetting);
    }

    /**
     * Called from the worker thread during a rewrite; everything, including creating the dialog,
     * is posted to the UI thread because views must be touched there.
     */
    public void setProgressDialog(int type, int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Created on the first report and reused afterwards; since only UI-thread code
                // touches this field, the reports cannot race to create two dialogs.
                if (sqlDataUpdaterDialog == null) {
                    sqlDataUpdaterDialog = new SqlDataUpdaterDialog(activity);
                }
                sqlDataUpdaterDialog.setProgress(type, progress);
            }
        });
    }

    /**
     * 数据更新完毕
     */
    public void updateFeatureFinish() {
        // Posted to the UI thread because the 100 report arrives from the worker thread. Saving
        // happens here, after prices were rewritten, so the new sale unit and the converted prices
        // are in place before the restart.
        activity.runOnUiThread(() -> {
            ToastShowUtils.showToastMsg("数据更新完成,准备重启");
            // Same closing order as the immediate path in onClick: save, clear search history,
            // dismiss, restart.
            savePosSetting();
            PreferencesManager.getInstance().clearHistorySearchProduct();
            dismissWindow();
            WMPOSApplication.getInstance().restartApplication();
        });
    }
}
