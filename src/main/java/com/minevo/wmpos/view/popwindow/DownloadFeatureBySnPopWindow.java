/*
 * Asks for another scale's SN code, downloads that scale's exported learning data over SFTP using
 * the image-transfer server settings, and imports it into the local feature store on a pool
 * thread. The confirm click normalizes the SN, checks the server settings and the application's
 * background-work flag, then queues download(). It reports success to the listener as soon as the
 * task is queued, not when it finishes. The shared isWorkingBackground flag is set before queuing
 * and cleared in download's finally block, so only one such background job starts at a time. A
 * finished import restarts the application. A failure shows a toast instead.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.elvishew.xlog.XLog;
import com.google.gson.Gson;
import com.jcraft.jsch.ChannelSftp;
import com.jcraft.jsch.JSch;
import com.jcraft.jsch.Session;
import com.minevo.wmpos.R;
import com.minevo.wmpos.WMPOSApplication;
import com.minevo.wmpos.dao.po.PProductFeature;
import com.minevo.wmpos.dao.repository.impl.ProductFeatureRepository;
import com.minevo.wmpos.data.local.PreferencesManager;
import com.minevo.wmpos.databinding.TipConfirmDownloadBySnDialogBinding;
import com.minevo.wmpos.model.PosProjectSetting;
import com.minevo.wmpos.model.swagger.ProductPosVectorDTO;
import com.minevo.wmpos.module.ai.ThreadPoolManagerUtils;
import com.minevo.wmpos.utils.ToastShowUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.regex.Pattern;

/**
 * 按 SN 码下载学习数据：输入另一台秤的 SN 码（8-4-4-4-12），从设置里的学习数据 SFTP 服务器下载
 * 该秤导出的学习数据（/scale_upload/{SN}/WmExportData.txt），在后台导入本机特征库后重启应用。
 * 开始后台下载时回调 onSuccess，输入或服务器设置不对时回调 onFail
 */
public class DownloadFeatureBySnPopWindow extends BasePopWindow {

    /**
     * Five groups of letters or digits, 8-4-4-4-12, joined by dashes. Case is kept as typed.
     */
    private static final Pattern SN_PATTERN =
            Pattern.compile("[0-9A-Za-z]{8}-[0-9A-Za-z]{4}-[0-9A-Za-z]{4}-[0-9A-Za-z]{4}-[0-9A-Za-z]{12}");
    /**
     * 每次最多导入的行数
     */
    private static final int MAX_IMPORT_LINES = 15000;

    private final Activity activity;
    private final View parentView;
    private final PopupWindow window;
    private final TipConfirmDownloadBySnDialogBinding binding;
    private final OnChangeListener listener;

    public DownloadFeatureBySnPopWindow(Activity activity, View parentView, OnChangeListener listener) {
        this.activity = activity;
        this.parentView = parentView;
        this.listener = listener;
        binding = TipConfirmDownloadBySnDialogBinding.inflate(LayoutInflater.from(activity));
        window = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setOutsideTouchable(true);
        window.setTouchable(true);
        window.setOnDismissListener(this);
        binding.txtTitle.setText(R.string.download_cloud_learning_data);
        binding.txtMsg.setText("请输入要下载学习数据的秤的SN码（xxxxxxxx-xxxx-xxxx-xxxx-xxxxxxxxxxxx）");
        binding.tvConfirm.setOnClickListener(this);
        binding.tvCancel.setOnClickListener(this);
        binding.tvDeleteSn.setOnClickListener(this);
    }

