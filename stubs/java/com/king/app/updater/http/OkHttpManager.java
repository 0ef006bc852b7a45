// Stand-in for com.king.app.updater.http.OkHttpManager (AppUpdater library, not served): downloads a
// URL to a file with okhttp, reporting the bytes read.
package com.king.app.updater.http;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpManager {

    private static final OkHttpManager INSTANCE = new OkHttpManager();

    private final OkHttpClient client = new OkHttpClient();

    public interface DownloadListener {
        void onProgress(long progress, long total);

        void onFinish(File file);

        void onError(Exception e);
    }

    public static OkHttpManager getInstance() {
        return INSTANCE;
    }

    /**
     * Downloads on the calling thread; the call returned by {@link #newCall} can be cancelled.
     */
    public void download(Call call, File file, DownloadListener listener) {
        try (Response response = call.execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                throw new IOException("HTTP " + response.code());
            }
            long total = response.body().contentLength();
            long progress = 0;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(file)) {
                int len;
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    progress += len;
                    listener.onProgress(progress, total > 0 ? total : progress);
                }
            }
            listener.onFinish(file);
        } catch (Exception e) {
            file.delete();
            listener.onError(e);
        }
    }

    public Call newCall(String url) {
        return client.newCall(new Request.Builder().url(url).build());
    }
}
