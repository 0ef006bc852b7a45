// Stand-in for com.king.app.updater.callback.AppUpdateCallback (AppUpdater library, not served):
// download progress, the finished file and a failed download, called on the main thread.
package com.king.app.updater.callback;

import java.io.File;

public interface AppUpdateCallback {

    /**
     * @param isChange true when the whole percentage moved since the last call
     */
    void onProgress(long progress, long total, boolean isChange);

    void onFinish(File file);

    default void onError(Exception e) {
    }
}
