/*
 * Holds a tag template's id, merchant code, size and layout. templateJson is kept as raw text, and
 * TemplateContentBean describes one item of that JSON array.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 价签模板：宽高（毫米）和模板 JSON
 */
public class PriceTagTemplateDTO implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("merchantCode")
    private String merchantCode;
    /**
     * Width and height are boxed Integer, so an absent value is null, and unboxing it for a size
     * calculation needs a null check first.
     */
    @SerializedName("width")
    private Integer width;
    @SerializedName("height")
    private Integer height;
    @SerializedName("templateJson")
    private String templateJson;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMerchantCode() {
        return merchantCode;
    }

    public void setMerchantCode(String merchantCode) {
        this.merchantCode = merchantCode;
    }

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
        this.height = height;
    }

    public String getTemplateJson() {
        return templateJson;
    }

    public void setTemplateJson(String templateJson) {
        this.templateJson = templateJson;
    }
}
