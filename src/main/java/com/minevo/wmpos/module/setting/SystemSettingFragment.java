/*
 * Binds a settings screen to the shared PosProjectSetting held in mSetting. initData copies stored
 * values into switches, spinners and text fields, and saveConfig reads them back, saves mSetting
 * through PreferencesManager and returns it. Many stored values are not spinner positions, so each
 * direction goes through its own switch table, and a change to one table needs the mirrored change
 * in the other. changeBarcodeRuleView rearranges the barcode-rule widgets whenever the digit or
 * type spinner changes, and saving also stores a BarCodeOptions built from them. Click and switch
 * handlers open password popups, a logout dialog and a server version check that posts an update
 * event.
 */
package com.minevo.wmpos.module.setting;

import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.base.BaseSettingFragment;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.BarCodeOptions;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.databinding.FragmentSystemSettingBinding;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.event.AppUpdaterEvent;
import com.minevo.wmpos.model.swagger.AppVersionDTO;
import com.minevo.wmpos.utils.DeviceUtils;
import com.minevo.wmpos.utils.IpAddressUtil;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.popwindow.ChangePricePasswordChangePopWindow;
import com.minevo.wmpos.view.popwindow.LockScreenPasswordChangePopWindow;
import com.minevo.wmpos.view.popwindow.PasswordChangePopWindow;
import com.minevo.wmpos.view.popwindow.PasswordInputPopWindow;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

/**
 * 系统配置
 */
public class SystemSettingFragment extends BaseSettingFragment implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, AdapterView.OnItemSelectedListener {
    /**
     * Set only by getRootView. initView, initData, initListener and saveConfig all reach their
     * views through it, so getRootView has to run before any of them.
     */
    private FragmentSystemSettingBinding viewBinding;
    /**
     * 锁权限的 弹窗是否正在展示
     */
    private boolean isPasswordInputDialogShowing = false;

