// Stand-in for com.king.app.updater.UpdateConfig (AppUpdater library, not served): what to download and where.
package com.king.app.updater;

public class UpdateConfig {
    private String url;
    private String path;
    private String filename;
    /**
     * The stub's AppUpdater never reads the channel settings or showNotification. So unlike the
     * library, no notification channel or notification is made.
     */
    private String channelId;
    private String channelName;
    private boolean showNotification = true;
    private boolean installApk = true;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
    }

    public boolean isInstallApk() {
        return installApk;
    }

    public void setInstallApk(boolean installApk) {
        this.installApk = installApk;
    }
}
