/*
 * Carries the data for a sample-collection application, mapped to JSON by Gson through
 * SerializedName keys equal to the field names. It names a product and a model code, gives a
 * rectangle through weighX, weighY, weighWidth and weighHeight, and lists image URLs. It also
 * implements Serializable, so it can pass through Java serialization.
 */
package com.minevo.wmpos.model.swagger;

import com.google.gson.annotations.SerializedName;
import java.io.Serializable;
import java.util.List;

/**
 * AI 样本采集申请：商品、模型编码、称盘位置和图片地址
 */
public class AiProductApplyDTO implements Serializable {
    /**
     * The explicit keys keep the JSON names fixed even if the Java fields are renamed.
     */
    @SerializedName("productId")
    private String productId;
    @SerializedName("productName")
    private String productName;
    @SerializedName("barCode")
    private String barCode;
    @SerializedName("modelCode")
    private String modelCode;
    /**
     * The four weigh values are boxed Integer, so any left unset stay null, and by default Gson
     * leaves null fields out when it writes JSON.
     */
    @SerializedName("weighX")
    private Integer weighX;
    @SerializedName("weighY")
    private Integer weighY;
    @SerializedName("weighWidth")
    private Integer weighWidth;
    @SerializedName("weighHeight")
    private Integer weighHeight;
    /**
     * The list reference is stored as given, so adding to the list returned by the getter changes
     * this object's data.
     */
    @SerializedName("weighImageUrls")
    private List<String> weighImageUrls;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getModelCode() {
        return modelCode;
    }

    public void setModelCode(String modelCode) {
        this.modelCode = modelCode;
    }

    public Integer getWeighX() {
        return weighX;
    }

    public void setWeighX(Integer weighX) {
        this.weighX = weighX;
    }

    public Integer getWeighY() {
        return weighY;
    }

    public void setWeighY(Integer weighY) {
        this.weighY = weighY;
    }

    public Integer getWeighWidth() {
        return weighWidth;
    }

    public void setWeighWidth(Integer weighWidth) {
        this.weighWidth = weighWidth;
    }

    public Integer getWeighHeight() {
        return weighHeight;
    }

    public void setWeighHeight(Integer weighHeight) {
        this.weighHeight = weighHeight;
    }

    public List<String> getWeighImageUrls() {
        return weighImageUrls;
    }

    public void setWeighImageUrls(List<String> weighImageUrls) {
        this.weighImageUrls = weighImageUrls;
    }
}