    /**
     * Inflates the generated binding with the fragment's own inflater and no parent, keeps it in
     * viewBinding and hands its root view to the base class.
     */
    @Override
    protected View getRootView() {
        viewBinding = FragmentSystemSettingBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    /**
     * Does layout work only. For certain scale and printer mode combinations it reveals the
     * printer direction controls and moves the auto-print switch below them.
     */
    @Override
    protected void initView() {

        // saveConfig repeats this mode test and stores the direction only when it passes. The two
        // conditions must stay identical, or a shown direction would go unsaved, or a hidden one
        // would be saved.
        if ((mSetting.getScaleMode() == 14 && mSetting.getPrinterMode() == 13) || mSetting.getPrinterMode() == 15 || mSetting.getPrinterMode() == 11 || mSetting.getPrinterMode() == 14 || mSetting.getPrinterMode() == 10 || mSetting.getPrinterMode() == 16 || mSetting.getPrinterMode() == 7 || mSetting.getPrinterMode() == 12) {
            viewBinding.spinnerPrinterDirection.setVisibility(View.VISIBLE);
            viewBinding.spinnerPrinterDirectionDropdown.setVisibility(View.VISIBLE);
            viewBinding.tvPrinterDirection.setVisibility(View.VISIBLE);
            // The stored redirect value is used directly as the spinner position.
            viewBinding.spinnerPrinterDirection.setSelection(mSetting.getPrinterRedirect());
            //自动打印
            ConstraintSet constraintSet = new ConstraintSet();
            // The cast requires the auto-print switch's parent to be a ConstraintLayout. The
            // constraint set is copied from that parent, edited, then applied back to the same
            // parent.
            constraintSet.clone((ConstraintLayout) viewBinding.switchAutoPrint.getParent());
            // Top and bottom are cleared first so the switch's old vertical anchors don't compete
            // with the new top link set below.
            constraintSet.clear(R.id.switch_auto_print, ConstraintSet.TOP);
            constraintSet.clear(R.id.switch_auto_print, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.switch_auto_print, ConstraintSet.START, R.id.gl_printer_v_1, ConstraintSet.END);
            // Places the switch 25 below the barcode-type spinner. ConstraintSet takes this margin
            // in pixels, not dp.
            constraintSet.connect(R.id.switch_auto_print, ConstraintSet.TOP, R.id.spinner_barcode_type, ConstraintSet.BOTTOM, 25);
            constraintSet.applyTo((ConstraintLayout) viewBinding.switchAutoPrint.getParent());
        }
    }

    /**
     * Fills every control from mSetting and device information. If initListener has already
     * attached the handlers, the checks and selections made here can reach onCheckedChanged and
     * onItemSelected.
     */
    @Override
    protected void initData() {
        // The version, IP, tenant, device id and short serial fields are display values. Of the
        // fields filled in this block, saveConfig reads back only edtPos.
        viewBinding.edtAppVersion.setText(WMPOSApplication.getVersionName());
        viewBinding.edtIp.setText(IpAddressUtil.getHostIP());
        viewBinding.edtTenant.setText(PreferencesManager.getInstance().getCompanyCode());
        viewBinding.edtMac.setText(DeviceUtils.getDeviceId(mContext));
        // A null or empty scale number is shown as an empty string.
        viewBinding.edtPos.setText(TextUtils.isEmpty(mSetting.getScaleNumber()) ? "" : mSetting.getScaleNumber());
        String shortSn = PreferencesManager.getInstance().getShortSn();
        viewBinding.edtSnNo.setText(shortSn);

        // The application-level isAppNeedUpgrade flag only picks the upgrade button's colour and
        // label. A click on the button always runs checkVersion.
        if (WMPOSApplication.getInstance().isAppNeedUpgrade) {
            //如果 应用需要升级
            viewBinding.tvUpgrade.setBackgroundResource(R.drawable.rect_10_orange_none);
            viewBinding.tvUpgrade.setText(getString(R.string.upgrade_now));
        } else {
            viewBinding.tvUpgrade.setBackgroundResource(R.drawable.rect_10_green_none);
            viewBinding.tvUpgrade.setText(getString(R.string.system_setting_upgrade));
        }

        //门店信息
        viewBinding.edtStoreName.setText(mSetting.getStoreName());
        viewBinding.edtStoreContactNumber.setText(mSetting.getStoreContactNumber());
        viewBinding.edtStoreAddress.setText(mSetting.getStoreAddress());
        //秤信息
        viewBinding.spinnerScaleType.setSelection(mSetting.getScaleMode());
        //窗口
        viewBinding.spinnerScalePort.setSelection(mSetting.getScalePortPosition());
        //波特率
        viewBinding.spinnerBaudrate.setSelection(mSetting.getScaleBaudrate());
        //打印
        viewBinding.spinnerPrinterType.setSelection(mSetting.getPrinterMode());

        //标签样式
        int type = mSetting.getPriceTagType();
        // Translates the stored price-tag type code into its spinner position. For example, stored
        // 99 selects position 2 and stored 16 selects position 6, and any unlisted code selects
        // position 0. saveConfig holds the reverse table.
        int priceTagType;
        switch (type) {
            case 1:
                priceTagType = 1;
                break;
            case 2:
                priceTagType = 4;
                break;
            case 7:
                priceTagType = 7;
                break;
            case 8:
                priceTagType = 5;
                break;
            case 10:
                priceTagType = 8;
                break;
            case 11:
                priceTagType = 9;
                break;
            case 12:
                priceTagType = 10;
                break;
            case 16:
                priceTagType = 6;
                break;
            case 34:
                priceTagType = 3;
                break;
            case 99:
                priceTagType = 2;
                break;
            default:
                priceTagType = 0;
                break;
        }

        viewBinding.spinnerPrinterMode.setSelection(priceTagType);

        //打印机
        viewBinding.spinnerPrinterPort.setSelection(mSetting.getHidPortsPosition());
        //串口波特率
        int printerBaudratePosition = 0;
        // Maps the stored printer baud rate to a position in the order 4800, 9600, 19200, 38400,
        // 115200. An unlisted rate such as 57600 selects position 0, which saveConfig writes back
        // as 4800.
        switch (mSetting.getBaudrate()) {
            case 4800:
                printerBaudratePosition = 0;
                break;
            case 9600:
                printerBaudratePosition = 1;
                break;
            case 19200:
                printerBaudratePosition = 2;
                break;
            case 38400:
                printerBaudratePosition = 3;
                break;
            case 115200:
                printerBaudratePosition = 4;
                break;
            default:
                printerBaudratePosition = 0;
                break;
        }
        viewBinding.spinnerPrinterBaudrate.setSelection(printerBaudratePosition);
        //二维码
        viewBinding.spinnerBarcodeType.setSelection(mSetting.getPrintModelCode());
        //居中
        viewBinding.switchProductNameCenterAlignment.setChecked(mSetting.isProductNameCenterAlignment());
        //自动打印
        viewBinding.switchAutoPrint.setChecked(mSetting.isStableNetPrint());
        //条码规则
        viewBinding.spinnerBarcodeRule.setSelection(mSetting.getBarCodeRule());
        //PLU偏移
        viewBinding.spinnerPluOffsetRule.setSelection(mSetting.getRulePluOffset());
        //双屏显示
        viewBinding.switchDisplaySecondScreen.setChecked(mSetting.isShowSecondScreen());
        //默认隐藏图片
        viewBinding.switchDisplayPreview.setChecked(mSetting.isGoneImage());
        //默认预览角度
        int angleType = 0;
        // Maps the preview angle in degrees to a position: 0, 90, 180 and 270 give positions 0 to
        // 3, so 180 selects position 2. Any other angle selects 0.
        switch (mSetting.getPreviewViewAngle()) {
            case 0:
                angleType = 0;
                break;
            case 90:
                angleType = 1;
                break;
            case 180:
                angleType = 2;
                break;
            case 270:
                angleType = 3;
                break;
            default:
                angleType = 0;
                break;
        }
        viewBinding.spinnerPreviewAngle.setSelection(angleType);
        //语音播报
        viewBinding.switchVoice.setChecked(mSetting.getOpenTextToSpeech());
        //播放内容
        viewBinding.spinnerVoiceContent.setSelection(mSetting.getTextToSpeech());
        //播放自定义文字
        viewBinding.edtCustomText.setText(mSetting.getTextToSpeechCustom());
        //临时改价
        viewBinding.switchTempChangePrice.setChecked(mSetting.isTempPriceEnable());
        //长期改价
        viewBinding.switchPermanentChangePrice.setChecked(mSetting.isChangePriceEnable());

        //临时折扣
        viewBinding.switchDiscount.setChecked(mSetting.isDiscountEnable());
        //发送货码
        viewBinding.switchSendPrice.setChecked(mSetting.isSendPrice());
        //接收货码
        viewBinding.switchReceivePrice.setChecked(mSetting.isReceivePrice());
        //生鲜锁屏
        viewBinding.switchLockScreenEnable.setChecked(mSetting.isLockScreen());
        //生鲜锁屏
        viewBinding.spinnerLockScreen.setSelection(mSetting.getLockScreenMode());
        //数据上传
        viewBinding.switchLemengDataUpload.setChecked(mSetting.isLemengDataUpload());
        //每行显示商品数量
        int numberType = 0;
        switch (mSetting.getSingleLineProductsNumber()) {
            case 3:
                numberType = 0;
                break;
            case 4:
                numberType = 1;
                break;
            case 5:
                numberType = 2;
                break;
            case 6:
                numberType = 3;
                break;
        }
        viewBinding.spinnerSingleLineProductsNumber.setSelection(numberType);
        //自动锁屏时间
        int lockScreenTimeType = 0;
        // Lock times 10, 20, 30 and 60 become positions 0 to 3. Any other value keeps position 0,
        // which saveConfig turns back into 10.
        switch (mSetting.getLockScreenTime()) {
            case 10:
                lockScreenTimeType = 0;
                break;
            case 20:
                lockScreenTimeType = 1;
                break;
            case 30:
                lockScreenTimeType = 2;
                break;
            case 60:
                lockScreenTimeType = 3;
                break;
        }
        viewBinding.spinnerAutoLockTime.setSelection(lockScreenTimeType);

        //电子价签
        viewBinding.switchDigitLabel.setChecked(mSetting.getHanshowElectronicPriceTag());
        //数字标价签品牌
        viewBinding.spinnerDigitLabel.setSelection(mSetting.getDigitLabelBrand());

        //非自助模式 下 进入设置开关
        viewBinding.switchEnterSettingPage.setChecked(mSetting.isEnterSettingPage());

        //自助模式 开关
        viewBinding.switchSelfHelpMode.setChecked(mSetting.isSelfHelpMode());

        //条码位数
        int ruleBarcodeDigitType = mSetting.getBarcodeDigit();
        // Stored digit setting 0 means the 13-digit layout and 1 the 18-digit layout. Each branch
        // shows only that length's type spinner and label and restores its type. Any other value
        // leaves the visibilities untouched.
        switch (ruleBarcodeDigitType) {
            case 0:
                //13位
                //条码位数
                viewBinding.spinnerRuleBarcodeDigit.setSelection(0);
                //13位条码类型
                viewBinding.spinnerRuleBarcodeType13.setVisibility(View.VISIBLE);
                viewBinding.tvRuleBarcodeType13.setVisibility(View.VISIBLE);
                viewBinding.spinnerRuleBarcodeTypeDropdown13.setVisibility(View.VISIBLE);
                //18位条码类型
                viewBinding.spinnerRuleBarcodeType18.setVisibility(View.GONE);
                viewBinding.tvRuleBarcodeType18.setVisibility(View.GONE);
                viewBinding.spinnerRuleBarcodeTypeDropdown18.setVisibility(View.GONE);
                // The 13-digit type spinner takes the stored index directly as its position.
                viewBinding.spinnerRuleBarcodeType13.setSelection(mSetting.getBarcodeTypeWith13());
                break;
            case 1:
                //18位
                //条码位数
                viewBinding.spinnerRuleBarcodeDigit.setSelection(1);
                //13位条码类型
                viewBinding.spinnerRuleBarcodeType13.setVisibility(View.GONE);
                viewBinding.tvRuleBarcodeType13.setVisibility(View.GONE);
                viewBinding.spinnerRuleBarcodeTypeDropdown13.setVisibility(View.GONE);
                //18位条码类型
                viewBinding.spinnerRuleBarcodeType18.setVisibility(View.VISIBLE);
                viewBinding.tvRuleBarcodeType18.setVisibility(View.VISIBLE);
                viewBinding.spinnerRuleBarcodeTypeDropdown18.setVisibility(View.VISIBLE);
                viewBinding.spinnerRuleBarcodeType18.setSelection(mSetting.getBarcodeTypeWith18());
                //18位码校验 13位校验校验
                viewBinding.etRuleBarcodeWeightProduct5.setSelection(mSetting.getBarcode18Verify());
                // Both verification spinners get the same stored value here, and onItemSelected
                // then keeps them in step.
                viewBinding.etRuleBarcodeCountProduct5.setSelection(mSetting.getBarcode18Verify());
                break;
        }

        //Weight Product 前缀
        viewBinding.etRuleBarcodeWeightProduct1.setText(mSetting.getWeightPrefix());
        //Count Product 前缀
        viewBinding.etRuleBarcodeCountProduct1.setText(mSetting.getUnitPrefix());

        // Runs after the digit and type spinners are restored, so hints and row visibility match
        // those selections.
        changeBarcodeRuleView();

        //识别阈值
        float thresholdValue = mSetting.getDetectThreshold();
        // Compares exactly against the same float literals that saveConfig writes, so a stored
        // 0.85f selects position 2. A threshold not in the list leaves the spinner where it was.
        if (thresholdValue == 0.95f) {
            viewBinding.spinnerThreshold.setSelection(0);
        } else if (thresholdValue == 0.9f) {
            viewBinding.spinnerThreshold.setSelection(1);
        } else if (thresholdValue == 0.85f) {
            viewBinding.spinnerThreshold.setSelection(2);
        } else if (thresholdValue == 0.8f) {
            viewBinding.spinnerThreshold.setSelection(3);
        } else if (thresholdValue == 0.75f) {
            viewBinding.spinnerThreshold.setSelection(4);
        }
        //识别异常结果次数
        int detectCount = mSetting.getDetectCount();
        // The detection count is stored as the spinner position itself, and saveConfig writes the
        // position back unchanged.
        viewBinding.spinnerDetectResultCount.setSelection(detectCount);
    }

    /**
     * Handles only the barcode-rule spinners registered in initListener. Ids not listed in the
     * switch are ignored.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        switch (parent.getId()) {
            // These visibility toggles repeat the ones in initData, so a change to which views
            // belong to each length must be made in both places.
            case R.id.spinner_rule_barcode_digit:
                //位数选择
                if (position == 0) {
                    //13位
                    viewBinding.spinnerRuleBarcodeType13.setVisibility(View.VISIBLE);
                    viewBinding.tvRuleBarcodeType13.setVisibility(View.VISIBLE);
                    viewBinding.spinnerRuleBarcodeTypeDropdown13.setVisibility(View.VISIBLE);
                    viewBinding.spinnerRuleBarcodeType18.setVisibility(View.GONE);
                    viewBinding.tvRuleBarcodeType18.setVisibility(View.GONE);
                    viewBinding.spinnerRuleBarcodeTypeDropdown18.setVisibility(View.GONE);
                } else if (position == 1) {
                    //18 位
                    viewBinding.spinnerRuleBarcodeType13.setVisibility(View.GONE);
                    viewBinding.tvRuleBarcodeType13.setVisibility(View.GONE);
                    viewBinding.spinnerRuleBarcodeTypeDropdown13.setVisibility(View.GONE);
                    viewBinding.spinnerRuleBarcodeType18.setVisibility(View.VISIBLE);
                    viewBinding.tvRuleBarcodeType18.setVisibility(View.VISIBLE);
                    viewBinding.spinnerRuleBarcodeTypeDropdown18.setVisibility(View.VISIBLE);
                }
                // Runs after the visibility change so hints and sub-fields follow the newly picked
                // length.
                changeBarcodeRuleView();
                break;
            case R.id.spinner_rule_barcode_type_13:
            case R.id.spinner_rule_barcode_type_18:
                changeBarcodeRuleView();
                break;
            // The two verification spinners mirror each other. Choosing position 1 here sets the
            // count spinner to 1; its own callback then finds the positions equal and stops. The
            // inequality test is what ends the back-and-forth, and saveConfig reads only the
            // weight spinner because of this mirroring.
            case R.id.et_rule_barcode_weight_product_5:
                //校验选择

                //选中的校验
                if (position != viewBinding.etRuleBarcodeCountProduct5.getSelectedItemPosition()) {
                    viewBinding.etRuleBarcodeCountProduct5.setSelection(position);
                }
                break;
            case R.id.et_rule_barcode_count_product_5:
                //Count product
                if (position != viewBinding.etRuleBarcodeWeightProduct5.getSelectedItemPosition()) {
                    viewBinding.etRuleBarcodeWeightProduct5.setSelection(position);
                }
                break;
        }

    }
    /**
     * Rearranges the barcode-rule rows from the current digit and type positions. It picks hint
     * strings for the weight-product fields and shows or hides the count-product fields, the
     * counting-code row and the 18-digit verification rows. Branches that show the counting-code
     * or verification spinners also re-select them from mSetting, so a type change discards an
     * unsaved pick in those spinners. Positions with no branch leave the views as they were.
     */
    private void changeBarcodeRuleView(){
        int ruleBarcodeDigitPosition = viewBinding.spinnerRuleBarcodeDigit.getSelectedItemPosition();
        if (ruleBarcodeDigitPosition == 0) {
            //13位码
            int ruleBarcodeType13Position = viewBinding.spinnerRuleBarcodeType13.getSelectedItemPosition();
            // For the 13-digit price code there are no counting-code or verification rows, and
            // both count-product fields are visible with the same hints as the weight product.
            if (ruleBarcodeType13Position == 0) {
                //价格码
                viewBinding.etRuleBarcodeWeightProduct3.setHint(getString(R.string.rule_barcode_total_code));
                viewBinding.etRuleBarcodeWeightProduct4.setHint(getString(R.string.rule_barcode_EAN13_verify));
                //18位码校验
                viewBinding.clRuleBarcodeWeightProduct5.setVisibility(View.GONE);
                viewBinding.weight5Plus.setVisibility(View.GONE);
                //counting code
                viewBinding.clCountProductCountCode.setVisibility(View.GONE);
                // The counting-code row is hidden here, but its spinner keeps a position, and
                // saveConfig still stores that position as the count type.
                viewBinding.countProductPlus1.setVisibility(View.GONE);
                viewBinding.countProductPlus2.setVisibility(View.VISIBLE);
                //Unit Price
                viewBinding.etRuleBarcodeCountProduct3.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct3.setHint(getString(R.string.rule_barcode_total_code));
                viewBinding.etRuleBarcodeCountProduct4.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct4.setHint(getString(R.string.rule_barcode_EAN13_verify));
                //18位码校验
                viewBinding.clRuleBarcodeCountProduct5.setVisibility(View.GONE);
                viewBinding.count5Plus.setVisibility(View.GONE);

            } else if (ruleBarcodeType13Position == 1) {
                //重量码
                viewBinding.etRuleBarcodeWeightProduct3.setHint(getString(R.string.rule_barcode_weight_code));
                viewBinding.etRuleBarcodeWeightProduct4.setHint(getString(R.string.rule_barcode_EAN13_verify));
                //18位码校验
                viewBinding.clRuleBarcodeWeightProduct5.setVisibility(View.GONE);
                viewBinding.weight5Plus.setVisibility(View.GONE);
                //counting code
                viewBinding.etRuleBarcodeCountProduct3.setVisibility(View.GONE);
                viewBinding.clCountProductCountCode.setVisibility(View.VISIBLE);
                // Restores the stored counting-code position whenever this type is shown.
                viewBinding.etRuleBarcodeCountProductCountCode.setSelection(mSetting.getCountType());
                viewBinding.countProductPlus1.setVisibility(View.GONE);
                viewBinding.countProductPlus2.setVisibility(View.VISIBLE);
                //Unit Price
                viewBinding.etRuleBarcodeCountProduct4.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct4.setHint(getString(R.string.rule_barcode_EAN13_verify));
                //18位码校验
                viewBinding.clRuleBarcodeCountProduct5.setVisibility(View.GONE);
                viewBinding.count5Plus.setVisibility(View.GONE);
            }
        } else if (ruleBarcodeDigitPosition == 1) {
            //18位码
            int ruleBarcodeType18Position = viewBinding.spinnerRuleBarcodeType18.getSelectedItemPosition();
            // All 18-digit layouts show the verification rows. Positions 0 and 1 keep
            // count-product field 3 beside the counting code, while positions 2 and 3 use field 4
            // instead.
            if (ruleBarcodeType18Position == 0) {
                //重量码（合计金额、合计重量）
                viewBinding.etRuleBarcodeWeightProduct3.setHint(getString(R.string.rule_barcode_total_price_code));
                viewBinding.etRuleBarcodeWeightProduct4.setHint(getString(R.string.barcode_type_13_weight));
                //18位码校验
                viewBinding.clRuleBarcodeWeightProduct5.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeWeightProduct5.setSelection(mSetting.getBarcode18Verify());
                viewBinding.weight5Plus.setVisibility(View.VISIBLE);
                //counting code
                viewBinding.etRuleBarcodeCountProduct3.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct3.setHint(getString(R.string.rule_barcode_total_price_code));
                viewBinding.clCountProductCountCode.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProductCountCode.setSelection(mSetting.getCountType());
                viewBinding.countProductPlus1.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct4.setVisibility(View.GONE);
                viewBinding.countProductPlus2.setVisibility(View.GONE);
                //18位码校验
                viewBinding.clRuleBarcodeCountProduct5.setVisibility(View.VISIBLE);
                viewBinding.count5Plus.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct5.setSelection(mSetting.getBarcode18Verify());
            } else if (ruleBarcodeType18Position == 1) {
                //重量码(单价、重量)
                viewBinding.etRuleBarcodeWeightProduct3.setHint(getString(R.string.rule_barcode_unit_price_code));
                viewBinding.etRuleBarcodeWeightProduct4.setHint(getString(R.string.barcode_type_13_weight));
                //18位码校验
                viewBinding.clRuleBarcodeWeightProduct5.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeWeightProduct5.setSelection(mSetting.getBarcode18Verify());
                viewBinding.weight5Plus.setVisibility(View.VISIBLE);
                //counting code
                viewBinding.etRuleBarcodeCountProduct3.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct3.setHint(getString(R.string.rule_barcode_unit_price_code));
                viewBinding.clCountProductCountCode.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProductCountCode.setSelection(mSetting.getCountType());
                viewBinding.countProductPlus1.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct4.setVisibility(View.GONE);
                viewBinding.countProductPlus2.setVisibility(View.GONE);
                //18位码校验
                viewBinding.clRuleBarcodeCountProduct5.setVisibility(View.VISIBLE);
                viewBinding.count5Plus.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct5.setSelection(mSetting.getBarcode18Verify());
            } else if (ruleBarcodeType18Position == 2) {
                //重量码（重量、单价）
                viewBinding.etRuleBarcodeWeightProduct3.setHint(getString(R.string.barcode_type_13_weight));
                viewBinding.etRuleBarcodeWeightProduct4.setHint(getString(R.string.rule_barcode_unit_price_code));
                //18位码校验
                viewBinding.clRuleBarcodeWeightProduct5.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeWeightProduct5.setSelection(mSetting.getBarcode18Verify());
                viewBinding.weight5Plus.setVisibility(View.VISIBLE);
                //counting code
                viewBinding.etRuleBarcodeCountProduct3.setVisibility(View.GONE);
                viewBinding.clCountProductCountCode.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProductCountCode.setSelection(mSetting.getCountType());
                viewBinding.countProductPlus1.setVisibility(View.GONE);
                viewBinding.etRuleBarcodeCountProduct4.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct4.setHint(getString(R.string.rule_barcode_unit_price_code));
                viewBinding.countProductPlus2.setVisibility(View.VISIBLE);
                //18位码校验
                viewBinding.clRuleBarcodeCountProduct5.setVisibility(View.VISIBLE);
                viewBinding.count5Plus.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct5.setSelection(mSetting.getBarcode18Verify());
            } else if (ruleBarcodeType18Position == 3) {
                //合计重量（合计金额、合计重量）
                viewBinding.etRuleBarcodeWeightProduct3.setHint(getString(R.string.barcode_type_13_weight));
                viewBinding.etRuleBarcodeWeightProduct4.setHint(getString(R.string.rule_barcode_total_price_code));
                //18位码校验
                viewBinding.clRuleBarcodeWeightProduct5.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeWeightProduct5.setSelection(mSetting.getBarcode18Verify());
                viewBinding.weight5Plus.setVisibility(View.VISIBLE);
                //counting code
                viewBinding.etRuleBarcodeCountProduct3.setVisibility(View.GONE);
                viewBinding.clCountProductCountCode.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProductCountCode.setSelection(mSetting.getCountType());
                viewBinding.countProductPlus1.setVisibility(View.GONE);
                viewBinding.etRuleBarcodeCountProduct4.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct4.setHint(getString(R.string.rule_barcode_total_price_code));
                viewBinding.countProductPlus2.setVisibility(View.VISIBLE);
                //18位码校验
                viewBinding.clRuleBarcodeCountProduct5.setVisibility(View.VISIBLE);
                viewBinding.count5Plus.setVisibility(View.VISIBLE);
                viewBinding.etRuleBarcodeCountProduct5.setSelection(mSetting.getBarcode18Verify());
            }
        }
    }

    /**
     * Attaches the handlers. Only the switches and spinners registered here reach onCheckedChanged
     * and onItemSelected, so the remaining switches change without a password prompt.
     */
    @Override
    protected void initListener() {
        viewBinding.tvUpgrade.setOnClickListener(this);
        viewBinding.tvLogout.setOnClickListener(this);
        viewBinding.tvChangePermissionPassword.setOnClickListener(this);
        viewBinding.tvChangeLockScreenPassword.setOnClickListener(this);
        viewBinding.switchTempChangePrice.setOnCheckedChangeListener(this);
        viewBinding.switchPermanentChangePrice.setOnCheckedChangeListener(this);
        viewBinding.switchPermanentChangePrice.setOnCheckedChangeListener(this);
        viewBinding.switchDiscount.setOnCheckedChangeListener(this);
        viewBinding.switchEnterSettingPage.setOnCheckedChangeListener(this);
        viewBinding.spinnerRuleBarcodeDigit.setOnItemSelectedListener(this);
        viewBinding.spinnerRuleBarcodeType13.setOnItemSelectedListener(this);
        viewBinding.spinnerRuleBarcodeType18.setOnItemSelectedListener(this);
        viewBinding.etRuleBarcodeWeightProduct5.setOnItemSelectedListener(this);
        viewBinding.etRuleBarcodeCountProduct5.setOnItemSelectedListener(this);
    }

    /**
     * Writes each widget back into mSetting using the reverse of initData's mappings, builds and
     * stores BarCodeOptions, then saves mSetting and returns the same object.
     */
    @Override
    protected PosProjectSetting saveConfig() {
        //门店信息
        mSetting.setStoreName(viewBinding.edtStoreName.getText().toString().trim());
        mSetting.setStoreAddress(viewBinding.edtStoreAddress.getText().toString().trim());
        mSetting.setStoreContactNumber(viewBinding.edtStoreContactNumber.getText().toString().trim());
        //PrinterDirection
        if ((mSetting.getScaleMode() == 14 && mSetting.getPrinterMode() == 13) || mSetting.getPrinterMode() == 15 || mSetting.getPrinterMode() == 11 || mSetting.getPrinterMode() == 14 || mSetting.getPrinterMode() == 10 || mSetting.getPrinterMode() == 16 || mSetting.getPrinterMode() == 7 || mSetting.getPrinterMode() == 12) {
            mSetting.setPrinterRedirect(viewBinding.spinnerPrinterDirection.getSelectedItemPosition());
        }

        //秤信息
        mSetting.setScaleMode(viewBinding.spinnerScaleType.getSelectedItemPosition());
        //窗口
        mSetting.setScalePortPosition(viewBinding.spinnerScalePort.getSelectedItemPosition());
        //波特
        mSetting.setScaleBaudrate(viewBinding.spinnerBaudrate.getSelectedItemPosition());
        //type
        mSetting.setPrinterMode(viewBinding.spinnerPrinterType.getSelectedItemPosition());
        // edtPos is the only device-information field read back. The other device fields are
        // display only.
        mSetting.setScaleNumber(viewBinding.edtPos.getText().toString().trim());
        //标签样式
        int type = viewBinding.spinnerPrinterMode.getSelectedItemPosition();
        // Reverses initData's price-tag table: position 2 stores 99 and position 6 stores 16.
        // Position 0 or any unlisted position stores 0.
        int priceTagType = 0;
        switch (type) {
            case 1:
                priceTagType = 1;
                break;
            case 2:
                priceTagType = 99;
                break;
            case 3:
                priceTagType = 34;
                break;
            case 4:
                priceTagType = 2;
                break;
            case 5:
                priceTagType = 8;
                break;
            case 6:
                priceTagType = 16;
                break;
            case 7:
                priceTagType = 7;
                break;
            case 8:
                priceTagType = 10;
                break;
            case 9:
                priceTagType = 11;
                break;
            case 10:
                priceTagType = 12;
                break;
        }
        mSetting.setPriceTagType(priceTagType);

        //打印机
        mSetting.setHidPortsPosition(viewBinding.spinnerPrinterPort.getSelectedItemPosition());
        //串口波特率
        int printerBaudrateType = viewBinding.spinnerPrinterBaudrate.getSelectedItemPosition();
        int printerBaudrate = 0;
        // Turns the position into a baud rate: positions 0 to 4 give 4800 up to 115200, so
        // position 2 gives 19200. An unexpected position falls back to 9600, while initData's
        // default selects 4800.
        switch (printerBaudrateType) {
            case 0:
                printerBaudrate = 4800;
                break;
            case 1:
                printerBaudrate = 9600;
                break;
            case 2:
                printerBaudrate = 19200;
                break;
            case 3:
                printerBaudrate = 38400;
                break;
            case 4:
                printerBaudrate = 115200;
                break;
            default:
                printerBaudrate = 9600;
                break;
        }
        mSetting.setBaudrate(printerBaudrate);
        //二维码
        mSetting.setPrintModelCode(viewBinding.spinnerBarcodeType.getSelectedItemPosition());
        //居中
        mSetting.setProductNameCenterAlignment(viewBinding.switchProductNameCenterAlignment.isChecked());
        //自动打印
        mSetting.setStableNetPrint(viewBinding.switchAutoPrint.isChecked());
        //条码规则
        mSetting.setBarCodeRule(viewBinding.spinnerBarcodeRule.getSelectedItemPosition());
        //PLU偏移
        mSetting.setRulePluOffset(viewBinding.spinnerPluOffsetRule.getSelectedItemPosition());
        //双屏显示
        mSetting.setShowSecondScreen(viewBinding.switchDisplaySecondScreen.isChecked());
        //默认隐藏图片
        mSetting.setGoneImage(viewBinding.switchDisplayPreview.isChecked());
        //默认预览角度
        int angleType = viewBinding.spinnerPreviewAngle.getSelectedItemPosition();
        int angle = 0;
        // Positions 0 to 3 give 0, 90, 180 and 270 degrees. Any other position stores 0.
        switch (angleType) {
            case 0:
                angle = 0;
                break;
            case 1:
                angle = 90;
                break;
            case 2:
                angle = 180;
                break;
            case 3:
                angle = 270;
                break;
        }
        mSetting.setPreviewViewAngle(angle);
        //语音播报
        mSetting.setOpenTextToSpeech(viewBinding.switchVoice.isChecked());
        //播放内容
        mSetting.setTextToSpeech(viewBinding.spinnerVoiceContent.getSelectedItemPosition());
        //播放自定义文字
        String text = "";
        // An empty field stores an empty string. Otherwise the trimmed text is kept.
        if (!TextUtils.isEmpty(viewBinding.edtCustomText.getText())) {
            text = viewBinding.edtCustomText.getText().toString().trim();
        }
        mSetting.setTextToSpeechCustom(text);
        //临时改价
        mSetting.setTempPriceEnable(viewBinding.switchTempChangePrice.isChecked());
        //长期改价
        mSetting.setChangePriceEnable(viewBinding.switchPermanentChangePrice.isChecked());

        //临时折扣
        mSetting.setDiscountEnable(viewBinding.switchDiscount.isChecked());
        //发送货码
        mSetting.setSendPrice(viewBinding.switchSendPrice.isChecked());
        //接收货码
        mSetting.setReceivePrice(viewBinding.switchReceivePrice.isChecked());
        //生鲜锁屏
        mSetting.setLockScreen(viewBinding.switchLockScreenEnable.isChecked());
        //生鲜锁屏
        mSetting.setLockScreenMode(viewBinding.spinnerLockScreen.getSelectedItemPosition());
        //数据上传
        mSetting.setLemengDataUpload(viewBinding.switchLemengDataUpload.isChecked());
        //每行显示商品数量
        int numberType = viewBinding.spinnerSingleLineProductsNumber.getSelectedItemPosition();
        // Positions 0 to 3 give 3 to 6 products per line, and the default also gives 3.
        int singleLineProductsNumber = 0;
        switch (numberType) {
            case 0:
                singleLineProductsNumber = 3;
                break;
            case 1:
                singleLineProductsNumber = 4;
                break;
            case 2:
                singleLineProductsNumber = 5;
                break;
            case 3:
                singleLineProductsNumber = 6;
                break;
            default:
                singleLineProductsNumber = 3;
                break;
        }
        mSetting.setSingleLineProductsNumber(singleLineProductsNumber);
        //自动锁屏时间
        int lockScreenTimeType = viewBinding.spinnerAutoLockTime.getSelectedItemPosition();
        // Starts at 10 so an unlisted position stores the same value as position 0.
        int lockScreenTime = 10;
        switch (lockScreenTimeType) {
            case 0:
                lockScreenTime = 10;
                break;
            case 1:
                lockScreenTime = 20;
                break;
            case 2:
                lockScreenTime = 30;
                break;
            case 3:
                lockScreenTime = 60;
                break;
        }
        mSetting.setLockScreenTime(lockScreenTime);

        //电子价签
        mSetting.setHanshowElectronicPriceTag(viewBinding.switchDigitLabel.isChecked());
        //电子价签数字品牌
        mSetting.setDigitLabelBrand(viewBinding.spinnerDigitLabel.getSelectedItemPosition());

        //非自助模式 下 进入设置中开关
        mSetting.setEnterSettingPage(viewBinding.switchEnterSettingPage.isChecked());
        //自助模式 开关
        boolean selfHelpMode = viewBinding.switchSelfHelpMode.isChecked();
        // Self-help mode overrides the separate enter-settings switch. With self-help on,
        // enterSettingPage is stored as false whatever that switch shows.
        if (selfHelpMode) {
            //开启自助模式时，非自助模式下进入设置页开关固定为 false
            mSetting.setEnterSettingPage(false);
        }
        mSetting.setSelfHelpMode(selfHelpMode);


        // A new BarCodeOptions is built on each save and filled only from the widgets. Fields on
        // branches not taken keep the object's initial values.
        BarCodeOptions barCodeOptions = new BarCodeOptions();
        //条码类型与条码位数
        int ruleBarcodeDigitPosition = viewBinding.spinnerRuleBarcodeDigit.getSelectedItemPosition();
        // 13-digit codes always use "EAN13" as the check calculation. Only the type spinner
        // chooses between "PRICE_CODE" and "WEIGHT_CODE".
        if (ruleBarcodeDigitPosition == 0) {
            //13位码
            mSetting.setBarcodeDigit(0);
            barCodeOptions.setCodeLength(13);
            barCodeOptions.setDigitCalcType("EAN13");

            int ruleBarcodeType13Position = viewBinding.spinnerRuleBarcodeType13.getSelectedItemPosition();
            if (ruleBarcodeType13Position == 0) {
                //13位价格码
                mSetting.setBarcodeTypeWith13(0);
                barCodeOptions.setCodeType("PRICE_CODE");
            } else if (ruleBarcodeType13Position == 1) {
                //13位重量码
                mSetting.setBarcodeTypeWith13(1);
                barCodeOptions.setCodeType("WEIGHT_CODE");
            }
        } else if (ruleBarcodeDigitPosition == 1) {
            //18位码
            mSetting.setBarcodeDigit(1);
            barCodeOptions.setCodeLength(18);
            //18位码校验
            int barcode18Verify = viewBinding.etRuleBarcodeWeightProduct5.getSelectedItemPosition();
            // The verification choice is read from the weight spinner only. Position 0 selects
            // "CODE128" and any other position selects "EAN13", so position 1 gives "EAN13".
            mSetting.setBarcode18Verify(barcode18Verify);
            String digitCalcType = "EAN13";
            if (barcode18Verify == 0) {
                digitCalcType = "CODE128";
            }
            barCodeOptions.setDigitCalcType(digitCalcType);

            // Each of the four 18-digit type positions stores the same index in mSetting and a
            // matching code-type name in BarCodeOptions.
            int ruleBarcodeType18Position = viewBinding.spinnerRuleBarcodeType18.getSelectedItemPosition();
            if (ruleBarcodeType18Position == 0) {
                //18位码 (合计金额、合计重量)
                mSetting.setBarcodeTypeWith18(0);
                barCodeOptions.setCodeType("ALL_PRICE_WEIGHT_CODE");
            } else if (ruleBarcodeType18Position == 1) {
                //18位码 : 单价、重量
                mSetting.setBarcodeTypeWith18(1);
                barCodeOptions.setCodeType("UNIT_PRICE_WEIGHT_CODE");
            } else if (ruleBarcodeType18Position == 2) {
                //18位码 : 重量、单价
                mSetting.setBarcodeTypeWith18(2);
                barCodeOptions.setCodeType("WEIGHT_UNIT_PRICE_CODE");
            } else if (ruleBarcodeType18Position == 3) {
                //18位码：合计重量、合计金额
                mSetting.setBarcodeTypeWith18(3);
                barCodeOptions.setCodeType("WEIGHT_ALL_PRICE_CODE");
            }


        }

        //Weight Product 前缀值
        Editable etRuleBarcodeWeightProduct1Editable = viewBinding.etRuleBarcodeWeightProduct1.getText();
        // Prefix text is saved as typed, without trimming, into both mSetting and BarCodeOptions.
        if (etRuleBarcodeWeightProduct1Editable != null) {
            mSetting.setWeightPrefix(etRuleBarcodeWeightProduct1Editable.toString());
            barCodeOptions.setPrefixValueWeight(etRuleBarcodeWeightProduct1Editable.toString());
        }

        //Count Product 前缀值
        Editable etRuleBarcodeCountProduct1Editable = viewBinding.etRuleBarcodeCountProduct1.getText();
        if (etRuleBarcodeCountProduct1Editable != null) {
            mSetting.setUnitPrefix(etRuleBarcodeCountProduct1Editable.toString());
            barCodeOptions.setPrefixValueUnit(etRuleBarcodeCountProduct1Editable.toString());
        }

        //Counting Code
        int etRuleBarcodeCountProductCountCodePosition = viewBinding.etRuleBarcodeCountProductCountCode.getSelectedItemPosition();
        // Counting-code positions 0 to 4 map to the names "TYPE_00001" through "TYPE_10000". This
        // runs even when the row is hidden, and BarCodeOptions is then saved locally before the
        // threshold and detection settings are handled.
        if (etRuleBarcodeCountProductCountCodePosition == 0) {
            mSetting.setCountType(0);
            barCodeOptions.setCountCodeType("TYPE_00001");
        } else if (etRuleBarcodeCountProductCountCodePosition == 1) {
            mSetting.setCountType(1);
            barCodeOptions.setCountCodeType("TYPE_00010");
        } else if (etRuleBarcodeCountProductCountCodePosition == 2) {
            mSetting.setCountType(2);
            barCodeOptions.setCountCodeType("TYPE_00100");
        } else if (etRuleBarcodeCountProductCountCodePosition == 3) {
            mSetting.setCountType(3);
            barCodeOptions.setCountCodeType("TYPE_01000");
        } else if (etRuleBarcodeCountProductCountCodePosition == 4) {
            mSetting.setCountType(4);
            barCodeOptions.setCountCodeType("TYPE_10000");
        }
        //保存至本地
        PreferencesManager.getInstance().setBarcodeOptionWithLocal(barCodeOptions);

        //识别阈值
        int spinnerThresholdPosition = viewBinding.spinnerThreshold.getSelectedItemPosition();
        // Positions 0 to 4 store 0.95f down to 0.75f in steps of 0.05. An unlisted position leaves
        // the stored threshold unchanged.
        if (spinnerThresholdPosition == 0) {
            mSetting.setDetectThreshold(0.95f);
        } else if (spinnerThresholdPosition == 1) {
            mSetting.setDetectThreshold(0.90f);
        } else if (spinnerThresholdPosition == 2) {
            mSetting.setDetectThreshold(0.850f);
        } else if (spinnerThresholdPosition == 3) {
            mSetting.setDetectThreshold(0.80f);
        } else if (spinnerThresholdPosition == 4) {
            mSetting.setDetectThreshold(0.75f);
        }

        mSetting.setDetectCount(viewBinding.spinnerDetectResultCount.getSelectedItemPosition());
        // Persists the whole mSetting, including everything set above, and returns that same
        // instance.
        PreferencesManager.getInstance().savePosProjectSetting(mSetting);
        return mSetting;
    }

    /**
     * Routes the four clickable text views registered in initListener to their actions.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_upgrade:
                //软件升级
                checkVersion();
                break;
            case R.id.tv_logout:
                //退出登录
                logout();
                break;
            case R.id.tv_change_permission_password:
                //修改 权限密码
                changePermissionPassword();
                break;
            case R.id.tv_change_lock_screen_password:
                //修改生鲜锁屏密码
                changeLockScreenPassword();
                break;
        }
    }

    /**
     * 修改锁屏密码
     */
    private void changeLockScreenPassword() {
        // The popup carries out the password change itself. All three callbacks are empty, so its
        // outcome does not touch this fragment.
        LockScreenPasswordChangePopWindow popWindow = new LockScreenPasswordChangePopWindow(getActivity(), getView(), new PasswordChangePopWindow.OnPasswordChangeInputListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onDismiss() {
            }
        });
        popWindow.showWindow();
    }

