/*
 * Request body that points a product, identified by its product number, at a new image URL; Gson
 * maps the two fields to productNumber and imageUrl.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;

/**
 * 更新商品图片
 */
public class UpdateProductDTO implements Serializable {
    @SerializedName("productNumber")
    private String productNumber;
    @SerializedName("imageUrl")
    private String imageUrl;

    public String getProductNumber() {
        return productNumber;
    }

    public void setProductNumber(String productNumber) {
        this.productNumber = productNumber;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