    /**
     * 去掉空白并转成 8-4-4-4-12 格式；不是 SN 码时返回 null
     */
    static String normalizeSn(String input) {
        // All whitespace is removed first. Exactly 32 characters without dashes get dashes
        // inserted, for example "0123456789abcdef0123456789abcdef" becomes
        // "01234567-89ab-cdef-0123-456789abcdef". Null becomes an empty string and fails the
        // pattern.
        String sn = input == null ? "" : input.replaceAll("\\s", "");
        if (sn.length() == 32 && !sn.contains("-")) {
            sn = sn.substring(0, 8) + "-" + sn.substring(8, 12) + "-" + sn.substring(12, 16) + "-"
                    + sn.substring(16, 20) + "-" + sn.substring(20);
        }
        return SN_PATTERN.matcher(sn).matches() ? sn : null;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_delete_sn) {
            binding.edtSncode.setText("");
        } else if (id == R.id.tv_cancel) {
            dismissWindow();
        } else if (id == R.id.tv_confirm) {
            String sn = normalizeSn(binding.edtSncode.getText().toString());
            if (sn == null) {
                ToastShowUtils.showToastMsg("请输入正确的SN码");
                listener.onFail();
                return;
            }
            PosProjectSetting setting = PreferencesManager.getInstance().getPosProjectSetting();
            // A protocol value of 0 or an empty server address is treated as no server configured.
            if (setting.getFtpTransferImageProtocol() == 0 || TextUtils.isEmpty(setting.getFtpTransferImageServerIp())) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.no_transmission_protocol_selected));
                listener.onFail();
                return;
            }
            // Another background job already holds the flag, so this one is refused rather than
            // queued behind it.
            if (WMPOSApplication.getInstance().isWorkingBackground) {
                ToastShowUtils.showToastMsg(activity.getString(R.string.wait_background_other_work));
                listener.onFail();
                return;
            }
            WMPOSApplication.getInstance().isWorkingBackground = true;
            // The array order must match the indices download() reads: remote file, host, port,
            // account, password.
            String[] values = {"/scale_upload/" + sn + "/WmExportData.txt", setting.getFtpTransferImageServerIp(),
                    String.valueOf(setting.getFtpTransferImageServerPort()), setting.getFtpTransferImageAccount(),
                    setting.getFtpTransferImagePassword()};
            ThreadPoolManagerUtils.getInstance().execute(() -> download(values));
            // onSuccess only means the download was queued. The real outcome shows later as a
            // restart or a failure toast.
            listener.onSuccess();
            dismissWindow();
        }
    }

    /**
     * values：远程文件、主机、端口、账号、密码
     */
    private void download(String[] values) {
        Session session = null;
        ChannelSftp channelSftp = null;
        // Every download writes to the same file at the external storage root, replacing any
        // earlier copy.
        String localPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/WmExportData.txt";
        try {
            // The port is stored as text, so a value that does not parse throws here and ends in
            // the failure toast.
            session = new JSch().getSession(values[3], values[1], Integer.parseInt(values[2]));
            session.setPassword(values[4]);
            session.setConfig("StrictHostKeyChecking", "no");
            session.setConfig("PreferredAuthentications", "password");
            // The socket timeout and both connect calls each allow 10 seconds.
            session.setTimeout(10000);
            session.connect(10000);
            channelSftp = (ChannelSftp) session.openChannel("sftp");
            channelSftp.connect(10000);
            channelSftp.get(values[0], localPath);
            int count = importFeatures(localPath);
            XLog.i("按SN下载学习数据完成，导入" + count + "行");
            // The restart is posted to the UI thread. It happens even when zero lines imported, as
            // long as no exception was thrown.
            activity.runOnUiThread(() -> WMPOSApplication.getInstance().restartApplication());
        } catch (Exception e) {
            // Any failure, including connect, transfer or reading the file, only logs and toasts.
            // Rows saved before the failure stay saved and the app is not restarted.
            XLog.e("按SN下载学习数据失败：" + e);
            activity.runOnUiThread(() -> ToastShowUtils.showToastMsg(
                    activity.getString(R.string.learning_data_download_failed) + ":" + e.getMessage()));
        } finally {
            if (channelSftp != null && channelSftp.isConnected()) {
                channelSftp.quit();
            }
            if (session != null && session.isConnected()) {
                session.disconnect();
            }
            // Cleared on every path, so a failed download does not block later background work.
            WMPOSApplication.getInstance().isWorkingBackground = false;
        }
    }

    /**
     * 导出文件每行一个 PProductFeature 的 JSON；不能导入的行跳过
     */
    private static int importFeatures(String path) throws Exception {
        // Each line is parsed as JSON into the feature type. Its id, product number and feature
        // string are copied into a vector object and saved one row at a time. A line that fails to
        // parse or save is skipped and not counted, so the returned count is the number of rows
        // saved.
        int count = 0;
        Gson gson = new Gson();
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(path)))) {
            String line;
            int read = 0;
            // readLine runs before the limit check, so reading stops once MAX_IMPORT_LINES lines
            // have been read, even if some of them were skipped.
            while ((line = reader.readLine()) != null && read < MAX_IMPORT_LINES) {
                read++;
                try {
                    PProductFeature feature = gson.fromJson(line, PProductFeature.class);
                    ProductPosVectorDTO dto = new ProductPosVectorDTO();
                    dto.setId(feature.getId());
                    dto.setProductId(feature.getProductNumber());
                    dto.setVector(feature.getFeaturesString());
                    ProductFeatureRepository.getInstance().saveWithoutQuery(dto);
                    count++;
                } catch (Exception e) {
                    // 跳过不能导入的行
                }
            }
        }
        return count;
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        listener.onDismiss();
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

    public interface OnChangeListener {
        void onSuccess();

        void onFail();

        void onDismiss();
    }
}
