/*
 * Holds one stored feature vector: its own id, the product it belongs to and the vector as text.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 服务端的商品向量：向量 id、商品编号（或商品 id）和逗号分隔的特征值
 */
public class ProductPosVectorDTO implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("productId")
    private String productId;
    /**
     * Uses the same comma-separated form that DetectProductResult.getModelFeature builds, for
     * example "0.5,1.25". Turning it back into numbers is left to whoever reads this field.
     */
    @SerializedName("vector")
    private String vector;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getVector() {
        return vector;
    }

    public void setVector(String vector) {
        this.vector = vector;
    }
}
