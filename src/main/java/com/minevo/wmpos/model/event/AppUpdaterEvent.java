/*
 * Carries new-version details as a plain object that matches AppVersionDTO field for field,
 * including the desciption spelling.
 */
package com.minevo.wmpos.model.event;

/**
 * 服务端返回的新版本信息
 */
public class AppUpdaterEvent {
    private String desciption;
    /**
     * versionCode and forceUpdate are boxed, so a missing value stays null. Unboxing either one
     * directly when it is null throws NullPointerException.
     */
    private Integer versionCode;
    private String versionName;
    /**
     * Stored as text with no format check.
     */
    private String downloadUrl;
    private Boolean forceUpdate;

    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
    }

    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public Boolean getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
