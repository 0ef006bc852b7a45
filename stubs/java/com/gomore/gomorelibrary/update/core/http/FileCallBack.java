/*
 * Stand-in for com.gomore.gomorelibrary's FileCallBack (not served): an okhttp Callback that writes
 * the response body to destFileDir/destFileName, reporting the percentage written as it goes.
 */
package com.gomore.gomorelibrary.update.core.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public abstract class FileCallBack implements Callback {
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract void onSuccess(File file, Call call, Response response);

    public abstract void onDownloadFailed();

    /** progress in percent, 0 to 100. */
    public abstract void onDownloading(int progress);

    @Override
    public void onFailure(Call call, IOException e) {
        onDownloadFailed();
    }

    @Override
    public void onResponse(Call call, Response response) {
        File file;
        int lastProgress = -1;
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful() || body == null) {
                onDownloadFailed();
                return;
            }
            File dir = new File(destFileDir);
            if (!dir.exists() && !dir.mkdirs()) {
                onDownloadFailed();
                return;
            }
            file = new File(dir, destFileName);
            long total = body.contentLength();
            long written = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    written += read;
                    if (total > 0) {
                        int progress = (int) (written * 100 / total);
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            onDownloading(progress);
                        }
                    }
                }
            }
        } catch (IOException e) {
            onDownloadFailed();
            return;
        }
        if (lastProgress != 100) {
            onDownloading(100);
        }
        onSuccess(file, call, response);
    }
}
