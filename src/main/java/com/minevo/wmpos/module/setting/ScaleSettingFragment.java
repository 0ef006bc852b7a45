/*
 * Lets the user edit scale, pricing, barcode, price tag and SFTP transfer settings, manage the
 * stored price tags, and pull learning data from a remote server. The base-class hooks bind the
 * view, size the tag grid, fill every control from mSetting and wire the listeners, and saveConfig
 * writes the controls back into mSetting and persists it. The tag list is one ArrayList shared
 * with the adapter, reloaded from PriceTagRepository in onResume and after each edit. The
 * learning-data flow runs save, validate, SFTP download, import and app restart, with the network
 * and file work on a pool thread.
 */
package com.minevo.wmpos.module.setting;

import android.content.Intent;
import android.os.Environment;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.jcraft.jsch.Channel;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Logger;
import com.jcraft.jsch.Session;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.base.BaseSettingFragment;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.po.PriceTag;
import com.minevo.wmpos.dao.repository.impl.PriceTagRepository;
import com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.databinding.FragmentScaleSettingBinding;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.ProductPosVectorDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.module.pricetag.PriceTagActivity;
import com.minevo.wmpos.module.setting.adapter.DataPriceTagAdapter;
import com.minevo.wmpos.utils.CollectionUtils;
import com.minevo.wmpos.utils.MyDialogUtils;
import com.minevo.wmpos.utils.PriceUtil;
import com.minevo.wmpos.utils.ToastShowUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;

public class ScaleSettingFragment extends BaseSettingFragment implements AdapterView.OnItemSelectedListener, BaseQuickAdapter.OnItemClickListener {
    private FragmentScaleSettingBinding viewBinding;
    /**
     * Fixed sample amount that the total-price preview rounds, so the user can see the effect of
     * the chosen decimal places and remainder mode.
     */
    private final BigDecimal EXAMPLE_TOTAL = new BigDecimal("23.58");

    /**
     * Stays null until the first onResume; after that it is the same list instance the adapter
     * displays, so it is only cleared and refilled, never replaced.
     */
    private List<PriceTag> priceTagItems;

    private DataPriceTagAdapter adapter = new DataPriceTagAdapter();


    /**
     * Every other method reads viewBinding, so they depend on this inflation having run first.
     */
    @Override
    protected View getRootView() {
        viewBinding = FragmentScaleSettingBinding.inflate(getLayoutInflater());
        return viewBinding.getRoot();
    }

    @Override
    protected void initView() {
        int column;
        // Portrait always uses 2 columns; in landscape, a width of 1280 px or less gives 3 columns
        // and anything wider gives 4 (for example, 1920 px gives 4).
        if (getScreenMode() == PosProjectSetting.ScreenMode.PORTRAIT_MODE) {
            //竖屏
            column = 2;


        } else {
            //横屏
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            // 屏幕宽度（像素）
            int widthPixels = dm.widthPixels;
            if (widthPixels <= 1280) {
                column = 3;
            } else {
                column = 4;
            }
        }
        viewBinding.rvPriceTag.setLayoutManager(new GridLayoutManager(getContext(), column));

    }

