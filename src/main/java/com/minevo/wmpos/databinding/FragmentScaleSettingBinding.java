/*
 * Holds direct references to the views of the fragment_scale_setting layout, so screen code can
 * use them without repeated findViewById calls and casts. inflate builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by resource id, stops at
 * the first one it cannot find, and otherwise hands every reference to the private constructor.
 * The resulting object keeps each view in a final field and exposes the root through getRoot, as
 * the ViewBinding interface requires. Nothing here sets text, listeners, adapters or state;
 * callers read and configure the views after binding.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.minevo.common.view.CustomSpinner;
import com.minevo.wmpos.R;

/**
 * <p>
 * 设置界面
 */
public final class FragmentScaleSettingBinding implements ViewBinding {
    /**
     * Root of the bound tree. Its type is FrameLayout because bind casts the passed view to
     * FrameLayout. Unlike the public child fields, it is private and reached only through getRoot.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * One of only two TextInputEditText fields, the other being edtSftpPassword. The remaining
     * text inputs are plain EditText, so code that handles all inputs alike should stay with the
     * EditText API.
     */
    @NonNull
    public final TextInputEditText edtSftpImagePassword;

    /**
     * Stored as a plain EditText. The binding keeps only the widget, so converting its text to a
     * number, and handling empty or non-numeric text, is left to the caller.
     */
    @NonNull
    public final EditText edtSftpImagePort;

    /**
     * A single EditText holds this group's address, whereas the group without Image in its names
     * splits its address across etSftpIpAddress1 to etSftpIpAddress4. Code that reads both groups
     * must handle the two shapes separately.
     */
    @NonNull
    public final EditText edtSftpImageServerAddress;

    /**
     * Plain EditText, like edtSftpUsername. Only the password inputs of the two groups use the
     * Material subtype.
     */
    @NonNull
    public final EditText edtSftpImageUsername;

    @NonNull
    public final TextInputEditText edtSftpPassword;

    /**
     * Counterpart of edtSftpImagePort for the group without Image in its names. The same
     * caller-side parsing rule applies.
     */
    @NonNull
    public final EditText edtSftpPort;

    @NonNull
    public final EditText edtSftpUsername;

    /**
     * First of four numbered EditText fields, bound from et_sftp_ip_address_1 through
     * et_sftp_ip_address_4. Each is a separate widget, so a caller building one value from them
     * reads all four in order and must decide how to treat any that are empty.
     */
    @NonNull
    public final EditText etSftpIpAddress1;

    @NonNull
    public final EditText etSftpIpAddress2;

    @NonNull
    public final EditText etSftpIpAddress3;

    @NonNull
    public final EditText etSftpIpAddress4;

    /**
     * Guidelines come in sets of four for each section prefix: Discount, PriceTag,
     * SftpTransferImage, SftpTransfer, TotalPrice, Transfer and Unit. A Guideline is a
     * ConstraintLayout helper that draws nothing; other views are positioned against it. A caller
     * that moves one at runtime changes its constraint position, not any content.
     */
    @NonNull
    public final Guideline glDiscountV1;

    @NonNull
    public final Guideline glDiscountV2;

    @NonNull
    public final Guideline glDiscountV3;

    @NonNull
    public final Guideline glDiscountV4;

    @NonNull
    public final Guideline glPriceTagV1;

    @NonNull
    public final Guideline glPriceTagV2;

    @NonNull
    public final Guideline glPriceTagV3;

    @NonNull
    public final Guideline glPriceTagV4;

    @NonNull
    public final Guideline glSftpTransferImageV1;

    @NonNull
    public final Guideline glSftpTransferImageV2;

    @NonNull
    public final Guideline glSftpTransferImageV3;

    @NonNull
    public final Guideline glSftpTransferImageV4;

    @NonNull
    public final Guideline glSftpTransferV1;

    @NonNull
    public final Guideline glSftpTransferV2;

    @NonNull
    public final Guideline glSftpTransferV3;

    @NonNull
    public final Guideline glSftpTransferV4;

    @NonNull
    public final Guideline glTotalPriceV1;

    @NonNull
    public final Guideline glTotalPriceV2;

    @NonNull
    public final Guideline glTotalPriceV3;

    @NonNull
    public final Guideline glTotalPriceV4;

    @NonNull
    public final Guideline glTransferV1;

    @NonNull
    public final Guideline glTransferV2;

    @NonNull
    public final Guideline glTransferV3;

    @NonNull
    public final Guideline glTransferV4;

    @NonNull
    public final Guideline glUnitV1;

    @NonNull
    public final Guideline glUnitV2;

    @NonNull
    public final Guideline glUnitV3;

    @NonNull
    public final Guideline glUnitV4;

    /**
     * Each iv field shares a name stem with a spinner, for example ivBarcodeSource with
     * spinnerBarcodeSource. The binding links none of them, so if tapping an icon should open its
     * spinner, the caller must wire that up.
     */
    @NonNull
    public final ImageView ivBarcodeSource;

    /**
     * Its stem only partly matches spinnerDiscountMode. ivPriceTagWeightUnitDropdown and
     * ivTotalPriceReservedDigitsDropdown likewise add a Dropdown suffix to their spinner's stem,
     * so pairing by exact name does not work for these.
     */
    @NonNull
    public final ImageView ivDiscountDropdown;

    @NonNull
    public final ImageView ivPriceTagSource;

    @NonNull
    public final ImageView ivPriceTagWeightUnitDropdown;

    /**
     * Shares its stem with spinnerPriceUnitOfUpperComputer and tvPriceUnitOfUpperComputer. The
     * three are separate views, so changing one of them leaves the other two unchanged.
     */
    @NonNull
    public final ImageView ivPriceUnitOfUpperComputer;

    @NonNull
    public final ImageView ivRemainderProcessingMode;

    @NonNull
    public final ImageView ivScalePriceUnit;

    @NonNull
    public final ImageView ivSftpDownloadInterval;

    @NonNull
    public final ImageView ivSftpImageDownloadInterval;

    /**
     * The two protocol icons follow the Image/non-Image split of the SFTP groups.
     * ivSftpTransferImageProtocol goes with spinnerSftpTransferImageProtocol, and
     * ivSftpTransferProtocol goes with spinnerSftpTransferProtocol.
     */
    @NonNull
    public final ImageView ivSftpTransferImageProtocol;

    @NonNull
    public final ImageView ivSftpTransferProtocol;

    @NonNull
    public final ImageView ivTotalPriceReservedDigitsDropdown;

    /**
     * llSftpImagePassword and llSftpPassword share the ll prefix with llSftpIpAddress, but these
     * two are TextInputLayout while llSftpIpAddress is a LinearLayout. TextInputLayout calls such
     * as setError or setEndIconMode apply only to these two.
     */
    @NonNull
    public final TextInputLayout llSftpImagePassword;

    /**
     * A plain LinearLayout, so only generic ViewGroup and View calls apply. Calling setVisibility
     * on it also hides or shows all of its descendants, whatever views those are.
     */
    @NonNull
    public final LinearLayout llSftpIpAddress;

    @NonNull
    public final TextInputLayout llSftpPassword;

    /**
     * Bound with no adapter and no layout manager. A RecyclerView shows no items until the caller
     * sets both, and nothing in this class does.
     */
    @NonNull
    public final RecyclerView rvPriceTag;

