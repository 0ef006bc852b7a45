/*
 * Shows a full-screen prompt that, on confirm, asks the server for the latest remote-assistance
 * tool and downloads it as an APK with AppUpdater, showing progress in place. The query result
 * feeds downloadRemoteTool, which stops any download already running before starting a new one. A
 * finished download dismisses the popup, while query or download errors re-enable the confirm
 * button as a retry. Dismissal disposes the pending query and stops the downloader.
 */
package com.minevo.wmpos.view.popwindow;

import android.app.Activity;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.widget.ContentLoadingProgressBar;

import com.king.app.updater.AppUpdater;
import com.king.app.updater.UpdateConfig;
import com.king.app.updater.callback.AppUpdateCallback;
import com.king.app.updater.http.OkHttpManager;
import com.minevo.wmpos.R;
import com.minevo.wmpos.data.remote.api.ApiService;
import com.minevo.wmpos.data.remote.bean.WrapperResponseEntity;
import com.minevo.wmpos.data.remote.retrofit.HttpResponseFunc;
import com.minevo.wmpos.data.remote.retrofit.ServerResponseFunction;
import com.minevo.wmpos.exception.ApiException;
import com.minevo.wmpos.model.swagger.AppVersionDTO;
import com.minevo.wmpos.utils.ClickUtils;
import com.minevo.wmpos.utils.ToastShowUtils;
import com.minevo.wmpos.view.popwindow.custom.PopupWindowWithoutBackPress;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class RemoteAssistancePopWindow extends PopupWindowWithoutBackPress implements View.OnClickListener, PopupWindow.OnDismissListener {

    private TextView tvCancel;
    private TextView tvConfirm;
    private TextView tvMsg;

    private TextView tvTitleProgress;
    private ContentLoadingProgressBar progressBar;
    private TextView tvProgress;


    /**
     * The active download, or null; kept so a new download or a dismissal can stop it.
     */
    private AppUpdater mDownloader;


    public RemoteAssistancePopWindow(Activity activity) {
        super(LayoutInflater.from(activity).inflate(R.layout.pop_layout_remote_assistance, null),
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // Inherited field, set before the init steps because initData and later callbacks use it
        // for strings and file locations.
        mActivity = activity;

        // Order matters: initData sets text on tvConfirm found by initView, and
        // compositeDisposable must exist before any query subscribes.
        initView();
        initData();
        initListener();
    }

    private void initView() {
        tvTitleProgress = getContentView().findViewById(R.id.tv_title_progress);
        progressBar = getContentView().findViewById(R.id.progressBar);
        tvProgress = getContentView().findViewById(R.id.tv_download_progress);
        tvConfirm = getContentView().findViewById(R.id.tv_confirm);
        tvCancel = getContentView().findViewById(R.id.tv_cancel);
        tvMsg = getContentView().findViewById(R.id.tv_msg);
        // Starts with only the message visible; the progress widgets appear once a download URL is
        // found.
        tvMsg.setVisibility(View.VISIBLE);

        tvProgress.setVisibility(View.GONE);
        progressBar.setVisibility(View.GONE);
        tvTitleProgress.setVisibility(View.GONE);
    }

    private void initData() {
        compositeDisposable = new CompositeDisposable();
        tvConfirm.setText(mActivity.getString(R.string.confirm));
    }

    private void initListener() {
        tvConfirm.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setOnDismissListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_confirm:
                queryRemoteTool();
                break;

            case R.id.tv_cancel:
                dismiss();
                break;

            default:
        }
    }

    /**
     * 查询最新的远程协助工具
     */
    private void queryRemoteTool() {
        // Ignores rapid repeat taps, then keeps confirm disabled until the query or the download
        // fails, so one tap starts at most one request.
        if (ClickUtils.isFastDoubleClick2()) {
            return;
        }

        tvConfirm.setEnabled(false);
        ApiService.getInstance().queryLatestRemoteTool("REMOTE_TOOL_AN")
                .map(new ServerResponseFunction<>())
                .onErrorResumeNext(new HttpResponseFunc())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<WrapperResponseEntity<AppVersionDTO>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so onDismiss can cancel a query that is still running.
                        compositeDisposable.add(d);
                    }

                    @Override
                    public void onNext(WrapperResponseEntity<AppVersionDTO> response) {

                        // A response with no data or an empty download URL becomes an ApiException
                        // with code -1 and a readable message, handed to this observer's own
                        // onError so it shares the toast-and-retry path.
                        if (response.getData() == null || TextUtils.isEmpty(response.getData().getDownloadUrl())) {
                            ApiException apiException = new ApiException(new NullPointerException(), -1);
                            apiException.setMessage(mActivity.getString(R.string.no_downloadable_remote_tool_found));
                            onError(apiException);
                            return;
                        }

                        tvConfirm.setText(mActivity.getString(R.string.confirm));

                        tvProgress.setVisibility(View.VISIBLE);
                        tvTitleProgress.setVisibility(View.VISIBLE);
                        progressBar.setVisibility(View.VISIBLE);
                        progressBar.setProgress(0);
                        tvMsg.setText(mActivity.getString(R.string.downloading_not_interrupt));

                        downloadRemoteTool(response.getData().getDownloadUrl());
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastShowUtils.showToastMsg(e.getMessage());

                        // Confirm turns into a re-download button for a retry.
                        tvConfirm.setText(mActivity.getString(R.string.re_download));
                        tvConfirm.setEnabled(true);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * 下载远程协助工具
     */
    public void downloadRemoteTool(String downloadUrl) {
        // Stops any earlier download so only one AppUpdater writes to the same file at a time.
        if (mDownloader != null) {
            mDownloader.stop();
            mDownloader = null;
        }

        // The APK goes to the app's external Downloads directory under tool/remote, created if
        // missing, as RemoteTool.apk; no system notification is shown, and installApk lets
        // AppUpdater start the install after the download.
        String REMOTE_TOOL_PATH = mActivity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + "/tool/remote/";
        File file = new File(REMOTE_TOOL_PATH);
        if (!file.exists())
            file.mkdirs();

        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setUrl(downloadUrl);
        updateConfig.setPath(REMOTE_TOOL_PATH);
        updateConfig.setFilename("RemoteTool.apk");
        updateConfig.setChannelId("200");
        updateConfig.setChannelName(mActivity.getString(R.string.data_downloading));
        updateConfig.setShowNotification(false);
        updateConfig.setInstallApk(true);


        mDownloader = new AppUpdater(mActivity, updateConfig)
                .setHttpManager(OkHttpManager.getInstance())
                .setUpdateCallback(new AppUpdateCallback() {
                    @Override
                    public void onProgress(long progress, long total, boolean isChange) {
                        if (isChange) {
                            // Only updates flagged by isChange are drawn; e.g. 1536 of 4096 bytes
                            // gives 37.5, rounded to 38%.
                            int progressInt = Math.round(progress * 1.0f / total * 100);
                            progressBar.setProgress(progressInt);
                            tvProgress.setText(progressInt + "%");
                        }
                    }

                    @Override
                    public void onFinish(File file) {
                        progressBar.setProgress(100);
                        tvProgress.setText(mActivity.getString(R.string.download_complete));

                        // Closing the popup also runs onDismiss, which stops and releases the
                        // downloader.
                        dismiss();
                    }

                    @Override
                    public void onError(Exception e) {
                        ToastShowUtils.showToastMsg(e.getMessage());
                        tvMsg.setText(e.getMessage());
                        // The error text replaces the message and confirm becomes a re-download
                        // button.
                        tvConfirm.setText(mActivity.getString(R.string.re_download));
                        tvConfirm.setEnabled(true);
                    }
                });
        mDownloader.start();
    }


    private CompositeDisposable compositeDisposable;

    @Override
    public void onDismiss() {
        // clear disposes the pending subscriptions but keeps the container usable, so a query
        // after the popup is shown again can still be added.
        compositeDisposable.clear();
        if (mDownloader != null) {
            mDownloader.stop();
            mDownloader = null;
        }
    }
}