    /**
     * 修改改价、折扣等权限密码
     */
    private void changePermissionPassword() {
        // Follows the same pattern with the price-change password popup, and its callbacks are
        // also empty.
        ChangePricePasswordChangePopWindow popWindow = new ChangePricePasswordChangePopWindow(getActivity(), getView(), new PasswordChangePopWindow.OnPasswordChangeInputListener() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFail() {
            }

            @Override
            public void onDismiss() {
            }
        });
        popWindow.showWindow();
    }

    /**
     * 退出程序
     */
    private void logout() {
        // Nothing happens unless the tip dialog is confirmed.
        MyDialogUtils.showTipDialog(getActivity(), getString(R.string.tips_sweet), getString(R.string.exit_progrm), new MyDialogUtils.TipConfirmListener() {
            @Override
            public void confirm() {
                // Clears the activities tracked by the application, then finishes the host.
                // requireActivity throws if the fragment is no longer attached.
                WMPOSApplication.getInstance().removeALLActivity();
                requireActivity().finish();
            }
        });
    }

    /**
     * The four guarded switches flip at once. If the host SettingsActivity has not unlocked the
     * price permission, a password popup follows, and a failed entry flips the switch back. The
     * casts require the host to be a SettingsActivity.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.switch_temp_change_price:
            case R.id.switch_permanent_change_price:
            case R.id.switch_discount:
            case R.id.switch_enter_setting_page:
                //临时改价、长期改价、折扣、非自助模式下进入设置操作开关 解锁弹窗
                if (!isPasswordInputDialogShowing && !((SettingsActivity) getActivity()).isUnlockPricePermission()) {
                    // The flag is set before the popup opens and cleared only in onDismiss, so
                    // further toggles while the popup is open don't stack more popups.
                    isPasswordInputDialogShowing = true;
                    // A correct password unlocks the permission on the activity, and later toggles
                    // skip the prompt while it stays unlocked.
                    PasswordInputPopWindow popWindow = new PasswordInputPopWindow(getActivity(), getView(), new PasswordInputPopWindow.OnPasswordInputListener() {
                        @Override
                        public void onSuccess() {
                            ((SettingsActivity) getActivity()).setUnlockPricePermission(true);
                        }

                        @Override
                        public void onFail() {
                            ((SettingsActivity) getActivity()).setUnlockPricePermission(false);
                            // Reverting calls setChecked, which re-enters onCheckedChanged. If the
                            // showing flag is still set at that moment, no second popup opens.
                            buttonView.setChecked(!isChecked);
                        }

                        @Override
                        public void onDismiss() {
                            isPasswordInputDialogShowing = false;
                        }
                    });
                    popWindow.showWindow();
                }
                break;
        }
    }

    /**
     * 检测当前版本是不是最新的 版本
     */
    private void checkVersion() {
        // Asks the server for version information, sending a fixed string, a fixed number and the
        // Android release. The request runs on the io scheduler and its result is delivered on the
        // main thread.
        ApiService.getInstance()
                .version("posAndroid", String.valueOf(20102100), Build.VERSION.RELEASE)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<WrapperResponseEntity<AppVersionDTO>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<AppVersionDTO> version) {
                        super.onNext(version);
                        // A null reply, an unsuccessful flag, missing data or a missing version
                        // code all count as already up to date.
                        if (version == null || !version.isSuccessful() || version.getData() == null || version.getData().getVersionCode() == null) {
                            //当前 最新版本
                            ToastShowUtils.showToastMsg(getString(R.string.currently_latest_version));
                        } else {
                            //EventBus Event
                            AppUpdaterEvent event = new AppUpdaterEvent();
                            // Copies the version details into an AppUpdaterEvent and posts it on
                            // the default EventBus. This fragment only posts the event; any
                            // subscriber to it handles the update.
                            event.setDesciption(version.getData().getDesciption());
                            event.setVersionCode(version.getData().getVersionCode());
                            event.setVersionName(version.getData().getVersionName());
                            event.setDownloadUrl(version.getData().getDownloadUrl());
                            event.setForceUpdate(version.getData().getForceUpdate());
                            EventBus.getDefault().post(event);
                        }
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        // Logs the exception's message field. The toast uses getMessage instead
                        // and is skipped when that is empty.
                        XLog.i(ex.message);
                        if (!TextUtils.isEmpty(ex.getMessage())) {
                            ToastShowUtils.showToastErrorMsg(ex.getMessage());
                        }
                    }
                });
    }

    /**
     * Required by AdapterView.OnItemSelectedListener. An empty selection needs no layout change
     * here.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
