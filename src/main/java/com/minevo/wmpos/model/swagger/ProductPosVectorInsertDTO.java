/*
 * Request body for uploading one feature vector, tagged with the POS, store and product it belongs
 * to; Gson writes each field under the JSON key named in its @SerializedName.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 上传一条学习到的向量：逗号分隔的特征值、机头、门店和商品编号。setter 返回自身，便于链式调用。
 */
public class ProductPosVectorInsertDTO implements Serializable {
    /**
     * Held as one String, so Gson writes it as a JSON string rather than an array of numbers, and
     * the receiver has to split it.
     */
    @SerializedName("vector")
    private String vector;
    @SerializedName("posId")
    private String posId;
    @SerializedName("storeId")
    private String storeId;
    @SerializedName("productId")
    private String productId;

    public String getVector() {
        return vector;
    }

    public ProductPosVectorInsertDTO setVector(String vector) {
        this.vector = vector;
        return this;
    }

    public String getPosId() {
        return posId;
    }

    public ProductPosVectorInsertDTO setPosId(String posId) {
        this.posId = posId;
        return this;
    }

    public String getStoreId() {
        return storeId;
    }

    public ProductPosVectorInsertDTO setStoreId(String storeId) {
        this.storeId = storeId;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public ProductPosVectorInsertDTO setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