    @Override
    protected void initData() {
        // Each spinner is set by index, so the stored integer settings are spinner positions and
        // must match the order of the spinner entries.
        viewBinding.spinnerMonetaryUnit.setSelection(mSetting.getCurrency());
        viewBinding.spinnerPriceUnitOfUpperComputer.setSelection(mSetting.getSuperSaleUnit());
        viewBinding.spinnerScalePriceUnit.setSelection(mSetting.getSaleUnit());
        viewBinding.spinnerPriceTagWeightUnit.setSelection(mSetting.getLabelNetUnit());
        // A missing decimal-places setting shows position 2, and a missing remainder mode shows
        // position 0.
        viewBinding.spinnerTotalPriceReservedDigits.setSelection(mSetting.getNumberDecimalPlaces() == null ? 2 : mSetting.getNumberDecimalPlaces());
        viewBinding.spinnerRemainderProcessingMode.setSelection(mSetting.getRemainderProcessingMethod() == null ? 0 : mSetting.getRemainderProcessingMethod());
        viewBinding.spinnerScaleTransferProtocol.setSelection(mSetting.getTransmitAgreement());
        viewBinding.switchAutoShelf.setChecked(mSetting.getTransferShelves() != 0);
        viewBinding.spinnerBarcodeSource.setSelection(mSetting.getBarcodeSource());
        viewBinding.spinnerPriceTagSource.setSelection(mSetting.getPriceTagSource());
        viewBinding.switchMultipleTag.setChecked(mSetting.isMultipleTag());
        viewBinding.switchSftpTransfer.setChecked(mSetting.isSftpTransfer());
        viewBinding.spinnerSftpTransferProtocol.setSelection(mSetting.getSftpTransferProtocol());
        // split the stored IPv4 address into its four input fields
        String sftpIpAddress = mSetting.getSftpIpAddress();
        if (StringUtils.isNotBlank(sftpIpAddress)) {
            String[] sftpIpAddressConst = sftpIpAddress.split("\\.");
            if (sftpIpAddressConst.length == 4) {
                viewBinding.etSftpIpAddress1.setText(sftpIpAddressConst[0]);
                viewBinding.etSftpIpAddress2.setText(sftpIpAddressConst[1]);
                viewBinding.etSftpIpAddress3.setText(sftpIpAddressConst[2]);
                viewBinding.etSftpIpAddress4.setText(sftpIpAddressConst[3]);
            }
        }
        viewBinding.edtSftpPort.setText(mSetting.getSftpPort() + "");
        viewBinding.edtSftpUsername.setText(mSetting.getSftpUsername());
        viewBinding.llSftpPassword.setHintEnabled(false);
        viewBinding.edtSftpPassword.setText(mSetting.getSftpPassword());
        viewBinding.spinnerSftpDownloadInterval.setSelection(mSetting.getSftpDownloadInterval());

        viewBinding.switchSftpTransferImage.setChecked(mSetting.isFtpTransferImageEnable());
        viewBinding.spinnerSftpTransferImageProtocol.setSelection(mSetting.getFtpTransferImageProtocol());
        viewBinding.edtSftpImageServerAddress.setText(mSetting.getFtpTransferImageServerIp());
        viewBinding.edtSftpImagePort.setText(String.valueOf(mSetting.getFtpTransferImageServerPort()));
        viewBinding.edtSftpImageUsername.setText(mSetting.getFtpTransferImageAccount());
        viewBinding.edtSftpImagePassword.setText(mSetting.getFtpTransferImagePassword());
        viewBinding.spinnerSftpImageDownloadInterval.setSelection(mSetting.getFtpTransferImageGrabInterval());

        viewBinding.spinnerDiscountMode.setSelection(mSetting.getDiscountMode());
    }

    /**
     * Both arguments are raw spinner positions that are passed straight to
     * PriceUtil.formatTotalPrice, and the text shows 23.58 next to the rounded result.
     */
    private void createTotalExample(int decimalPlaces, int finalMethod) {
        BigDecimal total = PriceUtil.formatTotalPrice(EXAMPLE_TOTAL, decimalPlaces, finalMethod);
        viewBinding.tvTotalExample.setText(String.format(getResources().getString(R.string.example_total), EXAMPLE_TOTAL.toString(), total.toString()));
    }