    /**
     * The spinner* fields are CustomSpinner from com.minevo.common.view, with
     * spinnerMonetaryUnitDropdown as the one ImageView exception.
     */
    @NonNull
    public final CustomSpinner spinnerBarcodeSource;

    @NonNull
    public final CustomSpinner spinnerDiscountMode;

    /**
     * Shares its stem with tvMonetaryUnit and with the ImageView spinnerMonetaryUnitDropdown. The
     * dropdown icon for this spinner is named with the spinner prefix rather than the iv prefix
     * used elsewhere.
     */
    @NonNull
    public final CustomSpinner spinnerMonetaryUnit;

    @NonNull
    public final ImageView spinnerMonetaryUnitDropdown;

    @NonNull
    public final CustomSpinner spinnerPriceTagSource;

    @NonNull
    public final CustomSpinner spinnerPriceTagWeightUnit;

    @NonNull
    public final CustomSpinner spinnerPriceUnitOfUpperComputer;

    @NonNull
    public final CustomSpinner spinnerRemainderProcessingMode;

    @NonNull
    public final CustomSpinner spinnerScalePriceUnit;

    /**
     * No other field shares its stem: there is no iv icon or tv label named ScaleTransferProtocol.
     * Code that looks for a partner view by name will find none for it.
     */
    @NonNull
    public final CustomSpinner spinnerScaleTransferProtocol;

    @NonNull
    public final CustomSpinner spinnerSftpDownloadInterval;

    /**
     * Its stem pairs it with ivSftpImageDownloadInterval and tvSftpImageDownloadInterval. The
     * non-Image counterpart trio is spinnerSftpDownloadInterval, ivSftpDownloadInterval and
     * tvSftpDownloadInterval.
     */
    @NonNull
    public final CustomSpinner spinnerSftpImageDownloadInterval;

    @NonNull
    public final CustomSpinner spinnerSftpTransferImageProtocol;

    @NonNull
    public final CustomSpinner spinnerSftpTransferProtocol;

    @NonNull
    public final CustomSpinner spinnerTotalPriceReservedDigits;

    /**
     * android.widget.Switch from the platform, not an AppCompat or Material switch. Its state is
     * read with isChecked and observed through setOnCheckedChangeListener on this exact type.
     */
    @NonNull
    public final Switch switchAutoShelf;

    @NonNull
    public final Switch switchMultipleTag;

    /**
     * switchSftpTransfer and switchSftpTransferImage share stems with tvSftpTransfer and
     * tvSftpTransferImage. The binding attaches no listener, so any effect that flipping a switch
     * has on other fields must be coded by the caller.
     */
    @NonNull
    public final Switch switchSftpTransfer;

    @NonNull
    public final Switch switchSftpTransferImage;

    /**
     * tvAutoPrint, tvCreatePriceLabel and tvGrabLearningData have no spinner, switch or input that
     * shares their stem. Whatever they trigger, if anything, is set up by whoever configures this
     * binding.
     */
    @NonNull
    public final TextView tvAutoPrint;

    @NonNull
    public final TextView tvBarcodeSource;

    @NonNull
    public final TextView tvCreatePriceLabel;

    @NonNull
    public final TextView tvDiscountCalcMethod;

    /**
     * Kept separate from tvDiscountExampleTitle, so updating the example text leaves the title
     * unchanged. tvTotalExample and tvTotalExampleTitle follow the same split.
     */
    @NonNull
    public final TextView tvDiscountExample;

    @NonNull
    public final TextView tvDiscountExampleTitle;

    @NonNull
    public final TextView tvDiscountMode;

    @NonNull
    public final TextView tvGrabLearningData;

    @NonNull
    public final TextView tvMonetaryUnit;

    @NonNull
    public final TextView tvPriceTagSource;

    @NonNull
    public final TextView tvPriceTagWeightUnit;

    @NonNull
    public final TextView tvPriceUnitOfUpperComputer;

    @NonNull
    public final TextView tvRemainderProcessingMode;

    @NonNull
    public final TextView tvScalePriceUnit;

    @NonNull
    public final TextView tvSftpDownloadInterval;

    @NonNull
    public final TextView tvSftpImageDownloadInterval;

    /**
     * Its stem says IpAddress, while the matching input for this group is
     * edtSftpImageServerAddress. There is no edtSftpImageIpAddress, so lookups by matching stem
     * will miss.
     */
    @NonNull
    public final TextView tvSftpImageIpAddress;

    @NonNull
    public final TextView tvSftpImagePassword;

    @NonNull
    public final TextView tvSftpImagePort;

    @NonNull
    public final TextView tvSftpImageUsername;

    /**
     * Its stem matches llSftpIpAddress and the four numbered etSftpIpAddress fields, which
     * together make up the address area of the group without Image in its names.
     */
    @NonNull
    public final TextView tvSftpIpAddress;

    @NonNull
    public final TextView tvSftpPassword;

    @NonNull
    public final TextView tvSftpPort;

    @NonNull
    public final TextView tvSftpTransfer;

    @NonNull
    public final TextView tvSftpTransferImage;

    @NonNull
    public final TextView tvSftpTransferImageProtocol;

    @NonNull
    public final TextView tvSftpTransferProtocol;

    @NonNull
    public final TextView tvSftpUsername;

    /**
     * Each tvTitle field has a plain View with the same stem, such as vTitlePriceTag. The text and
     * that View are separate objects, so hiding a title means handling both of them.
     */
    @NonNull
    public final TextView tvTitlePriceTag;

    @NonNull
    public final TextView tvTitleSftpTransfer;

    @NonNull
    public final TextView tvTitleSftpTransferImage;

    @NonNull
    public final TextView tvTitleTransfer;

    @NonNull
    public final TextView tvTotalExample;

    @NonNull
    public final TextView tvTotalExampleTitle;

    /**
     * Pairs with vTotalPricePlan. In the same way, tvDiscountCalcMethod pairs with
     * vDiscountCalcMethod and tvUnitSetting pairs with vUnitSetting.
     */
    @NonNull
    public final TextView tvTotalPricePlan;

    @NonNull
    public final TextView tvTotalPriceReservedDigits;

    @NonNull
    public final TextView tvUnitSetting;

    /**
     * Stored as a plain View with no subtype, so only View methods such as setVisibility or
     * setBackgroundColor are available without a cast. Every v field shares its stem with a tv
     * field.
     */
    @NonNull
    public final View vDiscountCalcMethod;

    @NonNull
    public final View vTitlePriceTag;

    @NonNull
    public final View vTitleSftpTransfer;

    @NonNull
    public final View vTitleSftpTransferImage;

    @NonNull
    public final View vTitleTransfer;

    @NonNull
    public final View vTotalPricePlan;

    @NonNull
    public final View vUnitSetting;

