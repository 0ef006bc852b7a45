/*
 * Request body naming one server-side vector to disable, by vector id and product id; Gson writes
 * each field under the JSON key given in its @SerializedName.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 停用服务端的一条向量：向量 id 和商品编号。setter 返回自身，便于链式调用。
 */
public class ProductPosVectorDisableDTO implements Serializable {
    @SerializedName("id")
    private String id;
    @SerializedName("productId")
    private String productId;

    public String getId() {
        return id;
    }

    public ProductPosVectorDisableDTO setId(String id) {
        this.id = id;
        return this;
    }

    public String getProductId() {
        return productId;
    }

    public ProductPosVectorDisableDTO setProductId(String productId) {
        this.productId = productId;
        return this;
    }
}
