/*
 * Holds version data from the server, mapped by Gson through explicit keys. The description key is
 * spelled desciption, as the field is.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 应用版本。没有新版本时 versionCode 为空。
 */
public class AppVersionDTO implements Serializable {
    /**
     * A boxed Integer, so a reply without this key leaves null. Compare it with an int only after
     * a null check, since unboxing null throws.
     */
    @SerializedName("versionCode")
    private Integer versionCode;
    @SerializedName("versionName")
    private String versionName;
    /**
     * The JSON key is desciption, so a reply that spells it description would leave this field
     * null.
     */
    @SerializedName("desciption")
    private String desciption;
    @SerializedName("downloadUrl")
    private String downloadUrl;
    /**
     * A boxed Boolean has three states: null, true and false.
     */
    @SerializedName("forceUpdate")
    private Boolean forceUpdate;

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

    public String getDesciption() {
        return desciption;
    }

    public void setDesciption(String desciption) {
        this.desciption = desciption;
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