    /**
     * Private, so bind is the only way to create an instance, and bind reaches this call only
     * after every lookup returned non-null. Parameters follow the field order exactly. Many
     * neighbouring parameters share a type, as in the Guideline and TextView runs, so swapping two
     * of them still compiles but binds each field to the other's view.
     */
    private FragmentScaleSettingBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputEditText edtSftpImagePassword, @NonNull EditText edtSftpImagePort,
            @NonNull EditText edtSftpImageServerAddress, @NonNull EditText edtSftpImageUsername,
            @NonNull TextInputEditText edtSftpPassword, @NonNull EditText edtSftpPort,
            @NonNull EditText edtSftpUsername, @NonNull EditText etSftpIpAddress1,
            @NonNull EditText etSftpIpAddress2, @NonNull EditText etSftpIpAddress3,
            @NonNull EditText etSftpIpAddress4, @NonNull Guideline glDiscountV1,
            @NonNull Guideline glDiscountV2, @NonNull Guideline glDiscountV3,
            @NonNull Guideline glDiscountV4, @NonNull Guideline glPriceTagV1,
            @NonNull Guideline glPriceTagV2, @NonNull Guideline glPriceTagV3,
            @NonNull Guideline glPriceTagV4, @NonNull Guideline glSftpTransferImageV1,
            @NonNull Guideline glSftpTransferImageV2, @NonNull Guideline glSftpTransferImageV3,
            @NonNull Guideline glSftpTransferImageV4, @NonNull Guideline glSftpTransferV1,
            @NonNull Guideline glSftpTransferV2, @NonNull Guideline glSftpTransferV3,
            @NonNull Guideline glSftpTransferV4, @NonNull Guideline glTotalPriceV1,
            @NonNull Guideline glTotalPriceV2, @NonNull Guideline glTotalPriceV3,
            @NonNull Guideline glTotalPriceV4, @NonNull Guideline glTransferV1,
            @NonNull Guideline glTransferV2, @NonNull Guideline glTransferV3,
            @NonNull Guideline glTransferV4, @NonNull Guideline glUnitV1, @NonNull Guideline glUnitV2,
            @NonNull Guideline glUnitV3, @NonNull Guideline glUnitV4,
            @NonNull ImageView ivBarcodeSource, @NonNull ImageView ivDiscountDropdown,
            @NonNull ImageView ivPriceTagSource, @NonNull ImageView ivPriceTagWeightUnitDropdown,
            @NonNull ImageView ivPriceUnitOfUpperComputer, @NonNull ImageView ivRemainderProcessingMode,
            @NonNull ImageView ivScalePriceUnit, @NonNull ImageView ivSftpDownloadInterval,
            @NonNull ImageView ivSftpImageDownloadInterval,
            @NonNull ImageView ivSftpTransferImageProtocol, @NonNull ImageView ivSftpTransferProtocol,
            @NonNull ImageView ivTotalPriceReservedDigitsDropdown,
            @NonNull TextInputLayout llSftpImagePassword, @NonNull LinearLayout llSftpIpAddress,
            @NonNull TextInputLayout llSftpPassword, @NonNull RecyclerView rvPriceTag,
            @NonNull CustomSpinner spinnerBarcodeSource, @NonNull CustomSpinner spinnerDiscountMode,
            @NonNull CustomSpinner spinnerMonetaryUnit, @NonNull ImageView spinnerMonetaryUnitDropdown,
            @NonNull CustomSpinner spinnerPriceTagSource,
            @NonNull CustomSpinner spinnerPriceTagWeightUnit,
            @NonNull CustomSpinner spinnerPriceUnitOfUpperComputer,
            @NonNull CustomSpinner spinnerRemainderProcessingMode,
            @NonNull CustomSpinner spinnerScalePriceUnit,
            @NonNull CustomSpinner spinnerScaleTransferProtocol,
            @NonNull CustomSpinner spinnerSftpDownloadInterval,
            @NonNull CustomSpinner spinnerSftpImageDownloadInterval,
            @NonNull CustomSpinner spinnerSftpTransferImageProtocol,
            @NonNull CustomSpinner spinnerSftpTransferProtocol,
            @NonNull CustomSpinner spinnerTotalPriceReservedDigits,
            @NonNull Switch switchAutoShelf, @NonNull Switch switchMultipleTag,
            @NonNull Switch switchSftpTransfer, @NonNull Switch switchSftpTransferImage,
            @NonNull TextView tvAutoPrint, @NonNull TextView tvBarcodeSource,
            @NonNull TextView tvCreatePriceLabel, @NonNull TextView tvDiscountCalcMethod,
            @NonNull TextView tvDiscountExample, @NonNull TextView tvDiscountExampleTitle,
            @NonNull TextView tvDiscountMode, @NonNull TextView tvGrabLearningData,
            @NonNull TextView tvMonetaryUnit, @NonNull TextView tvPriceTagSource,
            @NonNull TextView tvPriceTagWeightUnit, @NonNull TextView tvPriceUnitOfUpperComputer,
            @NonNull TextView tvRemainderProcessingMode, @NonNull TextView tvScalePriceUnit,
            @NonNull TextView tvSftpDownloadInterval, @NonNull TextView tvSftpImageDownloadInterval,
            @NonNull TextView tvSftpImageIpAddress, @NonNull TextView tvSftpImagePassword,
            @NonNull TextView tvSftpImagePort, @NonNull TextView tvSftpImageUsername,
            @NonNull TextView tvSftpIpAddress, @NonNull TextView tvSftpPassword,
            @NonNull TextView tvSftpPort, @NonNull TextView tvSftpTransfer,
            @NonNull TextView tvSftpTransferImage, @NonNull TextView tvSftpTransferImageProtocol,
            @NonNull TextView tvSftpTransferProtocol, @NonNull TextView tvSftpUsername,
            @NonNull TextView tvTitlePriceTag, @NonNull TextView tvTitleSftpTransfer,
            @NonNull TextView tvTitleSftpTransferImage, @NonNull TextView tvTitleTransfer,
            @NonNull TextView tvTotalExample, @NonNull TextView tvTotalExampleTitle,
            @NonNull TextView tvTotalPricePlan, @NonNull TextView tvTotalPriceReservedDigits,
            @NonNull TextView tvUnitSetting, @NonNull View vDiscountCalcMethod,
            @NonNull View vTitlePriceTag, @NonNull View vTitleSftpTransfer,
            @NonNull View vTitleSftpTransferImage, @NonNull View vTitleTransfer,
            @NonNull View vTotalPricePlan, @NonNull View vUnitSetting) {
        // Each assignment only copies a reference. No view is read or modified, so building the
        // binding has no side effects on the tree.
        this.rootView = rootView;
        this.edtSftpImagePassword = edtSftpImagePassword;
        this.edtSftpImagePort = edtSftpImagePort;
        this.edtSftpImageServerAddress = edtSftpImageServerAddress;
        this.edtSftpImageUsername = edtSftpImageUsername;
        this.edtSftpPassword = edtSftpPassword;
        this.edtSftpPort = edtSftpPort;
        this.edtSftpUsername = edtSftpUsername;
        this.etSftpIpAddress1 = etSftpIpAddress1;
        this.etSftpIpAddress2 = etSftpIpAddress2;
        this.etSftpIpAddress3 = etSftpIpAddress3;
        this.etSftpIpAddress4 = etSftpIpAddress4;
        this.glDiscountV1 = glDiscountV1;
        this.glDiscountV2 = glDiscountV2;
        this.glDiscountV3 = glDiscountV3;
        this.glDiscountV4 = glDiscountV4;
        this.glPriceTagV1 = glPriceTagV1;
        this.glPriceTagV2 = glPriceTagV2;
        this.glPriceTagV3 = glPriceTagV3;
        this.glPriceTagV4 = glPriceTagV4;
        this.glSftpTransferImageV1 = glSftpTransferImageV1;
        this.glSftpTransferImageV2 = glSftpTransferImageV2;
        this.glSftpTransferImageV3 = glSftpTransferImageV3;
        this.glSftpTransferImageV4 = glSftpTransferImageV4;
        this.glSftpTransferV1 = glSftpTransferV1;
        this.glSftpTransferV2 = glSftpTransferV2;
        this.glSftpTransferV3 = glSftpTransferV3;
        this.glSftpTransferV4 = glSftpTransferV4;
        this.glTotalPriceV1 = glTotalPriceV1;
        this.glTotalPriceV2 = glTotalPriceV2;
        this.glTotalPriceV3 = glTotalPriceV3;
        this.glTotalPriceV4 = glTotalPriceV4;
        this.glTransferV1 = glTransferV1;
        this.glTransferV2 = glTransferV2;
        this.glTransferV3 = glTransferV3;
        this.glTransferV4 = glTransferV4;
        this.glUnitV1 = glUnitV1;
        this.glUnitV2 = glUnitV2;
        this.glUnitV3 = glUnitV3;
        this.glUnitV4 = glUnitV4;
        this.ivBarcodeSource = ivBarcodeSource;
        this.ivDiscountDropdown = ivDiscountDropdown;
        this.ivPriceTagSource = ivPriceTagSource;
        this.ivPriceTagWeightUnitDropdown = ivPriceTagWeightUnitDropdown;
        this.ivPriceUnitOfUpperComputer = ivPriceUnitOfUpperComputer;
        this.ivRemainderProcessingMode = ivRemainderProcessingMode;
        this.ivScalePriceUnit = ivScalePriceUnit;
        this.ivSftpDownloadInterval = ivSftpDownloadInterval;
        this.ivSftpImageDownloadInterval = ivSftpImageDownloadInterval;
        this.ivSftpTransferImageProtocol = ivSftpTransferImageProtocol;
        this.ivSftpTransferProtocol = ivSftpTransferProtocol;
        this.ivTotalPriceReservedDigitsDropdown = ivTotalPriceReservedDigitsDropdown;
        this.llSftpImagePassword = llSftpImagePassword;
        this.llSftpIpAddress = llSftpIpAddress;
        this.llSftpPassword = llSftpPassword;
        // Only the reference is stored. Whatever adapter or layout manager rvPriceTag already has
        // stays as it is.
        this.rvPriceTag = rvPriceTag;
        this.spinnerBarcodeSource = spinnerBarcodeSource;
        this.spinnerDiscountMode = spinnerDiscountMode;
        this.spinnerMonetaryUnit = spinnerMonetaryUnit;
        this.spinnerMonetaryUnitDropdown = spinnerMonetaryUnitDropdown;
        this.spinnerPriceTagSource = spinnerPriceTagSource;
        this.spinnerPriceTagWeightUnit = spinnerPriceTagWeightUnit;
        this.spinnerPriceUnitOfUpperComputer = spinnerPriceUnitOfUpperComputer;
        this.spinnerRemainderProcessingMode = spinnerRemainderProcessingMode;
        this.spinnerScalePriceUnit = spinnerScalePriceUnit;
        this.spinnerScaleTransferProtocol = spinnerScaleTransferProtocol;
        this.spinnerSftpDownloadInterval = spinnerSftpDownloadInterval;
        this.spinnerSftpImageDownloadInterval = spinnerSftpImageDownloadInterval;
        this.spinnerSftpTransferImageProtocol = spinnerSftpTransferImageProtocol;
        this.spinnerSftpTransferProtocol = spinnerSftpTransferProtocol;
        this.spinnerTotalPriceReservedDigits = spinnerTotalPriceReservedDigits;
        // The switches are stored in their current checked state. Nothing here resets or reads
        // that state.
        this.switchAutoShelf = switchAutoShelf;
        this.switchMultipleTag = switchMultipleTag;
        this.switchSftpTransfer = switchSftpTransfer;
        this.switchSftpTransferImage = switchSftpTransferImage;
        this.tvAutoPrint = tvAutoPrint;
        this.tvBarcodeSource = tvBarcodeSource;
        this.tvCreatePriceLabel = tvCreatePriceLabel;
        this.tvDiscountCalcMethod = tvDiscountCalcMethod;
        this.tvDiscountExample = tvDiscountExample;
        this.tvDiscountExampleTitle = tvDiscountExampleTitle;
        this.tvDiscountMode = tvDiscountMode;
        this.tvGrabLearningData = tvGrabLearningData;
        this.tvMonetaryUnit = tvMonetaryUnit;
        this.tvPriceTagSource = tvPriceTagSource;
        this.tvPriceTagWeightUnit = tvPriceTagWeightUnit;
        this.tvPriceUnitOfUpperComputer = tvPriceUnitOfUpperComputer;
        this.tvRemainderProcessingMode = tvRemainderProcessingMode;
        this.tvScalePriceUnit = tvScalePriceUnit;
        this.tvSftpDownloadInterval = tvSftpDownloadInterval;
        this.tvSftpImageDownloadInterval = tvSftpImageDownloadInterval;
        this.tvSftpImageIpAddress = tvSftpImageIpAddress;
        this.tvSftpImagePassword = tvSftpImagePassword;
        this.tvSftpImagePort = tvSftpImagePort;
        this.tvSftpImageUsername = tvSftpImageUsername;
        this.tvSftpIpAddress = tvSftpIpAddress;
        this.tvSftpPassword = tvSftpPassword;
        this.tvSftpPort = tvSftpPort;
        this.tvSftpTransfer = tvSftpTransfer;
        this.tvSftpTransferImage = tvSftpTransferImage;
        this.tvSftpTransferImageProtocol = tvSftpTransferImageProtocol;
        this.tvSftpTransferProtocol = tvSftpTransferProtocol;
        this.tvSftpUsername = tvSftpUsername;
        this.tvTitlePriceTag = tvTitlePriceTag;
        this.tvTitleSftpTransfer = tvTitleSftpTransfer;
        this.tvTitleSftpTransferImage = tvTitleSftpTransferImage;
        this.tvTitleTransfer = tvTitleTransfer;
        this.tvTotalExample = tvTotalExample;
        this.tvTotalExampleTitle = tvTotalExampleTitle;
        this.tvTotalPricePlan = tvTotalPricePlan;
        this.tvTotalPriceReservedDigits = tvTotalPriceReservedDigits;
        this.tvUnitSetting = tvUnitSetting;
        this.vDiscountCalcMethod = vDiscountCalcMethod;
        this.vTitlePriceTag = vTitlePriceTag;
        this.vTitleSftpTransfer = vTitleSftpTransfer;
        this.vTitleSftpTransferImage = vTitleSftpTransferImage;
        this.vTitleTransfer = vTitleTransfer;
        this.vTotalPricePlan = vTotalPricePlan;
        this.vUnitSetting = vUnitSetting;
    }

    /**
     * Covariant override of ViewBinding.getRoot. It returns the FrameLayout type so callers need
     * no cast, and after inflate it is the view to return from a fragment's onCreateView.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        // Returns the same instance on every call, never a copy or a rebuilt tree.
        return rootView;
    }

    /**
     * Shortcut with a null parent and no attaching. With no parent, the inflater has no ViewGroup
     * to build LayoutParams from, so the root's layout_width and layout_height are not applied
     * until it is added to a container.
     */
    @NonNull
    public static FragmentScaleSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument form, so both inflate methods run the same lookups and
        // fail in the same way.
        return inflate(inflater, null, false);
    }

    /**
     * If attachToParent is true, parent must be non-null because parent.addView is called on it.
     * If it is false, parent may be null and serves only as the source of LayoutParams for the
     * inflated root.
     */
    @NonNull
    public static FragmentScaleSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attachToParent is true, so the inflater
        // returns the inflated root itself rather than parent. bind needs that root, and attaching
        // happens separately on the next lines.
        View root = inflater.inflate(R.layout.fragment_scale_setting, parent, false);
        if (attachToParent) {
            // addView appends the root as parent's last child, using the LayoutParams the inflater
            // built from parent.
            parent.addView(root);
        }
        // bind runs after attaching. If a required view is missing, the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }

    /**
     * Accepts any view whose tree has these ids, not only one produced by inflate. rootView must
     * be a FrameLayout, or the cast before the constructor call throws ClassCastException, though
     * only after every lookup has passed. Calling bind twice on the same root gives two bindings
     * that refer to the same views.
     */
    @NonNull
    public static FragmentScaleSettingBinding bind(@NonNull View rootView) {
        // Looks up every child view; the first one missing is reported by its resource name.
        int id;
        // Labeled block. Each failed lookup breaks to the code after the block, and the only
        // normal exit is the return at its end. Reaching the lines after the block therefore
        // always means id holds the resource that was not found.
        missingId: {
            // id is assigned before each lookup, so at a break it still names the view that just
            // failed. Example: if edt_sftp_image_port were absent, this first lookup succeeds, id
            // becomes R.id.edt_sftp_image_port, the next lookup returns null, and the message
            // names that resource.
            id = R.id.edt_sftp_image_password;
            // findChildViewById searches below rootView and returns null when no descendant has
            // the id. The typed local relies on generic inference, so a view of the wrong class
            // under this id fails with ClassCastException at the assignment, not with the
            // missing-view message.
            TextInputEditText edtSftpImagePassword = ViewBindings.findChildViewById(rootView, id);
            if (edtSftpImagePassword == null) {
                break missingId;
            }

            id = R.id.edt_sftp_image_port;
            EditText edtSftpImagePort = ViewBindings.findChildViewById(rootView, id);
            if (edtSftpImagePort == null) {
                break missingId;
            }

            id = R.id.edt_sftp_image_server_address;
            EditText edtSftpImageServerAddress = ViewBindings.findChildViewById(rootView, id);
            if (edtSftpImageServerAddress == null) {
                break missingId;
            }

            id = R.id.edt_sftp_image_username;
            EditText edtSftpImageUsername = ViewBindings.findChildViewById(rootView, id);
            if (edtSftpImageUsername == null) {
                break missingId;
            }

            id = R.id.edt_sftp_password;
            TextInputEditText edtSftpPassword = ViewBindings.findChildViewById(rootView, id);
            if (edtSftpPassword == null) {
                break missingId;
            }

            id = R.id.edt_sftp_port;
            EditText edtSftpPort = ViewBindings.findChildViewById(rootView, id);
            if (edtSftpPort == null) {
                break missingId;
            }

            id = R.id.edt_sftp_username;
            EditText edtSftpUsername = ViewBindings.findChildViewById(rootView, id);
            if (edtSftpUsername == null) {
                break missingId;
            }

            // The four address parts are looked up in numeric order. If several are missing, the
            // message names the lowest-numbered one.
            id = R.id.et_sftp_ip_address_1;
            EditText etSftpIpAddress1 = ViewBindings.findChildViewById(rootView, id);
            if (etSftpIpAddress1 == null) {
                break missingId;
            }

            id = R.id.et_sftp_ip_address_2;
            EditText etSftpIpAddress2 = ViewBindings.findChildViewById(rootView, id);
            if (etSftpIpAddress2 == null) {
                break missingId;
            }

            id = R.id.et_sftp_ip_address_3;
            EditText etSftpIpAddress3 = ViewBindings.findChildViewById(rootView, id);
            if (etSftpIpAddress3 == null) {
                break missingId;
            }

            id = R.id.et_sftp_ip_address_4;
            EditText etSftpIpAddress4 = ViewBindings.findChildViewById(rootView, id);
            if (etSftpIpAddress4 == null) {
                break missingId;
            }

            // Guidelines are required like any other view. A tree that lacks one makes bind fail,
            // even though a Guideline draws nothing.
            id = R.id.gl_discount_v_1;
            Guideline glDiscountV1 = ViewBindings.findChildViewById(rootView, id);
            if (glDiscountV1 == null) {
                break missingId;
            }

            id = R.id.gl_discount_v_2;
            Guideline glDiscountV2 = ViewBindings.findChildViewById(rootView, id);
            if (glDiscountV2 == null) {
                break missingId;
            }

            id = R.id.gl_discount_v_3;
            Guideline glDiscountV3 = ViewBindings.findChildViewById(rootView, id);
            if (glDiscountV3 == null) {
                break missingId;
            }

            id = R.id.gl_discount_v_4;
            Guideline glDiscountV4 = ViewBindings.findChildViewById(rootView, id);
            if (glDiscountV4 == null) {
                break missingId;
            }

            id = R.id.gl_price_tag_v_1;
            Guideline glPriceTagV1 = ViewBindings.findChildViewById(rootView, id);
            if (glPriceTagV1 == null) {
                break missingId;
            }

            id = R.id.gl_price_tag_v_2;
            Guideline glPriceTagV2 = ViewBindings.findChildViewById(rootView, id);
            if (glPriceTagV2 == null) {
                break missingId;
            }

            id = R.id.gl_price_tag_v_3;
            Guideline glPriceTagV3 = ViewBindings.findChildViewById(rootView, id);
            if (glPriceTagV3 == null) {
                break missingId;
            }

            id = R.id.gl_price_tag_v_4;
            Guideline glPriceTagV4 = ViewBindings.findChildViewById(rootView, id);
            if (glPriceTagV4 == null) {
                break missingId;
            }

            id = R.id.gl_sftp_transfer_image_v_1;
            Guideline glSftpTransferImageV1 = ViewBindings.findChildViewById(rootView, id);
            if (glSftpTransferImageV1 == null) {
                break missingId;
            }

            id = R.id.gl_sftp_transfer_image_v_2;
            Guideline glSftpTransferImageV2 = ViewBindings.findChildViewById(rootView, id);
            if (glSftpTransferImageV2 == null) {
                break missingId;
            }

            id = R.id.gl_sftp_transfer_image_v_3;
            Guideline glSftpTransferImageV3 = ViewBindings.findChildViewById(rootView, id);
            if (glSftpTransferImageV3 == null) {
                break missingId;
            }

            id = R.id.gl_sftp_transfer_image_v_4;
            Guideline glSftpTransferImageV4 = ViewBindings.findChildViewById(rootView, id);
            if (glSftpTransferImageV4 == null) {
                break missingId;
            }

            id = R.id.gl_sftp_transfer_v_1;
            Guideline glSftpTransferV1 = ViewBindings.findChildViewById(rootView, id);
            if (glSftpTransferV1 == null) {
                break missingId;
            }

            id = R.id.gl_sftp_transfer_v_2;
            Guideline glSftpTransferV2 = ViewBindings.findChildViewById(rootView, id);
            if (glSftpTransferV2 == null) {
                break missingId;
            }

            id = R.id.gl_sftp_transfer_v_3;
            Guideline glSftpTransferV3 = ViewBindings.findChildViewById(rootView, id);
            if (glSftpTransferV3 == null) {
                break missingId;
            }

            id = R.id.gl_sftp_transfer_v_4;
            Guideline glSftpTransferV4 = ViewBindings.findChildViewById(rootView, id);
            if (glSftpTransferV4 == null) {
                break missingId;
            }

            id = R.id.gl_total_price_v_1;
            Guideline glTotalPriceV1 = ViewBindings.findChildViewById(rootView, id);
            if (glTotalPriceV1 == null) {
                break missingId;
            }

            id = R.id.gl_total_price_v_2;
            Guideline glTotalPriceV2 = ViewBindings.findChildViewById(rootView, id);
            if (glTotalPriceV2 == null) {
                break missingId;
            }

            id = R.id.gl_total_price_v_3;
            Guideline glTotalPriceV3 = ViewBindings.findChildViewById(rootView, id);
            if (glTotalPriceV3 == null) {
                break missingId;
            }

            id = R.id.gl_total_price_v_4;
            Guideline glTotalPriceV4 = ViewBindings.findChildViewById(rootView, id);
            if (glTotalPriceV4 == null) {
                break missingId;
            }

            id = R.id.gl_transfer_v_1;
            Guideline glTransferV1 = ViewBindings.findChildViewById(rootView, id);
            if (glTransferV1 == null) {
                break missingId;
            }

            id = R.id.gl_transfer_v_2;
            Guideline glTransferV2 = ViewBindings.findChildViewById(rootView, id);
            if (glTransferV2 == null) {
                break missingId;
            }

            id = R.id.gl_transfer_v_3;
            Guideline glTransferV3 = ViewBindings.findChildViewById(rootView, id);
            if (glTransferV3 == null) {
                break missingId;
            }

            id = R.id.gl_transfer_v_4;
            Guideline glTransferV4 = ViewBindings.findChildViewById(rootView, id);
            if (glTransferV4 == null) {
                break missingId;
            }

            id = R.id.gl_unit_v_1;
            Guideline glUnitV1 = ViewBindings.findChildViewById(rootView, id);
            if (glUnitV1 == null) {
                break missingId;
            }

            id = R.id.gl_unit_v_2;
            Guideline glUnitV2 = ViewBindings.findChildViewById(rootView, id);
            if (glUnitV2 == null) {
                break missingId;
            }

            id = R.id.gl_unit_v_3;
            Guideline glUnitV3 = ViewBindings.findChildViewById(rootView, id);
            if (glUnitV3 == null) {
                break missingId;
            }

            id = R.id.gl_unit_v_4;
            Guideline glUnitV4 = ViewBindings.findChildViewById(rootView, id);
            if (glUnitV4 == null) {
                break missingId;
            }

            // The iv lookups follow the Guideline ones in alphabetical field order. A missing icon
            // is reported only if every Guideline was found first.
            id = R.id.iv_barcode_source;
            ImageView ivBarcodeSource = ViewBindings.findChildViewById(rootView, id);
            if (ivBarcodeSource == null) {
                break missingId;
            }

            id = R.id.iv_discount_dropdown;
            ImageView ivDiscountDropdown = ViewBindings.findChildViewById(rootView, id);
            if (ivDiscountDropdown == null) {
                break missingId;
            }

            id = R.id.iv_price_tag_source;
            ImageView ivPriceTagSource = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceTagSource == null) {
                break missingId;
            }

            id = R.id.iv_price_tag_weight_unit_dropdown;
            ImageView ivPriceTagWeightUnitDropdown = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceTagWeightUnitDropdown == null) {
                break missingId;
            }

            id = R.id.iv_price_unit_of_upper_computer;
            ImageView ivPriceUnitOfUpperComputer = ViewBindings.findChildViewById(rootView, id);
            if (ivPriceUnitOfUpperComputer == null) {
                break missingId;
            }

            id = R.id.iv_remainder_processing_mode;
            ImageView ivRemainderProcessingMode = ViewBindings.findChildViewById(rootView, id);
            if (ivRemainderProcessingMode == null) {
                break missingId;
            }

            id = R.id.iv_scale_price_unit;
            ImageView ivScalePriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (ivScalePriceUnit == null) {
                break missingId;
            }

            id = R.id.iv_sftp_download_interval;
            ImageView ivSftpDownloadInterval = ViewBindings.findChildViewById(rootView, id);
            if (ivSftpDownloadInterval == null) {
                break missingId;
            }

            id = R.id.iv_sftp_image_download_interval;
            ImageView ivSftpImageDownloadInterval = ViewBindings.findChildViewById(rootView, id);
            if (ivSftpImageDownloadInterval == null) {
                break missingId;
            }

            id = R.id.iv_sftp_transfer_image_protocol;
            ImageView ivSftpTransferImageProtocol = ViewBindings.findChildViewById(rootView, id);
            if (ivSftpTransferImageProtocol == null) {
                break missingId;
            }

            id = R.id.iv_sftp_transfer_protocol;
            ImageView ivSftpTransferProtocol = ViewBindings.findChildViewById(rootView, id);
            if (ivSftpTransferProtocol == null) {
                break missingId;
            }

            id = R.id.iv_total_price_reserved_digits_dropdown;
            ImageView ivTotalPriceReservedDigitsDropdown = ViewBindings.findChildViewById(rootView, id);
            if (ivTotalPriceReservedDigitsDropdown == null) {
                break missingId;
            }

            // Typed TextInputLayout. If another class carries this id, the cast at the assignment
            // throws instead of the lookup returning null.
            id = R.id.ll_sftp_image_password;
            TextInputLayout llSftpImagePassword = ViewBindings.findChildViewById(rootView, id);
            if (llSftpImagePassword == null) {
                break missingId;
            }

            // Typed LinearLayout, so subclasses of LinearLayout with this id also pass the cast.
            id = R.id.ll_sftp_ip_address;
            LinearLayout llSftpIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (llSftpIpAddress == null) {
                break missingId;
            }

            id = R.id.ll_sftp_password;
            TextInputLayout llSftpPassword = ViewBindings.findChildViewById(rootView, id);
            if (llSftpPassword == null) {
                break missingId;
            }

            // The RecyclerView is found here but not set up. Any items it shows depend on the
            // adapter the caller attaches later.
            id = R.id.rv_price_tag;
            RecyclerView rvPriceTag = ViewBindings.findChildViewById(rootView, id);
            if (rvPriceTag == null) {
                break missingId;
            }

            id = R.id.spinner_barcode_source;
            CustomSpinner spinnerBarcodeSource = ViewBindings.findChildViewById(rootView, id);
            if (spinnerBarcodeSource == null) {
                break missingId;
            }

            id = R.id.spinner_discount_mode;
            CustomSpinner spinnerDiscountMode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerDiscountMode == null) {
                break missingId;
            }

            id = R.id.spinner_monetary_unit;
            CustomSpinner spinnerMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMonetaryUnit == null) {
                break missingId;
            }

            // Although its id starts with spinner_, this lookup is typed ImageView. It sits among
            // the CustomSpinner lookups only because of alphabetical order.
            id = R.id.spinner_monetary_unit_dropdown;
            ImageView spinnerMonetaryUnitDropdown = ViewBindings.findChildViewById(rootView, id);
            if (spinnerMonetaryUnitDropdown == null) {
                break missingId;
            }

            id = R.id.spinner_price_tag_source;
            CustomSpinner spinnerPriceTagSource = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPriceTagSource == null) {
                break missingId;
            }

            id = R.id.spinner_price_tag_weight_unit;
            CustomSpinner spinnerPriceTagWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPriceTagWeightUnit == null) {
                break missingId;
            }

            id = R.id.spinner_price_unit_of_upper_computer;
            CustomSpinner spinnerPriceUnitOfUpperComputer = ViewBindings.findChildViewById(rootView, id);
            if (spinnerPriceUnitOfUpperComputer == null) {
                break missingId;
            }

            id = R.id.spinner_remainder_processing_mode;
            CustomSpinner spinnerRemainderProcessingMode = ViewBindings.findChildViewById(rootView, id);
            if (spinnerRemainderProcessingMode == null) {
                break missingId;
            }

            id = R.id.spinner_scale_price_unit;
            CustomSpinner spinnerScalePriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (spinnerScalePriceUnit == null) {
                break missingId;
            }

            id = R.id.spinner_scale_transfer_protocol;
            CustomSpinner spinnerScaleTransferProtocol = ViewBindings.findChildViewById(rootView, id);
            if (spinnerScaleTransferProtocol == null) {
                break missingId;
            }

            id = R.id.spinner_sftp_download_interval;
            CustomSpinner spinnerSftpDownloadInterval = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSftpDownloadInterval == null) {
                break missingId;
            }

            id = R.id.spinner_sftp_image_download_interval;
            CustomSpinner spinnerSftpImageDownloadInterval = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSftpImageDownloadInterval == null) {
                break missingId;
            }

            id = R.id.spinner_sftp_transfer_image_protocol;
            CustomSpinner spinnerSftpTransferImageProtocol = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSftpTransferImageProtocol == null) {
                break missingId;
            }

            id = R.id.spinner_sftp_transfer_protocol;
            CustomSpinner spinnerSftpTransferProtocol = ViewBindings.findChildViewById(rootView, id);
            if (spinnerSftpTransferProtocol == null) {
                break missingId;
            }

            id = R.id.spinner_total_price_reserved_digits;
            CustomSpinner spinnerTotalPriceReservedDigits = ViewBindings.findChildViewById(rootView, id);
            if (spinnerTotalPriceReservedDigits == null) {
                break missingId;
            }

            // The switch lookups are typed android.widget.Switch. A view of another switch class
            // under this id would fail the cast here.
            id = R.id.switch_auto_shelf;
            Switch switchAutoShelf = ViewBindings.findChildViewById(rootView, id);
            if (switchAutoShelf == null) {
                break missingId;
            }

            id = R.id.switch_multiple_tag;
            Switch switchMultipleTag = ViewBindings.findChildViewById(rootView, id);
            if (switchMultipleTag == null) {
                break missingId;
            }

            id = R.id.switch_sftp_transfer;
            Switch switchSftpTransfer = ViewBindings.findChildViewById(rootView, id);
            if (switchSftpTransfer == null) {
                break missingId;
            }

            id = R.id.switch_sftp_transfer_image;
            Switch switchSftpTransferImage = ViewBindings.findChildViewById(rootView, id);
            if (switchSftpTransferImage == null) {
                break missingId;
            }

            // A TextView local also accepts subclasses such as Button or EditText at runtime,
            // since the cast checks only that the found view is a TextView.
            id = R.id.tv_auto_print;
            TextView tvAutoPrint = ViewBindings.findChildViewById(rootView, id);
            if (tvAutoPrint == null) {
                break missingId;
            }

            id = R.id.tv_barcode_source;
            TextView tvBarcodeSource = ViewBindings.findChildViewById(rootView, id);
            if (tvBarcodeSource == null) {
                break missingId;
            }

            id = R.id.tv_create_price_label;
            TextView tvCreatePriceLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCreatePriceLabel == null) {
                break missingId;
            }

            id = R.id.tv_discount_calc_method;
            TextView tvDiscountCalcMethod = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountCalcMethod == null) {
                break missingId;
            }

            id = R.id.tv_discount_example;
            TextView tvDiscountExample = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountExample == null) {
                break missingId;
            }

            id = R.id.tv_discount_example_title;
            TextView tvDiscountExampleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountExampleTitle == null) {
                break missingId;
            }

            id = R.id.tv_discount_mode;
            TextView tvDiscountMode = ViewBindings.findChildViewById(rootView, id);
            if (tvDiscountMode == null) {
                break missingId;
            }

            id = R.id.tv_grab_learning_data;
            TextView tvGrabLearningData = ViewBindings.findChildViewById(rootView, id);
            if (tvGrabLearningData == null) {
                break missingId;
            }

            id = R.id.tv_monetary_unit;
            TextView tvMonetaryUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvMonetaryUnit == null) {
                break missingId;
            }

            id = R.id.tv_price_tag_source;
            TextView tvPriceTagSource = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTagSource == null) {
                break missingId;
            }

            id = R.id.tv_price_tag_weight_unit;
            TextView tvPriceTagWeightUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceTagWeightUnit == null) {
                break missingId;
            }

            id = R.id.tv_price_unit_of_upper_computer;
            TextView tvPriceUnitOfUpperComputer = ViewBindings.findChildViewById(rootView, id);
            if (tvPriceUnitOfUpperComputer == null) {
                break missingId;
            }

            id = R.id.tv_remainder_processing_mode;
            TextView tvRemainderProcessingMode = ViewBindings.findChildViewById(rootView, id);
            if (tvRemainderProcessingMode == null) {
                break missingId;
            }

            id = R.id.tv_scale_price_unit;
            TextView tvScalePriceUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvScalePriceUnit == null) {
                break missingId;
            }

            id = R.id.tv_sftp_download_interval;
            TextView tvSftpDownloadInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpDownloadInterval == null) {
                break missingId;
            }

            id = R.id.tv_sftp_image_download_interval;
            TextView tvSftpImageDownloadInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpImageDownloadInterval == null) {
                break missingId;
            }

            id = R.id.tv_sftp_image_ip_address;
            TextView tvSftpImageIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpImageIpAddress == null) {
                break missingId;
            }

            id = R.id.tv_sftp_image_password;
            TextView tvSftpImagePassword = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpImagePassword == null) {
                break missingId;
            }

            id = R.id.tv_sftp_image_port;
            TextView tvSftpImagePort = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpImagePort == null) {
                break missingId;
            }

            id = R.id.tv_sftp_image_username;
            TextView tvSftpImageUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpImageUsername == null) {
                break missingId;
            }

            id = R.id.tv_sftp_ip_address;
            TextView tvSftpIpAddress = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpIpAddress == null) {
                break missingId;
            }

            id = R.id.tv_sftp_password;
            TextView tvSftpPassword = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpPassword == null) {
                break missingId;
            }

            id = R.id.tv_sftp_port;
            TextView tvSftpPort = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpPort == null) {
                break missingId;
            }

            id = R.id.tv_sftp_transfer;
            TextView tvSftpTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpTransfer == null) {
                break missingId;
            }

            id = R.id.tv_sftp_transfer_image;
            TextView tvSftpTransferImage = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpTransferImage == null) {
                break missingId;
            }

            id = R.id.tv_sftp_transfer_image_protocol;
            TextView tvSftpTransferImageProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpTransferImageProtocol == null) {
                break missingId;
            }

            id = R.id.tv_sftp_transfer_protocol;
            TextView tvSftpTransferProtocol = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpTransferProtocol == null) {
                break missingId;
            }

            id = R.id.tv_sftp_username;
            TextView tvSftpUsername = ViewBindings.findChildViewById(rootView, id);
            if (tvSftpUsername == null) {
                break missingId;
            }

            id = R.id.tv_title_price_tag;
            TextView tvTitlePriceTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTitlePriceTag == null) {
                break missingId;
            }

            id = R.id.tv_title_sftp_transfer;
            TextView tvTitleSftpTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSftpTransfer == null) {
                break missingId;
            }

            id = R.id.tv_title_sftp_transfer_image;
            TextView tvTitleSftpTransferImage = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleSftpTransferImage == null) {
                break missingId;
            }

            id = R.id.tv_title_transfer;
            TextView tvTitleTransfer = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleTransfer == null) {
                break missingId;
            }

            id = R.id.tv_total_example;
            TextView tvTotalExample = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalExample == null) {
                break missingId;
            }

            id = R.id.tv_total_example_title;
            TextView tvTotalExampleTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalExampleTitle == null) {
                break missingId;
            }

            id = R.id.tv_total_price_plan;
            TextView tvTotalPricePlan = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPricePlan == null) {
                break missingId;
            }

            id = R.id.tv_total_price_reserved_digits;
            TextView tvTotalPriceReservedDigits = ViewBindings.findChildViewById(rootView, id);
            if (tvTotalPriceReservedDigits == null) {
                break missingId;
            }

            id = R.id.tv_unit_setting;
            TextView tvUnitSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvUnitSetting == null) {
                break missingId;
            }

            // Typed View, so any widget with this id passes. For the v fields, only absence can
            // make the lookup fail.
            id = R.id.v_discount_calc_method;
            View vDiscountCalcMethod = ViewBindings.findChildViewById(rootView, id);
            if (vDiscountCalcMethod == null) {
                break missingId;
            }

            id = R.id.v_title_price_tag;
            View vTitlePriceTag = ViewBindings.findChildViewById(rootView, id);
            if (vTitlePriceTag == null) {
                break missingId;
            }

            id = R.id.v_title_sftp_transfer;
            View vTitleSftpTransfer = ViewBindings.findChildViewById(rootView, id);
            if (vTitleSftpTransfer == null) {
                break missingId;
            }

            id = R.id.v_title_sftp_transfer_image;
            View vTitleSftpTransferImage = ViewBindings.findChildViewById(rootView, id);
            if (vTitleSftpTransferImage == null) {
                break missingId;
            }

            id = R.id.v_title_transfer;
            View vTitleTransfer = ViewBindings.findChildViewById(rootView, id);
            if (vTitleTransfer == null) {
                break missingId;
            }

            id = R.id.v_total_price_plan;
            View vTotalPricePlan = ViewBindings.findChildViewById(rootView, id);
            if (vTotalPricePlan == null) {
                break missingId;
            }

            // Last lookup. Only when this one also succeeds does control reach the constructor
            // call below.
            id = R.id.v_unit_setting;
            View vUnitSetting = ViewBindings.findChildViewById(rootView, id);
            if (vUnitSetting == null) {
                break missingId;
            }

            // The cast to FrameLayout happens here, after all lookups. The arguments repeat the
            // constructor's order, which is also the order the lookups ran in.
            return new FragmentScaleSettingBinding((FrameLayout) rootView, edtSftpImagePassword,
                    edtSftpImagePort, edtSftpImageServerAddress, edtSftpImageUsername, edtSftpPassword,
                    edtSftpPort, edtSftpUsername, etSftpIpAddress1, etSftpIpAddress2, etSftpIpAddress3,
                    etSftpIpAddress4, glDiscountV1, glDiscountV2, glDiscountV3, glDiscountV4,
                    glPriceTagV1, glPriceTagV2, glPriceTagV3, glPriceTagV4, glSftpTransferImageV1,
                    glSftpTransferImageV2, glSftpTransferImageV3, glSftpTransferImageV4,
                    glSftpTransferV1, glSftpTransferV2, glSftpTransferV3, glSftpTransferV4,
                    glTotalPriceV1, glTotalPriceV2, glTotalPriceV3, glTotalPriceV4, glTransferV1,
                    glTransferV2, glTransferV3, glTransferV4, glUnitV1, glUnitV2, glUnitV3, glUnitV4,
                    ivBarcodeSource, ivDiscountDropdown, ivPriceTagSource, ivPriceTagWeightUnitDropdown,
                    ivPriceUnitOfUpperComputer, ivRemainderProcessingMode, ivScalePriceUnit,
                    ivSftpDownloadInterval, ivSftpImageDownloadInterval, ivSftpTransferImageProtocol,
                    ivSftpTransferProtocol, ivTotalPriceReservedDigitsDropdown, llSftpImagePassword,
                    llSftpIpAddress, llSftpPassword, rvPriceTag, spinnerBarcodeSource, spinnerDiscountMode,
                    spinnerMonetaryUnit, spinnerMonetaryUnitDropdown, spinnerPriceTagSource,
                    spinnerPriceTagWeightUnit, spinnerPriceUnitOfUpperComputer,
                    spinnerRemainderProcessingMode, spinnerScalePriceUnit, spinnerScaleTransferProtocol,
                    spinnerSftpDownloadInterval, spinnerSftpImageDownloadInterval,
                    spinnerSftpTransferImageProtocol, spinnerSftpTransferProtocol,
                    spinnerTotalPriceReservedDigits, switchAutoShelf, switchMultipleTag,
                    switchSftpTransfer, switchSftpTransferImage, tvAutoPrint, tvBarcodeSource,
                    tvCreatePriceLabel, tvDiscountCalcMethod, tvDiscountExample, tvDiscountExampleTitle,
                    tvDiscountMode, tvGrabLearningData, tvMonetaryUnit, tvPriceTagSource,
                    tvPriceTagWeightUnit, tvPriceUnitOfUpperComputer, tvRemainderProcessingMode,
                    tvScalePriceUnit, tvSftpDownloadInterval, tvSftpImageDownloadInterval,
                    tvSftpImageIpAddress, tvSftpImagePassword, tvSftpImagePort, tvSftpImageUsername,
                    tvSftpIpAddress, tvSftpPassword, tvSftpPort, tvSftpTransfer, tvSftpTransferImage,
                    tvSftpTransferImageProtocol, tvSftpTransferProtocol, tvSftpUsername,
                    tvTitlePriceTag, tvTitleSftpTransfer, tvTitleSftpTransferImage, tvTitleTransfer,
                    tvTotalExample, tvTotalExampleTitle, tvTotalPricePlan, tvTotalPriceReservedDigits,
                    tvUnitSetting, vDiscountCalcMethod, vTitlePriceTag, vTitleSftpTransfer,
                    vTitleSftpTransferImage, vTitleTransfer, vTotalPricePlan, vUnitSetting);
        }
        // getResourceName turns the numeric id into its full package:type/entry name, so the
        // message identifies the view by resource rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, in line with the @NonNull return. A caller that wants
        // to survive a missing view must catch NullPointerException, and after the three-argument
        // inflate with attachToParent true, it must also deal with the root already in parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
