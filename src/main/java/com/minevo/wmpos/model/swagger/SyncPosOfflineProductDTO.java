/*
 * Request body naming one product by product number for offline product sync; Gson writes it under
 * productNumber.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 脱机商品同步
 */
public class SyncPosOfflineProductDTO implements Serializable {
    @SerializedName("productNumber")
    private String productNumber;

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }
}
