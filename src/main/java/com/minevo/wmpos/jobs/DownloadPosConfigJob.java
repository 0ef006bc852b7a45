/*
 * Fetches this POS's saved configuration from the cloud API, keyed by the post id from
 * PreferencesManager, and copies up to two optional parts of the JSON reply into PosConfigManager.
 * Each part is applied on its own: a missing key or a value that is not an object skips only that
 * part, and a null reply skips both. After the crop points are stored, the application rebuilds
 * its crop settings. The job always ends with an info log, whether or not anything was saved.
 */
package com.minevo.wmpos.jobs;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.WorkerParameters;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.data.local.posconfig.PosConfigManager;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.model.ScaleSetting;

/**
 * 下载云端为本 POS 保存的配置：称盘在画面中的位置（scaleSetting）和照片裁剪点（cameraCropPoints），存入 PosConfigManager
 */
public class DownloadPosConfigJob extends CloudJob {
    /**
     * Key under which the crop points are stored as raw JSON text; it is package-private, so
     * classes in com.minevo.wmpos.jobs share this exact key.
     */
    static final String CAMERA_CROP_POINTS = "CAMERA_CROP_POINTS";

    public DownloadPosConfigJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @Override
    protected void run() throws Exception {
        // The reply is read as a loose JsonObject rather than a typed bean, so extra or absent
        // fields in it are ignored below.
        JsonObject config = execute(ApiService.getInstance().getPosConfig(PreferencesManager.getInstance().getPostId()));
        if (config == null) {
            return;
        }
        // isJsonObject is false for a JSON null and for arrays, so Gson only ever maps an actual
        // object into ScaleSetting.
        if (config.has("scaleSetting") && config.get("scaleSetting").isJsonObject()) {
            PosConfigManager.getInstance().saveScaleSetting(new Gson().fromJson(config.get("scaleSetting"), ScaleSetting.class));
        }
        if (config.has("cameraCropPoints") && config.get("cameraCropPoints").isJsonObject()) {
            // Stored as the object's JSON text without parsing, so its shape is whatever the cloud
            // sent; initCropSettings runs only after the new text is saved.
            PosConfigManager.getInstance().save(CAMERA_CROP_POINTS, config.get("cameraCropPoints").toString());
            WMPOSApplication.getInstance().initCropSettings();
        }
        XLog.i("POS 配置已下载");
    }
}
