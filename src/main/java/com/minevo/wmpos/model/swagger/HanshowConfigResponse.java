/*
 * Holds a certificate URL and two codes from a configuration reply, Gson-mapped by explicit keys,
 * all as nullable strings with plain accessors.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 汉硕电子价签配置：证书地址和客户、门店编码
 */
public class HanshowConfigResponse implements Serializable {
    @SerializedName("certificationUrl")
    private String certificationUrl;
    /**
     * customerCode and customerStoreCode are kept apart and unchecked, so an empty or missing
     * value passes through as given.
     */
    @SerializedName("customerCode")
    private String customerCode;
    @SerializedName("customerStoreCode")
    private String customerStoreCode;

    public String getCertificationUrl() {
        return certificationUrl;
    }

    public void setCertificationUrl(String certificationUrl) {
        this.certificationUrl = certificationUrl;
    }

    public String getCustomerCode() {
        return customerCode;
    }

    public void setCustomerCode(String customerCode) {
        this.customerCode = customerCode;
    }

    public String getCustomerStoreCode() {
        return customerStoreCode;
    }

    public void setCustomerStoreCode(String customerStoreCode) {
        this.customerStoreCode = customerStoreCode;
    }
}
