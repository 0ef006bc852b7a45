/*
 * Holds a product id and an identification code as strings; SocketBean carries a list of these.
 */
package com.minevo.wmpos.socket.data;

/**
 * 共享给其它秤的商品识别码
 */
public class ModelCode {
    private String productId;
    private String identifyCode;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getIdentifyCode() {
        return identifyCode;
    }

    public void setIdentifyCode(String identifyCode) {
        this.identifyCode = identifyCode;
    }
}
