/*
 * Uploads the whole PosProjectSetting, as PreferencesManager returns it, to the cloud under this
 * POS's post id. The reply is discarded, and the info log is written only after execute returns
 * without throwing.
 */
package com.minevo.wmpos.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.model.PosProjectSetting;

/**
 * 把本机的设置同步到云端（按 POS 保存）
 */
public class SyncOptionJob extends CloudJob {

    public SyncOptionJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    protected void run() throws Exception {
        PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
        execute(ApiService.getInstance().syncPosSetting(PreferencesManager.getInstance().getPostId(), setting));
        XLog.i("本机设置已同步到云端");
    }
}
