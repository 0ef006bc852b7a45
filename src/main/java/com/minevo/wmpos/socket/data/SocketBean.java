/*
 * Data holder mapped from JSON with Gson; SocketMessageHandler reads only type, feature and
 * productCode, and only for type 3.
 */
package com.minevo.wmpos.socket.data;

import java.util.List;

/**
 * 秤间广播：类型 2 为商品识别码，类型 3 为学习的特征
 */
public class SocketBean {
    private int type;
    private String feature;
    private String productCode;
    /**
     * The element type is ModelCode; the list stays null unless the message includes it.
     */
    private List<ModelCode> modelCodes;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getFeature() {
        return feature;
    }

    public void setFeature(String feature) {
        this.feature = feature;
    }

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public List<ModelCode> getModelCodes() {
        return modelCodes;
    }

    public void setModelCodes(List<ModelCode> modelCodes) {
        this.modelCodes = modelCodes;
    }
}
