/*
 * Maps one identify code to a list of product ids, Gson-mapped by explicit keys.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * 识别码及其绑定的商品
 */
public class ProductIdentifyCodeDTO implements Serializable {
    @SerializedName("identifyCode")
    private String identifyCode;
    /**
     * One code can link to several products, so a lookup by code may yield zero, one or many ids.
     * The list itself is null when the key is absent.
     */
    @SerializedName("innerProductIds")
    private List<String> innerProductIds;

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }

    public List<String> getInnerProductIds() {
        return innerProductIds;
    }

    public void setInnerProductIds(List<String> innerProductIds) {
        this.innerProductIds = innerProductIds;
    }
}
