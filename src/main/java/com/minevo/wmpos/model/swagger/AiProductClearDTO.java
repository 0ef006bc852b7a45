/*
 * Carries only a product id, written by Gson under the key productId; Serializable lets it pass
 * through Java serialization too.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 清除商品的 AI 样本
 */
public class AiProductClearDTO implements Serializable {
    @SerializedName("productId")
    private String productId;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }
}
