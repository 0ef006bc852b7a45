/*
 * Downloads product pictures over SFTP and links each one to a product in the local repository.
 * doWork returns early when the feature is off, the protocol setting is not 1 or no server is set.
 * Otherwise it logs in by password, lists the remote folder, fetches new or resized image files
 * into the local folder and updates each product's image path. Any exception ends the run with
 * retry, and the channel and session are closed in finally.
 */
package com.minevo.wmpos.jobs;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.elvishew.xlog.XLog;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.repository.impl.ProductRepository;
import com.minevo.wmpos.model.PosProjectSetting;

import java.io.File;
import java.util.Locale;
import java.util.Vector;

/**
 * SFTP 传秤图片：从设置的 SFTP 服务器（与学习数据同在 /scale_upload）下载商品图片到本地配图目录，
 * 文件名（去掉扩展名，传秤协议不是 FTP 时再去掉前导 0）是商品编号，图片设为该商品的本地图片
 */
public class DownloadImageFromSftpJob extends Worker {
    static final String REMOTE_DIR = "/scale_upload";

    public DownloadImageFromSftpJob(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        PosProjectSetting setting = WMPOSApplication.getInstance().posProjectSetting;
        if (!setting.isFtpTransferImageEnable() || setting.getFtpTransferImageProtocol() != 1
                || TextUtils.isEmpty(setting.getFtpTransferImageServerIp())) {
            return Result.success();
        }
        File localDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/wmLocalPic");
        // A folder that is missing and cannot be made will not appear by retrying, so this returns
        // failure instead of retry.
        if (!localDir.isDirectory() && !localDir.mkdirs()) {
            XLog.e("无法创建配图目录: %s", localDir);
            return Result.failure();
        }
        Session session = null;
        ChannelSftp channel = null;
        try {
            session = new JSch().getSession(setting.getFtpTransferImageAccount(), setting.getFtpTransferImageServerIp(), setting.getFtpTransferImageServerPort());
            session.setPassword(setting.getFtpTransferImagePassword());
            session.setConfig("StrictHostKeyChecking", "no");
            session.setConfig("PreferredAuthentications", "password");
            // All three waits are 10 seconds, so an unresponsive server does not hold the worker
            // for long.
            session.setTimeout(10000);
            session.connect(10000);
            channel = (ChannelSftp) session.openChannel("sftp");
            channel.connect(10000);
            // Remote names are decoded as UTF-8, so names with non-ASCII characters come through
            // as text.
            channel.setFilenameEncoding("UTF-8");
            int linked = 0;
            Vector<?> entries = channel.ls(REMOTE_DIR);
            for (Object item : entries) {
                ChannelSftp.LsEntry entry = (ChannelSftp.LsEntry) item;
                String name = entry.getFilename();
                if (entry.getAttrs().isDir() || !isImage(name)) {
                    continue;
                }
                File local = new File(localDir, name);
                // Files are compared by size only: a missing file or one whose size differs is
                // fetched again, so a run after a failure part way through skips files already
                // complete.
                if (!local.exists() || local.length() != entry.getAttrs().getSize()) {
                    channel.get(REMOTE_DIR + "/" + name, local.getAbsolutePath());
                }
                // isImage guarantees a dot, so the part before the last dot is used; a file named
                // .png gives an empty product number.
                String productNumber = name.substring(0, name.lastIndexOf('.'));
                if (setting.getTransmitAgreement() != 3) {
                    // Strips leading zeros but keeps at least one digit: 000123 becomes 123, and
                    // 000 becomes 0.
                    productNumber = productNumber.replaceFirst("^0+(?!$)", "");
                }
                // A file whose update returns -1 is not counted, but it stays in the local folder.
                if (ProductRepository.getInstance().updateProductImageUrl(productNumber, "file:" + local.getAbsolutePath(), true) != -1) {
                    linked++;
                }
            }
            XLog.i("SFTP 图片下载完成，配图 %d 个", linked);
            return Result.success();
        } catch (Exception e) {
            XLog.e("SFTP 图片下载失败: " + e);
            return Result.retry();
        } finally {
            if (channel != null && channel.isConnected()) {
                channel.quit();
            }
            if (session != null && session.isConnected()) {
                session.disconnect();
            }
        }
    }

    /**
     * Lower-cases with Locale.ROOT so the suffix check does not depend on the device language.
     */
    private static boolean isImage(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".bmp");
    }
}
