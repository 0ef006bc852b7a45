/*
 * Shows a full-screen form for the Lemeng account set code and branch number, prefilled from
 * preferences. On confirm it validates both, saves them, starts a background request for the
 * weighing-record upload address tied to that code, and closes without waiting for the reply. A
 * successful reply stores the address; any failure is only logged.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.R;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.lemeng.LemengApiService;
import com.minevo.wmpos.databinding.PopLayoutLemengConfigBinding;
import com.minevo.wmpos.utils.ToastShowUtils;

import io.reactivex.schedulers.Schedulers;

/**
 * 乐檬账户配置：账套码和分店号。确定后保存，并按新账套码从乐檬取称重记录的上传地址
 */
public class LemengConfigPopWindow extends BasePopWindow {

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    private final PopLayoutLemengConfigBinding binding;

    public LemengConfigPopWindow(Activity activity, View parentView) {
        this.activity = activity;
        this.parentView = parentView;
        binding = PopLayoutLemengConfigBinding.inflate(LayoutInflater.from(activity));
        window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(this);

        binding.txtTitle.setText(R.string.title_lemeng_config);
        // Only non-empty stored values are filled in, so an unset field shows its layout hint.
        String systemBookCode = PreferencesManager.getInstance().getLemengSystemBookCode();
        if (!TextUtils.isEmpty(systemBookCode)) {
            binding.edtSystemBookCode.setText(systemBookCode);
        }
        Integer branchNum = PreferencesManager.getInstance().getLemengBranchNum();
        // A stored branch number of 0 is treated like no value and leaves the field empty.
        if (branchNum != null && branchNum != 0) {
            binding.edtBranchNum.setText(String.valueOf(branchNum));
        }
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_confirm) {
            String systemBookCode = binding.edtSystemBookCode.getText().toString().trim();
            String branchNumText = binding.edtBranchNum.getText().toString().trim();
            if (TextUtils.isEmpty(systemBookCode)) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.account_not_filled_in));
                return;
            }
            int branchNum;
            try {
                // Empty text also throws here, so the branch number is required. Negative numbers
                // parse and are accepted.
                branchNum = Integer.parseInt(branchNumText);
            } catch (NumberFormatException e) {
                ToastShowUtils.showToastMsg("请输入正确的分店号");
                return;
            }
            // Both values are saved before the request starts, so they persist even if the address
            // fetch fails.
            PreferencesManager.getInstance().saveLemengSystemBookCode(systemBookCode);
            PreferencesManager.getInstance().saveLemengBranchNum(branchNum);
            syncWeightingRecordUrl(systemBookCode);
            dismissWindow();
        } else if (v.getId() == R.id.tv_cancel) {
            dismissWindow();
        }
    }

    /**
     * 取称重记录上传地址；失败只记日志，原来的地址保留
     */
    private void syncWeightingRecordUrl(String systemBookCode) {
        // There is no observeOn, so the result runs on an IO thread. It only writes preferences
        // and logs, and touches no views.
        LemengApiService.getInstance().getWeightingRecordUrl(systemBookCode)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    // All four checks must pass: a non-null response, the success flag true, code
                    // 0 and non-empty data. Anything else keeps the stored address and logs the
                    // message.
                    if (response != null && Boolean.TRUE.equals(response.getIsSuccess()) && response.getCode() == 0
                            && !TextUtils.isEmpty(response.getData())) {
                        PreferencesManager.getInstance().saveLemengWeightingRecordUrl(response.getData());
                    } else {
                        XLog.e("同步乐檬上传URL失败：" + (response != null ? response.getMsg() : ""));
                    }
                }, e -> XLog.e("同步乐檬上传URL请求失败", e));
    }

    @Override
    public void showWindow() {
        window.showAtLocation(parentView, Gravity.CENTER, 0, 0);
        addShadow(activity);
    }

    @Override
    public void dismissWindow() {
        if (window.isShowing()) {
            window.dismiss();
        }
    }

    @Override
    protected Activity getActivity() {
        return activity;
    }
}
