// Stand-in for com.king.app.updater.AppUpdater (AppUpdater library, not served): downloads
// UpdateConfig's URL into path/filename on a background thread and reports progress, the
// finished file and a failure on the main thread. Installing an APK is the device's part: it is only reported.
package com.king.app.updater;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.http.OkHttpManager;

import java.io.File;

import okhttp3.Call;

public class AppUpdater {
    private static final String TAG = "AppUpdater";

    private final Context context;
    private final UpdateConfig config;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpManager httpManager = OkHttpManager.getInstance();
    private AppUpdateCallback callback;
    private volatile Call call;

    public AppUpdater(Context context, UpdateConfig config) {
        this.context = context;
        this.config = config;
    }

    public AppUpdater setHttpManager(OkHttpManager httpManager) {
        this.httpManager = httpManager;
        return this;
    }

    public AppUpdater setUpdateCallback(AppUpdateCallback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        File dir = new File(config.getPath() != null ? config.getPath() : context.getCacheDir().getAbsolutePath());
        dir.mkdirs();
        String name = config.getFilename() != null ? config.getFilename()
                : config.getUrl().substring(config.getUrl().lastIndexOf('/') + 1);
        File file = new File(dir, name);
        call = httpManager.newCall(config.getUrl());
        Call current = call;
        // The download runs on a plain thread, not the library's download service, and no
        // notification is shown. So showNotification, channelId and channelName have no effect
        // here.
        new Thread(() -> httpManager.download(current, file, new OkHttpManager.DownloadListener() {
            private int lastPercent = -1;

            @Override
            public void onProgress(long progress, long total) {
                int percent = (int) (progress * 100 / total);
                boolean isChange = percent != lastPercent;
                lastPercent = percent;
                post(() -> {
                    if (callback != null) {
                        callback.onProgress(progress, total, isChange);
                    }
                });
            }

            @Override
            public void onFinish(File f) {
                // The finished APK is only logged here. The library opens the system installer for
                // it when installApk is set.
                if (config.isInstallApk()) {
                    Log.i(TAG, "install requested: " + f.getAbsolutePath());
                }
                post(() -> {
                    if (callback != null) {
                        callback.onFinish(f);
                    }
                });
            }

            @Override
            public void onError(Exception e) {
                Log.w(TAG, "download failed: " + config.getUrl(), e);
                post(() -> {
                    if (callback != null) {
                        callback.onError(e);
                    }
                });
            }
        }), "AppUpdater").start();
    }

    public void stop() {
        Call current = call;
        if (current != null) {
            current.cancel();
        }
        callback = null;
    }

    private void post(Runnable runnable) {
        if (call != null && !call.isCanceled()) {
            mainHandler.post(runnable);
        }
    }
}