    @Override
    protected void initListener() {
        // These four spinners share this fragment as their listener, and onItemSelected tells them
        // apart by view id.
        viewBinding.spinnerTotalPriceReservedDigits.setOnItemSelectedListener(this);
        viewBinding.spinnerRemainderProcessingMode.setOnItemSelectedListener(this);
        viewBinding.spinnerSftpTransferImageProtocol.setOnItemSelectedListener(this);
        // toggle password visibility
        viewBinding.llSftpPassword.setEndIconOnClickListener(view -> {
            // The input type is compared as class plus variation, so only the plain
            // hidden-password type counts as hidden and any other type is switched back to hidden.
            if (viewBinding.edtSftpPassword.getInputType() == InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD) {
                viewBinding.llSftpPassword.setEndIconDrawable(R.mipmap.icon_hide_password);
                viewBinding.edtSftpPassword.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            } else {
                viewBinding.llSftpPassword.setEndIconDrawable(R.mipmap.icon_show_password);
                viewBinding.edtSftpPassword.setInputType(InputType.TYPE_CLASS_TEXT + InputType.TYPE_TEXT_VARIATION_PASSWORD);
            }
            // Changing the input type moves the cursor, so it is put back at the end of the text.
            viewBinding.edtSftpPassword.setSelection(viewBinding.edtSftpPassword.getText().length());
        });

        adapter.setOnItemClickListener(this);
        // position is the row that was tapped and indexes priceTagItems directly, which relies on
        // the list and the adapter holding the same rows.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_price_tag_delete:
                    MyDialogUtils.showTipDialog(getActivity(), getString(R.string.tips),
                            getString(R.string.delete_price_tag), new MyDialogUtils.TipConfirmListener() {
                                @Override
                                public void confirm() {
                                    // The row is read again after the delete, but the in-memory
                                    // list is still unchanged at this point, so position still
                                    // points at the deleted tag.
                                    PriceTagRepository.getInstance().deleteById(priceTagItems.get(position).getId());
                                    // deleting the default tag makes tag 1 the default
                                    if (priceTagItems.get(position).getDefault() == 1) {
                                        ToastShowUtils.showToastMsg(getResources().getString(R.string.delete_default_price_tag_change_price1_default));
                                        // The record with id 1 becomes the default, and the list
                                        // is reloaded in full because another row's default flag
                                        // changed.
                                        PriceTagRepository.getInstance().updateDefault(1L);
                                        List<PriceTag> items = PriceTagRepository.getInstance().loadAll();
                                        if (!CollectionUtils.isEmpty(items)) {
                                            priceTagItems.clear();
                                            priceTagItems.addAll(items);
                                        }
                                        ScaleSettingFragment.this.adapter.setNewData(priceTagItems);
                                        ScaleSettingFragment.this.adapter.notifyDataSetChanged();
                                    } else {
                                        // A non-default delete changes no other row, so the row is
                                        // removed locally and animated out without reloading.
                                        priceTagItems.remove(position);
                                        ScaleSettingFragment.this.adapter.notifyItemRemoved(position);
                                    }

                                }
                            });
                    break;
                case R.id.tv_price_tag_default:
                    // Setting a new default changes the flags on several rows, so the whole list
                    // is reloaded and redrawn rather than just this row.
                    PriceTagRepository.getInstance().updateDefault(priceTagItems.get(position).getId());
                    List<PriceTag> items = PriceTagRepository.getInstance().loadAll();
                    if (!CollectionUtils.isEmpty(items)) {
                        priceTagItems.clear();
                        priceTagItems.addAll(items);
                    }
                    this.adapter.setNewData(priceTagItems);
                    this.adapter.notifyDataSetChanged();
                    break;
                case R.id.tv_price_tag_update:
                    Intent intent = new Intent(requireContext(), PriceTagActivity.class);
                    // If Gson cannot serialize the tag, the editor still opens with an empty JSON
                    // extra, along with the id and data source.
                    String priceTagJson = "";
                    try {
                        Gson gson = new Gson();
                        priceTagJson = gson.toJson(priceTagItems.get(position));
                    } catch (Exception e) {
                        XLog.e(e.toString());
                    }
                    intent.putExtra("PRICE_TAG_JSON", priceTagJson);
                    intent.putExtra("PRICE_TAG_ID", priceTagItems.get(position).getId());
                    intent.putExtra("PRICE_TAG_DATA_FROM", priceTagItems.get(position).getDataFrom());
                    startActivity(intent);
                    break;
                case R.id.iv_price_tag_bitmap:
                    MyDialogUtils.showImageDialog(getActivity(), priceTagItems.get(position));
                    break;
            }
        });

        // Confirming saves the current inputs first so the download uses what is on screen; the
        // download only starts if validation returns the parameter array.
        viewBinding.tvGrabLearningData.setOnClickListener(view -> {
            MyDialogUtils.showTipDialog(getActivity(), getResources().getString(R.string.tips), getResources().getString(R.string.data_import_continue),
                    () -> {
                        saveConfig();
                        String[] params = checkTransferImageFtpInputValid();
                        if (params != null) {
                            downloadLearningDataFromFtp(params);
                        }

                    });
        });

        // A new tag created in PriceTagActivity appears when onResume reloads the list on return.
        viewBinding.tvCreatePriceLabel.setOnClickListener(view -> {
            startActivity(new Intent(requireContext(), PriceTagActivity.class));
        });

        viewBinding.spinnerDiscountMode.setOnItemSelectedListener(this);

    }

    /**
     * Reads every control back into mSetting, saves it through PreferencesManager and returns the
     * same object.
     */
    @Override
    protected PosProjectSetting saveConfig() {
        // flag a product unit conversion when the scale price unit changes
        switch (viewBinding.spinnerScalePriceUnit.getSelectedItemPosition()) {
            case 0:
                if (mSetting.getSaleUnit() == 1) {
                    WMPOSApplication.getInstance().isErgodicProductUnitToKg = true;
                }
                break;
            case 1:
                if (mSetting.getSaleUnit() == 0) {
                    WMPOSApplication.getInstance().isErgodicProductUnitToJin = true;
                }
                break;
            case 2:
                break;
        }
        mSetting.setCurrency(viewBinding.spinnerMonetaryUnit.getSelectedItemPosition());
        mSetting.setSuperSaleUnit(viewBinding.spinnerPriceUnitOfUpperComputer.getSelectedItemPosition());
        mSetting.setSaleUnit(viewBinding.spinnerScalePriceUnit.getSelectedItemPosition());
        mSetting.setLabelNetUnit(viewBinding.spinnerPriceTagWeightUnit.getSelectedItemPosition());
        mSetting.setNumberDecimalPlaces(viewBinding.spinnerTotalPriceReservedDigits.getSelectedItemPosition());
        mSetting.setRemainderProcessingMethod(viewBinding.spinnerRemainderProcessingMode.getSelectedItemPosition());
        mSetting.setTransmitAgreement(viewBinding.spinnerScaleTransferProtocol.getSelectedItemPosition());
        mSetting.setTransferShelves(viewBinding.switchAutoShelf.isChecked() ? 1 : 0);
        mSetting.setBarcodeSource(viewBinding.spinnerBarcodeSource.getSelectedItemPosition());
        mSetting.setPriceTagSource(viewBinding.spinnerPriceTagSource.getSelectedItemPosition());
        mSetting.setMultipleTag(viewBinding.switchMultipleTag.isChecked());
        mSetting.setSftpTransfer(viewBinding.switchSftpTransfer.isChecked());
        mSetting.setSftpTransferProtocol(viewBinding.spinnerSftpTransferProtocol.getSelectedItemPosition());
        // The address is written only when all four parts are filled in, so a partly filled
        // address keeps the previously stored one.
        if (StringUtils.isNotBlank(viewBinding.etSftpIpAddress1.getText().toString().trim())
                && StringUtils.isNotBlank(viewBinding.etSftpIpAddress2.getText().toString().trim())
                && StringUtils.isNotBlank(viewBinding.etSftpIpAddress3.getText().toString().trim())
                && StringUtils.isNotBlank(viewBinding.etSftpIpAddress4.getText().toString().trim())) {
            mSetting.setSftpIpAddress(viewBinding.etSftpIpAddress1.getText().toString().trim()
                    + "." + viewBinding.etSftpIpAddress2.getText().toString().trim()
                    + "." + viewBinding.etSftpIpAddress3.getText().toString().trim()
                    + "." + viewBinding.etSftpIpAddress4.getText().toString().trim());
        }
        try {
            // A port that does not parse leaves the stored port unchanged and only logs.
            mSetting.setSftpPort(Integer.parseInt(viewBinding.edtSftpPort.getText().toString().trim()));
        } catch (Exception e) {
            XLog.i("\u7aef\u53e3\u53f7\u4e3a\u6570\u5b57");
        }

        mSetting.setSftpUsername(viewBinding.edtSftpUsername.getText().toString().trim());
        mSetting.setSftpPassword(viewBinding.edtSftpPassword.getText().toString().trim());
        mSetting.setSftpDownloadInterval(viewBinding.spinnerSftpDownloadInterval.getSelectedItemPosition());

        mSetting.setFtpTransferImageEnable(viewBinding.switchSftpTransferImage.isChecked());
        mSetting.setFtpTransferImageProtocol(viewBinding.spinnerSftpTransferImageProtocol.getSelectedItemPosition());
        // Spaces are removed from the image server address, the same way the validator reads it.
        mSetting.setFtpTransferImageServerIp(viewBinding.edtSftpImageServerAddress.getText().toString().replace(" ", ""));
        // An empty image port keeps the stored value.
        if (!TextUtils.isEmpty(viewBinding.edtSftpImagePort.getText())) {
            mSetting.setFtpTransferImageServerPort(Integer.parseInt(viewBinding.edtSftpImagePort.getText().toString()));
        }
        mSetting.setFtpTransferImageAccount(viewBinding.edtSftpImageUsername.getText().toString());
        mSetting.setFtpTransferImagePassword(viewBinding.edtSftpImagePassword.getText().toString());
        mSetting.setFtpTransferImageGrabInterval(viewBinding.spinnerSftpImageDownloadInterval.getSelectedItemPosition());
        mSetting.setDiscountMode(viewBinding.spinnerDiscountMode.getSelectedItemPosition());
        PreferencesManager.getInstance().savePosProjectSetting(mSetting);
        return mSetting;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Both preview spinners use the new position for themselves and the current position of
        // the other spinner, so the example always reflects both choices.
        if (parent.getId() == R.id.spinner_total_price_reserved_digits) {
            createTotalExample(position, viewBinding.spinnerRemainderProcessingMode.getSelectedItemPosition());
        } else if (parent.getId() == R.id.spinner_remainder_processing_mode) {
            createTotalExample(viewBinding.spinnerTotalPriceReservedDigits.getSelectedItemPosition(), position);
        } else if (parent.getId() == R.id.spinner_sftp_transfer_image_protocol) {
            changeFtpTransferImageProtocolSelected(position);
        } else if (parent.getId() == R.id.spinner_discount_mode) {
            changeDiscountMode(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Position 1 shows the second discount example, and every other position shows the first.
     */
    private void changeDiscountMode(int position) {
        String example = getString(R.string.example_discount_mode_1);
        if(position == 1){
            example = getString(R.string.example_discount_mode_2);
        }
        viewBinding.tvDiscountExample.setText(example);

    }

    /**
     * Fills the image-transfer fields with the values for the selected protocol and records the
     * choice in mSetting right away.
     */
    private void changeFtpTransferImageProtocolSelected(int position) {

        System.out.println("\u4fee\u6539\u4e86\u4f20\u8f93\u534f\u8bae" + position);
        // nothing to do if the protocol did not change
        if (position == mSetting.getFtpTransferImageProtocol()) {
            return;
        }
        // any other protocol: clear the fields and use defaults
        if (position != 1) {
            viewBinding.edtSftpImageServerAddress.setText("");
            viewBinding.edtSftpImagePort.setText("22");
            viewBinding.edtSftpImageUsername.setText("");
            viewBinding.edtSftpImagePassword.setText("");
            viewBinding.spinnerSftpImageDownloadInterval.setSelection(0);
            mSetting.setFtpTransferImageProtocol(0);
        }
        // protocol 1: prefill the preset server
        else {
            // Protocol 1 fills in a preset host, port, account and password and picks the second
            // download interval.
            viewBinding.edtSftpImageServerAddress.setText("sftp.example");
            viewBinding.edtSftpImagePort.setText("31122");
            viewBinding.edtSftpImageUsername.setText("sftpreaduser");
            viewBinding.edtSftpImagePassword.setText("YOUR_SFTP_PASSWORD");
            viewBinding.spinnerSftpImageDownloadInterval.setSelection(1);
            mSetting.setFtpTransferImageProtocol(1);
        }
    }

    /**
     * Checks the image-transfer inputs in screen order and stops at the first empty one with a
     * toast and a null result; position 0 of the protocol spinner means none was chosen.
     */
    private String[] checkTransferImageFtpInputValid() {
        if (viewBinding.spinnerSftpTransferImageProtocol.getSelectedItemPosition() == 0) {
            ToastShowUtils.showToastMsg(getString(R.string.no_transmission_protocol_selected));
            return null;
        }
        if (TextUtils.isEmpty(viewBinding.edtSftpImageServerAddress.getText())) {
            ToastShowUtils.showToastMsg(getString(R.string.ip_address_not_filled_in));
            return null;
        }
        String domain = viewBinding.edtSftpImageServerAddress.getText().toString().replace(" ", "");
        if (TextUtils.isEmpty(viewBinding.edtSftpImagePort.getText())) {
            ToastShowUtils.showToastMsg(getString(R.string.port_number_not_filled_in));
            return null;
        }
        int port = Integer.parseInt(viewBinding.edtSftpImagePort.getText().toString());
        if (TextUtils.isEmpty(viewBinding.edtSftpImageUsername.getText())) {
            ToastShowUtils.showToastMsg(getString(R.string.account_not_filled_in));
            return null;
        }
        String username = viewBinding.edtSftpImageUsername.getText().toString();
        if (TextUtils.isEmpty(viewBinding.edtSftpImagePassword.getText())) {
            ToastShowUtils.showToastMsg(getString(R.string.password_not_filled_in));
            return null;
        }
        String password = viewBinding.edtSftpImagePassword.getText().toString();
        // The array order is fixed: remote file path, host, port, username, password.
        // downloadLearningDataFromFtp reads these same indices.
        return new String[]{"/scale_upload/WmExportData.txt", domain, String.valueOf(port), username, password};
    }

    /**
     * Runs on a pool thread: it connects with password login, checks that the remote file exists,
     * downloads it to external storage and then imports it on the same thread, and toasts go
     * through runOnUiThread.
     */
    private void downloadLearningDataFromFtp(String[] values) {
        ThreadPoolManagerUtils.getInstance().execute(() -> {
            JSch jsch;
            Session sshSession = null;
            ChannelSftp channelSftp = null;
            jsch = new JSch();
            // The logger is set on JSch as a whole, not on this session, so it applies to every
            // JSch use in the process.
            JSch.setLogger(new Logger() {
                @Override
                public boolean isEnabled(int level) {
                    return true;
                }

                @Override
                public void log(int level, String message) {
                    // only ERROR (3) messages are logged
                    if (level == 3) {
                        XLog.e("sftp error==>" + message);
                    }
                }
            });
            try {
                // values[3] is the user, values[1] the host and values[2] the port, as built by
                // checkTransferImageFtpInputValid; a non-numeric port throws here and ends in the
                // failure toast.
                sshSession = jsch.getSession(values[3], values[1], Integer.parseInt(values[2]));
                sshSession.setPassword(values[4]);
                // With StrictHostKeyChecking off, the connect goes ahead without a stored host key
                // for the server.
                sshSession.setConfig("StrictHostKeyChecking", "no");
                sshSession.setConfig("PreferredAuthentications", "password");
                // The socket timeout, keep-alive interval and both connect timeouts are all 10,000
                // ms.
                sshSession.setTimeout(10000);
                sshSession.setServerAliveInterval(10000);
                sshSession.connect(10000);
                Channel channel = sshSession.openChannel("sftp");
                channelSftp = (ChannelSftp) channel;
                channelSftp.connect(10000);
                channelSftp.setFilenameEncoding("UTF-8");
                // throws if the remote file does not exist
                channelSftp.lstat(values[0]);
                XLog.i("\u5b66\u4e60\u6570\u636e\u5b58\u5728\uff0c\u51c6\u5907\u4e0b\u8f7d");
                mActivity.runOnUiThread(() -> ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.preparing_to_download_learning_data)));
                // The remote file is saved as WmExportData.txt in the external storage root, the
                // same path importLearningData reads.
                channelSftp.get(values[0], Environment.getExternalStorageDirectory().getAbsolutePath() + "/WmExportData.txt");
                XLog.i("\u4e0b\u8f7d\u6210\u529f");
                mActivity.runOnUiThread(() -> ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.back_import_data)));
                // The import runs only after a successful download, on this background thread.
                importLearningData();
            } catch (Exception e) {
                XLog.i("\u5b66\u4e60\u6587\u4ef6\u4e0b\u8f7d\u5f02\u5e38:" + e.toString());
                mActivity.runOnUiThread(() -> ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.learning_data_download_failed) + ":" + e.toString()));
            } finally {
                // The channel is closed before the session, and each only if it was opened and is
                // still connected, so a failed connect closes nothing.
                if (channelSftp != null && channelSftp.isConnected()) {
                    channelSftp.quit();
                }
                if (sshSession != null && sshSession.isConnected()) {
                    sshSession.disconnect();
                }
            }
        });
    }

    /**
     * Reads the downloaded file one line at a time, where each line is a JSON PProductFeature, and
     * saves it as a vector record; when the loop finishes, it restarts the app on the UI thread.
     */
    private void importLearningData() {
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WmExportData.txt";
        if (!new File(filePath).exists()) {
            mActivity.runOnUiThread(() -> ToastShowUtils.showToastMsg(WMPOSApplication.getInstance().getString(R.string.data_import_notfound)));
            return;
        }
        // The flag is up for the whole import, and the finally block lowers it even when reading
        // fails.
        WMPOSApplication.getInstance().isWorkingBackground = true;
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(filePath));
            String line = reader.readLine();
            int count = 0;
            while (line != null && count < 15000) {
                try {
                    Gson gson = new Gson();
                    PProductFeature pProductFeature = gson.fromJson(line, PProductFeature.class);
                    ProductPosVectorDTO productPosVectorDTO = new ProductPosVectorDTO();
                    // The feature id stays the id, the product number becomes productId, and the
                    // feature string becomes the vector.
                    productPosVectorDTO.setId(pProductFeature.getId());
                    productPosVectorDTO.setProductId(pProductFeature.getProductNumber());
                    productPosVectorDTO.setVector(pProductFeature.getFeaturesString());
                    ProductFeatureRepository.getInstance().saveWithoutQuery(productPosVectorDTO);
                } catch (Exception e) {
                    // lines that cannot be imported are skipped
                } finally {
                    // Reading the next line and counting happen in finally, so lines that fail to
                    // parse also count toward the 15,000 limit and cannot stall the loop.
                    line = reader.readLine();
                    count++;
                }
            }
            XLog.d("\u5bfc\u5165\u5b8c\u6210");
            // The restart is reached only after the loop ends normally; an I/O error while reading
            // skips it and is only logged.
            mActivity.runOnUiThread(() -> WMPOSApplication.getInstance().restartApplication());
        } catch (Exception e) {
            XLog.e(e.toString());
        } finally {
            WMPOSApplication.getInstance().isWorkingBackground = false;
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Row clicks do nothing; all tag actions come through the child-click listener.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // The adapter is attached only once; later resumes reuse the same list, which is why a
        // full notifyDataSetChanged follows the refill.
        if (priceTagItems == null) {
            priceTagItems = new ArrayList<>();
            adapter.setNewData(priceTagItems);
            viewBinding.rvPriceTag.setAdapter(adapter);
        } else {
            priceTagItems.clear();
        }
        List<PriceTag> items = PriceTagRepository.getInstance().loadAll();
        if (!CollectionUtils.isEmpty(items)) {
            priceTagItems.addAll(items);
        }
        adapter.notifyDataSetChanged();
    }
}
