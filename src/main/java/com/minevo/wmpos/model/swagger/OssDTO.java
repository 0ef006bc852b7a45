/*
 * Holds one URL string from an upload reply, read by Gson from the key url; it is null when the
 * key is absent.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 附件上传结果
 */
public class OssDTO implements Serializable {
    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
