/*
 * Downloads the store's barcode options from the cloud and stores them in PreferencesManager,
 * replacing the previous ones. With an empty or null store id no request is made, and a null
 * result leaves the stored options as they were.
 */
package com.minevo.wmpos.jobs;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.BarCodeOptions;

/**
 * 从云端取门店的条码选项，存为本机的"已存储"条码选项（条码来源 0 使用）
 */
public class GetOptionsJob extends CloudJob {

    public GetOptionsJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    protected void run() throws Exception {
        String storeId = PreferencesManager.getInstance().getStoreId();
        if (TextUtils.isEmpty(storeId)) {
            return;
        }
        // The store id, not the post id used by the other jobs here, selects the options, so every
        // POS of one store gets the same set.
        BarCodeOptions options = execute(ApiService.getInstance().getBarCodeOptions(storeId));
        if (options != null) {
            PreferencesManager.getInstance().setBarCodeOptions(options);
            XLog.i("条码选项已更新");
        }
    }
}
