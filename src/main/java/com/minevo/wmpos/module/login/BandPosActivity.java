/*
 * Registers this device as a POS. The MAC shown comes from preferences, or from DeviceUtils on
 * first run, and is then stored. Tapping the button requires a company code, disables the button
 * and asks the server for the POS record matching the MAC. On success it stores the POS, its trial
 * expiry date, the entered company code and SN, then opens login and closes. The button is enabled
 * again on every reply and on errors.
 */
package com.minevo.wmpos.module.login;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.minevo.wmpos.R;
import com.minevo.wmpos.base.IntentStart;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.RxSubscriber;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.data.remote.retrofit.SwitchSchedulers;
import com.minevo.wmpos.databinding.ActivityBandPosBinding;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.swagger.PosMachineDTO;
import com.minevo.wmpos.utils.DateUtil;
import com.minevo.wmpos.utils.DeviceUtils;
import com.minevo.wmpos.utils.ToastShowUtils;

/**
 * 注册（绑定）POS：显示本机 MAC，按 MAC 在云端找到本机对应的 POS，连同企业编码、SN 和试用到期日保存后打开登录页
 */
public class BandPosActivity extends AppCompatActivity {

    private ActivityBandPosBinding binding;
    /**
     * Fixed for the life of this screen; every registration request looks up the POS by this
     * value.
     */
    private String mac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBandPosBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // 本机 MAC 第一次取得后保存，之后一直用它
        mac = PreferencesManager.getInstance().getMacCode();
        if (TextUtils.isEmpty(mac)) {
            mac = DeviceUtils.getDeviceId(this);
            PreferencesManager.getInstance().saveMacCode(mac);
        }
        binding.aLoginAccountTitle.setText(R.string.register_pos);
        binding.getMacText.setText(R.string.mac_address);
        binding.macText.setText(mac);
        binding.accountCompany.setHint(R.string.company_code);
        binding.accountCompany.setText(PreferencesManager.getInstance().getCompanyCode());
        binding.edtSn.setHint(R.string.sn_code);
        String sn = PreferencesManager.getInstance().getSnNo();
        // The null check keeps a missing SN from being written into the field; an empty saved SN
        // is set as it is.
        if (sn != null) {
            binding.edtSn.setText(sn);
        }
        binding.getRegistInfo.setVisibility(View.GONE);
        // 试用中的 POS 显示试用到期日
        long trialExpiredDate = PreferencesManager.getInstance().getTrialExpiredDate();
        binding.tvProbation.setText(String.format(getString(R.string.tips_activation), DateUtil.formatTimeStampToDate(trialExpiredDate)));
        // A stored expiry of 0 hides the line; the text is formatted either way.
        binding.tvProbation.setVisibility(trialExpiredDate == 0L ? View.GONE : View.VISIBLE);
        binding.signIn.setText(R.string.register);
        binding.signIn.setOnClickListener(v -> register());
    }

    private void register() {
        String companyCode = binding.accountCompany.getText().toString().trim();
        String sn = binding.edtSn.getText().toString().trim();
        // Only the company code is required; an empty SN is accepted and saved as empty.
        if (TextUtils.isEmpty(companyCode)) {
            ToastShowUtils.showToastMsg(getString(R.string.company_code_not_filled_in));
            return;
        }
        // Stays disabled until a reply or an error arrives, so repeated taps do not send parallel
        // requests.
        binding.signIn.setEnabled(false);
        // The reply passes through ServerResponseFunction and failures through HttpResponseFunc,
        // while SwitchSchedulers sets the threads; the subscriber updates views, so it has to be
        // called on the main thread.
        ApiService.getInstance()
                .getByMacAddress(mac)
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .compose(SwitchSchedulers.applySchedulers())
                .subscribe(new RxSubscriber<WrapperResponseEntity<PosMachineDTO>>() {
                    @Override
                    public void onNext(WrapperResponseEntity<PosMachineDTO> response) {
                        super.onNext(response);
                        binding.signIn.setEnabled(true);
                        PosMachineDTO pos = response.getData();
                        // A reply without data counts as a failure: the server message is shown
                        // and nothing is saved.
                        if (pos == null) {
                            ToastShowUtils.showToastErrorMsg(response.getMessage());
                            return;
                        }
                        // All values are saved before the login screen opens, so that screen
                        // starts with them.
                        PreferencesManager.getInstance().savePos(pos);
                        PreferencesManager.getInstance().saveTrialExpiredDate(pos.getTrialExpiredDate());
                        PreferencesManager.getInstance().saveCompanyCode(companyCode);
                        PreferencesManager.getInstance().saveSnNo(sn);
                        ToastShowUtils.showToastMsg(getString(R.string.register_success));
                        IntentStart.getInstance().startLoginActivity(BandPosActivity.this);
                        // Finishing takes registration off the back stack, so Back from login does
                        // not return here.
                        finish();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        super.onError(ex);
                        binding.signIn.setEnabled(true);
                        ToastShowUtils.showToastErrorMsg(ex.message);
                    }
                });
    }
}
