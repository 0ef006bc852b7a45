/*
 * Singleton that wraps WorkManager for the app's background jobs. One-time jobs are queued as
 * unique work named after their class, so a request made while that work is still queued or
 * running is dropped. The SFTP image download is unique periodic work whose period comes from the
 * current PosProjectSetting. The WorkManager is obtained lazily: if init was not called first, the
 * first use initializes it from the application instance.
 */
package com.minevo.wmpos.jobs;

import android.content.Context;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.ExistingWorkPolicy;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.elvishew.xlog.XLog;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.model.PosProjectSetting;

import java.util.concurrent.TimeUnit;

/**
 * 后台任务（WorkManager）：一次性任务按类名排队，同一任务未完成时不重复排队；
 * SFTP 图片下载按设置的间隔周期运行。
 */
public class JobFactory {
    /**
     * Unique work name used both to register and to cancel; changing it would leave work already
     * scheduled under the old name running.
     */
    static final String DOWNLOAD_IMAGE_FROM_SFTP_JOB = "DownloadImageFromSftpJob";
    /**
     * 图片下载间隔（小时），下标是设置里的间隔选项；0 为手动，不周期下载
     */
    private static final int[] SFTP_IMAGE_INTERVAL_HOURS = {0, 1, 6, 12, 24};

    private static final JobFactory INSTANCE = new JobFactory();

    private WorkManager workManager;

    private JobFactory() {
    }

    public static JobFactory getInstance() {
        return INSTANCE;
    }

    /**
     * 应用启动时调用；WorkManager 的配置由应用（Configuration.Provider）给出
     */
    public synchronized void init(Context context) {
        // Falls back to the given context itself only when getApplicationContext returns null.
        workManager = WorkManager.getInstance(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public void runOnce(Class<? extends ListenableWorker> jobClass) {
        // With KEEP, a request whose class name matches work that is still enqueued or running is
        // ignored, and a new run is queued only after the earlier one has finished. For example,
        // calling runOnce(UploadProductJob.class) twice in quick succession produces one upload
        // run.
        getWorkManager().enqueueUniqueWork(jobClass.getName(), ExistingWorkPolicy.KEEP, new OneTimeWorkRequest.Builder(jobClass).build());
    }

    /**
     * 按设置注册 SFTP 传秤图片的周期下载：开启且协议为 SFTP、间隔不是手动时注册（替换之前的间隔），否则取消
     */
    public void registerDownloadImageFromSftpJob(Context context) {
        PosProjectSetting setting = WMPOSApplication.getInstance().posProjectSetting;
        int interval = setting.getFtpTransferImageGrabInterval();
        // Out-of-range settings count as manual. For example, interval 2 gives 6 hours, while -1
        // or 5 gives 0 and falls into the cancel branch.
        int hours = interval >= 0 && interval < SFTP_IMAGE_INTERVAL_HOURS.length ? SFTP_IMAGE_INTERVAL_HOURS[interval] : 0;
        if (!setting.isFtpTransferImageEnable() || setting.getFtpTransferImageProtocol() != 1 || hours == 0) {
            getWorkManager().cancelUniqueWork(DOWNLOAD_IMAGE_FROM_SFTP_JOB);
            return;
        }
        XLog.i("注册 SFTP 图片下载，每 %d 小时", hours);
        // UPDATE changes the period of the existing periodic work in place instead of cancelling
        // it and enqueueing a new one.
        getWorkManager().enqueueUniquePeriodicWork(DOWNLOAD_IMAGE_FROM_SFTP_JOB, ExistingPeriodicWorkPolicy.UPDATE,
                new PeriodicWorkRequest.Builder(DownloadImageFromSftpJob.class, hours, TimeUnit.HOURS).build());
    }

    /**
     * It is synchronized, as init is, so threads racing on first use set the reference under one
     * lock; init re-enters that same lock.
     */
    private synchronized WorkManager getWorkManager() {
        if (workManager == null) {
            init(WMPOSApplication.getInstance());
        }
        return workManager;
    }
}
